/*
 * Holds typed references to the views of the activity_manual_audit layout. Both inflate methods
 * end in bind. bind resolves 14 required children in a fixed order, takes the RelativeLayout root
 * by cast, and returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. Because the root is passed both as rootView
 * and as rl, those two fields always refer to one view.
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

public final class ActivityManualAuditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDemoImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView login;

  @NonNull
  public final RelativeLayout plateContainer;

  @NonNull
  public final TextView reload;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlNoimg;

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
   * Private, so instances come only from bind, which hands over only views it has found.
   */
  private ActivityManualAuditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSaveData,
      @NonNull ImageView img, @NonNull ImageView ivBack, @NonNull ImageView ivDemoImg,
      @NonNull ImageView ivImg, @NonNull TextView login, @NonNull RelativeLayout plateContainer,
      @NonNull TextView reload, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlNoimg,
      @NonNull RelativeLayout rlReturn, @NonNull LinearLayout rlTitle,
      @NonNull LinearLayout statusbarView, @NonNull TextView tvLicensePlate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSaveData = btnSaveData;
    this.img = img;
    this.ivBack = ivBack;
    this.ivDemoImg = ivDemoImg;
    this.ivImg = ivImg;
    this.login = login;
    this.plateContainer = plateContainer;
    this.reload = reload;
    this.rl = rl;
    this.rlNoimg = rlNoimg;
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
  public static ActivityManualAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and receives no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, the view bind casts
    // and searches; with true, LayoutInflater would return the parent.
    View root = inflater.inflate(R.layout.activity_manual_audit, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualAuditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and leaves id at the lookup that failed.
    missingId: {
      id = R.id.btn_saveData;
      // Each lookup searches the root's children for the id and yields null when none has it; the
      // first null ends the sequence, so later ids are never looked up.
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_demo_img;
      ImageView ivDemoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDemoImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.plateContainer;
      RelativeLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      id = R.id.reload;
      TextView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      // rl is the root itself, which findChildViewById never returns because it searches only
      // below the root; a root that is not a RelativeLayout throws ClassCastException here, after
      // the eight lookups above.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rl_noimg;
      RelativeLayout rlNoimg = ViewBindings.findChildViewById(rootView, id);
      if (rlNoimg == null) {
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

      // Reached only when all 14 lookups succeeded.
      return new ActivityManualAuditBinding((RelativeLayout) rootView, btnSaveData, img, ivBack,
          ivDemoImg, ivImg, login, plateContainer, reload, rl, rlNoimg, rlReturn, rlTitle,
          statusbarView, tvLicensePlate, tvTitle);
    }
    // With btn_saveData and tv_title both missing, id is btn_saveData here, since that lookup runs
    // first, and only its resource name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException even though no null is dereferenced, so a
    // caller handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
