/*
 * Binds the views of the parking screen layout to typed, non-null fields so that callers avoid
 * repeated id lookups. One of the two inflate overloads builds the layout, and bind walks the
 * root's descendants for 34 required ids in a fixed order. If every id is found, bind passes the
 * views to the private constructor; otherwise it stops at the first missing id and throws. After
 * construction, each field and the root are final, so a binding always refers to the same view
 * tree.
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
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.TextureMapView;
import com.flyco.tablayout.SlidingTabLayout;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.RefreshScrollView;

/**
 * Instances come only from bind, because the constructor is private, so every field of an existing
 * binding refers to a view that was found under the root.
 */
public final class ActivityParkingBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to RelativeLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView allUnit;

  @NonNull
  public final TextView charge;

  @NonNull
  public final TextView chargeUnit;

  @NonNull
  public final TextView charging;

  @NonNull
  public final TextView costDescription;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ImageView history;

  @NonNull
  public final TextView land;

  @NonNull
  public final LinearLayout llBootm;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llImg;

  /**
   * The map view found under the root; the binding only holds the reference and does not drive its
   * lifecycle.
   */
  @NonNull
  public final TextureMapView map;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nav;

  @NonNull
  public final ImageView near;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final ImageView rlReturn;

  /**
   * Typed as the app's own RefreshScrollView, so the layout must declare this id with that class
   * or a subclass.
   */
  @NonNull
  public final RefreshScrollView scroll;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView surplus;

  @NonNull
  public final TextView surplusUnit;

  /**
   * Tab strip found by id; nothing here links it to viewPager, so callers must wire the two
   * together.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final LinearLayout tvNav;

  @NonNull
  public final LinearLayout two;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView yuyue;

  /**
   * Receives already-validated views in the exact order bind looks them up; the parameter order
   * must match the call at the end of bind.
   */
  private ActivityParkingBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView all, @NonNull TextView allUnit, @NonNull TextView charge,
      @NonNull TextView chargeUnit, @NonNull TextView charging, @NonNull TextView costDescription,
      @NonNull TextView distance, @NonNull ImageView heart, @NonNull ImageView history,
      @NonNull TextView land, @NonNull LinearLayout llBootm, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llImg, @NonNull TextureMapView map, @NonNull TextView month,
      @NonNull TextView name, @NonNull ImageView nav, @NonNull ImageView near,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlImg, @NonNull ImageView rlReturn,
      @NonNull RefreshScrollView scroll, @NonNull LinearLayout statusbarView,
      @NonNull TextView surplus, @NonNull TextView surplusUnit, @NonNull SlidingTabLayout tabLayout,
      @NonNull LinearLayout three, @NonNull TextView time, @NonNull TextView tvEmpty,
      @NonNull LinearLayout tvNav, @NonNull LinearLayout two, @NonNull ViewPager viewPager,
      @NonNull TextView yuyue) {
    // Stores the references as given; the views stay owned by the inflated hierarchy rather than
    // by this object.
    this.rootView = rootView;
    this.address = address;
    this.all = all;
    this.allUnit = allUnit;
    this.charge = charge;
    this.chargeUnit = chargeUnit;
    this.charging = charging;
    this.costDescription = costDescription;
    this.distance = distance;
    this.heart = heart;
    this.history = history;
    this.land = land;
    this.llBootm = llBootm;
    this.llImage = llImage;
    this.llImg = llImg;
    this.map = map;
    this.month = month;
    this.name = name;
    this.nav = nav;
    this.near = near;
    this.rl1 = rl1;
    this.rlImg = rlImg;
    this.rlReturn = rlReturn;
    this.scroll = scroll;
    this.statusbarView = statusbarView;
    this.surplus = surplus;
    this.surplusUnit = surplusUnit;
    this.tabLayout = tabLayout;
    this.three = three;
    this.time = time;
    this.tvEmpty = tvEmpty;
    this.tvNav = tvNav;
    this.two = two;
    this.viewPager = viewPager;
    this.yuyue = yuyue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call, which is the view a caller places on screen.
    return rootView;
  }

  @NonNull
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container from which to build layout params
    // for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because the inflater would otherwise
    // return the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_parking, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens after any attach, so a missing id throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityParkingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // A labeled block stands in for a chain of early exits: any null lookup breaks to the error
    // path, and falling through the block never happens because its last statement returns.
    missingId: {
      id = R.id.address;
      // findChildViewById is generic, so the result is cast to the variable's type; a view of an
      // unrelated class under this id would fail with ClassCastException here rather than reach
      // the null check.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id exists under rootView, for example when a layout variant
      // omits it.
      if (address == null) {
        break missingId;
      }

      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.all_unit;
      TextView allUnit = ViewBindings.findChildViewById(rootView, id);
      if (allUnit == null) {
        break missingId;
      }

      id = R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.charge_unit;
      TextView chargeUnit = ViewBindings.findChildViewById(rootView, id);
      if (chargeUnit == null) {
        break missingId;
      }

      id = R.id.charging;
      TextView charging = ViewBindings.findChildViewById(rootView, id);
      if (charging == null) {
        break missingId;
      }

      id = R.id.costDescription;
      TextView costDescription = ViewBindings.findChildViewById(rootView, id);
      if (costDescription == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.land;
      TextView land = ViewBindings.findChildViewById(rootView, id);
      if (land == null) {
        break missingId;
      }

      id = R.id.ll_bootm;
      LinearLayout llBootm = ViewBindings.findChildViewById(rootView, id);
      if (llBootm == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.map;
      // Each lookup follows the same pattern: set id first, then search, so that a break always
      // reports the id just tried.
      TextureMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nav;
      ImageView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.near;
      ImageView near = ViewBindings.findChildViewById(rootView, id);
      if (near == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_return;
      ImageView rlReturn = ViewBindings.findChildViewById(rootView, id);
      if (rlReturn == null) {
        break missingId;
      }

      id = R.id.scroll;
      RefreshScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.statusbar_view;
      LinearLayout statusbarView = ViewBindings.findChildViewById(rootView, id);
      if (statusbarView == null) {
        break missingId;
      }

      id = R.id.surplus;
      TextView surplus = ViewBindings.findChildViewById(rootView, id);
      if (surplus == null) {
        break missingId;
      }

      id = R.id.surplus_unit;
      TextView surplusUnit = ViewBindings.findChildViewById(rootView, id);
      if (surplusUnit == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.three;
      LinearLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_nav;
      LinearLayout tvNav = ViewBindings.findChildViewById(rootView, id);
      if (tvNav == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Last of the 34 lookups; reaching the return below requires all of them to be non-null.
      id = R.id.yuyue;
      TextView yuyue = ViewBindings.findChildViewById(rootView, id);
      if (yuyue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type fails
      // with ClassCastException after all lookups succeed.
      return new ActivityParkingBinding((RelativeLayout) rootView, address, all, allUnit, charge,
          chargeUnit, charging, costDescription, distance, heart, history, land, llBootm, llImage,
          llImg, map, month, name, nav, near, rl1, rlImg, rlReturn, scroll, statusbarView, surplus,
          surplusUnit, tabLayout, three, time, tvEmpty, tvNav, two, viewPager, yuyue);
    }
    // Reached only through a break. For example, if the layout lacks charge, the lookups for
    // address, all and allUnit succeed, id is then set to R.id.charge, its lookup returns null,
    // and the block is left with id still equal to R.id.charge, which getResourceName turns into a
    // name of the form package:id/charge.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, in lookup order, even if several are absent; the name
    // comes from the resources so the message reads as the layout's id rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
