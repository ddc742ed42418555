/*
 * Attaches four views of the examine-info screen to an ExamineInfoActivity, including the
 * LRecyclerView list and the ll_reload container. The constructors resolve them from the window's
 * decor view or from a given root. unbind() nulls each field so the activity stops holding them,
 * and a repeat call throws.
 */
package com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calmebex.WitParking.R;

public class ExamineInfoActivity_ViewBinding implements Unbinder {
  private ExamineInfoActivity target;

  public ExamineInfoActivity_ViewBinding(ExamineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineInfoActivity_ViewBinding(ExamineInfoActivity target, View source) {
    this.target = target;

    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
    // The cast passes only if the layout places an LRecyclerView, from the jdsjlzx recyclerview
    // library, or a subclass of it, at this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.ll_reload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'll_reload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamineInfoActivity target = this.target;
    // A null target means unbind() already ran for this binding, because the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar_view = null;
    target.rl_return = null;
    target.recyclerView = null;
    target.ll_reload = null;
  }
}
