/*
 * Connects the parking-arrears activity to its layout by resolving each listed id under a root
 * view and assigning the cast widget to the matching activity field, then severs those links on
 * unbind. It shares many ids with the order-details and current-parking bindings, but it also
 * binds parking-time and pay-time rows (rl_parktime, this_parktime, rl_paytime, this_paytime,
 * tv_parktime). Binding must follow setting the content layout, and unbind is a one-shot call.
 */
package com.calmebex.WitParking.Activity.Home.ParkingFee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmebex.WitParking.R;

public class ParkingArrearsActivity_ViewBinding implements Unbinder {
  private ParkingArrearsActivity target;

  public ParkingArrearsActivity_ViewBinding(ParkingArrearsActivity target) {
    // Delegates with the decor view as root, so only views inside the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ParkingArrearsActivity_ViewBinding(ParkingArrearsActivity target, View source) {
    // The target is stored before the lookups run. If a lookup throws, the binding object is never
    // returned, and the assignments already made stay on the activity.
    this.target = target;

    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
    target.accessInTime = Utils.findRequiredViewAsType(source, R.id.accessInTime, "field 'accessInTime'", TextView.class);
    target.accessOutTime = Utils.findRequiredViewAsType(source, R.id.accessOutTime, "field 'accessOutTime'", TextView.class);
    target.berthNumber = Utils.findRequiredViewAsType(source, R.id.berthNumber, "field 'berthNumber'", TextView.class);
    target.rl_berthNumber = Utils.findRequiredViewAsType(source, R.id.rl_berthNumber, "field 'rl_berthNumber'", RelativeLayout.class);
    target.licensePlate = Utils.findRequiredViewAsType(source, R.id.licensePlate, "field 'licensePlate'", TextView.class);
    target.payEndTime = Utils.findRequiredViewAsType(source, R.id.payEndTime, "field 'payEndTime'", TextView.class);
    target.paymentAmount = Utils.findRequiredViewAsType(source, R.id.paymentAmount, "field 'paymentAmount'", TextView.class);
    target.parktime = Utils.findRequiredViewAsType(source, R.id.parktime, "field 'parktime'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    // pay and tv_pay are separate TextViews with different ids, and both must exist in this
    // layout.
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.thispay = Utils.findRequiredViewAsType(source, R.id.thispay, "field 'thispay'", TextView.class);
    target.rl_thispay = Utils.findRequiredViewAsType(source, R.id.rl_thispay, "field 'rl_thispay'", RelativeLayout.class);
    target.parkmoney = Utils.findRequiredViewAsType(source, R.id.parkmoney, "field 'parkmoney'", TextView.class);
    target.rl_parktime = Utils.findRequiredViewAsType(source, R.id.rl_parktime, "field 'rl_parktime'", RelativeLayout.class);
    target.this_parktime = Utils.findRequiredViewAsType(source, R.id.this_parktime, "field 'this_parktime'", TextView.class);
    target.rl_paytime = Utils.findRequiredViewAsType(source, R.id.rl_paytime, "field 'rl_paytime'", RelativeLayout.class);
    target.this_paytime = Utils.findRequiredViewAsType(source, R.id.this_paytime, "field 'this_paytime'", TextView.class);
    // tv_parktime is a TextView distinct from parktime and this_parktime, and each is looked up
    // under its own id.
    target.tv_parktime = Utils.findRequiredViewAsType(source, R.id.tv_parktime, "field 'tv_parktime'", TextView.class);
  }

  @Override
  public void unbind() {
    ParkingArrearsActivity target = this.target;
    // Guards against a second unbind: the stored target is null after the first call, so this
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar_view = null;
    target.rl_return = null;
    target.accessInTime = null;
    target.accessOutTime = null;
    target.berthNumber = null;
    target.rl_berthNumber = null;
    target.licensePlate = null;
    target.payEndTime = null;
    target.paymentAmount = null;
    target.parktime = null;
    target.name = null;
    target.address = null;
    target.tv_pay = null;
    target.pay = null;
    target.thispay = null;
    target.rl_thispay = null;
    target.parkmoney = null;
    target.rl_parktime = null;
    target.this_parktime = null;
    target.rl_paytime = null;
    target.this_paytime = null;
    // After this, the activity's view fields are all null, so activity code that runs after unbind
    // must check them before use.
    target.tv_parktime = null;
  }
}
