/*
 * Holds eleven views of the activity_cashier_complete layout in public final fields, with the
 * layout's RelativeLayout root behind getRoot. inflate creates the tree and hands it to bind, and
 * bind may also be called on its own with a tree inflated elsewhere. bind resolves the ids one
 * after another and creates the binding only when none is missing. Otherwise it throws
 * NullPointerException naming the first missing id.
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

public final class ActivityCashierCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final TextView com;

  /**
   * A three-letter id named iv, looked up like the others and required to exist in the layout.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout plateContainer;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Declared as a LinearLayout because that is the view class this id has in this layout.
   */
  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  private ActivityCashierCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSaveData, @NonNull TextView com, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull RelativeLayout plateContainer,
      @NonNull RelativeLayout rlReturn, @NonNull LinearLayout rlTitle,
      @NonNull LinearLayout statusbarView, @NonNull TextView tv, @NonNull TextView tvPay,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSaveData = btnSaveData;
    this.com = com;
    this.iv = iv;
    this.ivBack = ivBack;
    this.plateContainer = plateContainer;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.tv = tv;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root is inflated without container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; false here makes it return this layout's
    // root, which bind needs. parent still shapes the root's layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_cashier_complete, parent, false);
    // Manual attach after inflation. A caller asking to attach must supply a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so breaking out on a null result leaves id on the view
    // that was missing. The order is btn_saveData first through tv_title last, and only the first
    // failure is reported.
    missingId: {
      id = R.id.btn_saveData;
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.com;
      TextView com = ViewBindings.findChildViewById(rootView, id);
      if (com == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.plateContainer;
      RelativeLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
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

      // All eleven views were found when control gets here. The root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ActivityCashierCompleteBinding((RelativeLayout) rootView, btnSaveData, com, iv,
          ivBack, plateContainer, rlReturn, rlTitle, statusbarView, tv, tvPay, tvTitle);
    }
    // Example: if com is the first absent view, id still holds R.id.com here, and the message ends
    // with its name in package:id/com form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
