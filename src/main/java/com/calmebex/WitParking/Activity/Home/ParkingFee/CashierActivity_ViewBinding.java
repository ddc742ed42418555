/*
 * Looks up the cashier screen's views by resource id and stores them in the activity's fields,
 * then clears those fields on unbind. One constructor uses the activity's window decor view as the
 * search root and the other takes any root view. Every lookup is required, so construction fails
 * at the first id that is absent or whose view is not of the declared class. unbind may run only
 * once after binding.
 */
package com.calmebex.WitParking.Activity.Home.ParkingFee;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmebex.WitParking.R;

public class CashierActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the binding as released.
   */
  private CashierActivity target;

  public CashierActivity_ViewBinding(CashierActivity target) {
    // Views are found here only if the activity's layout was already set as its content, so this
    // must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CashierActivity_ViewBinding(CashierActivity target, View source) {
    this.target = target;

    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", RelativeLayout.class);
    target.ll_alipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'll_alipay'", RelativeLayout.class);
    target.check_alipay = Utils.findRequiredViewAsType(source, R.id.check_alipay, "field 'check_alipay'", CheckBox.class);
    target.check_wechat = Utils.findRequiredViewAsType(source, R.id.check_wechat, "field 'check_wechat'", CheckBox.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
  }

  @Override
  public void unbind() {
    CashierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_return = null;
    target.statusbar_view = null;
    target.ll_wechat = null;
    target.ll_alipay = null;
    target.check_alipay = null;
    target.check_wechat = null;
    target.pay = null;
    target.price = null;
    target.adress = null;
  }
}
