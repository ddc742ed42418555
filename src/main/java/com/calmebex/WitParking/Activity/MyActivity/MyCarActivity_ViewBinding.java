/*
 * Binds nine views of the car-list screen into a MyCarActivity. They include two add_car labels,
 * the LRecyclerView list, the ll_empty_car container, a SwipeRefreshLayout and a ScrollView. The
 * constructor resolves each by id under one root view, and unbind() nulls them all. The binding is
 * single-use: after one unbind() a second call throws.
 */
package com.calmebex.WitParking.Activity.MyActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calmebex.WitParking.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  /**
   * Delegates with the window's decor view, so the activity must have set its content view first.
   */
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCarActivity_ViewBinding(MyCarActivity target, View source) {
    this.target = target;

    target.statusbar_view = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbar_view'", LinearLayout.class);
    target.add_car = Utils.findRequiredViewAsType(source, R.id.add_car, "field 'add_car'", TextView.class);
    target.add_car1 = Utils.findRequiredViewAsType(source, R.id.add_car1, "field 'add_car1'", TextView.class);
    target.rl_return = Utils.findRequiredViewAsType(source, R.id.rl_return, "field 'rl_return'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // LRecyclerView comes from the jdsjlzx library, and the cast requires that class or a subclass
    // of it at this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.ll_empty_car = Utils.findRequiredViewAsType(source, R.id.ll_empty_car, "field 'll_empty_car'", RelativeLayout.class);
    // The layout has to use the androidx SwipeRefreshLayout here, because a view of another class
    // at this id fails the typed lookup.
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MyCarActivity target = this.target;
    // Thrown on a second unbind(), because the first one set this.target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar_view = null;
    target.add_car = null;
    target.add_car1 = null;
    target.rl_return = null;
    target.rl = null;
    target.recyclerView = null;
    target.ll_empty_car = null;
    target.swip = null;
    target.scroll = null;
  }
}
