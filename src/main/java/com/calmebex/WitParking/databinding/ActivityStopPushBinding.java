/*
 * Wraps the inflated activity_stop_push layout so callers reach its switch and return row through
 * typed fields instead of lookups. Both inflate overloads end in bind, which resolves each
 * required child by id and throws if any is absent, so a returned binding always holds non-null
 * views.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.SwitchButton;

/**
 * Holds the views of R.layout.activity_stop_push. llSwitchMsg is the SwitchButton that turns push
 * messages on and off.
 */
public final class ActivityStopPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton llSwitchMsg;

  @NonNull
  public final RelativeLayout rlReturn;

  private ActivityStopPushBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton llSwitchMsg,
      @NonNull RelativeLayout rlReturn) {
    this.rootView = rootView;
    this.llSwitchMsg = llSwitchMsg;
    this.rlReturn = rlReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStopPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the root gets its layout params, then adds the root itself when asked.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityStopPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stop_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStopPushBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups and is named in the exception.
    int id;
    missingId: {
      id = R.id.ll_switch_msg;
      SwitchButton llSwitchMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchMsg == null) {
        break missingId;
      }

      id = R.id.rl_return;
      RelativeLayout rlReturn = ViewBindings.findChildViewById(rootView, id);
      if (rlReturn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStopPushBinding((LinearLayout) rootView, llSwitchMsg, rlReturn);
    }
    // id still holds the lookup that failed, e.g. rl_return when the switch was found but the
    // return row was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
