/*
 * Gathers the views of the activity_my_car layout into one object of typed, non-null fields. The
 * inflate methods inflate the layout, optionally attach it to a parent, and then call bind, which
 * resolves every required child id in a fixed order and throws on the first one that is missing.
 * One field is not looked up at all but taken from the root itself, so it and getRoot return the
 * same view.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calmebex.WitParking.R;

/**
 * Only bind can create instances, so a binding that exists always has all its fields filled from
 * the same view tree.
 */
public final class ActivityMyCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCar;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final ImageView emptyCar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddCar;

  @NonNull
  public final RelativeLayout llEmptyCar;

  @NonNull
  public final RelativeLayout plateContainer;

  /**
   * Typed as the LRecyclerView class from the com.github.jdsjlzx library; the layout must declare
   * that class or a subclass under the recyclerView id, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LRecyclerView recyclerView;

  /**
   * Set in bind by casting rootView, not by an id lookup, so it always refers to the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final SwipeRefreshLayout swiper;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyCarBinding(@NonNull RelativeLayout rootView, @NonNull TextView addCar,
      @NonNull Button btnSaveData, @NonNull ImageView emptyCar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAddCar, @NonNull RelativeLayout llEmptyCar,
      @NonNull RelativeLayout plateContainer, @NonNull LRecyclerView recyclerView,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlReturn, @NonNull LinearLayout rlTitle,
      @NonNull LinearLayout statusbarView, @NonNull SwipeRefreshLayout swiper,
      @NonNull TextView tv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addCar = addCar;
    this.btnSaveData = btnSaveData;
    this.emptyCar = emptyCar;
    this.ivBack = ivBack;
    this.llAddCar = llAddCar;
    this.llEmptyCar = llEmptyCar;
    this.plateContainer = plateContainer;
    this.recyclerView = recyclerView;
    this.rl = rl;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.swiper = swiper;
    this.tv = tv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is fine only when attachToParent is false; with true, the addView call below
   * needs a real parent.
   */
  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get layout params suited to that parent without
    // being attached, so attachment happens only in the branch below and is done exactly once.
    View root = inflater.inflate(R.layout.activity_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same scheme as the other bindings: each lookup stores its id first, and a null result breaks
   * out so that the error path can report that id.
   */
  @NonNull
  public static ActivityMyCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_car;
      TextView addCar = ViewBindings.findChildViewById(rootView, id);
      if (addCar == null) {
        break missingId;
      }

      id = R.id.btn_saveData;
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.empty_car;
      ImageView emptyCar = ViewBindings.findChildViewById(rootView, id);
      if (emptyCar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add_car;
      LinearLayout llAddCar = ViewBindings.findChildViewById(rootView, id);
      if (llAddCar == null) {
        break missingId;
      }

      id = R.id.ll_empty_car;
      RelativeLayout llEmptyCar = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCar == null) {
        break missingId;
      }

      id = R.id.plateContainer;
      RelativeLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      LRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The lookups only search the root's children, so a view whose id belongs to the root itself
      // would never be found; it is therefore taken by casting rootView, with no null check,
      // because rootView is non-null. This cast also throws a ClassCastException early if the root
      // is not a RelativeLayout.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rl_return;
      RelativeLayout rlReturn = ViewBindings.findChildViewById(rootView, id);
      if (rlReturn == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.statusbar_view;
      LinearLayout statusbarView = ViewBindings.findChildViewById(rootView, id);
      if (statusbarView == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwipeRefreshLayout swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as rl, which is why the two fields always
      // point to the same view.
      return new ActivityMyCarBinding((RelativeLayout) rootView, addCar, btnSaveData, emptyCar,
          ivBack, llAddCar, llEmptyCar, plateContainer, recyclerView, rl, rlReturn, rlTitle,
          statusbarView, swiper, tv, tvTitle);
    }
    // Only the first missing id in lookup order is reported; for example, a layout lacking both
    // swiper and tv_title fails at swiper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
