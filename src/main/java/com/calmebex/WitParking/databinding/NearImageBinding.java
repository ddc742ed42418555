/*
 * Binds the near_image layout: a RelativeLayout root, also exposed as rlIv, holding two TextViews,
 * two ImageViews, a LinearLayout and an AutoSizeTextView from the app's own view package. inflate
 * builds the tree and passes it to bind. bind looks up the six children by ID in order and either
 * returns a binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.AutoSizeTextView;

public final class NearImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView isShowDiscount;

  @NonNull
  public final ImageView ivSharePark;

  @NonNull
  public final ImageView ivShareWay;

  @NonNull
  public final LinearLayout llIv;

  /**
   * Typed as AutoSizeTextView, so the assignment in bind throws ClassCastException if the view
   * with ID num in the layout is a different class.
   */
  @NonNull
  public final AutoSizeTextView num;

  @NonNull
  public final RelativeLayout rlIv;

  @NonNull
  public final TextView title;

  private NearImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView isShowDiscount,
      @NonNull ImageView ivSharePark, @NonNull ImageView ivShareWay, @NonNull LinearLayout llIv,
      @NonNull AutoSizeTextView num, @NonNull RelativeLayout rlIv, @NonNull TextView title) {
    this.rootView = rootView;
    this.isShowDiscount = isShowDiscount;
    this.ivSharePark = ivSharePark;
    this.ivShareWay = ivShareWay;
    this.llIv = llIv;
    this.num = num;
    this.rlIv = rlIv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params, and a null parent
    // together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.near_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.isShowDiscount;
      TextView isShowDiscount = ViewBindings.findChildViewById(rootView, id);
      if (isShowDiscount == null) {
        break missingId;
      }

      id = R.id.ivSharePark;
      ImageView ivSharePark = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePark == null) {
        break missingId;
      }

      id = R.id.ivShareWay;
      ImageView ivShareWay = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWay == null) {
        break missingId;
      }

      // This LinearLayout is a child found by ID here, unlike the llIv of the charge layout, which
      // is that layout's root.
      id = R.id.ll_iv;
      LinearLayout llIv = ViewBindings.findChildViewById(rootView, id);
      if (llIv == null) {
        break missingId;
      }

      id = R.id.num;
      AutoSizeTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // rlIv is the root and needs no lookup; because this cast sits between lookups, a root that
      // is not a RelativeLayout throws ClassCastException only after the first five children were
      // found.
      RelativeLayout rlIv = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and rlIv are the same object, so getRoot and rlIv can be used interchangeably.
      return new NearImageBinding((RelativeLayout) rootView, isShowDiscount, ivSharePark, ivShareWay,
          llIv, num, rlIv, title);
    }
    // id holds whichever of the six looked-up IDs failed first; the root's rlIv is never the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
