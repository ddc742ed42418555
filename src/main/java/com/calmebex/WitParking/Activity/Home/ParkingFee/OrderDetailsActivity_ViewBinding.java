/*
 * Fills the order-details activity's view fields from its layout and clears them again on unbind.
 * Construction resolves each id in turn against the root view and casts the view to the declared
 * widget class. A missing id or a mismatched class stops binding with an exception whose message
 * carries the quoted field text, leaving earlier fields set and later ones null. unbind drops the
 * stored target first, then nulls every field it set, so the activity holds no view references
 * afterwards and a repeated call throws.
 */
package com.calmebex.WitParking.Activity.Home.ParkingFee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmebex.WitParking.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The root is the window decor view, which holds the content layout, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Lookup order matters for failures: the first absent id ends the constructor, so fields
    // listed after it stay unassigned.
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
    target.thispay = Utils.findRequiredViewAsType(source, R.id.thispay, "field 'thispay'", TextView.class);
    target.rl_thispay = Utils.findRequiredViewAsType(source, R.id.rl_thispay, "field 'rl_thispay'", RelativeLayout.class);
    target.parkmoney = Utils.findRequiredViewAsType(source, R.id.parkmoney, "field 'parkmoney'", TextView.class);
    target.to_paid = Utils.findRequiredViewAsType(source, R.id.to_paid, "field 'to_paid'", TextView.class);
    target.tv_paid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tv_paid'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.actual_price = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actual_price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // djs is bound as a LinearLayout container, not a TextView, so the layout's view with this id
    // must be a LinearLayout or a subclass.
    target.djs = Utils.findRequiredViewAsType(source, R.id.djs, "field 'djs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before touching the fields means any later call throws at the
    // check above.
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
    target.thispay = null;
    target.rl_thispay = null;
    target.parkmoney = null;
    target.to_paid = null;
    target.tv_paid = null;
    target.tv_title = null;
    target.actual_price = null;
    target.time = null;
    // The fields cleared here match those set in the constructor; a field added to one list must
    // be added to the other, or its view stays referenced after unbind.
    target.djs = null;
  }
}
