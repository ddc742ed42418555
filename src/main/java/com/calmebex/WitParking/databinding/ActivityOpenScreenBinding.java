/*
 * Inflates the open-screen layout and keeps typed references to its RelativeLayout root and three
 * child views found by ID. Both inflate overloads end in bind, which either builds the holder from
 * views that all exist or throws naming the first absent ID. getRoot later returns the same root
 * that bind was given.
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

public final class ActivityOpenScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView imgOpenScreen;

  @NonNull
  public final TextView jumpToHome;

  private ActivityOpenScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonText, @NonNull ImageView imgOpenScreen,
      @NonNull TextView jumpToHome) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.imgOpenScreen = imgOpenScreen;
    this.jumpToHome = jumpToHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets layout params come from the parent, while the call
    // still returns the layout's own root, which bind needs. The root is attached separately
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID before the lookup, so a break leaves id naming the view that was
    // absent; if several are absent, the first in this order is reported.
    missingId: {
      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.imgOpenScreen;
      ImageView imgOpenScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenScreen == null) {
        break missingId;
      }

      id = R.id.jumpToHome;
      TextView jumpToHome = ViewBindings.findChildViewById(rootView, id);
      if (jumpToHome == null) {
        break missingId;
      }

      return new ActivityOpenScreenBinding((RelativeLayout) rootView, buttonText, imgOpenScreen,
          jumpToHome);
    }
    // For example, if only jumpToHome is absent, the message ends in a package:id/jumpToHome name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
