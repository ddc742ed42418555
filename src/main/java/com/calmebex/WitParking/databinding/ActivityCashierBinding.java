/*
 * Collects twenty views of the activity_cashier layout, including two CheckBoxes and a Button,
 * into public final fields beside a private RelativeLayout root. Instances come only from bind,
 * which is reached either directly with an already inflated tree or through the inflate overloads,
 * which first inflate activity_cashier. bind searches for the twenty ids in a fixed order. It
 * constructs the binding only when every view is present and otherwise throws before construction,
 * so no field is ever null on an instance that exists.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;

public final class ActivityCashierBinding implements ViewBinding {
  /**
   * Unlike the view fields, this one is private and is read through getRoot. getRoot narrows its
   * return type from View to RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adress;

  @NonNull
  public final ImageView alipay;

  @NonNull
  public final Button btnSaveData;

  /**
   * checkAlipay and checkWechat are independent CheckBox references. This class does not link
   * their checked states, so anything that ties one to the other has to live in the code using the
   * binding.
   */
  @NonNull
  public final CheckBox checkAlipay;

  @NonNull
  public final CheckBox checkWechat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Each field's declared type matches the view class of its id in the layout. Here that is
   * RelativeLayout, while the similarly prefixed llCheckAlipay and llCheckWechat are
   * LinearLayouts, so the prefix does not tell the type.
   */
  @NonNull
  public final RelativeLayout llAlipay;

  @NonNull
  public final LinearLayout llCheckAlipay;

  @NonNull
  public final LinearLayout llCheckWechat;

  @NonNull
  public final RelativeLayout llWechat;

  @NonNull
  public final TextView pay;

  @NonNull
  public final RelativeLayout plateContainer;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Here this id resolves to a LinearLayout, so a caller can add child views to it without a cast.
   */
  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView wechat;

  private ActivityCashierBinding(@NonNull RelativeLayout rootView, @NonNull TextView adress,
      @NonNull ImageView alipay, @NonNull Button btnSaveData, @NonNull CheckBox checkAlipay,
      @NonNull CheckBox checkWechat, @NonNull ImageView ivBack, @NonNull LinearLayout ll1,
      @NonNull RelativeLayout llAlipay, @NonNull LinearLayout llCheckAlipay,
      @NonNull LinearLayout llCheckWechat, @NonNull RelativeLayout llWechat, @NonNull TextView pay,
      @NonNull RelativeLayout plateContainer, @NonNull TextView price,
      @NonNull RelativeLayout rlReturn, @NonNull LinearLayout rlTitle,
      @NonNull LinearLayout statusbarView, @NonNull LinearLayout title,
      @NonNull TextView tvTitle, @NonNull ImageView wechat) {
    this.rootView = rootView;
    this.adress = adress;
    this.alipay = alipay;
    this.btnSaveData = btnSaveData;
    this.checkAlipay = checkAlipay;
    this.checkWechat = checkWechat;
    this.ivBack = ivBack;
    this.ll1 = ll1;
    this.llAlipay = llAlipay;
    this.llCheckAlipay = llCheckAlipay;
    this.llCheckWechat = llCheckWechat;
    this.llWechat = llWechat;
    this.pay = pay;
    this.plateContainer = plateContainer;
    this.price = price;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.title = title;
    this.tvTitle = tvTitle;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the inflated root has no container layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params for the root, but attach stays
    // false so the call returns the layout's own RelativeLayout instead of the parent. That return
    // value is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_cashier, parent, false);
    // Attaching is done here by hand after inflation. attachToParent true with a null parent makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first and breaks on null, so leaving the block early always carries
    // the id of the view that was not found. With twenty checks in field order, a layout lacking
    // both pay and wechat reports pay, because it is checked first.
    missingId: {
      id = R.id.adress;
      TextView adress = ViewBindings.findChildViewById(rootView, id);
      if (adress == null) {
        break missingId;
      }

      id = R.id.alipay;
      ImageView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.btn_saveData;
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.check_alipay;
      CheckBox checkAlipay = ViewBindings.findChildViewById(rootView, id);
      if (checkAlipay == null) {
        break missingId;
      }

      id = R.id.check_wechat;
      CheckBox checkWechat = ViewBindings.findChildViewById(rootView, id);
      if (checkWechat == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      RelativeLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_check_alipay;
      LinearLayout llCheckAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAlipay == null) {
        break missingId;
      }

      id = R.id.ll_check_wechat;
      LinearLayout llCheckWechat = ViewBindings.findChildViewById(rootView, id);
      if (llCheckWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      RelativeLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.plateContainer;
      RelativeLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rl_return;
      RelativeLayout rlReturn = ViewBindings.findChildViewById(rootView, id);
      if (rlReturn == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.statusbar_view;
      LinearLayout statusbarView = ViewBindings.findChildViewById(rootView, id);
      if (statusbarView == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wechat;
      ImageView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Only reachable once all twenty lookups returned non-null. The cast fails with
      // ClassCastException if bind was handed a root that is not a RelativeLayout.
      return new ActivityCashierBinding((RelativeLayout) rootView, adress, alipay, btnSaveData,
          checkAlipay, checkWechat, ivBack, ll1, llAlipay, llCheckAlipay, llCheckWechat, llWechat,
          pay, plateContainer, price, rlReturn, rlTitle, statusbarView, title, tvTitle, wechat);
    }
    // Converts the id kept from the failed step into its resource name, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
