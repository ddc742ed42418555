/*
 * Connects the authentication screen's views to fields of an AuthenticationActivity: the status
 * bar container, return area, plate label, the nervsid input and the login label. The constructor
 * fills all five from one root view. unbind() nulls them, and it refuses to run a second time
 * because target is cleared first.
 */
package com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmebex.WitParking.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * Takes the window's decor view as the root, so call this only after the activity has set its
   * content view.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is absent
    // from the root or its view has another type, so a layout change shows up here rather than as
    // a later null.
    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
    target.tv_licensePlate = Utils.findRequiredViewAsType(source, R.id.tv_licensePlate, "field 'tv_licensePlate'", TextView.class);
    target.nervsid = Utils.findRequiredViewAsType(source, R.id.nervsid, "field 'nervsid'", EditText.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar_view = null;
    target.rl_return = null;
    target.tv_licensePlate = null;
    target.nervsid = null;
    target.login = null;
  }
}
