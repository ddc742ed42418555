/*
 * Binds the near_charge_image layout, whose root LinearLayout is also exposed as llIv, together
 * with two TextViews found by ID. inflate builds the tree and hands it to bind. bind either
 * returns the binding or throws a NullPointerException naming the first missing ID.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;

public final class NearChargeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIv;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private NearChargeImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIv,
      @NonNull TextView num, @NonNull TextView title) {
    this.rootView = rootView;
    this.llIv = llIv;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearChargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearChargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached on the next lines, and only
    // when asked.
    View root = inflater.inflate(R.layout.near_charge_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearChargeImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llIv is the root itself, so it needs no lookup or null check, and llIv and getRoot return
      // the same object; a root that is not a LinearLayout throws ClassCastException here, before
      // any lookup.
      LinearLayout llIv = (LinearLayout) rootView;

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; this cast cannot fail, because the same
      // cast at llIv already succeeded.
      return new NearChargeImageBinding((LinearLayout) rootView, llIv, num, title);
    }
    // Reached after a failed lookup; id still holds num's or title's ID, whichever was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
