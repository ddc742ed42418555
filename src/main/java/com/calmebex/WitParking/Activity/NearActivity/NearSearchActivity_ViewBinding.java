/*
 * Binds six views of a NearSearchActivity, among them a search EditText and an LRecyclerView, into
 * the activity's fields and nulls them on unbind. The one-argument constructor searches the decor
 * view, and the two-argument one accepts any root that contains these ids.
 */
package com.calmebex.WitParking.Activity.NearActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calmebex.WitParking.R;

public class NearSearchActivity_ViewBinding implements Unbinder {
    private NearSearchActivity target;

    public NearSearchActivity_ViewBinding(NearSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NearSearchActivity_ViewBinding(NearSearchActivity target, View source) {
        this.target = target;

        // statusbar_view must be a LinearLayout in the layout. Any other class, or a missing id,
        // makes this lookup throw IllegalStateException.
        target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
        target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", EditText.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ImageView.class);
        target.rl_empty_search = Utils.findRequiredViewAsType(source, R.id.rl_empty_search, "field 'rl_empty_search'", RelativeLayout.class);
        // The view with id recyclerView must be an LRecyclerView or a subclass of it to pass the
        // type check. A plain RecyclerView would fail.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        NearSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any second unbind fail at the guard.
        this.target = null;

        target.statusbar_view = null;
        target.rl_return = null;
        target.tv_search = null;
        target.cancel = null;
        target.rl_empty_search = null;
        target.recyclerView = null;
    }
}
