/*
 * Binds the views of the activity_near layout to typed fields so callers avoid repeated lookups. A
 * caller either inflates the layout through one of the inflate overloads or passes an already
 * inflated root to bind. Both paths end in bind, which resolves every required child by ID before
 * the private constructor stores them. The resulting instance is immutable and exposes the
 * RelativeLayout root through getRoot.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calmebex.WitParking.R;

/**
 * Each instance holds one layout root plus 22 child views, all resolved once in bind and kept in
 * final fields for the life of the binding.
 */
public final class ActivityNearBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, so the root's type is fixed as RelativeLayout
   * by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AbsoluteLayout abs;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView changku;

  @NonNull
  public final ImageView chargingStation;

  @NonNull
  public final ImageView collection;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TextView lubian;

  /**
   * A map view here needs its own lifecycle calls forwarded from the host activity by whoever owns
   * this binding.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView nightShare;

  @NonNull
  public final TextView park;

  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlIv;

  @NonNull
  public final RelativeLayout rlRecyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView shangla;

  @NonNull
  public final TextView sharePark;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null
   * before it is stored.
   */
  private ActivityNearBinding(@NonNull RelativeLayout rootView, @NonNull AbsoluteLayout abs,
      @NonNull TextView all, @NonNull TextView cancel, @NonNull TextView changku,
      @NonNull ImageView chargingStation, @NonNull ImageView collection, @NonNull TextView etSearch,
      @NonNull ImageView imgScan, @NonNull ImageView ivSearch, @NonNull LinearLayout ll,
      @NonNull LinearLayout llAll, @NonNull ImageView location, @NonNull TextView lubian,
      @NonNull MapView map, @NonNull TextView nightShare, @NonNull TextView park,
      @NonNull LRecyclerView recyclerView, @NonNull RelativeLayout rlIv,
      @NonNull RelativeLayout rlRecyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull TextView shangla, @NonNull TextView sharePark) {
    this.rootView = rootView;
    this.abs = abs;
    this.all = all;
    this.cancel = cancel;
    this.changku = changku;
    this.chargingStation = chargingStation;
    this.collection = collection;
    this.etSearch = etSearch;
    this.imgScan = imgScan;
    this.ivSearch = ivSearch;
    this.ll = ll;
    this.llAll = llAll;
    this.location = location;
    this.lubian = lubian;
    this.map = map;
    this.nightShare = nightShare;
    this.park = park;
    this.recyclerView = recyclerView;
    this.rlIv = rlIv;
    this.rlRecyclerView = rlRecyclerView;
    this.rlSearch = rlSearch;
    this.shangla = shangla;
    this.sharePark = sharePark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false yields a detached root whose layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach true it returns the parent
    // instead of the inflated root, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_near, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path without nested
    // ifs; reaching the end of the block means all 22 views were found.
    // ViewBindings.findChildViewById searches descendants of rootView, not rootView itself.
    missingId: {
      id = R.id.abs;
      AbsoluteLayout abs = ViewBindings.findChildViewById(rootView, id);
      if (abs == null) {
        break missingId;
      }

      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.changku;
      TextView changku = ViewBindings.findChildViewById(rootView, id);
      if (changku == null) {
        break missingId;
      }

      id = R.id.charging_station;
      ImageView chargingStation = ViewBindings.findChildViewById(rootView, id);
      if (chargingStation == null) {
        break missingId;
      }

      id = R.id.collection;
      ImageView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_Scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lubian;
      TextView lubian = ViewBindings.findChildViewById(rootView, id);
      if (lubian == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.nightShare;
      TextView nightShare = ViewBindings.findChildViewById(rootView, id);
      if (nightShare == null) {
        break missingId;
      }

      id = R.id.park;
      TextView park = ViewBindings.findChildViewById(rootView, id);
      if (park == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      LRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_iv;
      RelativeLayout rlIv = ViewBindings.findChildViewById(rootView, id);
      if (rlIv == null) {
        break missingId;
      }

      id = R.id.rl_recyclerView;
      RelativeLayout rlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.shangla;
      TextView shangla = ViewBindings.findChildViewById(rootView, id);
      if (shangla == null) {
        break missingId;
      }

      id = R.id.sharePark;
      TextView sharePark = ViewBindings.findChildViewById(rootView, id);
      if (sharePark == null) {
        break missingId;
      }

      // The cast assumes the passed root is a RelativeLayout; any other root type fails here with
      // a ClassCastException after all child lookups succeed.
      return new ActivityNearBinding((RelativeLayout) rootView, abs, all, cancel, changku,
          chargingStation, collection, etSearch, imgScan, ivSearch, ll, llAll, location, lubian,
          map, nightShare, park, recyclerView, rlIv, rlRecyclerView, rlSearch, shangla, sharePark);
    }
    // For example, if abs through collection are found but et_search is absent, id still equals
    // R.id.et_search, and getResourceName turns it into the full name in the form
    // package:id/et_search for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of a custom type, so callers catching missing-view
    // errors must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
