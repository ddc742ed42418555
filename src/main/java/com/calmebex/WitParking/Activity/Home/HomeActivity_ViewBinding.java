/*
 * Fills HomeActivity's 21 view fields, among them the map, banner, grid and pull-to-refresh views,
 * from one root view and nulls them again on unbind. Because the constructor uses the decor view,
 * binding only works after setContentView has inflated a layout holding every one of these ids.
 * The binding holds the target reference from construction until the start of unbind, where it is
 * dropped.
 */
package com.calmebex.WitParking.Activity.Home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.ApplicationGridView;
import com.calmebex.WitParking.Tools.View.BannerPager;
import com.calmebex.WitParking.Tools.View.LicensePlateView;
import com.calmebex.WitParking.Tools.View.RoundImageView8;

//首页




public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Delegates with the window's decor view as root, so every id below is searched across the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or wrongly typed view throws, leaving
    // later fields unassigned; the string names the field in that error.
    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.mPlateView = Utils.findRequiredViewAsType(source, R.id.activity_lpv, "field 'mPlateView'", LicensePlateView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_rl_container, "field 'mContainer'", RelativeLayout.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", ApplicationGridView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.ll_vp = Utils.findRequiredViewAsType(source, R.id.ll_vp, "field 'll_vp'", LinearLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    // The field is typed TextureMapView from the AMap SDK, so the layout's map element must be
    // that class or a subclass.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.ll_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'll_map'", LinearLayout.class);
    target.btn_saveData = Utils.findRequiredViewAsType(source, R.id.btn_saveData, "field 'btn_saveData'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView8.class);
    // The field is named banner while its id is banner_pager; the quoted name is the field's, not
    // the id's.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'banner'", BannerPager.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind finds the target already null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected once the activity drops this binder; a field
    // left out here would keep its view referenced.
    target.statusbar_view = null;
    target.mPlateView = null;
    target.mContainer = null;
    target.ll_check = null;
    target.check = null;
    target.pay = null;
    target.gridview = null;
    target.vp = null;
    target.ll_add = null;
    target.ll_vp = null;
    target.swip = null;
    target.mMapView = null;
    target.scroll = null;
    target.location = null;
    target.tv_location = null;
    target.title = null;
    target.num = null;
    target.ll_map = null;
    target.btn_saveData = null;
    target.img = null;
    target.banner = null;
  }
}
