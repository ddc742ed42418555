/*
 * Binds the item_beacon layout, whose ConstraintLayout root holds nine TextViews. inflate builds
 * the tree and hands its root to bind, which fetches every TextView by ID and only then creates
 * the object, so a partly bound instance never exists. The constructor is private and all fields
 * are final, so each instance keeps the same views for its whole life.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;

public final class ItemBeaconBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the nine fields is typed TextView. Because the lookup is generic, a view with a
   * matching ID but another class fails with ClassCastException when assigned in bind.
   */
  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView major;

  @NonNull
  public final TextView majorTitle;

  @NonNull
  public final TextView minor;

  @NonNull
  public final TextView minorTitle;

  @NonNull
  public final TextView rssi;

  @NonNull
  public final TextView uuid;

  private ItemBeaconBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceName,
      @NonNull TextView distance, @NonNull TextView mac, @NonNull TextView major,
      @NonNull TextView majorTitle, @NonNull TextView minor, @NonNull TextView minorTitle,
      @NonNull TextView rssi, @NonNull TextView uuid) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.distance = distance;
    this.mac = mac;
    this.major = major;
    this.majorTitle = majorTitle;
    this.minor = minor;
    this.minorTitle = minorTitle;
    this.rssi = rssi;
    this.uuid = uuid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeaconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root, not the parent. parent must
    // be non-null when attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.item_beacon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeaconBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs are tried in name order from deviceName to uuid. If both mac and rssi are absent, the
      // break at mac fires first and only mac is named.
      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.major;
      TextView major = ViewBindings.findChildViewById(rootView, id);
      if (major == null) {
        break missingId;
      }

      id = R.id.majorTitle;
      TextView majorTitle = ViewBindings.findChildViewById(rootView, id);
      if (majorTitle == null) {
        break missingId;
      }

      id = R.id.minor;
      TextView minor = ViewBindings.findChildViewById(rootView, id);
      if (minor == null) {
        break missingId;
      }

      id = R.id.minorTitle;
      TextView minorTitle = ViewBindings.findChildViewById(rootView, id);
      if (minorTitle == null) {
        break missingId;
      }

      id = R.id.rssi;
      TextView rssi = ViewBindings.findChildViewById(rootView, id);
      if (rssi == null) {
        break missingId;
      }

      id = R.id.uuid;
      TextView uuid = ViewBindings.findChildViewById(rootView, id);
      if (uuid == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemBeaconBinding((ConstraintLayout) rootView, deviceName, distance, mac, major,
          majorTitle, minor, minorTitle, rssi, uuid);
    }
    // id holds the failed lookup, and getResourceName yields a name such as one ending in id/uuid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
