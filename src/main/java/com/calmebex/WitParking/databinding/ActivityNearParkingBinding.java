/*
 * Binds the activity_near_parking layout to typed, non-null view references. A caller gets an
 * instance from inflate, which creates the layout, or from bind, which wraps a view tree that
 * already exists. Both end in bind, which looks up every id in a fixed order and either builds the
 * binding or throws, so no half-filled binding is ever returned. The binding only stores
 * references: it sets no listeners, text or adapters, and makes no map or pager calls. A caller
 * must not touch the views until inflate or bind has returned.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
 * Instances can only be built through bind, because the constructor is private. All references are
 * final, so one binding always points at the same view tree.
 */
public final class ActivityNearParkingBinding implements ViewBinding {
  /**
   * Is the same object bind received, cast to RelativeLayout, and the only way to reach it is
   * getRoot.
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
  public final TextView fast;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ImageView history;

  /**
   * Typed as a plain HorizontalScrollView, so scrolling it goes through the platform API.
   */
  @NonNull
  public final HorizontalScrollView hscrol;

  @NonNull
  public final TextView land;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llBootm;

  @NonNull
  public final LinearLayout llDu;

  @NonNull
  public final LinearLayout llFs;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llRound;

  @NonNull
  public final LinearLayout llRound2;

  @NonNull
  public final LinearLayout llRound3;

  /**
   * Holds the AMap TextureMapView found in the layout. The binding makes no lifecycle or map calls
   * on it, so the owning screen has to drive it.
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

  /**
   * In this layout rl_return is an ImageView. In activity_near_search the same id is a
   * RelativeLayout, so code shared between the two screens cannot assume one type.
   */
  @NonNull
  public final ImageView rlReturn;

  @NonNull
  public final RelativeLayout rlRound;

  @NonNull
  public final RelativeLayout rlTel;

  /**
   * Typed to the project's own RefreshScrollView class, so callers get its methods without a cast.
   */
  @NonNull
  public final RefreshScrollView scroll;

  @NonNull
  public final TextView slow;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView surplus;

  @NonNull
  public final TextView surplusUnit;

  /**
   * Only stored here. Nothing in this class connects it to viewPager, so the caller has to link
   * the tabs and the pager.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView tel;

  @NonNull
  public final ImageView telG;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView tvCostDescription;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvImg;

  /**
   * Declared as a LinearLayout despite its prefix, so TextView methods are not available on it
   * without a different lookup.
   */
  @NonNull
  public final LinearLayout tvNav;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvTel;

  /**
   * Comes without an adapter. Whatever pages it shows must be set by the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The layout only guarantees a View for viewtel, so the field stays at the base type and any
   * narrower use needs a cast.
   */
  @NonNull
  public final View viewtel;

