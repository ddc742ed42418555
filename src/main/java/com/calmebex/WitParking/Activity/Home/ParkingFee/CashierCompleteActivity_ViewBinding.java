/*
 * Binds the payment-complete screen's four views into its activity fields and releases them on
 * unbind, following the same required-lookup and single-unbind rules as the other bindings in this
 * package.
 */
package com.calmebex.WitParking.Activity.Home.ParkingFee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmebex.WitParking.R;

public class CashierCompleteActivity_ViewBinding implements Unbinder {
  private CashierCompleteActivity target;

  public CashierCompleteActivity_ViewBinding(CashierCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashierCompleteActivity_ViewBinding(CashierCompleteActivity target, View source) {
    this.target = target;

    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    // The field is named com_2, but the id and the message text use 'com', so a missing-view error
    // reports 'com'.
    target.com_2 = Utils.findRequiredViewAsType(source, R.id.com, "field 'com'", TextView.class);
  }

  @Override
  public void unbind() {
    CashierCompleteActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_return = null;
    target.statusbar_view = null;
    target.tv_pay = null;
    target.com_2 = null;
  }
}
