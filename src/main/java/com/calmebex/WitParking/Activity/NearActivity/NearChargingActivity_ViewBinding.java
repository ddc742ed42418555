/*
 * Connects 34 views of a NearChargingActivity layout, including an AMap TextureMapView, to the
 * activity's fields, and drops all 34 references when unbind is called. The constructor assigns
 * the fields one by one from the given root view, and unbind sets each of the same fields back to
 * null. A binding object holds its target only until unbind, after which it cannot be unbound
 * again. Field names and view classes do not always match: rl_return is an ImageView and tv_nav a
 * LinearLayout, so the field types declared in the activity have to agree with the classes
 * requested here.
 */
package com.calmebex.WitParking.Activity.NearActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.calmebex.WitParking.R;

public class NearChargingActivity_ViewBinding implements Unbinder {
    private NearChargingActivity target;

    /**
     * Uses the window's decor view as the search root, which covers the whole content view set on
     * the activity.
     */
    public NearChargingActivity_ViewBinding(NearChargingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NearChargingActivity_ViewBinding(NearChargingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted field description
        // in its message, when the id is missing under source or the view found is not an instance
        // of the given class.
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
        target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
        target.costDescription = Utils.findRequiredViewAsType(source, R.id.costDescription, "field 'costDescription'", TextView.class);
        target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", ImageView.class);
        target.tv_nav = Utils.findRequiredViewAsType(source, R.id.tv_nav, "field 'tv_nav'", LinearLayout.class);
        target.tv_img = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tv_img'", TextView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
        target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
        target.rl_tel = Utils.findRequiredViewAsType(source, R.id.rl_tel, "field 'rl_tel'", RelativeLayout.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        // viewtel is fetched with findRequiredView. It only checks that the id exists and returns
        // a plain View with no class check.
        target.viewtel = Utils.findRequiredView(source, R.id.viewtel, "field 'viewtel'");
        target.ll_fs = Utils.findRequiredViewAsType(source, R.id.ll_fs, "field 'll_fs'", LinearLayout.class);
        target.fast = Utils.findRequiredViewAsType(source, R.id.fast, "field 'fast'", TextView.class);
        target.slow = Utils.findRequiredViewAsType(source, R.id.slow, "field 'slow'", TextView.class);
        target.yuwei = Utils.findRequiredViewAsType(source, R.id.yuwei, "field 'yuwei'", TextView.class);
        target.rl_round = Utils.findRequiredViewAsType(source, R.id.rl_round, "field 'rl_round'", RelativeLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.ll_du = Utils.findRequiredViewAsType(source, R.id.ll_du, "field 'll_du'", LinearLayout.class);
        target.tv_now = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tv_now'", TextView.class);
        target.tv_costDescription = Utils.findRequiredViewAsType(source, R.id.tv_costDescription, "field 'tv_costDescription'", TextView.class);
        // mMapView is looked up under id map, which does not match the field name, so renaming
        // that layout id means changing this line.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    }

    @Override
    public void unbind() {
        NearChargingActivity target = this.target;
        // Throwing here rather than returning makes a double unbind show up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.ll_all = null;
        target.three = null;
        target.costDescription = null;
        target.heart = null;
        target.tv_nav = null;
        target.tv_img = null;
        target.tv_empty = null;
        target.ll_image = null;
        target.title3 = null;
        target.rl_tel = null;
        target.tv_tel = null;
        target.viewtel = null;
        target.ll_fs = null;
        target.fast = null;
        target.slow = null;
        target.yuwei = null;
        target.rl_round = null;
        target.ll = null;
        target.ll_du = null;
        target.tv_now = null;
        target.tv_costDescription = null;
        // After this the activity no longer refers to any bound view, including the map view. Any
        // access through these fields then yields null until a new binding is created.
        target.mMapView = null;
    }
}
