/*
 * Binds the views of the parking-lot detail screen to fields of a ParkingActivity with ButterKnife
 * and clears them on unbind. Besides text and layout views, it wires a map view, a sliding tab bar
 * with its ViewPager, and a custom refreshing scroll view, all from one root. Lookups run in
 * declaration order inside the constructor. unbind() may be called only once, and it must null
 * every field the constructor assigned.
 */
package com.calmebex.WitParking.Activity.MyActivity.Collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.flyco.tablayout.SlidingTabLayout;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.RefreshScrollView;

public class ParkingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Setting it to null in unbind() marks the binding as spent.
   */
  private ParkingActivity target;

  public ParkingActivity_ViewBinding(ParkingActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public ParkingActivity_ViewBinding(ParkingActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom, and any missing or mistyped view throws at once. When that
    // happens, the fields bound before it stay set on the activity and the later fields stay
    // unset.
    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    // On this screen the return control is an ImageView, so the layout's rl_return must have that
    // type.
    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
    target.all_ = Utils.findRequiredViewAsType(source, R.id.all_, "field 'all_'", TextView.class);
    target.surplus = Utils.findRequiredViewAsType(source, R.id.surplus, "field 'surplus'", TextView.class);
    target.surplus_ = Utils.findRequiredViewAsType(source, R.id.surplus_, "field 'surplus_'", TextView.class);
    target.charge = Utils.findRequiredViewAsType(source, R.id.charge, "field 'charge'", TextView.class);
    target.charge_ = Utils.findRequiredViewAsType(source, R.id.charge_, "field 'charge_'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.land = Utils.findRequiredViewAsType(source, R.id.land, "field 'land'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
    target.costDescription = Utils.findRequiredViewAsType(source, R.id.costDescription, "field 'costDescription'", TextView.class);
    target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", ImageView.class);
    target.tv_nav = Utils.findRequiredViewAsType(source, R.id.tv_nav, "field 'tv_nav'", LinearLayout.class);
    target.yuyue = Utils.findRequiredViewAsType(source, R.id.yuyue, "field 'yuyue'", TextView.class);
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // Found under R.id.map, not an id matching the field name.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // The pager's layout id is R.id.vp, while the field is named viewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    // The cast is to the app's own RefreshScrollView, so the layout must use that class for this
    // id, not a plain ScrollView.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", RefreshScrollView.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParkingActivity target = this.target;
    // Second and later calls throw, because the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments mirror the constructor one for one and must stay in step with it when
    // views are added or removed.
    target.statusbar_view = null;
    target.rl_return = null;
    target.address = null;
    target.time = null;
    target.all = null;
    target.all_ = null;
    target.surplus = null;
    target.surplus_ = null;
    target.charge = null;
    target.charge_ = null;
    target.name = null;
    target.distance = null;
    target.month = null;
    target.land = null;
    target.two = null;
    target.three = null;
    target.costDescription = null;
    target.heart = null;
    target.tv_nav = null;
    target.yuyue = null;
    target.rl_img = null;
    target.ll_image = null;
    target.tv_empty = null;
    target.mMapView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.scroll = null;
    target.ll_img = null;
  }
}
