/*
 * Binds the views of the charging-station screen to fields of a ChargingActivity with ButterKnife,
 * then clears them again. The constructor does every lookup at once against a root view and writes
 * each result straight into an activity field, so the layout must already be inflated. unbind()
 * undoes this exactly once: it drops the binding's own reference first, then nulls each field so
 * the views are no longer held through the activity.
 */
package com.calmebex.WitParking.Activity.MyActivity.Collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.calmebex.WitParking.R;

public class ChargingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private ChargingActivity target;

  public ChargingActivity_ViewBinding(ChargingActivity target) {
    // Searches the whole window from its decor view, so this form only works after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ChargingActivity_ViewBinding(ChargingActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
    // the view has another type. A layout change that drops or retypes one of these ids therefore
    // fails here, when the binding is created.
    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.costDescription = Utils.findRequiredViewAsType(source, R.id.costDescription, "field 'costDescription'", TextView.class);
    target.ll_du = Utils.findRequiredViewAsType(source, R.id.ll_du, "field 'll_du'", LinearLayout.class);
    target.ll_fs = Utils.findRequiredViewAsType(source, R.id.ll_fs, "field 'll_fs'", LinearLayout.class);
    target.rl_round = Utils.findRequiredViewAsType(source, R.id.rl_round, "field 'rl_round'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv_now = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tv_now'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.fast = Utils.findRequiredViewAsType(source, R.id.fast, "field 'fast'", TextView.class);
    target.slow = Utils.findRequiredViewAsType(source, R.id.slow, "field 'slow'", TextView.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    target.tv_nav = Utils.findRequiredViewAsType(source, R.id.tv_nav, "field 'tv_nav'", LinearLayout.class);
    target.charging = Utils.findRequiredViewAsType(source, R.id.charging, "field 'charging'", TextView.class);
    target.rl_tel = Utils.findRequiredViewAsType(source, R.id.rl_tel, "field 'rl_tel'", RelativeLayout.class);
    // Unlike the lookups around it, this one does no type cast, so any view class under this id
    // passes.
    target.viewtel = Utils.findRequiredView(source, R.id.viewtel, "field 'viewtel'");
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.yuwei = Utils.findRequiredViewAsType(source, R.id.yuwei, "field 'yuwei'", TextView.class);
    target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", ImageView.class);
    // The field name and the layout id differ here: the map view is found under R.id.map.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    ChargingActivity target = this.target;
    // A repeated call finds the null target left by the first call and fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set. A field added above must also be nulled here, or the
    // activity keeps that view after unbinding.
    target.statusbar_view = null;
    target.rl_return = null;
    target.address = null;
    target.time = null;
    target.name = null;
    target.distance = null;
    target.tv_tel = null;
    target.costDescription = null;
    target.ll_du = null;
    target.ll_fs = null;
    target.rl_round = null;
    target.tv = null;
    target.tv_now = null;
    target.title3 = null;
    target.fast = null;
    target.slow = null;
    target.ll_image = null;
    target.rl_img = null;
    target.tv_nav = null;
    target.charging = null;
    target.rl_tel = null;
    target.viewtel = null;
    target.tv_empty = null;
    target.yuwei = null;
    target.heart = null;
    target.mMapView = null;
  }
}
