/*
 * Binds the detail views of a single payment record to a PaymentRecordInfoActivity, such as entry
 * and exit times, berth, plate, amount, parking time, name and address. Construction fills the
 * fields from a root view, and unbind() nulls them once. Each view is required, so the layout must
 * contain every id listed, including the berth-number row.
 */
package com.calmebex.WitParking.Activity.MyActivity.PaymentRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmebex.WitParking.R;

public class PaymentRecordInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity holding the bound fields. It is nulled on unbind so the binding no longer refers to
   * it.
   */
  private PaymentRecordInfoActivity target;

  public PaymentRecordInfoActivity_ViewBinding(PaymentRecordInfoActivity target) {
    // Delegates with the decor view as the root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentRecordInfoActivity_ViewBinding(PaymentRecordInfoActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws an IllegalStateException that quotes the field, so
    // the layout and these casts must agree.
    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
    target.accessInTime = Utils.findRequiredViewAsType(source, R.id.accessInTime, "field 'accessInTime'", TextView.class);
    target.accessOutTime = Utils.findRequiredViewAsType(source, R.id.accessOutTime, "field 'accessOutTime'", TextView.class);
    target.berthNumber = Utils.findRequiredViewAsType(source, R.id.berthNumber, "field 'berthNumber'", TextView.class);
    // The berth-number row is bound separately from its text so the activity can handle the row as
    // a whole.
    target.rl_berthNumber = Utils.findRequiredViewAsType(source, R.id.rl_berthNumber, "field 'rl_berthNumber'", RelativeLayout.class);
    target.licensePlate = Utils.findRequiredViewAsType(source, R.id.licensePlate, "field 'licensePlate'", TextView.class);
    target.payEndTime = Utils.findRequiredViewAsType(source, R.id.payEndTime, "field 'payEndTime'", TextView.class);
    target.paymentAmount = Utils.findRequiredViewAsType(source, R.id.paymentAmount, "field 'paymentAmount'", TextView.class);
    target.parktime = Utils.findRequiredViewAsType(source, R.id.parktime, "field 'parktime'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentRecordInfoActivity target = this.target;
    // The null check makes a second unbind() fail, because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor. Keep this list matched to the lookups above.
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
  }
}
