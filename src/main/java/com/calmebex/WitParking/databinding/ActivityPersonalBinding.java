/*
 * Binds the personal profile layout, R.layout.activity_personal, to typed view fields. Either
 * inflate overload builds the layout and forwards its root to bind, which can also be called
 * directly on an existing root. bind looks up each of the twelve required children in a fixed
 * order, stops at the first absent one and throws with its resource name; otherwise it wraps them
 * all in a new instance whose references never change.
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
import com.calmebex.WitParking.Tools.View.RoundImageView;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final ImageView ivBack;

  /**
   * Uses the app's own RoundImageView class, so the view under iv_myHead must be that class or a
   * subclass of it.
   */
  @NonNull
  public final RoundImageView ivMyHead;

  @NonNull
  public final RelativeLayout plateContainer;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView signout;

  /**
   * Declared as a plain View, so any view class placed under statusbar_view satisfies this
   * binding.
   */
  @NonNull
  public final View statusbarView;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Named view after its ID, so it is reached as binding.view and is separate from the root
   * returned by getRoot.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind once every child is known to exist; TextView and RelativeLayout
   * parameters repeat, so keep the argument order aligned with the field order.
   */
  private ActivityPersonalBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSaveData,
      @NonNull ImageView ivBack, @NonNull RoundImageView ivMyHead,
      @NonNull RelativeLayout plateContainer, @NonNull RelativeLayout rlReturn,
      @NonNull LinearLayout rlTitle, @NonNull TextView signout, @NonNull View statusbarView,
      @NonNull TextView tvCreate, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnSaveData = btnSaveData;
    this.ivBack = ivBack;
    this.ivMyHead = ivMyHead;
    this.plateContainer = plateContainer;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.signout = signout;
    this.statusbarView = statusbarView;
    this.tvCreate = tvCreate;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root and bind's cast to RelativeLayout applies to it.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so supplying a parent
    // is a precondition of attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_saveData;
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_myHead;
      // The assignment casts the found view to RoundImageView; a plain ImageView under this ID
      // throws ClassCastException.
      RoundImageView ivMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHead == null) {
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

      id = R.id.signout;
      TextView signout = ViewBindings.findChildViewById(rootView, id);
      if (signout == null) {
        break missingId;
      }

      id = R.id.statusbar_view;
      View statusbarView = ViewBindings.findChildViewById(rootView, id);
      if (statusbarView == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the root itself must be a RelativeLayout or
      // this cast throws.
      return new ActivityPersonalBinding((RelativeLayout) rootView, btnSaveData, ivBack, ivMyHead,
          plateContainer, rlReturn, rlTitle, signout, statusbarView, tvCreate, tvName, tvPhone,
          tvTitle, view);
    }
    // id still holds the last ID tried, which is the one that was missing, because each failed
    // check breaks out right after setting it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
