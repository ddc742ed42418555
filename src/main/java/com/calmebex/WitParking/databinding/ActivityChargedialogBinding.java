/*
 * Binds eight views of the activity_chargedialog layout to public final fields under a
 * LinearLayout root. Two of the fields are custom view types: an LRecyclerView from a
 * recycler-view library and an AutoFitScrollFiveView from the app's own tools package. Both
 * inflate overloads end in bind, which looks up all eight ids and only then calls the private
 * constructor. A layout lacking any of them makes bind throw NullPointerException with that id's
 * resource name.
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
import com.calmebex.WitParking.Tools.View.ViewPager.AutoFitScrollFiveView;

public final class ActivityChargedialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type is the app's AutoFitScrollFiveView; bind casts the lookup result to it, so the layout
   * must declare this id with that class.
   */
  @NonNull
  public final AutoFitScrollFiveView as;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout plateContainer;

  /**
   * Typed as the library's LRecyclerView rather than the platform RecyclerView, so callers use
   * that class's API directly.
   */
  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityChargedialogBinding(@NonNull LinearLayout rootView,
      @NonNull AutoFitScrollFiveView as, @NonNull Button btnSaveData, @NonNull ImageView ivBack,
      @NonNull RelativeLayout plateContainer, @NonNull LRecyclerView recyclerView,
      @NonNull RelativeLayout rlReturn, @NonNull LinearLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.as = as;
    this.btnSaveData = btnSaveData;
    this.ivBack = ivBack;
    this.plateContainer = plateContainer;
    this.recyclerView = recyclerView;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargedialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so no container layout params are applied and the root remains
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing false makes the inflater return this layout's own root, which bind must receive,
    // while parent still provides layout params. Attaching is done afterwards with addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chargedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargedialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each search means a break leaves id on the view that was not found. The
    // ids are checked in field order, so if as and tv_title were both absent, as is reported.
    missingId: {
      id = R.id.as;
      AutoFitScrollFiveView as = ViewBindings.findChildViewById(rootView, id);
      if (as == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight views were found. The root cast throws ClassCastException if
      // bind received anything other than a LinearLayout.
      return new ActivityChargedialogBinding((LinearLayout) rootView, as, btnSaveData, ivBack,
          plateContainer, recyclerView, rlReturn, rlTitle, tvTitle);
    }
    // Turns the id kept from the failed step into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
