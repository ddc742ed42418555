/*
 * Binds HomeScanerActivity's scanner view and flash button from its layout and nulls both on
 * unbind. Both ids must exist in the inflated view with matching types, or binding throws; unbind
 * clears the target first, so a second call throws too.
 */
package com.calmebex.WitParking.Activity.Home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calmebex.WitParking.R;

//扫码界面
public class HomeScanerActivity_ViewBinding implements Unbinder {
  private HomeScanerActivity target;

  public HomeScanerActivity_ViewBinding(HomeScanerActivity target) {
    // Uses the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeScanerActivity_ViewBinding(HomeScanerActivity target, View source) {
    this.target = target;

    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.home_top_popup_zxing_view, "field 'mZXingView'", ZXingView.class);
    target.zxing_light = Utils.findRequiredViewAsType(source, R.id.home_top_popup_light, "field 'zxing_light'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeScanerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.zxing_light = null;
  }
}
