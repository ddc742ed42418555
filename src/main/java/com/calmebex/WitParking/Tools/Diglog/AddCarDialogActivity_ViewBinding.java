/*
 * ButterKnife binding for AddCarDialogActivity: the constructor finds each bound view id in the
 * source view and assigns it to the matching field, failing when a view is missing or of the wrong
 * type. unbind nulls those fields and clears its target, so a second call throws
 * IllegalStateException.
 */
package com.calmebex.WitParking.Tools.Diglog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.LicensePlateView1;

public class AddCarDialogActivity_ViewBinding implements Unbinder {
  private AddCarDialogActivity target;

  public AddCarDialogActivity_ViewBinding(AddCarDialogActivity target) {
    // With no source given, views are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddCarDialogActivity_ViewBinding(AddCarDialogActivity target, View source) {
    this.target = target;

    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", ImageView.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.mPlateView = Utils.findRequiredViewAsType(source, R.id.activity_lpv, "field 'mPlateView'", LicensePlateView1.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_rl_container, "field 'mContainer'", RelativeLayout.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCarDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at once.
    this.target = null;

    target.rl_return = null;
    target.ll_check = null;
    target.check = null;
    target.mPlateView = null;
    target.mContainer = null;
    target.pay = null;
  }
}
