/*
 * Binds the activity_home layout to public typed fields, including library views (two Banner
 * fields and a SmartRefreshLayout) and the app's own LicensePlateView and StickyScrollView.
 * inflate creates the view tree and optionally attaches it. bind then resolves thirty-eight ids
 * under the root in the order the fields are declared and takes the root itself as
 * mainRlContainer. The private constructor runs only when every lookup succeeds, so a binding
 * never has a null field; the first absent id instead raises a NullPointerException naming it.
 */
package com.calmebex.WitParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.LicensePlateView;
import com.calmebex.WitParking.Tools.View.StickyScrollView;
import com.youth.banner.Banner;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RadioButton blackPlate;

  @NonNull
  public final RadioButton bluePlate;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final CardView cvSearch;

  /**
   * Declared as plain View, so only View methods are available without a cast, and bind accepts
   * any view class under R.id.divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final RadioButton greenPlate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llCheck;

  /**
   * Typed as TextView, unlike the other ll-prefixed fields, which are LinearLayouts, so code that
   * treats it as a container will not compile.
   */
  @NonNull
  public final TextView llNoData;

  @NonNull
  public final LinearLayout llPlate;

  @NonNull
  public final LinearLayout llSecond;

  /**
   * The same object as the private rootView and as getRoot(). It is filled by a cast in bind, not
   * by an id lookup.
   */
  @NonNull
  public final RelativeLayout mainRlContainer;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final ViewPager menuPager;

  @NonNull
  public final RadioButton othersPlate;

  @NonNull
  public final TextView pay;

  @NonNull
  public final Banner plateBanner;

  @NonNull
  public final LinearLayout plateContainer;

  @NonNull
  public final LicensePlateView plateView;

  /**
   * Found by its own id. bind does not check that the seven *_plate RadioButtons sit inside it.
   */
  @NonNull
  public final RadioGroup rgPlate;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RecyclerView rvNearPark;

  @NonNull
  public final StickyScrollView scrollview;

  @NonNull
  public final RelativeLayout searchParent;

  /**
   * A plain View here, whereas the two other bindings in this package type their statusbar_view as
   * LinearLayout.
   */
  @NonNull
  public final View statusbarView;

  @NonNull
  public final SmartRefreshLayout swiper;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RadioButton whitePlate;

  @NonNull
  public final RadioButton yellowPlate;

  @NonNull
  public final RadioButton yellowgreenPlate;

  /**
   * Private and called only from bind, with the root passed twice: once as rootView and once as
   * mainRlContainer.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView addCar,
      @NonNull Banner banner, @NonNull RadioButton blackPlate, @NonNull RadioButton bluePlate,
      @NonNull CheckBox check, @NonNull CardView cvSearch, @NonNull View divider,
      @NonNull TextView etSearch, @NonNull RadioButton greenPlate, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llAdd, @NonNull LinearLayout llCheck,
      @NonNull TextView llNoData, @NonNull LinearLayout llPlate, @NonNull LinearLayout llSecond,
      @NonNull RelativeLayout mainRlContainer, @NonNull LinearLayout menuContainer,
      @NonNull ViewPager menuPager, @NonNull RadioButton othersPlate, @NonNull TextView pay,
      @NonNull Banner plateBanner, @NonNull LinearLayout plateContainer,
      @NonNull LicensePlateView plateView, @NonNull RadioGroup rgPlate,
      @NonNull RelativeLayout rlReturn, @NonNull LinearLayout rlTitle,
      @NonNull RecyclerView rvNearPark, @NonNull StickyScrollView scrollview,
      @NonNull RelativeLayout searchParent, @NonNull View statusbarView,
      @NonNull SmartRefreshLayout swiper, @NonNull RelativeLayout title,
      @NonNull TextView tvCheckMore, @NonNull TextView tvLocation, @NonNull TextView tvTitle,
      @NonNull RadioButton whitePlate, @NonNull RadioButton yellowPlate,
      @NonNull RadioButton yellowgreenPlate) {
    this.rootView = rootView;
    this.addCar = addCar;
    this.banner = banner;
    this.blackPlate = blackPlate;
    this.bluePlate = bluePlate;
    this.check = check;
    this.cvSearch = cvSearch;
    this.divider = divider;
    this.etSearch = etSearch;
    this.greenPlate = greenPlate;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llAdd = llAdd;
    this.llCheck = llCheck;
    this.llNoData = llNoData;
    this.llPlate = llPlate;
    this.llSecond = llSecond;
    this.mainRlContainer = mainRlContainer;
    this.menuContainer = menuContainer;
    this.menuPager = menuPager;
    this.othersPlate = othersPlate;
    this.pay = pay;
    this.plateBanner = plateBanner;
    this.plateContainer = plateContainer;
    this.plateView = plateView;
    this.rgPlate = rgPlate;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.rvNearPark = rvNearPark;
    this.scrollview = scrollview;
    this.searchParent = searchParent;
    this.statusbarView = statusbarView;
    this.swiper = swiper;
    this.title = title;
    this.tvCheckMore = tvCheckMore;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.whitePlate = whitePlate;
    this.yellowPlate = yellowPlate;
    this.yellowgreenPlate = yellowgreenPlate;
  }

  /**
   * Returns the object that is also held in mainRlContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added by hand. With a non-null parent, the
    // parent still shapes the root's layout params; calling with attachToParent true and a null
    // parent reaches addView on null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is reassigned before each search, so after a break it holds the first id that was not
    // found. The checks stop at that point, so views after it are never searched.
    missingId: {
      id = R.id.add_car;
      TextView addCar = ViewBindings.findChildViewById(rootView, id);
      if (addCar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The seven *_plate RadioButton lookups are spread through the sequence by name rather than
      // grouped. Which of them is reported as missing therefore depends on this order.
      id = R.id.black_plate;
      RadioButton blackPlate = ViewBindings.findChildViewById(rootView, id);
      if (blackPlate == null) {
        break missingId;
      }

      id = R.id.blue_plate;
      RadioButton bluePlate = ViewBindings.findChildViewById(rootView, id);
      if (bluePlate == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.cv_search;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      // Any View subclass satisfies this lookup, so the layout can change the divider's class
      // without changes here.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.green_plate;
      RadioButton greenPlate = ViewBindings.findChildViewById(rootView, id);
      if (greenPlate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      // Assigned to a TextView, so an ll_no_data element of another widget class throws
      // ClassCastException here rather than the missing-view error.
      id = R.id.ll_no_data;
      TextView llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_plate;
      LinearLayout llPlate = ViewBindings.findChildViewById(rootView, id);
      if (llPlate == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after sixteen successful lookups. A root of another
      // class fails here, before the remaining twenty-two lookups run.
      RelativeLayout mainRlContainer = (RelativeLayout) rootView;

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menu_pager;
      ViewPager menuPager = ViewBindings.findChildViewById(rootView, id);
      if (menuPager == null) {
        break missingId;
      }

      id = R.id.others_plate;
      RadioButton othersPlate = ViewBindings.findChildViewById(rootView, id);
      if (othersPlate == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.plate_banner;
      Banner plateBanner = ViewBindings.findChildViewById(rootView, id);
      if (plateBanner == null) {
        break missingId;
      }

      id = R.id.plateContainer;
      LinearLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      // Fetched through the app's own LicensePlateView type. bind only fetches the view; any setup
      // is left to the caller.
      id = R.id.plateView;
      LicensePlateView plateView = ViewBindings.findChildViewById(rootView, id);
      if (plateView == null) {
        break missingId;
      }

      id = R.id.rg_plate;
      RadioGroup rgPlate = ViewBindings.findChildViewById(rootView, id);
      if (rgPlate == null) {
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

      id = R.id.rv_near_park;
      RecyclerView rvNearPark = ViewBindings.findChildViewById(rootView, id);
      if (rvNearPark == null) {
        break missingId;
      }

      id = R.id.scrollview;
      StickyScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.search_parent;
      RelativeLayout searchParent = ViewBindings.findChildViewById(rootView, id);
      if (searchParent == null) {
        break missingId;
      }

      // Searched with type View, so unlike the LinearLayout statusbar_view in the other two
      // bindings, any class is accepted.
      id = R.id.statusbar_view;
      View statusbarView = ViewBindings.findChildViewById(rootView, id);
      if (statusbarView == null) {
        break missingId;
      }

      // swiper and scrollview are fetched independently. bind does not verify how they nest, only
      // that both ids exist under the root.
      id = R.id.swiper;
      SmartRefreshLayout swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_check_more;
      TextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.white_plate;
      RadioButton whitePlate = ViewBindings.findChildViewById(rootView, id);
      if (whitePlate == null) {
        break missingId;
      }

      id = R.id.yellow_plate;
      RadioButton yellowPlate = ViewBindings.findChildViewById(rootView, id);
      if (yellowPlate == null) {
        break missingId;
      }

      // The last lookup: when it succeeds, all thirty-eight ids have resolved and construction
      // follows.
      id = R.id.yellowgreen_plate;
      RadioButton yellowgreenPlate = ViewBindings.findChildViewById(rootView, id);
      if (yellowgreenPlate == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the seven RadioButtons and several TextViews, so a swap would still compile
      // but bind views to the wrong fields.
      return new ActivityHomeBinding((RelativeLayout) rootView, addCar, banner, blackPlate,
          bluePlate, check, cvSearch, divider, etSearch, greenPlate, ivBack, ivSearch, llAdd,
          llCheck, llNoData, llPlate, llSecond, mainRlContainer, menuContainer, menuPager,
          othersPlate, pay, plateBanner, plateContainer, plateView, rgPlate, rlReturn, rlTitle,
          rvNearPark, scrollview, searchParent, statusbarView, swiper, title, tvCheckMore,
          tvLocation, tvTitle, whitePlate, yellowPlate, yellowgreenPlate);
    }
    // For example, if only tv_location is absent, the first thirty-three lookups pass, the
    // thirty-fourth breaks out, and the message ends in :id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
