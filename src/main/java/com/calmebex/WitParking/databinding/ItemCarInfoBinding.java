/*
 * Binds the item_car_info layout, a RelativeLayout root with twenty required child views. Among
 * them are a CheckBox, TextViews, LinearLayouts, RelativeLayouts, a SwipeMenuLayout, an ImageView
 * and one plain View. inflate builds the tree and hands its root to bind, which looks up every
 * child by ID and fails on the first absent one before any object exists. Only bind calls the
 * private constructor, so each instance holds all twenty views, fixed for its life.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ljp.swipemenu.SwipeMenuLayout;

import com.calmebex.WitParking.R;

public final class ItemCarInfoBinding implements ViewBinding {
  /**
   * Root of the layout, given back by getRoot. bind casts it to RelativeLayout, the same class as
   * the rl, rlCheck and rlTitle children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id check must be a CheckBox, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView delect;

  /**
   * Typed TextView, so the view with id iv_plate_color must be a TextView or subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView ivPlateColor;

  /**
   * The eight LinearLayout fields from here through llGo are all required, so removing any of them
   * from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llCertificationStatus;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llDelect1;

  @NonNull
  public final LinearLayout llExamineAdopt;

  @NonNull
  public final LinearLayout llExamineRefuse;

  @NonNull
  public final LinearLayout llExamineing;

  @NonNull
  public final LinearLayout llExamineno;

  @NonNull
  public final LinearLayout llGo;

  @NonNull
  public final TextView quietPayStatus;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * SwipeMenuLayout comes from the cn.ljp.swipemenu library. The view with id swipe_menu_layout
   * must be of that class or a subclass.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGo;

  /**
   * Declared as plain View, so any widget carrying the id view satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView warningO;

  /**
   * Parameters follow the same name order as bind's lookups. Eight are LinearLayouts and five are
   * TextViews, so swapping two of one type still compiles; argument order must be kept in step
   * with the fields.
   */
  private ItemCarInfoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox check,
      @NonNull TextView delect, @NonNull TextView ivPlateColor,
      @NonNull LinearLayout llCertificationStatus, @NonNull LinearLayout llCheck,
      @NonNull LinearLayout llDelect1, @NonNull LinearLayout llExamineAdopt,
      @NonNull LinearLayout llExamineRefuse, @NonNull LinearLayout llExamineing,
      @NonNull LinearLayout llExamineno, @NonNull LinearLayout llGo,
      @NonNull TextView quietPayStatus, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlCheck,
      @NonNull RelativeLayout rlTitle, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView title, @NonNull TextView tvGo, @NonNull View view,
      @NonNull ImageView warningO) {
    this.rootView = rootView;
    this.check = check;
    this.delect = delect;
    this.ivPlateColor = ivPlateColor;
    this.llCertificationStatus = llCertificationStatus;
    this.llCheck = llCheck;
    this.llDelect1 = llDelect1;
    this.llExamineAdopt = llExamineAdopt;
    this.llExamineRefuse = llExamineRefuse;
    this.llExamineing = llExamineing;
    this.llExamineno = llExamineno;
    this.llGo = llGo;
    this.quietPayStatus = quietPayStatus;
    this.rl = rl;
    this.rlCheck = rlCheck;
    this.rlTitle = rlTitle;
    this.swipeMenuLayout = swipeMenuLayout;
    this.title = title;
    this.tvGo = tvGo;
    this.view = view;
    this.warningO = warningO;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the item's own root, not the parent. parent must
    // be non-null when attachToParent is true, as addView is then called on it.
    View root = inflater.inflate(R.layout.item_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs are tried in alphabetical order of name, from check to warning_o. With both rl and
      // title absent, the break at rl fires first and the message names rl.
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.delect;
      TextView delect = ViewBindings.findChildViewById(rootView, id);
      if (delect == null) {
        break missingId;
      }

      id = R.id.iv_plate_color;
      TextView ivPlateColor = ViewBindings.findChildViewById(rootView, id);
      if (ivPlateColor == null) {
        break missingId;
      }

      id = R.id.ll_certificationStatus;
      LinearLayout llCertificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCertificationStatus == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_delect1;
      LinearLayout llDelect1 = ViewBindings.findChildViewById(rootView, id);
      if (llDelect1 == null) {
        break missingId;
      }

      id = R.id.ll_examine_adopt;
      LinearLayout llExamineAdopt = ViewBindings.findChildViewById(rootView, id);
      if (llExamineAdopt == null) {
        break missingId;
      }

      id = R.id.ll_examine_refuse;
      LinearLayout llExamineRefuse = ViewBindings.findChildViewById(rootView, id);
      if (llExamineRefuse == null) {
        break missingId;
      }

      id = R.id.ll_examineing;
      LinearLayout llExamineing = ViewBindings.findChildViewById(rootView, id);
      if (llExamineing == null) {
        break missingId;
      }

      id = R.id.ll_examineno;
      LinearLayout llExamineno = ViewBindings.findChildViewById(rootView, id);
      if (llExamineno == null) {
        break missingId;
      }

      id = R.id.ll_go;
      LinearLayout llGo = ViewBindings.findChildViewById(rootView, id);
      if (llGo == null) {
        break missingId;
      }

      id = R.id.quiet_pay_status;
      TextView quietPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (quietPayStatus == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.swipe_menu_layout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // Any View type passes here, so this step fails only when the id is absent.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.warning_o;
      ImageView warningO = ViewBindings.findChildViewById(rootView, id);
      if (warningO == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ItemCarInfoBinding((RelativeLayout) rootView, check, delect, ivPlateColor,
          llCertificationStatus, llCheck, llDelect1, llExamineAdopt, llExamineRefuse, llExamineing,
          llExamineno, llGo, quietPayStatus, rl, rlCheck, rlTitle, swipeMenuLayout, title, tvGo,
          view, warningO);
    }
    // Reached only through a break, with id holding the lookup that failed. Its name is read from
    // the root's resources, for example ending in id/warning_o.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
