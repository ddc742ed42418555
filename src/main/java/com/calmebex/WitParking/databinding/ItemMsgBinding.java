/*
 * Binds the item_msg layout, a ConstraintLayout root with two TextViews. inflate builds the tree
 * and passes its root to bind, which finds both by ID before creating the immutable holder.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fields are TextViews, so a view with id fromMSg or toMsg of another class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextView fromMSg;

  @NonNull
  public final TextView toMsg;

  private ItemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fromMSg,
      @NonNull TextView toMsg) {
    this.rootView = rootView;
    this.fromMSg = fromMSg;
    this.toMsg = toMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // fromMSg is checked before toMsg, so with both absent the exception names fromMSg.
      id = R.id.fromMSg;
      TextView fromMSg = ViewBindings.findChildViewById(rootView, id);
      if (fromMSg == null) {
        break missingId;
      }

      id = R.id.toMsg;
      TextView toMsg = ViewBindings.findChildViewById(rootView, id);
      if (toMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new ItemMsgBinding((ConstraintLayout) rootView, fromMSg, toMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
