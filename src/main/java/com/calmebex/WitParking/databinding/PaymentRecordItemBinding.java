/*
 * Binds the views of the payment_record_item layout, whose root is a LinearLayout, to typed
 * fields. Both inflate overloads build the hierarchy and pass its root to bind, which checks the
 * thirteen required children in a fixed order before calling the private constructor. If any child
 * is absent, bind throws a NullPointerException naming the first missing id, so a returned binding
 * never holds a null field.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;

/**
 * Holds only references into one inflated hierarchy; all fields are final and set once in the
 * constructor.
 */
public final class PaymentRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView historyRed;

  @NonNull
  public final ImageView historyRedp;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView lastname;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView payS;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvPay;

  /**
   * Typed as plain View, so bind checks only that a view with this id exists, whatever its class.
   */
  @NonNull
  public final View view;

  private PaymentRecordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView historyRed,
      @NonNull ImageView historyRedp, @NonNull LinearLayout item, @NonNull ImageView iv,
      @NonNull TextView lastname, @NonNull TextView name, @NonNull TextView pay,
      @NonNull TextView payS, @NonNull TextView price, @NonNull TextView title,
      @NonNull TextView tvLicensePlate, @NonNull TextView tvPay, @NonNull View view) {
    this.rootView = rootView;
    this.historyRed = historyRed;
    this.historyRedp = historyRedp;
    this.item = item;
    this.iv = iv;
    this.lastname = lastname;
    this.name = name;
    this.pay = pay;
    this.payS = payS;
    this.price = price;
    this.title = title;
    this.tvLicensePlate = tvLicensePlate;
    this.tvPay = tvPay;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static PaymentRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root layout params for
    // parent while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.payment_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to LinearLayout only after all lookups succeed, so a root of another type fails
   * with a ClassCastException at that point.
   */
  @NonNull
  public static PaymentRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // A break skips the return below, leaving id set to the first missing view's id, as with
    // R.id.pay_s when only that view is absent.
    missingId: {
      id = R.id.history_red;
      ImageView historyRed = ViewBindings.findChildViewById(rootView, id);
      if (historyRed == null) {
        break missingId;
      }

      id = R.id.history_redp;
      ImageView historyRedp = ViewBindings.findChildViewById(rootView, id);
      if (historyRedp == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextView lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_s;
      TextView payS = ViewBindings.findChildViewById(rootView, id);
      if (payS == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_licensePlate;
      TextView tvLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePlate == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PaymentRecordItemBinding((LinearLayout) rootView, historyRed, historyRedp, item, iv,
          lastname, name, pay, payS, price, title, tvLicensePlate, tvPay, view);
    }
    // Reached only after a failed lookup; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
