/*
 * Holds typed references to the views of the activity_main layout, whose root is a TabHost. Both
 * inflate methods end in bind. bind looks up 14 required children in a fixed order, takes the root
 * itself by cast, and builds the object only when every lookup succeeds; the first missing id
 * causes a NullPointerException instead. The root is stored twice, as rootView behind getRoot and
 * as the public tabHost field.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivHome1;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivNear;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final LinearLayout llNavigationBar;

  @NonNull
  public final LinearLayout llNear;

  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvNear;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup, while the
   * other fields need a view assignable to their declared widget class.
   */
  @NonNull
  public final View view;

  private ActivityMainBinding(@NonNull TabHost rootView, @NonNull ImageView ivHome,
      @NonNull ImageView ivHome1, @NonNull ImageView ivMy, @NonNull ImageView ivNear,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llMy,
      @NonNull LinearLayout llNavigationBar, @NonNull LinearLayout llNear,
      @NonNull TabHost tabHost, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs,
      @NonNull TextView tvHome, @NonNull TextView tvMy, @NonNull TextView tvNear, @NonNull View view) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ivHome1 = ivHome1;
    this.ivMy = ivMy;
    this.ivNear = ivNear;
    this.llHome = llHome;
    this.llMy = llMy;
    this.llNavigationBar = llNavigationBar;
    this.llNear = llNear;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.tvHome = tvHome;
    this.tvMy = tvMy;
    this.tvNear = tvNear;
    this.view = view;
  }

  @Override
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own TabHost root, which bind
    // casts; passing true would make LayoutInflater return the parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break from this block skips the return and leaves id naming the lookup that failed.
    missingId: {
      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_home1;
      ImageView ivHome1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHome1 == null) {
        break missingId;
      }

      id = R.id.iv_my;
      ImageView ivMy = ViewBindings.findChildViewById(rootView, id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.iv_near;
      ImageView ivNear = ViewBindings.findChildViewById(rootView, id);
      if (ivNear == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_my;
      LinearLayout llMy = ViewBindings.findChildViewById(rootView, id);
      if (llMy == null) {
        break missingId;
      }

      id = R.id.ll_navigation_bar;
      LinearLayout llNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (llNavigationBar == null) {
        break missingId;
      }

      id = R.id.ll_near;
      LinearLayout llNear = ViewBindings.findChildViewById(rootView, id);
      if (llNear == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because findChildViewById searches only the root's descendants;
      // a root that is not a TabHost throws ClassCastException here, after the eight lookups above
      // have already run.
      TabHost tabHost = (TabHost) rootView;

      // tabcontent and tabs use framework ids from android.R rather than the app's R, because
      // TabHost finds its content frame and tab bar by these ids.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_near;
      TextView tvNear = ViewBindings.findChildViewById(rootView, id);
      if (tvNear == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all 14 lookups succeed; rootView and tabHost end up as the same object.
      return new ActivityMainBinding((TabHost) rootView, ivHome, ivHome1, ivMy, ivNear, llHome,
          llMy, llNavigationBar, llNear, tabHost, tabcontent, tabs, tvHome, tvMy, tvNear, view);
    }
    // id names the first failed lookup in declaration order; for a framework id such as tabs,
    // getResourceName reports it under the android package rather than the app's own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
