/*
 * Binds the parking-fee screen's header views, tab strip and pager into the activity, and nulls
 * them on unbind.
 */
package com.calmebex.WitParking.Activity.Home.ParkingFee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.ViewPager.NoScrollViewPager;

public class ParkingFeeActivity_ViewBinding implements Unbinder {
  private ParkingFeeActivity target;

  public ParkingFeeActivity_ViewBinding(ParkingFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkingFeeActivity_ViewBinding(ParkingFeeActivity target, View source) {
    this.target = target;

    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The view with this id must be a SlidingTabLayout or a subclass, or the type check fails
    // during binding.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // The id is vp while the field and error text say viewPager. The view must be a
    // NoScrollViewPager, not a plain ViewPager, to pass the type check.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ParkingFeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar_view = null;
    target.rl_return = null;
    target.rl = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
