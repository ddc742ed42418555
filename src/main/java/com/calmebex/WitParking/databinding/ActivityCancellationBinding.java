/*
 * Binds eight views of the activity_cancellation layout to public final fields, so callers reach
 * them without findViewById. The layout's RelativeLayout root is kept privately and returned by
 * getRoot. The single-argument inflate delegates to the three-argument one, which delegates to
 * bind. bind is the only place an instance is created, and it throws NullPointerException before
 * construction if any of the eight ids is not found.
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

public final class ActivityCancellationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout plateContainer;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Typed as a plain View, so code using this field gets only View methods unless it casts.
   */
  @NonNull
  public final View statusbarView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTitle;

  private ActivityCancellationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSaveData, @NonNull ImageView ivBack,
      @NonNull RelativeLayout plateContainer, @NonNull RelativeLayout rlReturn,
      @NonNull LinearLayout rlTitle, @NonNull View statusbarView, @NonNull TextView tv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSaveData = btnSaveData;
    this.ivBack = ivBack;
    this.plateContainer = plateContainer;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.tv = tv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a container's layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root even when parent is non-null.
    // addView then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view it was searching for. Views are checked in field order, so btn_saveData is
    // checked first and tv_title last.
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
      View statusbarView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all eight lookups succeed; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityCancellationBinding((RelativeLayout) rootView, btnSaveData, ivBack,
          plateContainer, rlReturn, rlTitle, statusbarView, tv, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