  @NonNull
  public final TextView yuwei;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null. The
   * parameter order must match the argument list in bind exactly, because many parameters share a
   * type and a swap would still compile.
   */
  private ActivityNearParkingBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView all, @NonNull TextView allUnit, @NonNull TextView charge,
      @NonNull TextView chargeUnit, @NonNull TextView charging, @NonNull TextView costDescription,
      @NonNull TextView distance, @NonNull TextView fast, @NonNull ImageView heart,
      @NonNull ImageView history, @NonNull HorizontalScrollView hscrol, @NonNull TextView land,
      @NonNull LinearLayout ll, @NonNull LinearLayout llAll, @NonNull LinearLayout llBootm,
      @NonNull LinearLayout llDu, @NonNull LinearLayout llFs, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llRound, @NonNull LinearLayout llRound2,
      @NonNull LinearLayout llRound3, @NonNull TextureMapView map, @NonNull TextView month,
      @NonNull TextView name, @NonNull ImageView nav, @NonNull ImageView near,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlImg, @NonNull ImageView rlReturn,
      @NonNull RelativeLayout rlRound, @NonNull RelativeLayout rlTel,
      @NonNull RefreshScrollView scroll, @NonNull TextView slow,
      @NonNull LinearLayout statusbarView, @NonNull TextView surplus, @NonNull TextView surplusUnit,
      @NonNull SlidingTabLayout tabLayout, @NonNull ImageView tel, @NonNull ImageView telG,
      @NonNull LinearLayout three, @NonNull TextView time, @NonNull TextView title3,
      @NonNull TextView tvCostDescription, @NonNull TextView tvEmpty, @NonNull TextView tvImg,
      @NonNull LinearLayout tvNav, @NonNull TextView tvNow, @NonNull TextView tvTel,
      @NonNull ViewPager viewPager, @NonNull View viewtel, @NonNull TextView yuwei) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.address = address;
    this.all = all;
    this.allUnit = allUnit;
    this.charge = charge;
    this.chargeUnit = chargeUnit;
    this.charging = charging;
    this.costDescription = costDescription;
    this.distance = distance;
    this.fast = fast;
    this.heart = heart;
    this.history = history;
    this.hscrol = hscrol;
    this.land = land;
    this.ll = ll;
    this.llAll = llAll;
    this.llBootm = llBootm;
    this.llDu = llDu;
    this.llFs = llFs;
    this.llImage = llImage;
    this.llImg = llImg;
    this.llRound = llRound;
    this.llRound2 = llRound2;
    this.llRound3 = llRound3;
    this.map = map;
    this.month = month;
    this.name = name;
    this.nav = nav;
    this.near = near;
    this.rl1 = rl1;
    this.rlImg = rlImg;
    this.rlReturn = rlReturn;
    this.rlRound = rlRound;
    this.rlTel = rlTel;
    this.scroll = scroll;
    this.slow = slow;
    this.statusbarView = statusbarView;
    this.surplus = surplus;
    this.surplusUnit = surplusUnit;
    this.tabLayout = tabLayout;
    this.tel = tel;
    this.telG = telG;
    this.three = three;
    this.time = time;
    this.title3 = title3;
    this.tvCostDescription = tvCostDescription;
    this.tvEmpty = tvEmpty;
    this.tvImg = tvImg;
    this.tvNav = tvNav;
    this.tvNow = tvNow;
    this.tvTel = tvTel;
    this.viewPager = viewPager;
    this.viewtel = viewtel;
    this.yuwei = yuwei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot take layout parameters from a container, and nothing is
   * attached; the caller adds the root itself.
   */
  @NonNull
  public static ActivityNearParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityNearParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
    // parameters from the parent without adding it yet, so attaching stays under this method's
    // control.
    View root = inflater.inflate(R.layout.activity_near_parking, parent, false);
    // The root is added only after inflation finishes, and bind then runs on the same tree whether
    // or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind walks the inflated tree, so a layout that lacks an expected id fails here with the
    // exception from bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout holding every id below. Each lookup
   * searches the root's descendants. A root that is not a ViewGroup finds nothing, so the first
   * lookup fails.
   */
  @NonNull
  public static ActivityNearParkingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id so the error can name it.
    int id;
    // Leaving the labelled block early skips the constructor call and falls through to the throw,
    // with id still set to the lookup that failed.
    missingId: {
      // Ids are checked in this fixed order and the first miss stops the walk. For a tree lacking
      // both fast and slow, fast is checked first, so only fast is reported.
      id = R.id.address;
      // findChildViewById returns the view already typed to the local variable, so no cast is
      // written here. A view with the right id but the wrong class shows up as a
      // ClassCastException, not as a missing id.
      TextView address = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.fast;
      TextView fast = ViewBindings.findChildViewById(rootView, id);
      if (fast == null) {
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

      id = R.id.hscrol;
      HorizontalScrollView hscrol = ViewBindings.findChildViewById(rootView, id);
      if (hscrol == null) {
        break missingId;
      }

      id = R.id.land;
      TextView land = ViewBindings.findChildViewById(rootView, id);
      if (land == null) {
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

      id = R.id.ll_bootm;
      LinearLayout llBootm = ViewBindings.findChildViewById(rootView, id);
      if (llBootm == null) {
        break missingId;
      }

      id = R.id.ll_du;
      LinearLayout llDu = ViewBindings.findChildViewById(rootView, id);
      if (llDu == null) {
        break missingId;
      }

      id = R.id.ll_fs;
      LinearLayout llFs = ViewBindings.findChildViewById(rootView, id);
      if (llFs == null) {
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

      id = R.id.ll_round;
      LinearLayout llRound = ViewBindings.findChildViewById(rootView, id);
      if (llRound == null) {
        break missingId;
      }

      id = R.id.ll_round2;
      LinearLayout llRound2 = ViewBindings.findChildViewById(rootView, id);
      if (llRound2 == null) {
        break missingId;
      }

      id = R.id.ll_round3;
      LinearLayout llRound3 = ViewBindings.findChildViewById(rootView, id);
      if (llRound3 == null) {
        break missingId;
      }

      // Only the lookup happens here. The map view is returned without any of its own lifecycle
      // methods being called.
      id = R.id.map;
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

      id = R.id.rl_round;
      RelativeLayout rlRound = ViewBindings.findChildViewById(rootView, id);
      if (rlRound == null) {
        break missingId;
      }

      id = R.id.rl_tel;
      RelativeLayout rlTel = ViewBindings.findChildViewById(rootView, id);
      if (rlTel == null) {
        break missingId;
      }

      id = R.id.scroll;
      RefreshScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.slow;
      TextView slow = ViewBindings.findChildViewById(rootView, id);
      if (slow == null) {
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

      id = R.id.tel;
      ImageView tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.tel_g;
      ImageView telG = ViewBindings.findChildViewById(rootView, id);
      if (telG == null) {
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

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tv_costDescription;
      TextView tvCostDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCostDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_nav;
      LinearLayout tvNav = ViewBindings.findChildViewById(rootView, id);
      if (tvNav == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewtel;
      // Typed as View, so any view that carries this id passes, whatever its class.
      View viewtel = ViewBindings.findChildViewById(rootView, id);
      if (viewtel == null) {
        break missingId;
      }

      id = R.id.yuwei;
      TextView yuwei = ViewBindings.findChildViewById(rootView, id);
      if (yuwei == null) {
        break missingId;
      }

      // Reached only when all 53 lookups found a view. The cast is the one place the root's type
      // is checked, and a root of another class throws ClassCastException here.
      return new ActivityNearParkingBinding((RelativeLayout) rootView, address, all, allUnit,
          charge, chargeUnit, charging, costDescription, distance, fast, heart, history, hscrol,
          land, ll, llAll, llBootm, llDu, llFs, llImage, llImg, llRound, llRound2, llRound3, map,
          month, name, nav, near, rl1, rlImg, rlReturn, rlRound, rlTel, scroll, slow, statusbarView,
          surplus, surplusUnit, tabLayout, tel, telG, three, time, title3, tvCostDescription,
          tvEmpty, tvImg, tvNav, tvNow, tvTel, viewPager, viewtel, yuwei);
    }
    // Turns the numeric id into its full resource name, for example
    // com.calmebex.WitParking:id/address, so the message names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception always names exactly one id, the first missing one in check order. Later
    // missing ids show up only after that one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
