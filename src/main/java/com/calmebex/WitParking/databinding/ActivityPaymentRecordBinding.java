/*
 * Binds the activity_payment_record layout the same way as the other binding: inflate inflates the
 * layout and passes the root to bind. bind resolves 11 required descendants in a fixed order and
 * builds the immutable holder only if every one is present. Otherwise it throws a
 * NullPointerException naming the first missing ID. The root must be a RelativeLayout. The list
 * view is a third-party LRecyclerView, so the layout must declare that exact class (or a subclass)
 * under recyclerView.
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

/**
 * All fields are final and non-null once built, because the private constructor is reached only
 * after bind has found every view.
 */
public final class ActivityPaymentRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout plateContainer;

  /**
   * The field is typed as the library's LRecyclerView. A plain RecyclerView under this ID would
   * pass the null check but fail the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores references; ordering mistakes between bind's argument list and
   * these parameters would be caught by the compiler only where types differ.
   */
  private ActivityPaymentRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSaveData, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty,
      @NonNull RelativeLayout plateContainer, @NonNull LRecyclerView recyclerView,
      @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlReturn,
      @NonNull LinearLayout rlTitle, @NonNull LinearLayout statusbarView, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSaveData = btnSaveData;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.plateContainer = plateContainer;
    this.recyclerView = recyclerView;
    this.rlEmpty = rlEmpty;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that it returns the layout root rather than parent. parent
    // must be non-null when attachToParent is true, and adding happens before bind, so a failed
    // bind leaves the view attached.
    View root = inflater.inflate(R.layout.activity_payment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.plateContainer;
      RelativeLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A null result means no child of rootView carries this ID, which leads to the exception
      // below.
      LRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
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

      id = R.id.statusbar_view;
      LinearLayout statusbarView = ViewBindings.findChildViewById(rootView, id);
      if (statusbarView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all 11 lookups succeed. The cast can still throw
      // ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityPaymentRecordBinding((RelativeLayout) rootView, btnSaveData, ivBack,
          ivEmpty, plateContainer, recyclerView, rlEmpty, rlReturn, rlTitle, statusbarView, tvEmpty,
          tvTitle);
    }
    // This line is reached only by break, so id names the first missing view. Its resource name
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
