/*
 * Holds typed references to the views of the activity_addcardialog layout, whose root is a
 * LinearLayout. Both inflate methods build the layout and pass its root to bind. bind looks up
 * fourteen required children by id in field order, throws on the first missing one, and otherwise
 * hands them all to the private constructor. Unlike the add-car binding, mainRlContainer here is a
 * separate child found by id, not the root.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.calmebex.WitParking.Tools.View.LicensePlateView1;

public final class ActivityAddcardialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton blackPlate;

  @NonNull
  public final RadioButton bluePlate;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final RadioButton greenPlate;

  @NonNull
  public final LinearLayout llCheck;

  /**
   * Found by id inside the root, so it is a different object from getRoot's result.
   */
  @NonNull
  public final RelativeLayout mainRlContainer;

  @NonNull
  public final RadioButton othersPlate;

  @NonNull
  public final TextView pay;

  @NonNull
  public final LicensePlateView1 plateView;

  @NonNull
  public final RadioGroup rgPlate;

  /**
   * An ImageView in this layout, although other layouts use the same id for a RelativeLayout.
   */
  @NonNull
  public final ImageView rlReturn;

  @NonNull
  public final RadioButton whitePlate;

  @NonNull
  public final RadioButton yellowPlate;

  @NonNull
  public final RadioButton yellowgreenPlate;

  /**
   * Called only by bind once every lookup has returned a view.
   */
  private ActivityAddcardialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton blackPlate, @NonNull RadioButton bluePlate, @NonNull CheckBox check,
      @NonNull RadioButton greenPlate, @NonNull LinearLayout llCheck,
      @NonNull RelativeLayout mainRlContainer, @NonNull RadioButton othersPlate,
      @NonNull TextView pay, @NonNull LicensePlateView1 plateView, @NonNull RadioGroup rgPlate,
      @NonNull ImageView rlReturn, @NonNull RadioButton whitePlate,
      @NonNull RadioButton yellowPlate, @NonNull RadioButton yellowgreenPlate) {
    this.rootView = rootView;
    this.blackPlate = blackPlate;
    this.bluePlate = bluePlate;
    this.check = check;
    this.greenPlate = greenPlate;
    this.llCheck = llCheck;
    this.mainRlContainer = mainRlContainer;
    this.othersPlate = othersPlate;
    this.pay = pay;
    this.plateView = plateView;
    this.rgPlate = rgPlate;
    this.rlReturn = rlReturn;
    this.whitePlate = whitePlate;
    this.yellowPlate = yellowPlate;
    this.yellowgreenPlate = yellowgreenPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddcardialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's XML layout params are not applied to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddcardialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent, when given, only supplies layout params, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_addcardialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddcardialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it pointing at the first missing view in the
    // order black_plate through yellowgreen_plate.
    missingId: {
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

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.green_plate;
      RadioButton greenPlate = ViewBindings.findChildViewById(rootView, id);
      if (greenPlate == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.main_rl_container;
      RelativeLayout mainRlContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainRlContainer == null) {
        break missingId;
      }

      id = R.id.others_plate;
      RadioButton othersPlate = ViewBindings.findChildViewById(rootView, id);
      if (othersPlate == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.plate_view;
      LicensePlateView1 plateView = ViewBindings.findChildViewById(rootView, id);
      if (plateView == null) {
        break missingId;
      }

      id = R.id.rg_plate;
      RadioGroup rgPlate = ViewBindings.findChildViewById(rootView, id);
      if (rgPlate == null) {
        break missingId;
      }

      id = R.id.rl_return;
      ImageView rlReturn = ViewBindings.findChildViewById(rootView, id);
      if (rlReturn == null) {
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

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException
      // even after all lookups succeed.
      return new ActivityAddcardialogBinding((LinearLayout) rootView, blackPlate, bluePlate, check,
          greenPlate, llCheck, mainRlContainer, othersPlate, pay, plateView, rgPlate, rlReturn,
          whitePlate, yellowPlate, yellowgreenPlate);
    }
    // Only reached by a break; converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
