/*
 * Holds typed references to the views of the activity_parkingarrears layout, so callers reach them
 * as fields instead of looking each one up by id. Both inflate methods turn the layout resource
 * into a view tree and hand its root to bind. bind finds forty required descendants by id, stops
 * at the first one that is absent, and otherwise passes them all to the private constructor. Every
 * field is final and set once, and getRoot returns the tree's top RelativeLayout. A binding can
 * also be built over a tree that is already inflated by calling bind directly.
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

public final class ActivityParkingarrearsBinding implements ViewBinding {
  /**
   * This is the view handed to bind. It is not looked up by id, so the layout's outermost element
   * must itself be a RelativeLayout or the cast in bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below points into the tree under rootView and is non-null for the binding's
   * whole life, because bind throws instead of constructing when any of them is absent. The fields
   * reference the on-screen views themselves, so changes made through them show directly.
   */
  @NonNull
  public final TextView accessInTime;

  @NonNull
  public final TextView accessOutTime;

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
  public final RelativeLayout rlBerthNumber;

  @NonNull
  public final LinearLayout rlLl;

  @NonNull
  public final RelativeLayout rlParktime;

  @NonNull
  public final RelativeLayout rlPaytime;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final RelativeLayout rlThispay;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView thisParktime;

  @NonNull
  public final TextView thisPaytime;

  @NonNull
  public final TextView thispay;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvParktime;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  /**
   * v1 is declared as plain View, so a view of any class that carries the v1 id satisfies the
   * lookup. Every other field requires a view of the named type or a subclass, and a mismatch
   * fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final View v1;

  /**
   * The constructor is private, so bind is the only way in, which means every argument has already
   * been found and checked for null. It only stores references and makes no lookups of its own.
   */
  private ActivityParkingarrearsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accessInTime, @NonNull TextView accessOutTime, @NonNull TextView address,
      @NonNull TextView berthNumber, @NonNull RelativeLayout bottom, @NonNull Button btnSaveData,
      @NonNull ImageView iv, @NonNull ImageView iv1, @NonNull ImageView ivBack,
      @NonNull TextView licensePlate, @NonNull LinearLayout ll, @NonNull TextView name,
      @NonNull ImageView neiCircleLeft, @NonNull ImageView neiCircleLeft2,
      @NonNull ImageView neiCircleRight, @NonNull ImageView neiCircleRight2,
      @NonNull TextView parkmoney, @NonNull TextView parktime, @NonNull TextView pay,
      @NonNull TextView payEndTime, @NonNull TextView paymentAmount,
      @NonNull RelativeLayout plateContainer, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlBerthNumber, @NonNull LinearLayout rlLl,
      @NonNull RelativeLayout rlParktime, @NonNull RelativeLayout rlPaytime,
      @NonNull RelativeLayout rlReturn, @NonNull RelativeLayout rlThispay,
      @NonNull LinearLayout rlTitle, @NonNull LinearLayout statusbarView,
      @NonNull TextView thisParktime, @NonNull TextView thisPaytime, @NonNull TextView thispay,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvParktime,
      @NonNull TextView tvPay, @NonNull TextView tvTitle, @NonNull View v1) {
    this.rootView = rootView;
    this.accessInTime = accessInTime;
    this.accessOutTime = accessOutTime;
    this.address = address;
    this.berthNumber = berthNumber;
    this.bottom = bottom;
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
    this.parkmoney = parkmoney;
    this.parktime = parktime;
    this.pay = pay;
    this.payEndTime = payEndTime;
    this.paymentAmount = paymentAmount;
    this.plateContainer = plateContainer;
    this.rl = rl;
    this.rlBerthNumber = rlBerthNumber;
    this.rlLl = rlLl;
    this.rlParktime = rlParktime;
    this.rlPaytime = rlPaytime;
    this.rlReturn = rlReturn;
    this.rlThispay = rlThispay;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.thisParktime = thisParktime;
    this.thisPaytime = thisPaytime;
    this.thispay = thispay;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvParktime = tvParktime;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  /**
   * Returns the same object bind received, typed as RelativeLayout; all the field views are its
   * descendants.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has nothing to build layout parameters for the root from
   * its layout_ attributes, so those attributes take no effect on the root.
   */
  @NonNull
  public static ActivityParkingarrearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingarrearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become layout parameters of the
    // parent's kind, but attaching is done by hand. With attach set, LayoutInflater would return
    // the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_parkingarrears, parent, false);
    // attachToParent true requires a non-null parent; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only on one produced by inflate. The
   * lookups run in a fixed order, and none are made after the first failure.
   */
  @NonNull
  public static ActivityParkingarrearsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block takes the place of forty nested ifs. A break jumps past the return to the
    // throw below, with id still holding the resource id of the view that was not found.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names that lookup's view. For
      // example, if accessInTime is present but accessOutTime is not, id ends as
      // R.id.accessOutTime and the exception message names accessOutTime.
      id = R.id.accessInTime;
      // findChildViewById searches rootView's descendants for the id and returns null if none
      // matches. Its generic result is cast to the declared local type, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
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

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Resource ids keep the layout's snake_case names while the fields use camelCase, so
      // btn_saveData backs btnSaveData and iv_back backs ivBack.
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

      // rl is searched for among the descendants like every other field, rather than taken from
      // rootView itself.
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

      id = R.id.rl_ll;
      LinearLayout rlLl = ViewBindings.findChildViewById(rootView, id);
      if (rlLl == null) {
        break missingId;
      }

      id = R.id.rl_parktime;
      RelativeLayout rlParktime = ViewBindings.findChildViewById(rootView, id);
      if (rlParktime == null) {
        break missingId;
      }

      id = R.id.rl_paytime;
      RelativeLayout rlPaytime = ViewBindings.findChildViewById(rootView, id);
      if (rlPaytime == null) {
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

      id = R.id.this_parktime;
      TextView thisParktime = ViewBindings.findChildViewById(rootView, id);
      if (thisParktime == null) {
        break missingId;
      }

      id = R.id.this_paytime;
      TextView thisPaytime = ViewBindings.findChildViewById(rootView, id);
      if (thisPaytime == null) {
        break missingId;
      }

      id = R.id.thispay;
      TextView thispay = ViewBindings.findChildViewById(rootView, id);
      if (thispay == null) {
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

      id = R.id.tv_parktime;
      TextView tvParktime = ViewBindings.findChildViewById(rootView, id);
      if (tvParktime == null) {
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

      // This is the last lookup; reaching the return below means all forty views were found.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, so a
      // swap would still compile and would bind fields to the wrong views. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityParkingarrearsBinding((RelativeLayout) rootView, accessInTime,
          accessOutTime, address, berthNumber, bottom, btnSaveData, iv, iv1, ivBack, licensePlate,
          ll, name, neiCircleLeft, neiCircleLeft2, neiCircleRight, neiCircleRight2, parkmoney,
          parktime, pay, payEndTime, paymentAmount, plateContainer, rl, rlBerthNumber, rlLl,
          rlParktime, rlPaytime, rlReturn, rlThispay, rlTitle, statusbarView, thisParktime,
          thisPaytime, thispay, tv1, tv2, tvParktime, tvPay, tvTitle, v1);
    }
    // This is reached only through a break. getResourceName gives the package:type/entry form, so
    // a missing tv_title yields a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
