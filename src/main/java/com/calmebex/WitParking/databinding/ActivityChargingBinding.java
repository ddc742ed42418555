/*
 * Holds one typed reference per view of activity_charging. Both inflate overloads end in bind,
 * which looks the ids up one after another. Once all are found, bind returns a new instance built
 * through the private constructor; otherwise it throws a NullPointerException naming the first id
 * it could not find.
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

import com.amap.api.maps.TextureMapView;
import com.calmebex.WitParking.R;

/**
 * View references for layout activity_charging, the detail page of a collected charging station.
 * Every field is required: bind throws if an id is missing, and a view of another class fails the
 * cast inside bind.
 */
public final class ActivityChargingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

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
  public final LinearLayout llDu;

  @NonNull
  public final LinearLayout llFs;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llRound;

  @NonNull
  public final LinearLayout llRound2;

  @NonNull
  public final LinearLayout llRound3;

  /**
   * Typed as the AMap TextureMapView, so the view with id map must be that class or a subclass of
   * it.
   */
  @NonNull
  public final TextureMapView map;

  @NonNull
  public final TextView name;

  /**
   * rl_return is an ImageView here, while the settings binding types the same id name as
   * RelativeLayout. Each binding casts to the class used in its own layout.
   */
  @NonNull
  public final ImageView rlReturn;

  @NonNull
  public final RelativeLayout rlRound;

  @NonNull
  public final RelativeLayout rlTel;

  @NonNull
  public final TextView slow;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final LinearLayout tvNav;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvTel;

  /**
   * Declared as a plain View, so a view of any class with id viewtel passes the lookup.
   */
  @NonNull
  public final View viewtel;

  @NonNull
  public final TextView yuwei;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityChargingBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView charging, @NonNull TextView costDescription, @NonNull TextView distance,
      @NonNull TextView fast, @NonNull ImageView heart, @NonNull LinearLayout llDu,
      @NonNull LinearLayout llFs, @NonNull LinearLayout llImage, @NonNull LinearLayout llRound,
      @NonNull LinearLayout llRound2, @NonNull LinearLayout llRound3, @NonNull TextureMapView map,
      @NonNull TextView name, @NonNull ImageView rlReturn, @NonNull RelativeLayout rlRound,
      @NonNull RelativeLayout rlTel, @NonNull TextView slow, @NonNull LinearLayout statusbarView,
      @NonNull TextView time, @NonNull TextView title3, @NonNull TextView tv,
      @NonNull TextView tvEmpty, @NonNull LinearLayout tvNav, @NonNull TextView tvNow,
      @NonNull TextView tvTel, @NonNull View viewtel, @NonNull TextView yuwei) {
    this.rootView = rootView;
    this.address = address;
    this.charging = charging;
    this.costDescription = costDescription;
    this.distance = distance;
    this.fast = fast;
    this.heart = heart;
    this.llDu = llDu;
    this.llFs = llFs;
    this.llImage = llImage;
    this.llRound = llRound;
    this.llRound2 = llRound2;
    this.llRound3 = llRound3;
    this.map = map;
    this.name = name;
    this.rlReturn = rlReturn;
    this.rlRound = rlRound;
    this.rlTel = rlTel;
    this.slow = slow;
    this.statusbarView = statusbarView;
    this.time = time;
    this.title3 = title3;
    this.tv = tv;
    this.tvEmpty = tvEmpty;
    this.tvNav = tvNav;
    this.tvNow = tvNow;
    this.tvTel = tvTel;
    this.viewtel = viewtel;
    this.yuwei = yuwei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws when the root has already been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChargingBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups and is named in the exception.
    int id;
    // A labelled block: each failed lookup breaks out while id still holds the missing id, which
    // skips the return and falls through to the throw.
    missingId: {
      id = R.id.address;
      // The generic result takes the variable's type, so no explicit cast is written. A null
      // result means no view below rootView carries this id.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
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

      // ChargingActivity also looks up the three gun rows with findViewById.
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

      id = R.id.map;
      TextureMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.slow;
      TextView slow = ViewBindings.findChildViewById(rootView, id);
      if (slow == null) {
        break missingId;
      }

      id = R.id.statusbar_view;
      // statusbar_view is typed LinearLayout here, the same as in the splash binding.
      LinearLayout statusbarView = ViewBindings.findChildViewById(rootView, id);
      if (statusbarView == null) {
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

      // Ids are tried in this fixed order, so when several are missing only the first is reported.
      // For example, with both tv and yuwei gone, the message names tv.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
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

      id = R.id.viewtel;
      View viewtel = ViewBindings.findChildViewById(rootView, id);
      if (viewtel == null) {
        break missingId;
      }

      // yuwei is the last lookup, so reaching the return means all 28 child views were found and
      // every field will be non-null.
      id = R.id.yuwei;
      TextView yuwei = ViewBindings.findChildViewById(rootView, id);
      if (yuwei == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If it is not a RelativeLayout, this throws
      // ClassCastException instead of the missing-id message.
      return new ActivityChargingBinding((RelativeLayout) rootView, address, charging,
          costDescription, distance, fast, heart, llDu, llFs, llImage, llRound, llRound2, llRound3,
          map, name, rlReturn, rlRound, rlTel, slow, statusbarView, time, title3, tv, tvEmpty,
          tvNav, tvNow, tvTel, viewtel, yuwei);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // An id unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
