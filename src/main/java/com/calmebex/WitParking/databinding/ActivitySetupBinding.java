/*
 * Gives typed access to the eight child views of the settings layout plus its LinearLayout root.
 * inflate builds the view tree and hands it to bind. bind finds each id in turn and either returns
 * the binding or throws, naming the first id it could not find.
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

/**
 * Holds the views of R.layout.activity_setup, the settings screen. The root is a LinearLayout.
 */
public final class ActivitySetupBinding implements ViewBinding {
  /**
   * Handed out by getRoot. bind casts the passed view to LinearLayout, so a different root class
   * throws ClassCastException there, after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCancellation;

  @NonNull
  public final LinearLayout llEdition;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llPolicy;

  /**
   * Typed RelativeLayout here, whereas the charging binding types rl_return as ImageView. Each
   * binding follows its own layout.
   */
  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final TextView signout;

  @NonNull
  public final TextView tvEdition;

  /**
   * Private, so bind is the only way to build one, and only after all eight views are found.
   */
  private ActivitySetupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llCancellation, @NonNull LinearLayout llEdition,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llPolicy,
      @NonNull RelativeLayout rlReturn, @NonNull TextView signout, @NonNull TextView tvEdition) {
    this.rootView = rootView;
    this.llAgreement = llAgreement;
    this.llCancellation = llCancellation;
    this.llEdition = llEdition;
    this.llMessage = llMessage;
    this.llPolicy = llPolicy;
    this.rlReturn = rlReturn;
    this.signout = signout;
    this.tvEdition = tvEdition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens by hand, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups and is named in the exception.
    int id;
    missingId: {
      // The order here decides the message: if ll_agreement and signout are both missing, only
      // ll_agreement is named.
      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_cancellation;
      LinearLayout llCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.ll_edition;
      LinearLayout llEdition = ViewBindings.findChildViewById(rootView, id);
      if (llEdition == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.rl_return;
      RelativeLayout rlReturn = ViewBindings.findChildViewById(rootView, id);
      if (rlReturn == null) {
        break missingId;
      }

      id = R.id.signout;
      TextView signout = ViewBindings.findChildViewById(rootView, id);
      if (signout == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means every field handed to the constructor is
      // non-null, as the @NonNull annotations require.
      id = R.id.tv_edition;
      TextView tvEdition = ViewBindings.findChildViewById(rootView, id);
      if (tvEdition == null) {
        break missingId;
      }

      return new ActivitySetupBinding((LinearLayout) rootView, llAgreement, llCancellation,
          llEdition, llMessage, llPolicy, rlReturn, signout, tvEdition);
    }
    // getResourceName gives the id's full package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
