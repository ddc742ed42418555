/*
 * Binds one row of the examine_info_item layout, exposing two images, three texts and a plain
 * View. Both inflate overloads delegate to bind, so a row built either way has every child
 * resolved or fails at once with the missing id's resource name.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;

/**
 * Binds one row of the certification timeline, examine_info_item, under a RelativeLayout root.
 */
public final class ExamineInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExamine;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as View, so any widget carrying the id view passes the lookup without a narrower cast.
   */
  @NonNull
  public final View view;

  private ExamineInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivExamine,
      @NonNull ImageView ivImg, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tvTips, @NonNull View view) {
    this.rootView = rootView;
    this.ivExamine = ivExamine;
    this.ivImg = ivImg;
    this.time = time;
    this.title = title;
    this.tvTips = tvTips;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamineInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, or addView throws
   * NullPointerException; with false the parent only supplies layout params and may be null.
   */
  @NonNull
  public static ExamineInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.examine_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamineInfoItemBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups and is named in the exception.
    int id;
    // Six lookups run in field order and each null breaks out with id still naming that view, so a
    // row missing both time and title reports time.
    missingId: {
      id = R.id.iv_examine;
      ImageView ivExamine = ViewBindings.findChildViewById(rootView, id);
      if (ivExamine == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new ExamineInfoItemBinding((RelativeLayout) rootView, ivExamine, ivImg, time, title,
          tvTips, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
