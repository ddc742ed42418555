/*
 * Wires seven views of the manual-audit screen into a ManualAuditActivity. These are the status
 * bar, return area, plate label, image view, no-image container and two text actions. The
 * constructor looks each one up under a root view. unbind() reverses the same list and can succeed
 * once per binding.
 */
package com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmebex.WitParking.R;

public class ManualAuditActivity_ViewBinding implements Unbinder {
  private ManualAuditActivity target;

  public ManualAuditActivity_ViewBinding(ManualAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any one of the seven ids missing from source, or bound to a view of the wrong class, throws
   * here. In that case the fields assigned before it stay set on the target.
   */
  public ManualAuditActivity_ViewBinding(ManualAuditActivity target, View source) {
    this.target = target;

    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
    target.tv_licensePlate = Utils.findRequiredViewAsType(source, R.id.tv_licensePlate, "field 'tv_licensePlate'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.rl_noimg = Utils.findRequiredViewAsType(source, R.id.rl_noimg, "field 'rl_noimg'", RelativeLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", TextView.class);
  }

  @Override
  public void unbind() {
    ManualAuditActivity target = this.target;
    // Guards against a double unbind, since target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar_view = null;
    target.rl_return = null;
    target.tv_licensePlate = null;
    target.iv_img = null;
    target.rl_noimg = null;
    target.login = null;
    target.reload = null;
  }
}
