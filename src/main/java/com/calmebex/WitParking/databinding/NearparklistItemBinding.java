/*
 * Binds the views of the nearparklist_item layout, whose root is a RelativeLayout, to typed fields
 * so callers can reach its text, image and container views without their own findViewById calls.
 * Either inflate overload builds the hierarchy and passes its root to bind, which looks up each
 * required child by id in a fixed order and hands them all to the private constructor. If any
 * required child is absent, bind throws a NullPointerException naming the first missing id, so a
 * caller never gets a binding with a null field. Once built, the binding holds no other state.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.calmebex.WitParking.R;

/**
 * Holds references only, so each instance stays valid as long as the inflated hierarchy it was
 * bound from, and all fields are final and set once in the constructor.
 */
public final class NearparklistItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers see the root only as the ViewBinding
   * contract returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView fast;

  @NonNull
  public final TextView fast1;

  /**
   * flHoliday, flTags, flTags1, flTags2, flWeekend and flWork are FlowLayout containers from the
   * com.nex3z.flowlayout library, looked up in bind like the plain Android views.
   */
  @NonNull
  public final FlowLayout flHoliday;

  @NonNull
  public final FlowLayout flTags;

  @NonNull
  public final FlowLayout flTags1;

  @NonNull
  public final FlowLayout flTags2;

  @NonNull
  public final FlowLayout flWeekend;

  @NonNull
  public final FlowLayout flWork;

  @NonNull
  public final TextView land;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llNightShareTime;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareTime;

  @NonNull
  public final TextView month;

  @NonNull
  public final ImageView nav;

  @NonNull
  public final TextView nightag;

  /**
   * Points to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final TextView showDiscount;

  @NonNull
  public final TextView slow1;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView tvHoliday;

  @NonNull
  public final TextView tvNightParkingCount;

  @NonNull
  public final TextView tvNightTime;

  @NonNull
  public final TextView tvShareParkingCount;

  @NonNull
  public final TextView tvShareShortTitle;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvTagAvailable;

  @NonNull
  public final TextView tvTagFreeNow;

  @NonNull
  public final TextView tvTagNightfreeAvailable;

  @NonNull
  public final TextView tvTagNightfreeNow;

  @NonNull
  public final TextView tvWeekend;

  @NonNull
  public final TextView tvWorktime;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView yuyue;

  /**
   * Private, so instances come only from bind, which checks every argument for null before
   * calling; the parameter order must match the argument list at the end of bind.
   */
  private NearparklistItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView all, @NonNull TextView fast, @NonNull TextView fast1,
      @NonNull FlowLayout flHoliday, @NonNull FlowLayout flTags, @NonNull FlowLayout flTags1,
      @NonNull FlowLayout flTags2, @NonNull FlowLayout flWeekend, @NonNull FlowLayout flWork,
      @NonNull TextView land, @NonNull LinearLayout ll, @NonNull LinearLayout llNightShareTime,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShareTime, @NonNull TextView month,
      @NonNull ImageView nav, @NonNull TextView nightag, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUnit,
      @NonNull TextView showDiscount, @NonNull TextView slow1, @NonNull TextView tag,
      @NonNull TextView title, @NonNull TextView title3, @NonNull TextView tvHoliday,
      @NonNull TextView tvNightParkingCount, @NonNull TextView tvNightTime,
      @NonNull TextView tvShareParkingCount, @NonNull TextView tvShareShortTitle,
      @NonNull TextView tvShareTitle, @NonNull TextView tvTagAvailable,
      @NonNull TextView tvTagFreeNow, @NonNull TextView tvTagNightfreeAvailable,
      @NonNull TextView tvTagNightfreeNow, @NonNull TextView tvWeekend,
      @NonNull TextView tvWorktime, @NonNull TextView unit, @NonNull TextView unit1,
      @NonNull TextView yuyue) {
    this.rootView = rootView;
    this.address = address;
    this.all = all;
    this.fast = fast;
    this.fast1 = fast1;
    this.flHoliday = flHoliday;
    this.flTags = flTags;
    this.flTags1 = flTags1;
    this.flTags2 = flTags2;
    this.flWeekend = flWeekend;
    this.flWork = flWork;
    this.land = land;
    this.ll = ll;
    this.llNightShareTime = llNightShareTime;
    this.llShare = llShare;
    this.llShareTime = llShareTime;
    this.month = month;
    this.nav = nav;
    this.nightag = nightag;
    this.rl = rl;
    this.rlTitle = rlTitle;
    this.rlUnit = rlUnit;
    this.showDiscount = showDiscount;
    this.slow1 = slow1;
    this.tag = tag;
    this.title = title;
    this.title3 = title3;
    this.tvHoliday = tvHoliday;
    this.tvNightParkingCount = tvNightParkingCount;
    this.tvNightTime = tvNightTime;
    this.tvShareParkingCount = tvShareParkingCount;
    this.tvShareShortTitle = tvShareShortTitle;
    this.tvShareTitle = tvShareTitle;
    this.tvTagAvailable = tvTagAvailable;
    this.tvTagFreeNow = tvTagFreeNow;
    this.tvTagNightfreeAvailable = tvTagNightfreeAvailable;
    this.tvTagNightfreeNow = tvTagNightfreeNow;
    this.tvWeekend = tvWeekend;
    this.tvWorktime = tvWorktime;
    this.unit = unit;
    this.unit1 = unit1;
    this.yuyue = yuyue;
  }

  /**
   * Narrows the return type from View to RelativeLayout, so callers can use RelativeLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build layout params for the root, and
   * the root's layout_ attributes from the XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static NearparklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static NearparklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so LayoutInflater can
    // create layout params suited to parent for the root while the attach step stays under this
    // method's control.
    View root = inflater.inflate(R.layout.nearparklist_item, parent, false);
    // Attaching here instead of inside inflate lets the returned root be the layout's own root
    // view; inflating with attachToRoot true would return parent instead, and bind would then look
    // for children under the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct bind call, so a layout variant without a required view
    // fails here at inflation time.
    return bind(root);
  }

  /**
   * Accepts any view but casts it to RelativeLayout twice, so passing a root of another type fails
   * with a ClassCastException once every lookup has succeeded.
   */
  @NonNull
  public static NearparklistItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Leaving the block by break skips the return, so reaching the code after it always means a
    // lookup failed, and id still holds the last id assigned.
    missingId: {
      // Lookups run in this order, which decides which id is reported when several views are
      // missing; for example, with address present but all missing, the break happens with id
      // equal to R.id.all, and the exception names that id even if later views are also missing.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.fast;
      TextView fast = ViewBindings.findChildViewById(rootView, id);
      if (fast == null) {
        break missingId;
      }

      id = R.id.fast1;
      TextView fast1 = ViewBindings.findChildViewById(rootView, id);
      if (fast1 == null) {
        break missingId;
      }

      id = R.id.fl_holiday;
      FlowLayout flHoliday = ViewBindings.findChildViewById(rootView, id);
      if (flHoliday == null) {
        break missingId;
      }

      id = R.id.fl_tags;
      FlowLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.fl_tags1;
      FlowLayout flTags1 = ViewBindings.findChildViewById(rootView, id);
      if (flTags1 == null) {
        break missingId;
      }

      id = R.id.fl_tags2;
      FlowLayout flTags2 = ViewBindings.findChildViewById(rootView, id);
      if (flTags2 == null) {
        break missingId;
      }

      id = R.id.fl_weekend;
      FlowLayout flWeekend = ViewBindings.findChildViewById(rootView, id);
      if (flWeekend == null) {
        break missingId;
      }

      id = R.id.fl_work;
      FlowLayout flWork = ViewBindings.findChildViewById(rootView, id);
      if (flWork == null) {
        break missingId;
      }

      id = R.id.land;
      TextView land = ViewBindings.findChildViewById(rootView, id);
      if (land == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_night_share_time;
      LinearLayout llNightShareTime = ViewBindings.findChildViewById(rootView, id);
      if (llNightShareTime == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_time;
      LinearLayout llShareTime = ViewBindings.findChildViewById(rootView, id);
      if (llShareTime == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.nav;
      ImageView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.nightag;
      TextView nightag = ViewBindings.findChildViewById(rootView, id);
      if (nightag == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is used, and this cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.showDiscount;
      TextView showDiscount = ViewBindings.findChildViewById(rootView, id);
      if (showDiscount == null) {
        break missingId;
      }

      id = R.id.slow1;
      TextView slow1 = ViewBindings.findChildViewById(rootView, id);
      if (slow1 == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tv_holiday;
      TextView tvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvHoliday == null) {
        break missingId;
      }

      id = R.id.tv_night_parking_count;
      TextView tvNightParkingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNightParkingCount == null) {
        break missingId;
      }

      id = R.id.tv_night_time;
      TextView tvNightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNightTime == null) {
        break missingId;
      }

      id = R.id.tv_share_parking_count;
      TextView tvShareParkingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareParkingCount == null) {
        break missingId;
      }

      id = R.id.tv_share_short_title;
      TextView tvShareShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareShortTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_available;
      TextView tvTagAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAvailable == null) {
        break missingId;
      }

      id = R.id.tv_tag_free_now;
      TextView tvTagFreeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTagFreeNow == null) {
        break missingId;
      }

      id = R.id.tv_tag_nightfree_available;
      TextView tvTagNightfreeAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNightfreeAvailable == null) {
        break missingId;
      }

      id = R.id.tv_tag_nightfree_now;
      TextView tvTagNightfreeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNightfreeNow == null) {
        break missingId;
      }

      id = R.id.tv_weekend;
      TextView tvWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekend == null) {
        break missingId;
      }

      id = R.id.tv_worktime;
      TextView tvWorktime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorktime == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unit1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.yuyue;
      TextView yuyue = ViewBindings.findChildViewById(rootView, id);
      if (yuyue == null) {
        break missingId;
      }

      // Reached only after all lookups above returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new NearparklistItemBinding((RelativeLayout) rootView, address, all, fast, fast1,
          flHoliday, flTags, flTags1, flTags2, flWeekend, flWork, land, ll, llNightShareTime,
          llShare, llShareTime, month, nav, nightag, rl, rlTitle, rlUnit, showDiscount, slow1, tag,
          title, title3, tvHoliday, tvNightParkingCount, tvNightTime, tvShareParkingCount,
          tvShareShortTitle, tvShareTitle, tvTagAvailable, tvTagFreeNow, tvTagNightfreeAvailable,
          tvTagNightfreeNow, tvWeekend, tvWorktime, unit, unit1, yuyue);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message
    // identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
