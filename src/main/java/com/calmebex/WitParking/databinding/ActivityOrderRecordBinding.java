/*
 * Inflates the order-record layout and exposes its RelativeLayout root and eleven child views as
 * non-null public fields. Both inflate overloads build the tree and pass its root to bind. bind
 * checks each required ID in order and throws on the first one not found; otherwise it constructs
 * the unchanging holder, whose getRoot returns that root.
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

import com.calmebex.WitParking.R;

public final class ActivityOrderRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final ImageView paymentRecordIcon;

  @NonNull
  public final RelativeLayout plateContainer;

  @NonNull
  public final ImageView reservationOrderIcon;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Typed as a plain View, so any element type carrying statusbar_view in this layout is accepted.
   */
  @NonNull
  public final View statusbarView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, with views already checked non-null.
   */
  private ActivityOrderRecordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSaveData,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAgreement, @NonNull LinearLayout llPolicy,
      @NonNull ImageView paymentRecordIcon, @NonNull RelativeLayout plateContainer,
      @NonNull ImageView reservationOrderIcon, @NonNull RelativeLayout rlReturn,
      @NonNull LinearLayout rlTitle, @NonNull View statusbarView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSaveData = btnSaveData;
    this.ivBack = ivBack;
    this.llAgreement = llAgreement;
    this.llPolicy = llPolicy;
    this.paymentRecordIcon = paymentRecordIcon;
    this.plateContainer = plateContainer;
    this.reservationOrderIcon = reservationOrderIcon;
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
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so the call returns the layout's own
    // root for bind. Attaching is done explicitly below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching, so a break leaves id on the first required
    // view that was absent; for example, it holds ll_policy if ll_agreement was found but
    // ll_policy was not.
    missingId: {
      id = R.id.btn_saveData;
      // The target type comes from the variable, so a non-Button view under btn_saveData throws
      // ClassCastException here instead of breaking out.
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.payment_record_icon;
      ImageView paymentRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecordIcon == null) {
        break missingId;
      }

      id = R.id.plateContainer;
      RelativeLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      id = R.id.reservation_order_icon;
      ImageView reservationOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reservationOrderIcon == null) {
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
      View statusbarView = ViewBindings.findChildViewById(rootView, id);
      if (statusbarView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout root is not a RelativeLayout, even
      // if every child was found.
      return new ActivityOrderRecordBinding((RelativeLayout) rootView, btnSaveData, ivBack,
          llAgreement, llPolicy, paymentRecordIcon, plateContainer, reservationOrderIcon, rlReturn,
          rlTitle, statusbarView, tvTitle);
    }
    // Only reached by a break; getResourceName turns the numeric ID into a package:id/name string
    // for the message, such as one ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
