/*
 * Inflates the order-details layout and exposes its RelativeLayout root plus 39 child views as
 * typed public fields. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up every child ID in a fixed order, stops at the first one not found and throws with that
 * ID's resource name, and otherwise hands all views to the private constructor. Instances do not
 * change after construction, so a caller only reads the fields and calls getRoot.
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

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * The layout root that bind received; getRoot returns this same object, and bind's cast
   * guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once in the constructor from a lookup that succeeded,
   * so each is non-null for the life of the holder.
   */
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

  /**
   * Declared as Button, so the view carrying btn_saveData must be a Button or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final LinearLayout djs;

  @NonNull
  public final ImageView historyRed;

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
  public final RelativeLayout rlLicensePlate;

  @NonNull
  public final RelativeLayout rlLicensePlate1;

  @NonNull
  public final LinearLayout rlLl;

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
  public final TextView time;

  @NonNull
  public final TextView toPaid;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so whatever view type carries the v1 ID is accepted.
   */
  @NonNull
  public final View v1;

  /**
   * Private, so instances come only from bind, which passes views already checked non-null in the
   * same order as the field list.
   */
  private ActivityOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accessInTime, @NonNull TextView accessOutTime,
      @NonNull TextView actualPrice, @NonNull TextView address, @NonNull TextView berthNumber,
      @NonNull Button btnSaveData, @NonNull LinearLayout djs, @NonNull ImageView historyRed,
      @NonNull ImageView iv, @NonNull ImageView iv1, @NonNull ImageView ivBack,
      @NonNull TextView licensePlate, @NonNull TextView licensePlate1, @NonNull LinearLayout ll,
      @NonNull TextView name, @NonNull ImageView neiCircleLeft, @NonNull ImageView neiCircleLeft2,
      @NonNull ImageView neiCircleRight, @NonNull ImageView neiCircleRight2,
      @NonNull TextView parkmoney, @NonNull TextView parktime, @NonNull TextView payEndTime,
      @NonNull TextView paymentAmount, @NonNull RelativeLayout plateContainer,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlBerthNumber,
      @NonNull RelativeLayout rlLicensePlate, @NonNull RelativeLayout rlLicensePlate1,
      @NonNull LinearLayout rlLl, @NonNull RelativeLayout rlReturn,
      @NonNull RelativeLayout rlThispay, @NonNull LinearLayout rlTitle,
      @NonNull LinearLayout statusbarView, @NonNull TextView thispay, @NonNull TextView time,
      @NonNull TextView toPaid, @NonNull TextView tvPaid, @NonNull TextView tvTitle,
      @NonNull View v1) {
    this.rootView = rootView;
    this.accessInTime = accessInTime;
    this.accessOutTime = accessOutTime;
    this.actualPrice = actualPrice;
    this.address = address;
    this.berthNumber = berthNumber;
    this.btnSaveData = btnSaveData;
    this.djs = djs;
    this.historyRed = historyRed;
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
    this.payEndTime = payEndTime;
    this.paymentAmount = paymentAmount;
    this.plateContainer = plateContainer;
    this.rl = rl;
    this.rlBerthNumber = rlBerthNumber;
    this.rlLicensePlate = rlLicensePlate;
    this.rlLicensePlate1 = rlLicensePlate1;
    this.rlLl = rlLl;
    this.rlReturn = rlReturn;
    this.rlThispay = rlThispay;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.thispay = thispay;
    this.time = time;
    this.toPaid = toPaid;
    this.tvPaid = tvPaid;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  /**
   * Returns the root bind received, already cast to RelativeLayout, with no further lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Passing false keeps the inflater
    // returning the layout's own root rather than the parent, and that root is what bind must
    // receive. Attaching happens separately below, so attachToParent true needs a non-null parent;
    // a null parent with false just leaves the root without parent-derived params.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries all 39 required IDs and whose own type is
   * RelativeLayout; otherwise it throws rather than returning a partial holder.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every absent view. Each step sets id before its lookup,
    // so a break leaves id holding exactly the ID that came back null, and the code after the
    // block turns it into a message.
    missingId: {
      id = R.id.accessInTime;
      // findChildViewById takes its return type from the variable, so a view of the wrong class
      // under a correct ID fails here with ClassCastException rather than returning null.
      TextView accessInTime = ViewBindings.findChildViewById(rootView, id);
      if (accessInTime == null) {
        break missingId;
      }

      id = R.id.accessOutTime;
      TextView accessOutTime = ViewBindings.findChildViewById(rootView, id);
      if (accessOutTime == null) {
        break missingId;
      }

      // Field names follow the IDs in camel case, so actual_price is read into actualPrice; an ID
      // renamed in the layout stops R.id.actual_price from compiling here.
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

      id = R.id.btn_saveData;
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.djs;
      LinearLayout djs = ViewBindings.findChildViewById(rootView, id);
      if (djs == null) {
        break missingId;
      }

      id = R.id.history_red;
      ImageView historyRed = ViewBindings.findChildViewById(rootView, id);
      if (historyRed == null) {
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

      // licensePlate and licensePlate1 are separate required IDs, so the layout must carry both;
      // the lookup order means licensePlate is reported first when both are absent.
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

      // statusbar_view is looked up as a LinearLayout here but as a plain View in the order-record
      // binding, so only this layout forces that element to be a LinearLayout.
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.to_paid;
      TextView toPaid = ViewBindings.findChildViewById(rootView, id);
      if (toPaid == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      // This is the last lookup: reaching the constructor call below means all 39 views were
      // found.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type throws
      // ClassCastException here, after all child lookups have passed.
      return new ActivityOrderDetailsBinding((RelativeLayout) rootView, accessInTime, accessOutTime,
          actualPrice, address, berthNumber, btnSaveData, djs, historyRed, iv, iv1, ivBack,
          licensePlate, licensePlate1, ll, name, neiCircleLeft, neiCircleLeft2, neiCircleRight,
          neiCircleRight2, parkmoney, parktime, payEndTime, paymentAmount, plateContainer, rl,
          rlBerthNumber, rlLicensePlate, rlLicensePlate1, rlLl, rlReturn, rlThispay, rlTitle,
          statusbarView, thispay, time, toPaid, tvPaid, tvTitle, v1);
    }
    // Only reached through a break. getResourceName yields a package:type/name string, so a layout
    // lacking tv_paid, for example, produces a message ending in :id/tv_paid. The exception type
    // is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
