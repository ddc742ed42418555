/*
 * Binds the home_activity_scaner_code layout. inflate builds the tree and passes its root to bind,
 * which fetches an ImageView and a ZXingView by ID and keeps both with the RelativeLayout root in
 * one immutable object.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calmebex.WitParking.R;

public final class HomeActivityScanerCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView zxingLight;

  /**
   * ZXingView comes from the bingoogolapple qrcode library. The view with id zxing_view must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZXingView zxingView;

  private HomeActivityScanerCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView zxingLight, @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.zxingLight = zxingLight;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityScanerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityScanerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_scaner_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityScanerCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // zxing_light is checked first, so when both views are absent the exception names
      // zxing_light.
      id = R.id.zxing_light;
      ImageView zxingLight = ViewBindings.findChildViewById(rootView, id);
      if (zxingLight == null) {
        break missingId;
      }

      id = R.id.zxing_view;
      ZXingView zxingView = ViewBindings.findChildViewById(rootView, id);
      if (zxingView == null) {
        break missingId;
      }

      return new HomeActivityScanerCodeBinding((RelativeLayout) rootView, zxingLight, zxingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
