/*
 * Links 27 views of a NearParkingActivity layout to the activity's fields, among them a map view,
 * a tab strip, a ViewPager, a RefreshScrollView and a horizontal scroll view, and nulls all 27 on
 * unbind. All lookups happen once, in the constructor, in the order written. unbind clears the
 * same fields and forgets the target, so the binding cannot be unbound twice.
 */
package com.calmebex.WitParking.Activity.NearActivity;

import android.view.View;
import android.widget.HorizontalScrollView;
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

public class NearParkingActivity_ViewBinding implements Unbinder {
    private NearParkingActivity target;

    /**
     * Delegates with the window's decor view as the root, so the activity's content view must be
     * set before this runs or the first lookup throws.
     */
    public NearParkingActivity_ViewBinding(NearParkingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NearParkingActivity_ViewBinding(NearParkingActivity target, View source) {
        this.target = target;

        // Every call here throws IllegalStateException if the id is absent below source or the
        // view is of another class. Fields before the failing call stay assigned and the later
        // ones are left untouched.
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
        target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
        target.costDescription = Utils.findRequiredViewAsType(source, R.id.costDescription, "field 'costDescription'", TextView.class);
        target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", ImageView.class);
        target.tv_nav = Utils.findRequiredViewAsType(source, R.id.tv_nav, "field 'tv_nav'", LinearLayout.class);
        // tabLayout and viewPager are only found here and are not connected to each other.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        // viewPager is found under id vp, and mMapView below under id map. Field names and layout
        // ids differ here and must be kept in step by hand.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        // The view with id scroll must be the app's RefreshScrollView or a subclass of it. A plain
        // ScrollView with this id would fail the class check.
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", RefreshScrollView.class);
        target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
        target.hscrol = Utils.findRequiredViewAsType(source, R.id.hscrol, "field 'hscrol'", HorizontalScrollView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
        target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NearParkingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is nulled before the fields so that a repeated unbind throws at the guard
        // above.
        this.target = null;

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
        target.ll_all = null;
        target.three = null;
        target.costDescription = null;
        target.heart = null;
        target.tv_nav = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.scroll = null;
        target.ll_img = null;
        target.hscrol = null;
        target.mMapView = null;
        target.tv_empty = null;
        target.ll_image = null;
        // With every field nulled, the activity holds no references to these views or to the map
        // after unbind.
        target.rl_img = null;
    }
}
