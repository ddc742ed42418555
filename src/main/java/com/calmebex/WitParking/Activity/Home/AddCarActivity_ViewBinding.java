/*
 * Wires AddCarActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor looks views up under the activity window's decor view, while the
 * two-argument one takes any root, so the views must already be inflated when it runs. unbind may
 * run only once: it forgets the target first, so a second call throws.
 */
package com.calmebex.WitParking.Activity.Home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.LicensePlateView;

//绑定输入车牌界面
public class AddCarActivity_ViewBinding implements Unbinder {
  private AddCarActivity target;

  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarActivity_ViewBinding(AddCarActivity target, View source) {
    this.target = target;

    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
    target.mPlateView = Utils.findRequiredViewAsType(source, R.id.activity_lpv, "field 'mPlateView'", LicensePlateView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_rl_container, "field 'mContainer'", RelativeLayout.class);
    // Each lookup fails if the id is absent from source or the view has another type; the quoted
    // field name goes into that error.
    target.add_car = Utils.findRequiredViewAsType(source, R.id.add_car, "field 'add_car'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar_view = null;
    target.rl_return = null;
    target.mPlateView = null;
    target.mContainer = null;
    target.add_car = null;
  }
}
