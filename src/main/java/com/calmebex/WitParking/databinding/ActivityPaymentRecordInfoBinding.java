/*
 * Gives typed, direct references to the views of the payment record detail layout so callers can
 * fill them without repeated lookups. An instance comes either from an inflate overload, which
 * builds R.layout.activity_payment_record_info and passes the new root to bind, or from calling
 * bind on a root that was inflated elsewhere. bind resolves every required child by ID in a fixed
 * order and either returns a fully populated instance or throws, so a returned object never holds
 * a null view. The only state is these final references, and getRoot hands back the top-level
 * RelativeLayout.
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
 * Every public field is assigned once in the constructor and never reassigned, but the views
 * themselves stay mutable, so callers change their text or images through these references.
 */
public final class ActivityPaymentRecordInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accessInTime;

  @NonNull
  public final TextView accessOutTime;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView berthNumber;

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
  public final TextView parktime;

  @NonNull
  public final TextView payEndTime;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final RelativeLayout plateContainer;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlBerthNumber;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Typed as LinearLayout here, while the personal and privacy bindings declare the same
   * statusbar_view ID as a plain View, so this layout must use a LinearLayout under that ID.
   */
  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; many parameters
   * share a type, so the argument order must match the fields exactly, and a swap would compile
   * without error.
   */
  private ActivityPaymentRecordInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accessInTime, @NonNull TextView accessOutTime, @NonNull TextView address,
      @NonNull TextView berthNumber, @NonNull Button btnSaveData, @NonNull ImageView iv,
      @NonNull ImageView iv1, @NonNull ImageView ivBack, @NonNull TextView licensePlate,
      @NonNull LinearLayout ll, @NonNull TextView name, @NonNull ImageView neiCircleLeft,
      @NonNull ImageView neiCircleLeft2, @NonNull ImageView neiCircleRight,
      @NonNull ImageView neiCircleRight2, @NonNull TextView parktime,
      @NonNull TextView payEndTime, @NonNull TextView paymentAmount,
      @NonNull RelativeLayout plateContainer, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlBerthNumber, @NonNull RelativeLayout rlReturn,
      @NonNull LinearLayout rlTitle, @NonNull LinearLayout statusbarView, @NonNull TextView tv,
      @NonNull TextView tvTitle, @NonNull View v1) {
    this.rootView = rootView;
    this.accessInTime = accessInTime;
    this.accessOutTime = accessOutTime;
    this.address = address;
    this.berthNumber = berthNumber;
    this.btnSaveData = btnSaveData;
    this.iv = iv;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.licensePlate = licensePlate;
    this.ll = ll;
    this.name = name;
    this.neiCircleLeft = neiCircleLeft;
    this.neiCircleLeft2 = neiCircleLeft2;
    this.neiCircleRight = neiCircleRight;
    this.neiCircleRight2 = neiCircleRight2;
    this.parktime = parktime;
    this.payEndTime = payEndTime;
    this.paymentAmount = paymentAmount;
    this.plateContainer = plateContainer;
    this.rl = rl;
    this.rlBerthNumber = rlBerthNumber;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.tv = tv;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root's own layout_ attributes have no container to build
   * LayoutParams from.
   */
  @NonNull
  public static ActivityPaymentRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPaymentRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the new root and only uses parent to build its
    // LayoutParams; passing true would return the parent instead, and bind would then receive the
    // parent as rootView.
    View root = inflater.inflate(R.layout.activity_payment_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRecordInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found; only a full pass reaches the return inside it.
    missingId: {
      id = R.id.accessInTime;
      // findChildViewById looks among the descendants of rootView, and the assignment casts the
      // result, so a view of another class under this ID throws ClassCastException rather than
      // yielding null.
      TextView accessInTime = ViewBindings.findChildViewById(rootView, id);
      if (accessInTime == null) {
        break missingId;
      }

      id = R.id.accessOutTime;
      TextView accessOutTime = ViewBindings.findChildViewById(rootView, id);
      if (accessOutTime == null) {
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

      // Snake-case IDs such as btn_saveData, iv_back and rl_berthNumber map to the camel-case
      // field names, which matters when searching the layout XML for a field.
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

      id = R.id.parktime;
      TextView parktime = ViewBindings.findChildViewById(rootView, id);
      if (parktime == null) {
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

      id = R.id.rl_berthNumber;
      RelativeLayout rlBerthNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlBerthNumber == null) {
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root's own type is checked only by this cast, so a layout whose top element is not a
      // RelativeLayout passes every child lookup and then fails here.
      return new ActivityPaymentRecordInfoBinding((RelativeLayout) rootView, accessInTime,
          accessOutTime, address, berthNumber, btnSaveData, iv, iv1, ivBack, licensePlate, ll, name,
          neiCircleLeft, neiCircleLeft2, neiCircleRight, neiCircleRight2, parktime, payEndTime,
          paymentAmount, plateContainer, rl, rlBerthNumber, rlReturn, rlTitle, statusbarView, tv,
          tvTitle, v1);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing parktime
    // reports a name ending in id/parktime instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
