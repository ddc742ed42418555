/*
 * Holds typed references to the views of the layout_retailone_coverage layout, so callers can
 * reach them without repeated lookups. Callers get an instance from inflate, which builds the view
 * tree and passes it to bind, or they call bind directly on a tree inflated elsewhere. bind looks
 * up fourteen child views by resource ID in a fixed order. It then either builds the binding from
 * all of them or throws, naming the first ID it could not find. The root must be a LinearLayout,
 * because bind casts it to one and getRoot returns it as that type.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;

public final class LayoutRetailoneCoverageBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which returns this same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView llGo;

  @NonNull
  public final TextView llIng;

  @NonNull
  public final TextView llNo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView pay;

  @NonNull
  public final RelativeLayout rlCert;

  @NonNull
  public final LinearLayout rlCheck;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNew;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private LayoutRetailoneCoverageBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView llGo, @NonNull TextView llIng, @NonNull TextView llNo,
      @NonNull LinearLayout llTitle, @NonNull TextView month, @NonNull TextView pay,
      @NonNull RelativeLayout rlCert, @NonNull LinearLayout rlCheck, @NonNull RelativeLayout rlTitle,
      @NonNull TextView state, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.add = add;
    this.llGo = llGo;
    this.llIng = llIng;
    this.llNo = llNo;
    this.llTitle = llTitle;
    this.month = month;
    this.pay = pay;
    this.rlCert = rlCert;
    this.rlCheck = rlCheck;
    this.rlTitle = rlTitle;
    this.state = state;
    this.time = time;
    this.title = title;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRetailoneCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no parent to be resolved against, and the
    // returned view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRetailoneCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout params for the root;
    // attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.layout_retailone_coverage, parent, false);
    // parent is nullable, but passing true for attachToParent with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRetailoneCoverageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labelled block can name the
    // view that was missing.
    int id;
    // Each lookup leaves this block on the first null and skips the rest; if R.id.pay is absent,
    // add through month are found, the break happens at pay, and the message names pay's resource.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.ll_go;
      TextView llGo = ViewBindings.findChildViewById(rootView, id);
      if (llGo == null) {
        break missingId;
      }

      id = R.id.ll_ing;
      TextView llIng = ViewBindings.findChildViewById(rootView, id);
      if (llIng == null) {
        break missingId;
      }

      id = R.id.ll_no;
      TextView llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.rl_cert;
      RelativeLayout rlCert = ViewBindings.findChildViewById(rootView, id);
      if (rlCert == null) {
        break missingId;
      }

      id = R.id.rl_check;
      LinearLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutRetailoneCoverageBinding((LinearLayout) rootView, add, llGo, llIng, llNo,
          llTitle, month, pay, rlCert, rlCheck, rlTitle, state, time, title, tvNew);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
