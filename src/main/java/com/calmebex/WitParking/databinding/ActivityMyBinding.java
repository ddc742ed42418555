/*
 * Gathers the views of the activity_my layout into one object whose public final fields are typed
 * and non-null. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up each of the
 * 38 child ids in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name. So a binding that is returned has every field set, and the only way to get one is
 * through bind, because the constructor is private.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.RoundImageView;

/**
 * Each field holds a reference into the view tree rooted at rootView, so the binding stays valid
 * only as long as that tree is the one on screen; it copies no view state of its own.
 */
public final class ActivityMyBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to RelativeLayout; getRoot hands it back for use with
   * setContentView or as a parent's child.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids turned into camel case, so bottom_section becomes
   * bottomSection, while ids such as Collection keep their exact spelling and case.
   */
  @NonNull
  public final ImageView Collection;

  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView invoicing;

  @NonNull
  public final RelativeLayout isMember;

  /**
   * Typed as the app's own RoundImageView rather than ImageView; if the layout declares a
   * different class under iv_myHead, the generic lookup in bind hands back that object and the
   * assignment fails with a ClassCastException.
   */
  @NonNull
  public final RoundImageView ivMyHead;

  @NonNull
  public final TextView lehuiPoints;

  @NonNull
  public final LinearLayout ll0;

  @NonNull
  public final RelativeLayout ll0Wallet;

  @NonNull
  public final RelativeLayout ll0WuyouE;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llChargingOrder;

  @NonNull
  public final RelativeLayout llCollection;

  @NonNull
  public final LinearLayout llGird;

  @NonNull
  public final LinearLayout llIntegralRecord;

  @NonNull
  public final RelativeLayout llInvoicing;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final RelativeLayout llMember;

  @NonNull
  public final LinearLayout llMycar;

  @NonNull
  public final LinearLayout llPaymentRecord;

  @NonNull
  public final LinearLayout llWalletAccount;

  @NonNull
  public final LinearLayout memberBtn;

  @NonNull
  public final TextView memberBtnText;

  @NonNull
  public final ImageView message;

  @NonNull
  public final ImageView month;

  @NonNull
  public final ImageView myMemberHeadIcon;

  @NonNull
  public final ImageView myMemberIcon;

  @NonNull
  public final TextView myMemberText;

  @NonNull
  public final ImageView myscoresImg;

  @NonNull
  public final TextView myscoresText;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlMonthly;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final ImageView setup;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final ImageView wallet;

  @NonNull
  public final ImageView wuyouE;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null; the constructor itself only stores the references in the order they are listed.
   */
  private ActivityMyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Collection,
      @NonNull LinearLayout bottomSection, @NonNull ImageView help, @NonNull ImageView invoicing,
      @NonNull RelativeLayout isMember, @NonNull RoundImageView ivMyHead,
      @NonNull TextView lehuiPoints, @NonNull LinearLayout ll0, @NonNull RelativeLayout ll0Wallet,
      @NonNull RelativeLayout ll0WuyouE, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llChargingOrder, @NonNull RelativeLayout llCollection,
      @NonNull LinearLayout llGird, @NonNull LinearLayout llIntegralRecord,
      @NonNull RelativeLayout llInvoicing, @NonNull LinearLayout llMe,
      @NonNull RelativeLayout llMember, @NonNull LinearLayout llMycar,
      @NonNull LinearLayout llPaymentRecord, @NonNull LinearLayout llWalletAccount,
      @NonNull LinearLayout memberBtn, @NonNull TextView memberBtnText, @NonNull ImageView message,
      @NonNull ImageView month, @NonNull ImageView myMemberHeadIcon, @NonNull ImageView myMemberIcon,
      @NonNull TextView myMemberText, @NonNull ImageView myscoresImg,
      @NonNull TextView myscoresText, @NonNull TextView phone, @NonNull RelativeLayout rlHelp,
      @NonNull RelativeLayout rlMonthly, @NonNull LinearLayout rlTitle, @NonNull ImageView setup,
      @NonNull LinearLayout statusbarView, @NonNull ImageView wallet, @NonNull ImageView wuyouE) {
    this.rootView = rootView;
    this.Collection = Collection;
    this.bottomSection = bottomSection;
    this.help = help;
    this.invoicing = invoicing;
    this.isMember = isMember;
    this.ivMyHead = ivMyHead;
    this.lehuiPoints = lehuiPoints;
    this.ll0 = ll0;
    this.ll0Wallet = ll0Wallet;
    this.ll0WuyouE = ll0WuyouE;
    this.ll1 = ll1;
    this.llChargingOrder = llChargingOrder;
    this.llCollection = llCollection;
    this.llGird = llGird;
    this.llIntegralRecord = llIntegralRecord;
    this.llInvoicing = llInvoicing;
    this.llMe = llMe;
    this.llMember = llMember;
    this.llMycar = llMycar;
    this.llPaymentRecord = llPaymentRecord;
    this.llWalletAccount = llWalletAccount;
    this.memberBtn = memberBtn;
    this.memberBtnText = memberBtnText;
    this.message = message;
    this.month = month;
    this.myMemberHeadIcon = myMemberHeadIcon;
    this.myMemberIcon = myMemberIcon;
    this.myMemberText = myMemberText;
    this.myscoresImg = myscoresImg;
    this.myscoresText = myscoresText;
    this.phone = phone;
    this.rlHelp = rlHelp;
    this.rlMonthly = rlMonthly;
    this.rlTitle = rlTitle;
    this.setup = setup;
    this.statusbarView = statusbarView;
    this.wallet = wallet;
    this.wuyouE = wuyouE;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which holds because bind casts the root
   * to that class before building the object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the returned root then carries no
   * layout params from a parent until one is set on it or it is added somewhere.
   */
  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the view is added with
   * parent.addView after inflation and a null parent would throw there.
   */
  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that the inflater can build layout params for the root from the parent's
    // type, but passes false so that the view is not attached yet; the addView below then attaches
    // it only on request. The root view, not the parent, is returned, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and fails fast on the first one missing. For
   * example, if the layout lacked both help and phone, the loop would stop at help, which is
   * looked up earlier, and the exception would name only that id.
   */
  @NonNull
  public static ActivityMyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the code past the block knows
    // which view was missing.
    int id;
    // The labeled block acts as a single exit for every failed lookup: each break jumps past the
    // return to the error path, and reaching the end of the block only happens by returning a
    // finished binding.
    missingId: {
      id = R.id.Collection;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when rootView is not a ViewGroup. In that case this first lookup
      // already fails and the exception names Collection.
      ImageView Collection = ViewBindings.findChildViewById(rootView, id);
      if (Collection == null) {
        break missingId;
      }

      id = R.id.bottom_section;
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.invoicing;
      ImageView invoicing = ViewBindings.findChildViewById(rootView, id);
      if (invoicing == null) {
        break missingId;
      }

      id = R.id.is_member;
      RelativeLayout isMember = ViewBindings.findChildViewById(rootView, id);
      if (isMember == null) {
        break missingId;
      }

      id = R.id.iv_myHead;
      RoundImageView ivMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.lehuiPoints;
      TextView lehuiPoints = ViewBindings.findChildViewById(rootView, id);
      if (lehuiPoints == null) {
        break missingId;
      }

      id = R.id.ll0;
      LinearLayout ll0 = ViewBindings.findChildViewById(rootView, id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.ll0_wallet;
      RelativeLayout ll0Wallet = ViewBindings.findChildViewById(rootView, id);
      if (ll0Wallet == null) {
        break missingId;
      }

      id = R.id.ll0_wuyouE;
      RelativeLayout ll0WuyouE = ViewBindings.findChildViewById(rootView, id);
      if (ll0WuyouE == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_charging_order;
      LinearLayout llChargingOrder = ViewBindings.findChildViewById(rootView, id);
      if (llChargingOrder == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      RelativeLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_gird;
      LinearLayout llGird = ViewBindings.findChildViewById(rootView, id);
      if (llGird == null) {
        break missingId;
      }

      id = R.id.ll_integral_record;
      LinearLayout llIntegralRecord = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralRecord == null) {
        break missingId;
      }

      id = R.id.ll_invoicing;
      RelativeLayout llInvoicing = ViewBindings.findChildViewById(rootView, id);
      if (llInvoicing == null) {
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout llMe = ViewBindings.findChildViewById(rootView, id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.ll_member;
      RelativeLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_mycar;
      LinearLayout llMycar = ViewBindings.findChildViewById(rootView, id);
      if (llMycar == null) {
        break missingId;
      }

      id = R.id.ll_payment_record;
      LinearLayout llPaymentRecord = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentRecord == null) {
        break missingId;
      }

      id = R.id.ll_wallet_account;
      LinearLayout llWalletAccount = ViewBindings.findChildViewById(rootView, id);
      if (llWalletAccount == null) {
        break missingId;
      }

      id = R.id.member_btn;
      LinearLayout memberBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberBtn == null) {
        break missingId;
      }

      id = R.id.member_btn_text;
      TextView memberBtnText = ViewBindings.findChildViewById(rootView, id);
      if (memberBtnText == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.month;
      ImageView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.my_member_head_icon;
      ImageView myMemberHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (myMemberHeadIcon == null) {
        break missingId;
      }

      id = R.id.my_member_icon;
      ImageView myMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (myMemberIcon == null) {
        break missingId;
      }

      id = R.id.my_member_text;
      TextView myMemberText = ViewBindings.findChildViewById(rootView, id);
      if (myMemberText == null) {
        break missingId;
      }

      id = R.id.myscores_img;
      ImageView myscoresImg = ViewBindings.findChildViewById(rootView, id);
      if (myscoresImg == null) {
        break missingId;
      }

      id = R.id.myscores_text;
      TextView myscoresText = ViewBindings.findChildViewById(rootView, id);
      if (myscoresText == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rl_monthly;
      RelativeLayout rlMonthly = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthly == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.setup;
      ImageView setup = ViewBindings.findChildViewById(rootView, id);
      if (setup == null) {
        break missingId;
      }

      id = R.id.statusbar_view;
      LinearLayout statusbarView = ViewBindings.findChildViewById(rootView, id);
      if (statusbarView == null) {
        break missingId;
      }

      id = R.id.wallet;
      ImageView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.wuyouE;
      ImageView wuyouE = ViewBindings.findChildViewById(rootView, id);
      if (wuyouE == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws a ClassCastException if the inflated root is some other
      // class, even though every child lookup above succeeded.
      return new ActivityMyBinding((RelativeLayout) rootView, Collection, bottomSection, help,
          invoicing, isMember, ivMyHead, lehuiPoints, ll0, ll0Wallet, ll0WuyouE, ll1,
          llChargingOrder, llCollection, llGird, llIntegralRecord, llInvoicing, llMe, llMember,
          llMycar, llPaymentRecord, llWalletAccount, memberBtn, memberBtnText, message, month,
          myMemberHeadIcon, myMemberIcon, myMemberText, myscoresImg, myscoresText, phone, rlHelp,
          rlMonthly, rlTitle, setup, statusbarView, wallet, wuyouE);
    }
    // Reached only through a break, so id is the resource id whose view was not found;
    // getResourceName turns it into a readable package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because callers rely on the fields being non-null; the
    // message carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
