/*
 * Binds the 29 views of the personal-centre screen into fields of a MyActivity. The screen covers
 * the header, avatar, integral figures, wallet, collection, monthly, invoicing, help, setup and
 * message entries. The constructor resolves each view by id under one root and casts it to the
 * field's declared type. unbind() nulls the same 29 fields in the same order, and a second call
 * throws because target is cleared first.
 */
package com.calmebex.WitParking.Activity.MyActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.RoundImageView;

public class MyActivity_ViewBinding implements Unbinder {
  private MyActivity target;

  /**
   * Uses the decor view of the activity's window as the root, so the content layout must be
   * inflated before this runs.
   */
  public MyActivity_ViewBinding(MyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyActivity_ViewBinding(MyActivity target, View source) {
    this.target = target;

    // Several ids are written differently from their fields, for example R.id.rl_title feeds
    // rlTitle. The quoted string only labels the error message and has to be kept in step with the
    // field name by hand.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // RoundImageView is the app's own view class, so the layout must declare that class, or a
    // subclass, at iv_myHead for the cast to pass.
    target.ivMyHead = Utils.findRequiredViewAsType(source, R.id.iv_myHead, "field 'ivMyHead'", RoundImageView.class);
    target.integral1 = Utils.findRequiredViewAsType(source, R.id.integral_1, "field 'integral1'", TextView.class);
    target.llWalletAccount = Utils.findRequiredViewAsType(source, R.id.ll_wallet_account, "field 'llWalletAccount'", LinearLayout.class);
    target.myscoresImg = Utils.findRequiredViewAsType(source, R.id.myscores_img, "field 'myscoresImg'", ImageView.class);
    target.myscoresText = Utils.findRequiredViewAsType(source, R.id.myscores_text, "field 'myscoresText'", TextView.class);
    target.llIntegralRecord = Utils.findRequiredViewAsType(source, R.id.ll_integral_record, "field 'llIntegralRecord'", LinearLayout.class);
    target.llGird = Utils.findRequiredViewAsType(source, R.id.ll_gird, "field 'llGird'", LinearLayout.class);
    target.Collection = Utils.findRequiredViewAsType(source, R.id.Collection, "field 'Collection'", ImageView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", ImageView.class);
    target.bottom_section = Utils.findRequiredViewAsType(source, R.id.bottom_section, "field 'bottom_section'", LinearLayout.class);
    target.ll0_wallet = Utils.findRequiredViewAsType(source, R.id.ll0_wallet, "field 'll0_wallet'", RelativeLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.invoicing = Utils.findRequiredViewAsType(source, R.id.invoicing, "field 'invoicing'", ImageView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", ImageView.class);
    // statusbar_view is an id shared with other screens in this set, but the lookup searches only
    // this source, so the same id cannot pick up another screen's view.
    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.ll_mycar = Utils.findRequiredViewAsType(source, R.id.ll_mycar, "field 'll_mycar'", LinearLayout.class);
    target.ll_me = Utils.findRequiredViewAsType(source, R.id.ll_me, "field 'll_me'", LinearLayout.class);
    target.ll_collection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'll_collection'", RelativeLayout.class);
    target.ll_integral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'll_integral'", RelativeLayout.class);
    // integral is a ListView and integral1 above is a TextView, so the two fields hold views of
    // different kinds and cannot be used in place of each other.
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", ListView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.ll_payment_record = Utils.findRequiredViewAsType(source, R.id.ll_payment_record, "field 'll_payment_record'", LinearLayout.class);
    target.ll_charging_order = Utils.findRequiredViewAsType(source, R.id.ll_charging_order, "field 'll_charging_order'", LinearLayout.class);
    target.rl_monthly = Utils.findRequiredViewAsType(source, R.id.rl_monthly, "field 'rl_monthly'", RelativeLayout.class);
    target.ll_invoicing = Utils.findRequiredViewAsType(source, R.id.ll_invoicing, "field 'll_invoicing'", RelativeLayout.class);
    target.rl_help = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rl_help'", RelativeLayout.class);
    target.setup = Utils.findRequiredViewAsType(source, R.id.setup, "field 'setup'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
  }

  /**
   * Every field set in the constructor has a matching null here. A view added there but not here
   * would stay referenced by the activity after unbind.
   */
  @Override
  public void unbind() {
    MyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivMyHead = null;
    target.integral1 = null;
    target.llWalletAccount = null;
    target.myscoresImg = null;
    target.myscoresText = null;
    target.llIntegralRecord = null;
    target.llGird = null;
    target.Collection = null;
    target.month = null;
    target.bottom_section = null;
    target.ll0_wallet = null;
    target.ll1 = null;
    target.invoicing = null;
    target.help = null;
    target.statusbar_view = null;
    target.ll_mycar = null;
    target.ll_me = null;
    target.ll_collection = null;
    target.ll_integral = null;
    target.integral = null;
    target.phone = null;
    target.ll_payment_record = null;
    target.ll_charging_order = null;
    target.rl_monthly = null;
    target.ll_invoicing = null;
    target.rl_help = null;
    target.setup = null;
    target.message = null;
  }
}
