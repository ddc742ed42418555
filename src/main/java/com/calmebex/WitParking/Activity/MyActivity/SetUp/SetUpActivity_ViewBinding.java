/*
 * Binds seven views of a SetUpActivity's layout into its fields by resource id and releases them
 * on unbind. Both constructors lead into the two-argument one, which takes the root view to
 * search, and a binding can be unbound only once.
 */
package com.calmebex.WitParking.Activity.MyActivity.SetUp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmebex.WitParking.R;

public class SetUpActivity_ViewBinding implements Unbinder {
    private SetUpActivity target;

    public SetUpActivity_ViewBinding(SetUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
        this.target = target;

        // Lookups run in this order, and the first missing id or wrong view class throws
        // IllegalStateException, which leaves the fields assigned before it in place on the
        // target.
        target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
        target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", LinearLayout.class);
        target.ll_policy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'll_policy'", LinearLayout.class);
        target.signout = Utils.findRequiredViewAsType(source, R.id.signout, "field 'signout'", TextView.class);
        target.ll_edition = Utils.findRequiredViewAsType(source, R.id.ll_edition, "field 'll_edition'", LinearLayout.class);
        target.tv_edition = Utils.findRequiredViewAsType(source, R.id.tv_edition, "field 'tv_edition'", TextView.class);
        target.ll_cancellation = Utils.findRequiredViewAsType(source, R.id.ll_cancellation, "field 'll_cancellation'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SetUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is cleared first so that a repeated call hits the guard above. The
        // activity's own fields are then nulled so it stops referring to the views.
        this.target = null;

        target.rl_return = null;
        target.ll_agreement = null;
        target.ll_policy = null;
        target.signout = null;
        target.ll_edition = null;
        target.tv_edition = null;
        target.ll_cancellation = null;
    }
}
