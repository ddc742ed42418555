/*
 * Wraps a view tree inflated from the activity_parkingnow_info layout and exposes 43 of its
 * descendants, plus the root, as typed final fields so callers skip repeated findViewById calls.
 * Control runs one way: either inflate overload inflates the layout and hands the root to bind,
 * and bind looks up every required ID before calling the private constructor, which only stores
 * the references. The result is all-or-nothing. If any ID is absent from the tree, bind throws a
 * NullPointerException naming the first missing ID, and no partly filled object is ever returned.
 * The layout root must be a RelativeLayout, because bind casts it to one.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;

/**
 * Instances are immutable. Every field is assigned once in the constructor, and only bind calls
 * the constructor, so each field is non-null for as long as the object is reachable.
 */
public final class ActivityParkingnowInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accessInTime;

  @NonNull
  public final TextView accessOutTime;

  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView berthNumber;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView licensePlate;

  @NonNull
  public final TextView licensePlate1;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView neiCircleLeft;

  @NonNull
  public final ImageView neiCircleLeft2;

  @NonNull
  public final ImageView neiCircleRight;

  @NonNull
  public final ImageView neiCircleRight2;

  @NonNull
  public final TextView parkmoney;

  @NonNull
  public final TextView parktime;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView payEndTime;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final RelativeLayout plateContainer;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlAccessOutTime;

  @NonNull
  public final RelativeLayout rlBerthNumber;

  @NonNull
  public final RelativeLayout rlLicensePlate;

  @NonNull
  public final RelativeLayout rlLicensePlate1;

  @NonNull
  public final LinearLayout rlLl;

  @NonNull
  public final RelativeLayout rlPayEndTime;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final RelativeLayout rlThispay;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView thispay;

  @NonNull
  public final TextView toPaid;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  /**
   * The constructor is private so that bind is the only way in; it performs no lookups or checks
   * and trusts bind to pass non-null views in the declared order.
   */
  private ActivityParkingnowInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accessInTime, @NonNull TextView accessOutTime,
      @NonNull TextView actualPrice, @NonNull TextView address, @NonNull TextView berthNumber,
      @NonNull RelativeLayout bottom, @NonNull Button btnSaveData, @NonNull ImageView iv,
      @NonNull ImageView iv1, @NonNull ImageView ivBack, @NonNull TextView licensePlate,
      @NonNull TextView licensePlate1, @NonNull LinearLayout ll, @NonNull TextView name,
      @NonNull ImageView neiCircleLeft, @NonNull ImageView neiCircleLeft2,
      @NonNull ImageView neiCircleRight, @NonNull ImageView neiCircleRight2,
      @NonNull TextView parkmoney, @NonNull TextView parktime, @NonNull TextView pay,
      @NonNull TextView payEndTime, @NonNull TextView paymentAmount,
      @NonNull RelativeLayout plateContainer, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlAccessOutTime, @NonNull RelativeLayout rlBerthNumber,
      @NonNull RelativeLayout rlLicensePlate, @NonNull RelativeLayout rlLicensePlate1,
      @NonNull LinearLayout rlLl, @NonNull RelativeLayout rlPayEndTime,
      @NonNull RelativeLayout rlReturn, @NonNull RelativeLayout rlThispay,
      @NonNull LinearLayout rlTitle, @NonNull LinearLayout statusbarView, @NonNull TextView thispay,
      @NonNull TextView toPaid, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvPaid, @NonNull TextView tvPay, @NonNull TextView tvTitle,
      @NonNull View v1) {
    this.rootView = rootView;
    this.accessInTime = accessInTime;
    this.accessOutTime = accessOutTime;
    this.actualPrice = actualPrice;
    this.address = address;
    this.berthNumber = berthNumber;
    this.bottom = bottom;
    this.btnSaveData = btnSaveData;
    this.iv = iv;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.licensePlate = licensePlate;
    this.licensePlate1 = licensePlate1;
    this.ll = ll;
    this.name = name;
    this.neiCircleLeft = neiCircleLeft;
    this.neiCircleLeft2 = neiCircleLeft2;
    this.neiCircleRight = neiCircleRight;
    this.neiCircleRight2 = neiCircleRight2;
    this.parkmoney = parkmoney;
    this.parktime = parktime;
    this.pay = pay;
    this.payEndTime = payEndTime;
    this.paymentAmount = paymentAmount;
    this.plateContainer = plateContainer;
    this.rl = rl;
    this.rlAccessOutTime = rlAccessOutTime;
    this.rlBerthNumber = rlBerthNumber;
    this.rlLicensePlate = rlLicensePlate;
    this.rlLicensePlate1 = rlLicensePlate1;
    this.rlLl = rlLl;
    this.rlPayEndTime = rlPayEndTime;
    this.rlReturn = rlReturn;
    this.rlThispay = rlThispay;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.thispay = thispay;
    this.toPaid = toPaid;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvPaid = tvPaid;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingnowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingnowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here because, when attaching, inflate returns the parent
    // rather than the new root, and bind needs the layout's own root. Attaching is done by hand on
    // the next lines instead.
    View root = inflater.inflate(R.layout.activity_parkingnow_info, parent, false);
    // The root is added before bind runs. If bind then throws for a missing view, the inflated
    // tree stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingnowInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // error code after the block.
    missingId: {
      id = R.id.accessInTime;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // the root's own ID cannot satisfy a lookup. A null result means no descendant carries this
      // ID.
      TextView accessInTime = ViewBindings.findChildViewById(rootView, id);
      if (accessInTime == null) {
        break missingId;
      }

      id = R.id.accessOutTime;
      TextView accessOutTime = ViewBindings.findChildViewById(rootView, id);
      if (accessOutTime == null) {
        break missingId;
      }

      // The layout ID is actual_price while the field is actualPrice. If the ID is renamed in the
      // layout, this reference to R.id.actual_price must change with it. Otherwise compilation
      // fails, or a different view gets bound.
      id = R.id.actual_price;
      TextView actualPrice = ViewBindings.findChildViewById(rootView, id);
      if (actualPrice == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.berthNumber;
      TextView berthNumber = ViewBindings.findChildViewById(rootView, id);
      if (berthNumber == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // If, for example, accessInTime through bottom are all found but btn_saveData is absent, id
      // holds R.id.btn_saveData at the break. The exception message then ends with that ID's
      // resource name.
      id = R.id.btn_saveData;
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.licensePlate;
      TextView licensePlate = ViewBindings.findChildViewById(rootView, id);
      if (licensePlate == null) {
        break missingId;
      }

      id = R.id.licensePlate1;
      TextView licensePlate1 = ViewBindings.findChildViewById(rootView, id);
      if (licensePlate1 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nei_circle_left;
      ImageView neiCircleLeft = ViewBindings.findChildViewById(rootView, id);
      if (neiCircleLeft == null) {
        break missingId;
      }

      id = R.id.nei_circle_left2;
      ImageView neiCircleLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (neiCircleLeft2 == null) {
        break missingId;
      }

      id = R.id.nei_circle_right;
      ImageView neiCircleRight = ViewBindings.findChildViewById(rootView, id);
      if (neiCircleRight == null) {
        break missingId;
      }

      id = R.id.nei_circle_right2;
      ImageView neiCircleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (neiCircleRight2 == null) {
        break missingId;
      }

      id = R.id.parkmoney;
      TextView parkmoney = ViewBindings.findChildViewById(rootView, id);
      if (parkmoney == null) {
        break missingId;
      }

      id = R.id.parktime;
      TextView parktime = ViewBindings.findChildViewById(rootView, id);
      if (parktime == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payEndTime;
      TextView payEndTime = ViewBindings.findChildViewById(rootView, id);
      if (payEndTime == null) {
        break missingId;
      }

      id = R.id.paymentAmount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.plateContainer;
      RelativeLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_accessOutTime;
      RelativeLayout rlAccessOutTime = ViewBindings.findChildViewById(rootView, id);
      if (rlAccessOutTime == null) {
        break missingId;
      }

      id = R.id.rl_berthNumber;
      RelativeLayout rlBerthNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlBerthNumber == null) {
        break missingId;
      }

      id = R.id.rl_licensePlate;
      RelativeLayout rlLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (rlLicensePlate == null) {
        break missingId;
      }

      id = R.id.rl_licensePlate1;
      RelativeLayout rlLicensePlate1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLicensePlate1 == null) {
        break missingId;
      }

      id = R.id.rl_ll;
      LinearLayout rlLl = ViewBindings.findChildViewById(rootView, id);
      if (rlLl == null) {
        break missingId;
      }

      id = R.id.rl_payEndTime;
      RelativeLayout rlPayEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlPayEndTime == null) {
        break missingId;
      }

      id = R.id.rl_return;
      RelativeLayout rlReturn = ViewBindings.findChildViewById(rootView, id);
      if (rlReturn == null) {
        break missingId;
      }

      id = R.id.rl_thispay;
      RelativeLayout rlThispay = ViewBindings.findChildViewById(rootView, id);
      if (rlThispay == null) {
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

      id = R.id.thispay;
      TextView thispay = ViewBindings.findChildViewById(rootView, id);
      if (thispay == null) {
        break missingId;
      }

      id = R.id.to_paid;
      TextView toPaid = ViewBindings.findChildViewById(rootView, id);
      if (toPaid == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      // The lookup is typed as View, so it can fail only on absence, never on the type of the
      // element found.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // This line is reached only when all 43 lookups returned non-null. The cast throws
      // ClassCastException here if the layout root is not a RelativeLayout, even though every
      // child was found.
      return new ActivityParkingnowInfoBinding((RelativeLayout) rootView, accessInTime,
          accessOutTime, actualPrice, address, berthNumber, bottom, btnSaveData, iv, iv1, ivBack,
          licensePlate, licensePlate1, ll, name, neiCircleLeft, neiCircleLeft2, neiCircleRight,
          neiCircleRight2, parkmoney, parktime, pay, payEndTime, paymentAmount, plateContainer, rl,
          rlAccessOutTime, rlBerthNumber, rlLicensePlate, rlLicensePlate1, rlLl, rlPayEndTime,
          rlReturn, rlThispay, rlTitle, statusbarView, thispay, toPaid, tv1, tv2, tvPaid, tvPay,
          tvTitle, v1);
    }
    // This line is reached only through a break, so id is the first missing ID. getResourceName
    // turns the integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type, so callers that catch a narrower exception type
    // will not intercept it. Any caller of inflate or bind receives it directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
