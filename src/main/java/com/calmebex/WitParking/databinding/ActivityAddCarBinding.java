/*
 * Holds typed references to the views of the activity_add_car layout so callers need not look them
 * up repeatedly. Both inflate methods build the layout and hand its root to bind. bind finds each
 * required child by id, stops at the first missing one and throws with that id's resource name;
 * otherwise it passes every view to the private constructor. The root view itself serves as both
 * rootView and mainRlContainer. All fields are final and non-null once bind returns.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.LicensePlateView;

public final class ActivityAddCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCar;

  @NonNull
  public final RadioButton blackPlate;

  @NonNull
  public final RadioButton bluePlate;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final TextView cph;

  @NonNull
  public final RadioButton greenPlate;

  @NonNull
  public final ImageView ivBack;

  /**
   * Set in bind to the root view itself rather than found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout mainRlContainer;

  @NonNull
  public final RadioButton othersPlate;

  @NonNull
  public final RelativeLayout plateContainer;

  @NonNull
  public final LicensePlateView plateView;

  @NonNull
  public final RadioGroup rgPlate;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RadioButton whitePlate;

  @NonNull
  public final RadioButton yellowPlate;

  @NonNull
  public final RadioButton yellowgreenPlate;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null here.
   */
  private ActivityAddCarBinding(@NonNull RelativeLayout rootView, @NonNull TextView addCar,
      @NonNull RadioButton blackPlate, @NonNull RadioButton bluePlate,
      @NonNull Button btnSaveData, @NonNull TextView cph, @NonNull RadioButton greenPlate,
      @NonNull ImageView ivBack, @NonNull RelativeLayout mainRlContainer,
      @NonNull RadioButton othersPlate, @NonNull RelativeLayout plateContainer,
      @NonNull LicensePlateView plateView, @NonNull RadioGroup rgPlate,
      @NonNull RelativeLayout rlReturn, @NonNull LinearLayout rlTitle,
      @NonNull LinearLayout statusbarView, @NonNull TextView tvTitle,
      @NonNull RadioButton whitePlate, @NonNull RadioButton yellowPlate,
      @NonNull RadioButton yellowgreenPlate) {
    this.rootView = rootView;
    this.addCar = addCar;
    this.blackPlate = blackPlate;
    this.bluePlate = bluePlate;
    this.btnSaveData = btnSaveData;
    this.cph = cph;
    this.greenPlate = greenPlate;
    this.ivBack = ivBack;
    this.mainRlContainer = mainRlContainer;
    this.othersPlate = othersPlate;
    this.plateContainer = plateContainer;
    this.plateView = plateView;
    this.rgPlate = rgPlate;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.tvTitle = tvTitle;
    this.whitePlate = whitePlate;
    this.yellowPlate = yellowPlate;
    this.yellowgreenPlate = yellowgreenPlate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params for the root.
    // Attaching is done separately below so the root can be bound whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_add_car, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so after a break the variable names exactly the
    // missing view. The checks run in field order, so only the first absent view of the eighteen
    // is reported.
    missingId: {
      id = R.id.add_car;
      TextView addCar = ViewBindings.findChildViewById(rootView, id);
      if (addCar == null) {
        break missingId;
      }

      id = R.id.black_plate;
      RadioButton blackPlate = ViewBindings.findChildViewById(rootView, id);
      if (blackPlate == null) {
        break missingId;
      }

      id = R.id.blue_plate;
      RadioButton bluePlate = ViewBindings.findChildViewById(rootView, id);
      if (bluePlate == null) {
        break missingId;
      }

      id = R.id.btn_saveData;
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.cph;
      TextView cph = ViewBindings.findChildViewById(rootView, id);
      if (cph == null) {
        break missingId;
      }

      id = R.id.green_plate;
      RadioButton greenPlate = ViewBindings.findChildViewById(rootView, id);
      if (greenPlate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A root that is not a RelativeLayout throws
      // ClassCastException at this point, before the remaining ids are checked.
      RelativeLayout mainRlContainer = (RelativeLayout) rootView;

      id = R.id.others_plate;
      RadioButton othersPlate = ViewBindings.findChildViewById(rootView, id);
      if (othersPlate == null) {
        break missingId;
      }

      id = R.id.plateContainer;
      RelativeLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      id = R.id.plate_view;
      LicensePlateView plateView = ViewBindings.findChildViewById(rootView, id);
      if (plateView == null) {
        break missingId;
      }

      id = R.id.rg_plate;
      RadioGroup rgPlate = ViewBindings.findChildViewById(rootView, id);
      if (rgPlate == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.white_plate;
      RadioButton whitePlate = ViewBindings.findChildViewById(rootView, id);
      if (whitePlate == null) {
        break missingId;
      }

      id = R.id.yellow_plate;
      RadioButton yellowPlate = ViewBindings.findChildViewById(rootView, id);
      if (yellowPlate == null) {
        break missingId;
      }

      id = R.id.yellowgreen_plate;
      RadioButton yellowgreenPlate = ViewBindings.findChildViewById(rootView, id);
      if (yellowgreenPlate == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The root is cast again for the
      // rootView field, so rootView and mainRlContainer hold one object.
      return new ActivityAddCarBinding((RelativeLayout) rootView, addCar, blackPlate, bluePlate,
          btnSaveData, cph, greenPlate, ivBack, mainRlContainer, othersPlate, plateContainer,
          plateView, rgPlate, rlReturn, rlTitle, statusbarView, tvTitle, whitePlate, yellowPlate,
          yellowgreenPlate);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name, such as a
    // name ending in :id/cph, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so a layout missing any listed id fails at
    // bind time instead of when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
