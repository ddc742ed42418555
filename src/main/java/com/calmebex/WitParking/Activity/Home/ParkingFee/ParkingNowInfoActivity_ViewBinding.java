/*
 * Resolves the current-parking information activity's views by id, stores them in its fields, and
 * clears them when unbind is called. The views cover entry and exit times, berth and plate,
 * payment amounts, paid markers, the title, and the rl_payEndTime and rl_accessOutTime rows. As
 * with the other bindings, the content layout must be set before the one-argument constructor
 * runs, each id must resolve to a view of its declared class, and unbind works only once.
 */
package com.calmebex.WitParking.Activity.Home.ParkingFee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmebex.WitParking.R;

public class ParkingNowInfoActivity_ViewBinding implements Unbinder {
  private ParkingNowInfoActivity target;

  public ParkingNowInfoActivity_ViewBinding(ParkingNowInfoActivity target) {
    // Uses getWindow().getDecorView() as the root, which suits binding from inside the activity;
    // the two-argument form accepts another root.
    this(target, target.getWindow().getDecorView());
  }

  public ParkingNowInfoActivity_ViewBinding(ParkingNowInfoActivity target, View source) {
    this.target = target;

    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
    target.accessInTime = Utils.findRequiredViewAsType(source, R.id.accessInTime, "field 'accessInTime'", TextView.class);
    target.accessOutTime = Utils.findRequiredViewAsType(source, R.id.accessOutTime, "field 'accessOutTime'", TextView.class);
    target.berthNumber = Utils.findRequiredViewAsType(source, R.id.berthNumber, "field 'berthNumber'", TextView.class);
    target.rl_berthNumber = Utils.findRequiredViewAsType(source, R.id.rl_berthNumber, "field 'rl_berthNumber'", RelativeLayout.class);
    target.licensePlate = Utils.findRequiredViewAsType(source, R.id.licensePlate, "field 'licensePlate'", TextView.class);
    target.payEndTime = Utils.findRequiredViewAsType(source, R.id.payEndTime, "field 'payEndTime'", TextView.class);
    // paymentAmount, parkmoney, thispay and actual_price are separate TextViews; this class only
    // wires them and sets no text.
    target.paymentAmount = Utils.findRequiredViewAsType(source, R.id.paymentAmount, "field 'paymentAmount'", TextView.class);
    target.parktime = Utils.findRequiredViewAsType(source, R.id.parktime, "field 'parktime'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.thispay = Utils.findRequiredViewAsType(source, R.id.thispay, "field 'thispay'", TextView.class);
    target.rl_thispay = Utils.findRequiredViewAsType(source, R.id.rl_thispay, "field 'rl_thispay'", RelativeLayout.class);
    target.parkmoney = Utils.findRequiredViewAsType(source, R.id.parkmoney, "field 'parkmoney'", TextView.class);
    target.to_paid = Utils.findRequiredViewAsType(source, R.id.to_paid, "field 'to_paid'", TextView.class);
    target.tv_paid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tv_paid'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // These two RelativeLayout fields are bound only in this class among the bindings here, so
    // they must exist in this screen's layout.
    target.rl_payEndTime = Utils.findRequiredViewAsType(source, R.id.rl_payEndTime, "field 'rl_payEndTime'", RelativeLayout.class);
    target.rl_accessOutTime = Utils.findRequiredViewAsType(source, R.id.rl_accessOutTime, "field 'rl_accessOutTime'", RelativeLayout.class);
    // actual_price is the last lookup, so it is set only if every earlier id resolved.
    target.actual_price = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actual_price'", TextView.class);
  }

  @Override
  public void unbind() {
    ParkingNowInfoActivity target = this.target;
    // Throws on a repeat call instead of returning quietly, because the target reference was
    // already dropped.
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
    target.to_paid = null;
    target.tv_paid = null;
    target.tv_title = null;
    target.rl_payEndTime = null;
    target.rl_accessOutTime = null;
    // Each field assigned in the constructor is nulled here; keep both lists in step when adding
    // or removing a bound view.
    target.actual_price = null;
  }
}
