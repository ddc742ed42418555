/*
 * Holds typed references to the views of the activity_login layout, so callers need no
 * findViewById calls or casts. Both inflate methods end in bind. The one-argument form delegates
 * to the three-argument one, which inflates the layout and passes its root to bind; bind can also
 * be called on a root inflated elsewhere. bind resolves 18 required children in a fixed order and
 * builds the object only when every one is found, otherwise it throws, so no half-filled binding
 * is returned. The root must be a RelativeLayout, and that same object is kept both as rootView
 * and as the public rl field.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmebex.WitParking.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as rl, so either reference reaches one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView loginCode;

  @NonNull
  public final EditText loginCodeInput;

  @NonNull
  public final ImageView loginImageCode;

  @NonNull
  public final EditText loginImageInput;

  @NonNull
  public final EditText loginPhone;

  @NonNull
  public final RelativeLayout plateContainer;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final LinearLayout statusbarView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null; the constructor itself checks nothing.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSaveData,
      @NonNull CheckBox check, @NonNull ImageView ivBack, @NonNull LinearLayout llCheck,
      @NonNull TextView login, @NonNull TextView loginCode, @NonNull EditText loginCodeInput,
      @NonNull ImageView loginImageCode, @NonNull EditText loginImageInput,
      @NonNull EditText loginPhone, @NonNull RelativeLayout plateContainer,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlReturn, @NonNull LinearLayout rlTitle,
      @NonNull LinearLayout statusbarView, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView tv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSaveData = btnSaveData;
    this.check = check;
    this.ivBack = ivBack;
    this.llCheck = llCheck;
    this.login = login;
    this.loginCode = loginCode;
    this.loginCodeInput = loginCodeInput;
    this.loginImageCode = loginImageCode;
    this.loginImageInput = loginImageInput;
    this.loginPhone = loginPhone;
    this.plateContainer = plateContainer;
    this.rl = rl;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.statusbarView = statusbarView;
    this.title = title;
    this.title2 = title2;
    this.tv = tv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the layout's own root, which bind needs; parent is still passed so its
    // LayoutParams are generated for the root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done by hand instead; a true flag requires a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break from this labeled block skips the return below and falls into the error path with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.btn_saveData;
      // findChildViewById searches through the root's children and returns null when no view has
      // the id; a view of another class would fail this typed assignment with a
      // ClassCastException.
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_code;
      TextView loginCode = ViewBindings.findChildViewById(rootView, id);
      if (loginCode == null) {
        break missingId;
      }

      id = R.id.login_code_input;
      EditText loginCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeInput == null) {
        break missingId;
      }

      id = R.id.login_image_code;
      ImageView loginImageCode = ViewBindings.findChildViewById(rootView, id);
      if (loginImageCode == null) {
        break missingId;
      }

      id = R.id.login_image_input;
      EditText loginImageInput = ViewBindings.findChildViewById(rootView, id);
      if (loginImageInput == null) {
        break missingId;
      }

      id = R.id.login_phone;
      EditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.plateContainer;
      RelativeLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      // The root is not looked up because findChildViewById searches only below it; the cast
      // throws ClassCastException if the layout root is not a RelativeLayout, after the eleven
      // lookups above have run.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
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

      // Reached only when all 18 lookups succeeded; rootView is cast again, so the stored root and
      // rl are the same object.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnSaveData, check, ivBack,
          llCheck, login, loginCode, loginCodeInput, loginImageCode, loginImageInput, loginPhone,
          plateContainer, rl, rlReturn, rlTitle, statusbarView, title, title2, tv, tvTitle);
    }
    // id still holds the failed lookup, and getResourceName gives its package:type/entry form, so
    // a missing loginPhone view is reported by a name ending in id/login_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in declaration order, so when several views are missing only the first is named:
    // with both check and tv absent, the message names check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
