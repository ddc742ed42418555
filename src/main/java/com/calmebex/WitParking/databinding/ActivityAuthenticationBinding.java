/*
 * Binds the activity_authentication layout to typed fields for its title bar and input views.
 * inflate builds the layout and always routes through bind. bind requires ten children by id in
 * field order and reuses the root as the rl field. Any missing id stops the search and raises an
 * exception naming that id. Once constructed, every field is final and non-null.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final TextView commit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText nervsid;

  @NonNull
  public final RelativeLayout plateContainer;

  /**
   * Not looked up: bind assigns the root view here, so rl and getRoot return one object.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Invoked only from bind after all ten lookups have succeeded.
   */
  private ActivityAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSaveData, @NonNull TextView commit, @NonNull ImageView ivBack,
      @NonNull EditText nervsid, @NonNull RelativeLayout plateContainer, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlReturn, @NonNull LinearLayout rlTitle,
      @NonNull LinearLayout statusbarView, @NonNull TextView tvLicensePlate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSaveData = btnSaveData;
    this.commit = commit;
    this.ivBack = ivBack;
    this.nervsid = nervsid;
    this.plateContainer = plateContainer;
    this.rl = rl;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.tvLicensePlate = tvLicensePlate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only shapes the root's layout params until the
    // optional addView below.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its search, so a break reports the first missing view in the order
    // btn_saveData through tv_title.
    missingId: {
      id = R.id.btn_saveData;
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nervsid;
      EditText nervsid = ViewBindings.findChildViewById(rootView, id);
      if (nervsid == null) {
        break missingId;
      }

      id = R.id.plateContainer;
      RelativeLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      // Casting here, between lookups, means a non-RelativeLayout root fails with
      // ClassCastException only after the first five ids are found.
      RelativeLayout rl = (RelativeLayout) rootView;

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

      id = R.id.tv_licensePlate;
      TextView tvLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePlate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for rootView.
      return new ActivityAuthenticationBinding((RelativeLayout) rootView, btnSaveData, commit,
          ivBack, nervsid, plateContainer, rl, rlReturn, rlTitle, statusbarView, tvLicensePlate,
          tvTitle);
    }
    // Runs only after a break and turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
