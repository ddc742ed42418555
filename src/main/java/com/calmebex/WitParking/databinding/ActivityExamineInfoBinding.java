/*
 * Gives typed access to the views in the activity_examine_info layout. inflate builds the view
 * tree from that layout, optionally adds it to a parent, and passes the root to bind. bind
 * resolves ten child ids one after another under the root and, if all are found, passes them with
 * the root to the private constructor. The first id that cannot be found ends the process with a
 * NullPointerException naming it, so no partly filled binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.calmebex.WitParking.R;

public final class ActivityExamineInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCar;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llReload;

  @NonNull
  public final RelativeLayout plateContainer;

  /**
   * Typed as LRecyclerView rather than the platform RecyclerView. The view under R.id.recyclerView
   * must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView tvTitle;

  private ActivityExamineInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView addCar,
      @NonNull Button btnSaveData, @NonNull ImageView ivBack, @NonNull LinearLayout llReload,
      @NonNull RelativeLayout plateContainer, @NonNull LRecyclerView recyclerView,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlReturn, @NonNull LinearLayout rlTitle,
      @NonNull LinearLayout statusbarView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addCar = addCar;
    this.btnSaveData = btnSaveData;
    this.ivBack = ivBack;
    this.llReload = llReload;
    this.plateContainer = plateContainer;
    this.recyclerView = recyclerView;
    this.rl = rl;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form uses no parent, so nothing is attached and the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. When attachToParent is true, the root is added by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_examine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamineInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order, with rl skipped because it is not searched for. Each one assigns
    // id before searching, so the throw after the block names exactly the lookup that failed, and
    // later ids are never searched.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_reload;
      LinearLayout llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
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

      // rl is the root itself, cast rather than searched for, so it is always the same object that
      // getRoot returns.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast a second time, this time for
      // the private rootView field.
      return new ActivityExamineInfoBinding((RelativeLayout) rootView, addCar, btnSaveData, ivBack,
          llReload, plateContainer, recyclerView, rl, rlReturn, rlTitle, statusbarView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if add_car, btn_saveData and iv_back are found but ll_reload is not, id still
    // holds ll_reload and the message ends in :id/ll_reload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
