/*
 * Runs the app's home screen: a promotional banner, a plate-entry box with a pay button, a
 * carousel of the user's saved cars, a paged grid of feature menus and a list of nearby car parks.
 * Every server request is started through a business object built with this activity, and the
 * results are handled in callBackApiAnyObj, which switches on the method name to update the shared
 * lists and views. onCreate asks for the popup and the banners. onResume reloads the car list when
 * logged in, along with the menu whitelist and the location, and pull-to-refresh repeats most of
 * these. Banner views and clicks are reported through insertBrowse, and a location fix feeds both
 * the nearby-park query and the shared coordinates in TitlePersonnelObj.
 */
package com.calmebex.WitParking.Activity.HomeActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.ServiceSettings;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.Activity.CommonActivity.PermissionsActivity;
import com.calmebex.WitParking.Activity.HomeActivity.ParkingFee.CashierActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.AuthenticationActivity;
import com.calmebex.WitParking.Activity.NearActivity.NearSearchActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AdvertisingMarketingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AuthenticationObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarStateObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.HomeObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MenusObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MycarObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.UpdateObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.WhiteListObj;
import com.calmebex.WitParking.BussinessLayer.LoginBusiness;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.BussinessLayer.NearBusiness;
import com.calmebex.WitParking.BussinessLayer.PayBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Adapter.MenuPagerAdapter;
import com.calmebex.WitParking.Tools.Adapter.NearParkListAdapter;
import com.calmebex.WitParking.Tools.Adapter.PlateAdapter;
import com.calmebex.WitParking.Tools.Dialog.ImageDialog;
import com.calmebex.WitParking.Tools.Dialog.ProgressDialog;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Dialog.UpdataNoDialog;
import com.calmebex.WitParking.Tools.Dialog.UpdateDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;
import com.calmebex.WitParking.Tools.Utils.CloseUniversalKey;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.DownLoadUtils;
import com.calmebex.WitParking.Tools.Utils.PermissionsChecker;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.SPUtils;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.Tools.Utils.event.HomeTabUpdateEvent;
import com.calmebex.WitParking.Tools.View.DividerDecoration;
import com.calmebex.WitParking.Tools.View.LicensePlateView;
import com.calmebex.WitParking.Tools.View.LineIndicator;
import com.calmebex.WitParking.databinding.ActivityHomeBinding;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own API delegate, location listener and refresh listener, so each business object
 * below is given this activity and reports back to callBackApiAnyObj.
 */
public class HomeActivity extends BaseActivity implements CallBackApiAnyObjDelegate, AMapLocationListener, OnRefreshListener {

    private ActivityHomeBinding binding;
    /**
     * Both location permissions are checked together in onResume; lacking either one, or having
     * location services off, triggers the settings prompt there.
     */
    private final String[] REQUEST_PERMISSIONS = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };
    private PermissionsChecker mPermissionsChecker;
    public ProgressDialog progressDialog;
    private final static int REQUEST_CODE = 10;
    /**
     * Only isSelect is used here: it mirrors the multi-car checkbox, starts true in setview, and
     * is sent to the bill query as "1" or "0".
     */
    private final HomeObj homeObj = new HomeObj();
    private View itemPaging, itemPagingG;
    /**
     * Menu pages of at most ten items each, rebuilt by setMenuAdapter and read by the dot listener
     * to know how many dots to draw.
     */
    List<List<MenusObj>> lists = new ArrayList<>();
    private BannerImageAdapter<AdvertisingMarketingObj> imageAdapter;
    private PlateAdapter plateAdapter;
    private NearParkListAdapter parkAdapter;
    private CarStateObj carStateObj = new CarStateObj();
    private ArrayList<MycarObj> plateList = new ArrayList<>();
    /**
     * Reassigned rather than refilled when a banner list arrives, so the banner listeners and the
     * delayed handler read the latest list through this field.
     */
    private ArrayList<AdvertisingMarketingObj> bannerDatas = new ArrayList<>();
    /**
     * Banners already reported as viewed since the last banner load; cleared on every bannerList
     * result so each one is reported at most once per load.
     */
    private ArrayList<AdvertisingMarketingObj> postedBanners = new ArrayList<>();
    /**
     * Initialises push, saves the registration ID under "registrationID" only when it is non-empty
     * so an empty value never overwrites a stored one, and resets the launcher badge to zero.
     * Being static, it needs no activity instance.
     */
    public static void JpushService(Context context) {
        JPushInterface.init(context);
        String registrationID = JPushInterface.getRegistrationID(context);
        if (!registrationID.isEmpty()) {
            SPUtils.getInstance().put("registrationID",registrationID);
        }
        JPushInterface.setBadgeNumber(context, 0);
    }

    /**
     * Numeric colour code sent with a bill query; starts at 1, the value the blue radio button
     * sets, and is replaced by the selected saved car's colour whenever any cars exist.
     */
    private int plateColor = 1;
    private int mCurrentMenuPage = 0;//当前菜单的页面
    private ArrayList<NearParkObj> parkList = new ArrayList<>();
    /**
     * Index into plateList of the car the plate banner shows; used for the state query, the pay
     * button's colour and the authentication page.
     */
    private int mPlateIndex = 0;
    private AMapLocationClient client;
    /**
     * Bound to the main looper so the delayed message can read the banner views. It handles the
     * view report queued three seconds after a banner page appears: the report is sent only if the
     * banner still shows an item with the same non-empty uuid, the user is logged in, and that
     * object has not been reported since the last load. For example, a user who swipes past a
     * banner within three seconds produces no report for it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message message) {
            if (message.what == 1) {
                AdvertisingMarketingObj obj = (AdvertisingMarketingObj) message.obj;
                if (binding != null && imageAdapter != null) {
                    if (!bannerDatas.isEmpty()) {
                        AdvertisingMarketingObj pagerObj = bannerDatas.get(imageAdapter.getRealPosition(binding.banner.getCurrentItem()));
                        if (!obj.uuid.isEmpty() && obj.uuid.equals(pagerObj.uuid)) {
                            if (!ProjectUtil.needLogin(HomeActivity.this)) {
                                if (!obj.uuid.isEmpty() && !postedBanners.contains(obj)) {
                                    if (!ProjectUtil.needLogin(HomeActivity.this)) {
                                        insertBrowse(2, 0, obj.uuid);
                                        postedBanners.add(obj);
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw under the status bar with dark status icons; statusbarView in setview
        // is sized to the status bar height to fill that gap.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//隐藏软键盘
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(this);//设置页面切换效果
        // Marks the AMap privacy notice as shown and agreed to before the SDK is used on this
        // screen.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        // setview creates the banner, plate and park adapters that the callbacks later fill, so it
        // runs before any request is sent.
        setview();
        this.mPermissionsChecker = new PermissionsChecker(this);
        setListener();
        // Gives the plate view the container its custom keyboard pops up in; onResume and
        // onActivityResult set it again.
        binding.plateView.setKeyboardContainerLayout1(binding.mainRlContainer, this);//设置键盘弹出的容器
        binding.plateView.hideLastView();//隐藏最后一位旁的新能源视图
        CloseUniversalKey.Close(this);//收起软键盘
        // The popup request goes first; its result, success or failure, then triggers the version
        // check.
        popupDetail();
        setMenuAdapter();
        bannerList();
        JpushService(this);
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses the plate keyboard while the plate view is activated; only the next
        // back leaves the activity.
        if (binding.plateView.isActivated()) {
            binding.plateView.closeKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    //设置view
    private void setview() {
        // Starts in the no-car state with the add-car panel visible; the userCarList result
        // switches to the carousel when cars exist.
        binding.llAdd.setVisibility(View.VISIBLE);
        binding.llPlate.setVisibility(View.GONE);
        homeObj.isSelect = true;
        binding.check.setChecked(true);
        // A spacer as tall as the status bar, because the layout draws underneath it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(layoutParams);
        binding.swiper.setOnRefreshListener(this);
        // When the search bar becomes sticky it takes the page background; when nothing is stuck
        // (null) it turns transparent again.
        binding.scrollview.setStickyListener(view -> {
            if (view != null) {
                if (view == binding.searchParent) {
                    view.setBackgroundColor(getColor(R.color.bg_color));
                }
            } else {
                binding.searchParent.setBackgroundColor(getColor(R.color.transparent));
            }
        });

        //轮播图
        imageAdapter = new BannerImageAdapter<AdvertisingMarketingObj>(bannerDatas) {
            @Override
            public void onBindView(BannerImageHolder holder, AdvertisingMarketingObj data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);//适应宽高
                Glide.with(HomeActivity.this).load(data.fileUrl).into(holder.imageView);
            }
        };
        binding.banner.setAdapter(imageAdapter);
        binding.banner.setOnBannerListener(new OnBannerListener<AdvertisingMarketingObj>() {
            @Override
            public void OnBannerClick(AdvertisingMarketingObj data, int position) {
                if (Utils.isFastClick()) {//防重复点击
                    if (ProjectUtil.needLogin(HomeActivity.this)) {
                        ProjectUtil.login(HomeActivity.this);
                    } else {
                        // Clicks count only after login. The target is appUrl for dataType 99 or
                        // httpUrl for dataType 0, and other types or blank URLs do nothing. A
                        // click that opens a page is reported with a first argument of 1.
                        String type = "";
                        if (data.dataType == 99) {
                            if (!data.appUrl.isBlank()) {
                                type = data.appUrl;
                            }
                        }
                        if (data.dataType == 0) {
                            if (!data.httpUrl.isBlank()) {
                                type = data.httpUrl;
                            }
                        }
                        if (!type.equals("")) {
                            if (!data.uuid.isEmpty()) {
                                insertBrowse(1, 0, data.uuid);
                            }
                            Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                imageAdapter.getRealPosition(position);
                AdvertisingMarketingObj data = bannerDatas.get(position);
                // Colours the status bar and title with this banner's background colour, then
                // applies the same scroll-based title fade as the scroll listener so the new
                // colour follows it.
                int color = Color.parseColor(data.backgroundColor);
                binding.statusbarView.setBackgroundColor(color);
                binding.title.setBackgroundColor(color);
                // Example: at scrollY 32 alpha is 32 / 64 = 0.5, giving 127 on the 0–255 scale;
                // above 64 it stays 255.
                float height = binding.scrollview.getScrollY();
                double alpha = 1;//完全不透明
                if (height >64) {
                } else {
                    double all=height;
                    double all1 = all / (double)64;
                    alpha=all1;
                }
                binding.title.getBackground().setAlpha((int) (alpha * 255));
                // A view report is queued for three seconds later; the handler drops it if another
                // banner is showing by then.
                Message message = Message.obtain();
                message.obj = data;
                message.what = 1;
                mHandler.sendMessageDelayed(message, 3000);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //我的车辆轮播图
        plateAdapter = new PlateAdapter(plateList);
        binding.plateBanner.setAdapter(plateAdapter);
        binding.plateBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The banner hands its listener the data index, which the pay button and the
                // authentication result later use with plateList.
                mPlateIndex = position;
                // Any running timer in the plate card stops before the switch to another car, and
                // the new car's state is requested only when logged in.
                if (plateAdapter.getViewHolder() != null)
                    plateAdapter.getViewHolder().stopTimer();
                //获取当前车牌状态信息
                if (!ProjectUtil.needLogin(HomeActivity.this))
                    getCurrentPlateInfo(plateList.get(mPlateIndex).licensePlate);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.plateBanner.setIndicator(new LineIndicator(this));//添加指示器

        //附近车场列表
        parkAdapter = new NearParkListAdapter(parkList);
        binding.rvNearPark.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNearPark.setAdapter(parkAdapter);
        DividerDecoration divider = new DividerDecoration(this, DividerItemDecoration.VERTICAL);
        // Uses the divider_line drawable between nearby-park rows.
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_line));
        binding.rvNearPark.addItemDecoration(divider);
        binding.scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title background fades in over the first 64 pixels of scroll: scrollY 16
                // gives alpha 0.25, or 63 after scaling to 0–255; beyond 64 it stays fully opaque.
                double alpha = 1; // 完全不透明
                if (scrollY > 64) {
                } else {
                    alpha = (double) scrollY / 64;
                }
                // The null check covers a title view that has no background drawable.
                Drawable titleBackground = binding.title.getBackground();
                if (titleBackground != null)
                    titleBackground.setAlpha((int) (alpha * 255));
            }
        });
        binding.tvCheckMore.setOnClickListener((v) -> {
            // Resets the shared TitlePersonnelObj.charging value to 0 before posting an EventBus
            // event that carries the first tab name from MainTextViewArray; whichever subscriber
            // handles HomeTabUpdateEvent does the switch.
            TitlePersonnelObj.charging = 0;
            // 发送事件来切换 tab
            EventBus.getDefault().post(new HomeTabUpdateEvent(Constant.ConValue.MainTextViewArray[0]));
        });
    }
    //设置监听
    private void setListener() {
        binding.cvSearch.setOnClickListener((v) -> {
            //附近页面
            startActivity(new Intent(this, NearSearchActivity.class));
        });
        //添加车辆
        binding.addCar.setOnClickListener((v) -> {
            //判断是否有登录
            if (ProjectUtil.needLogin(HomeActivity.this)) {
                ProjectUtil.login(HomeActivity.this);
            } else {
                startActivity(new Intent(this, AddCarActivity.class));
            }
        });
        //多车一版
        binding.llCheck.setOnClickListener((v) -> {
            // Toggles the multi-car flag and keeps the checkbox in step with it; the flag sets the
            // share status of bill queries and the auto refresh after the no-unpaid-order message.
            if (homeObj.isSelect) {
                homeObj.isSelect = false;
                binding.check.setChecked(false);
            } else {
                homeObj.isSelect = true;
                binding.check.setChecked(true);
            }
        });
        // Maps each plate colour radio button to the numeric code sent with the bill query, for
        // example green_plate gives 5 and others_plate gives 0; any other id leaves plateColor
        // unchanged.
        binding.rgPlate.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.blue_plate) {
                plateColor = 1;
            } else if (checkedId == R.id.yellow_plate) {
                plateColor = 2;
            } else if (checkedId == R.id.green_plate) {
                plateColor = 5;
            } else if (checkedId == R.id.yellowgreen_plate) {
                plateColor = 6;
            } else if (checkedId == R.id.black_plate) {
                plateColor = 3;
            } else if (checkedId == R.id.white_plate) {
                plateColor = 4;
            } else if (checkedId == R.id.others_plate) {
                plateColor = 0;
            }
        });

        //立即缴费
        binding.pay.setOnClickListener((v) -> {
            // With saved cars, the selected car's colour, parsed from its string field, replaces
            // the radio choice; this happens before the fast-click and login checks.
            if (!plateList.isEmpty()) {
                plateColor = Integer.parseInt(plateList.get(mPlateIndex).plateColor);
            }
            if (Utils.isFastClick()) {
                if (ProjectUtil.needLogin(HomeActivity.this)) {
                    ProjectUtil.login(HomeActivity.this);
                } else {
                    // The typed plate is validated against the colour first; only a valid plate
                    // starts the bill query, along with the share flag.
                    String plate = binding.plateView.getText();
                    if (ProjectUtil.isCarNo(this, plate, this.plateColor)) {
                        carBillList(plate, homeObj.isSelect ? "1" : "0", this.plateColor);
                    }
                }
            }
        });
    }

    private void setMenuAdapter() {
        // The full menu in display order; each item carries a whitelist tag that is matched
        // against the keys the getWhiteList callback stores in SPUtils.
        MenusObj[] menuItems = {
                new MenusObj("停车缴费", R.drawable.parking_fee, "ParkPmt"),
                new MenusObj("停车预约", R.drawable.parking_reservation, "SpaceRez"),
                new MenusObj("车场包月", R.drawable.monthly_parking, "MthSub"),
                new MenusObj("停车充电", R.drawable.charging_pile, "Station"),
                new MenusObj("便民停车", R.drawable.easy_park, "Easypark"),
                new MenusObj("智慧寻车", R.drawable.car_search, "CarSearch"),
                new MenusObj("就诊优惠", R.drawable.medical_discount, "HospCoupon"),
                new MenusObj("错时包月", R.drawable.stag_subs, "Stagsubs"),
                new MenusObj("模考预约", R.drawable.exam_appoint, "Examappoint"),
                new MenusObj("共享车场", R.drawable.share_park, "Sharepark"),
                new MenusObj("交管查询", R.drawable.traffic_search, "Inquiry"),
                new MenusObj("商场优惠", R.drawable.mall_offers, "Malloffers"),
                new MenusObj("车后市场", R.drawable.car_market, "CarMaint"),
                new MenusObj("领取卡券", R.drawable.card_voucher, "Coupon"),
                new MenusObj("洗车领券", R.drawable.car_wash_voucher, "CarWashCoupon"),
                new MenusObj("充电领券", R.drawable.charging_voucher, "ChargeCoupon"),
                new MenusObj("省钱套餐", R.drawable.save_packages, "Package"),
                new MenusObj("新闻资讯", R.drawable.news_information, "News")
        };
        List<MenusObj> mms = new ArrayList<>();
        for (int i = 0; i < menuItems.length; i++) {
            // A tag with a stored value shows only when that value is 1; a tag never stored shows
            // by default, so the whole menu appears before the first whitelist arrives.
            if(SPUtils.getInstance().contains(menuItems[i].whiteListTag)){
                if(SPUtils.getInstance().getInt(menuItems[i].whiteListTag,0) == 1){
                    mms.add(new MenusObj(menuItems[i].menu_name, menuItems[i].img,menuItems[i].whiteListTag));
                }
            }else {
                mms.add(new MenusObj(menuItems[i].menu_name, menuItems[i].img,menuItems[i].whiteListTag));
            }
        }
        int PAGE_SIZE = 10;
        int totalItems = mms.size();
        // Ceiling division: 18 visible items give (18 + 9) / 10 = 2 pages, holding items 0–9 and
        // 10–17; no items give 0 pages.
        int totalPages = (totalItems + PAGE_SIZE - 1) / PAGE_SIZE;
        lists.clear();
        for (int i = 0; i < totalPages; i++) {
            int fromIndex = i * PAGE_SIZE;
            int toIndex = Math.min((i + 1) * PAGE_SIZE, totalItems);
            // The pages are subList views over mms, which is local and not changed after this
            // loop.
            lists.add(mms.subList(fromIndex, toIndex));
        }
        // Dots appear only when there is more than one page; the dot for mCurrentMenuPage uses the
        // selected layout.
        if (lists.size() > 1) {
            //添加轮播小点
            binding.llSecond.removeAllViews();
            for (int i = 0; i < lists.size(); i++) {
                View view;
                if (i == mCurrentMenuPage) {
                    itemPaging = getLayoutInflater().inflate(R.layout.item_paging, null);
                    view = itemPaging;
                } else {
                    itemPagingG = getLayoutInflater().inflate(R.layout.item_paging_g, null);
                    view = itemPagingG;
                }
                binding.llSecond.addView(view);
            }
        }
        MenuPagerAdapter adapter = new MenuPagerAdapter(lists, this);
        binding.menuPager.setAdapter(adapter);
        binding.menuPager.addOnPageChangeListener(new MenuPagerChangeListener());
    }

    /**
     * Redraws the page dots whenever a menu page is selected. It inflates a fresh selected or
     * unselected dot for each page and records the page so the next setMenuAdapter rebuild
     * highlights it.
     */
    public class MenuPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            //控制viewPager视图滑动的方向
            binding.menuPager.setCurrentItem(position);
            //找到父控件 移除所有view
            binding.llSecond.removeAllViews();
            for (int m = 0, length = lists.size(); m < length; m++) {
                View view;
                if (m == position) {
                    itemPaging = getLayoutInflater().inflate(R.layout.item_paging, null);
                    view = itemPaging;
                } else {
                    itemPagingG = getLayoutInflater().inflate(R.layout.item_paging_g, null);
                    view = itemPagingG;
                }
                binding.llSecond.addView(view);
            }
            mCurrentMenuPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    //重写dispatchTouchEvent
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger down outside both the focused view and the plate's province view, the plate
        // keyboard closes and its text cells are re-enabled; the event is then dispatched
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (Constant.isShouldHideInput(getCurrentFocus(), ev)) {
                if (Constant.isShouldHideInput(LicensePlateView.mProvinceView, ev)) {
                    binding.plateView.closeKeyboard();
                    binding.plateView.setTextViewsEnable(true);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Falls back to the activity's own onTouchEvent when no view in the window consumed the
        // event.
        return onTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The "istrue" extra defaults to true, so only a result that explicitly carries false
            // shows the permission-refused toast.
            boolean showDialog = data.getBooleanExtra("istrue", true);
            if (!showDialog) {
                ProjectUtil.showLong(HomeActivity.this, "已拒绝请手动开启相应权限");
            }
        }
        // Every returning result, whatever its request code, resets the plate entry and, when
        // logged in, reloads the car list with the loading dialog.
        binding.plateView.setKeyboardContainerLayout1(binding.mainRlContainer, this);//设置键盘弹出的容器
        binding.plateView.hideLastView();//隐藏最后一位旁的新能源视图
        binding.plateView.clearEditText();
        binding.plateView.ll_new.setVisibility(View.VISIBLE);
        if (ProjectUtil.needLogin(HomeActivity.this)) {
            binding.swiper.finishRefresh();
            RoundProcessDialog.dismissLoading();
        } else {
            userCarList();
        }
        CloseUniversalKey.Close(this);// 收起软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//隐藏软键盘
    }

    /**
     * 启动应用的设置
     */
    private void startPermissionsActivity(String... permissions) {
        // Uses REQUEST_CODE 10; its result lands in onActivityResult like the pay page's result.
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, permissions);
    }

    /**
     * 此方法在运行时判断是否存在权限的获取
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.banner.start();
        //设置输入框焦点(要加入的就是在关闭窗口后在弹出窗口前处理页面的焦点问题 )
        binding.mainRlContainer.setFocusable(true);
        binding.mainRlContainer.setFocusableInTouchMode(true);
        // The prompt appears at most once while the stored flag remains, because the flag is saved
        // as soon as the prompt is decided, before the user answers.
        if (!SPUtils.getInstance().getBoolean("hasShowPermisionDialog", false)){
            if (mPermissionsChecker.lacksPermissions(REQUEST_PERMISSIONS)||!Utils.isLocationEnabled(this)) {
                SPUtils.getInstance().put("hasShowPermisionDialog",true);
                RemindDialog dialog = new RemindDialog(HomeActivity.this, R.style.loading_dialog, "提示", TitlePersonnelObj.message, true, true, "取消", "去设置");
                dialog.Ok().setOnClickListener(v -> {
                    startPermissionsActivity(REQUEST_PERMISSIONS);
                    dialog.Dismiss();
                });
                dialog.Cancel().setOnClickListener(v -> {
                    dialog.Dismiss();
                });
            }
        }


        // Logged out, the cars are cleared and the add-car panel is restored. Logged in, the car
        // list reloads without the loading dialog that userCarList() would show.
        if (ProjectUtil.needLogin(HomeActivity.this)) {
            binding.swiper.finishRefresh();
            RoundProcessDialog.dismissLoading();
            plateList.clear();
            binding.plateBanner.setDatas(plateList);
            binding.llAdd.setVisibility(View.VISIBLE);
            binding.llPlate.setVisibility(View.GONE);
        } else {
            if(NetWork.isNetworkAvailable(this)){
                MyBusiness myBusiness = new MyBusiness(this);
                myBusiness.userCarList();
            }else {
                ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
            }
        }

        binding.plateView.setKeyboardContainerLayout1(binding.mainRlContainer, this);//设置键盘弹出的容器
        binding.plateView.closeKeyboard();
        binding.plateView.setTextViewsEnable(true);
        CloseUniversalKey.Close(this);// 收起软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//隐藏软键盘
        // The whitelist and location are requested on every resume, but locate starts a fix only
        // while no client exists.
        getWhiteListData();
        locate();
    }

    @Override
    protected void onPause() {
        //清空车牌
        LicensePlateView.updateViewPosition = 0;
        // Plate entry state lives in static fields of LicensePlateView, so it is reset here field
        // by field: cursor position, hidden edit text, buffer and each visible cell.
        LicensePlateView.editText.setText("");
        LicensePlateView.stringBuffer.delete(0, LicensePlateView.stringBuffer.length());
        LicensePlateView.stringBuffer = new StringBuffer();
        for (int i = 0, length = LicensePlateView.TextViews.length; i < length; i++) {
            LicensePlateView.TextViews[i].setText("");
        }
        binding.plateView.closeKeyboard();
        binding.plateView.setTextViewsEnable(true);
        // Stops the plate card timer before pausing; it is also stopped on each car switch.
        if (plateAdapter.getViewHolder() != null)
            plateAdapter.getViewHolder().stopTimer();
        super.onPause();
        binding.banner.stop();
        //收起键盘
        CloseUniversalKey.Close(this);// 收起软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//隐藏软键盘
    }

    @Override
    protected void onDestroy() {
        // Releases the banner and the location client; client is still null if locate never built
        // one.
        binding.banner.destroy();
        if (client != null) {
            client.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Shows the loading dialog, then requests the car list; both the success and failure paths of
     * the userCarList callback dismiss it. Like most helpers below, it checks the network first
     * and only shows a retry toast when offline.
     */
    private void userCarList() {
        if(NetWork.isNetworkAvailable(this)){
            RoundProcessDialog.showLoading(this);
            MyBusiness myBusiness = new MyBusiness(this);
            myBusiness.userCarList();
        }else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }

    private void queryVersionUpgradeConfigDetail() {
        if(NetWork.isNetworkAvailable(this)){
            LoginBusiness loginBusiness = new LoginBusiness(this);
            loginBusiness.queryVersionUpgradeConfigDetail();
        }else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }
    /**
     * Reports a banner event; in the callers shown the first argument is 1 for a click and 2 for
     * the delayed view, and the second is always 0.
     */
    private void insertBrowse(int e, int f, String uuid) {
        if(NetWork.isNetworkAvailable(this)){
            LoginBusiness loginBusiness = new LoginBusiness(this);
            loginBusiness.insertBrowse(e, f, uuid);
        }else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }
    private void queryHomeNearParkList(Double lat, Double lng) {
        if(NetWork.isNetworkAvailable(this)){
            NearBusiness nearBusiness = new NearBusiness(this);
            nearBusiness.queryHomeNearCarParkList(lat, lng);
        }else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }
    private void getCurrentPlateInfo(String plate) {
        if(NetWork.isNetworkAvailable(this)){
            MyBusiness myBusiness = new MyBusiness(this);
            myBusiness.getPlateInfo(plate);
        }else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }

    private void bannerList() {
        if(NetWork.isNetworkAvailable(this)){
            LoginBusiness loginBusiness = new LoginBusiness(this);
            loginBusiness.bannerList();
        }else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }

    /**
     * 弹窗
     */
    private void popupDetail() {
        if(NetWork.isNetworkAvailable(this)){
            LoginBusiness loginBusiness = new LoginBusiness(this);
            loginBusiness.popupDetail();
        }else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }

    /**
     * 车辆账单列表
     */
    private void carBillList(String licensePlate, String shareStatus, int plateColor) {
        if(NetWork.isNetworkAvailable(this)){
            RoundProcessDialog.showLoading(this);
            PayBusiness payBusiness = new PayBusiness(this);
            payBusiness.carBillList(licensePlate, shareStatus, plateColor);
        }else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }
    /**
     * Unlike the other helpers, it does nothing and shows no toast when offline.
     */
    public void getWhiteListData( ) {
        if(NetWork.isNetworkAvailable(this)){
            LoginBusiness loginBusiness = new LoginBusiness(this);
            loginBusiness.getWhiteList();
        }
    }
    @Override
    public void callBackApiAnyObj(boolean isSuccess, String msg, Object info, String methodBack) {
        // Results that arrive after the activity is destroyed are dropped before any view is
        // touched.
        if (this.isDestroyed()) return;
        CloseUniversalKey.Close(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//隐藏软键盘
        //业务数据
        if (isSuccess) {
            switch (methodBack) {
                case "popupDetail":
                    // The popup dialog opens only when the target URL for its data type is
                    // non-empty (appUrl for 99, httpUrl for 0); either way the version check
                    // follows.
                    AdvertisingMarketingObj arObg = (AdvertisingMarketingObj) info;
                    boolean isOpen = false;
                    if (arObg.dataType == 99) {
                        if (!arObg.appUrl.equals("")) {
                            isOpen = true;
                        }
                    }
                    if (arObg.dataType == 0) {
                        if (!arObg.httpUrl.equals("")) {
                            isOpen = true;
                        }
                    }
                    if (isOpen) {
                        ImageDialog imageDialog = new ImageDialog(this, R.style.image_dialog, arObg.dataType);
                        imageDialog.setData(UrlBusiness.ParkPic() + arObg.fileUuid);
                        // Tapping the button or touching the image opens the same H5 target after
                        // login and then closes the dialog; the touch listener always consumes the
                        // event.
                        imageDialog.tv_receive.setOnClickListener(view -> {
                            if (Utils.isFastClick()) {
                                if (ProjectUtil.needLogin(HomeActivity.this)) {
                                    ProjectUtil.login(HomeActivity.this);
                                } else {
                                    if (arObg.dataType == 99) {
                                        Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                                        intent.putExtra("type", arObg.appUrl);
                                        startActivity(intent);
                                    }
                                    if (arObg.dataType == 0) {
                                        Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                                        intent.putExtra("type", arObg.httpUrl);
                                        startActivity(intent);
                                    }
                                    imageDialog.Dismiss();
                                }
                            }
                        });
                        imageDialog.webView.setOnTouchListener((v, event) -> {
                            if (Utils.isFastClick()) {
                                if (ProjectUtil.needLogin(HomeActivity.this)) {
                                    ProjectUtil.login(HomeActivity.this);
                                } else {
                                    if (arObg.dataType == 99) {
                                        Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                                        intent.putExtra("type", arObg.appUrl);
                                        startActivity(intent);
                                    }
                                    if (arObg.dataType == 0) {
                                        Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                                        intent.putExtra("type", arObg.httpUrl);
                                        startActivity(intent);
                                    }
                                    imageDialog.Dismiss();
                                }
                            }
                            return true;
                        });
                        imageDialog.Cancel().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imageDialog.Dismiss();
                            }
                        });
                    }
                    queryVersionUpgradeConfigDetail();
                    break;
                case "userCarList": //我的车辆
                    // Card state is requested for the plate the banner shows: setDatas starts it
                    // over at the first car, whose index its page listener sets.
                    ArrayList<MycarObj> my = (ArrayList<MycarObj>) info;
                    plateList.clear();
                    if (my.size() > 0) {
                        binding.llAdd.setVisibility(View.GONE);
                        binding.llPlate.setVisibility(View.VISIBLE);
                        plateList.addAll(my);
                        binding.plateBanner.setDatas(plateList);
                        getCurrentPlateInfo(plateList.get(mPlateIndex).licensePlate);
                    } else {
                        binding.plateBanner.setDatas(plateList);
                        binding.swiper.finishRefresh(true);
                        RoundProcessDialog.dismissLoading();
                        binding.llAdd.setVisibility(View.VISIBLE);
                        binding.llPlate.setVisibility(View.GONE);
                    }
                    // These run after both branches, so the refresh spinner and loading dialog end
                    // even while the plate state request is still pending.
                    binding.swiper.finishRefresh();
                    RoundProcessDialog.dismissLoading();
                    break;
                case "plateInfo": //当前车牌信息
                    binding.swiper.finishRefresh(true);
                    RoundProcessDialog.dismissLoading();
                    // Keeps the latest state for the selected car and passes it to the plate
                    // adapter.
                    carStateObj = (CarStateObj) info;
                    plateAdapter.setState(carStateObj);
                    break;
                case "bannerList":
                    // bannerDatas now points at the new list, which the adapter also receives; the
                    // current page's colour, fade and view report are applied here as well as in
                    // onPageSelected.
                    bannerDatas = (ArrayList<AdvertisingMarketingObj>) info;
                    postedBanners.clear();
                    if (bannerDatas.size() > 0) {
                        binding.banner.setVisibility(View.VISIBLE);
                        imageAdapter.setDatas(bannerDatas);
                        AdvertisingMarketingObj pagerObj = bannerDatas.get(imageAdapter.getRealPosition(binding.banner.getCurrentItem()));
                        int color = Color.parseColor(pagerObj.backgroundColor);
                        Message message = Message.obtain();
                        message.obj = pagerObj;
                        message.what = 1;
                        mHandler.sendMessageDelayed(message, 3000);
                        binding.statusbarView.setBackgroundColor(color);
                        binding.title.setBackgroundColor(color);
                        float height = binding.scrollview.getScrollY();
                        double alpha = 1;//完全不透明
                        if (height > 64) {
                        } else {
                            // Example: a scroll of 48 gives 48 / 64 = 0.75, or 191 after scaling.
                            alpha = height / 64;
                        }
                        binding.title.getBackground().setAlpha((int) (alpha * 255));
                    } else {
                        binding.banner.setVisibility(View.GONE);
                    }
                    break;
                case "queryHomeNearParkList":
                    ArrayList<NearParkObj> Objs = (ArrayList<NearParkObj>) info;
                    // An empty result shows the no-data view but leaves any earlier parks in the
                    // list.
                    if (Objs.size() > 0) {
                        binding.llNoData.setVisibility(View.GONE);
                        binding.divider.setVisibility(View.VISIBLE);
                        parkList.clear();
                        parkList.addAll(Objs);
                        parkAdapter.notifyDataSetChanged();
                    } else {
                        binding.llNoData.setVisibility(View.VISIBLE);
                        binding.divider.setVisibility(View.GONE);
                    }
                    break;
                case "carBillList":
                    RoundProcessDialog.dismissLoading();
                    CarBillObj obj= (CarBillObj) info;
                    // A non-empty inUuid opens the H5 pay page with request code 1;
                    // onActivityResult then resets the plate entry and reloads the cars. An empty
                    // inUuid does nothing here.
                    if (!obj.inUuid.equals("")) {
                        Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                        intent.putExtra("inUuid", obj.inUuid);
                        intent.putExtra("type", "pay");
                        startActivityForResult(intent, 1);
                    }
                    break;
                case "queryVersionUpgradeConfigDetail":
                    RoundProcessDialog.dismissLoading();
                    // Versions are compared as integers after the dots are removed, so installed
                    // "1.2.3" becomes 123 and server "1.2.4" becomes 124, which triggers an offer.
                    // Only updateFlag 1 offers anything: updateType 0 gives a dismissible dialog
                    // and 1 a forced one.
                    UpdateObj updateObj = (UpdateObj) info;
                    //是否有更新,不为空的话则代表有更新
                    if (!updateObj.versionCode.equals("")) {
                        //如果当前版本号低于服务器发布版本号
                        if (Integer.parseInt(ProjectUtil.getVerName(HomeActivity.this).trim().replace(".", "")) < Integer.parseInt(updateObj.versionCode.trim().replace(".", ""))) {
                            //是否可以更新
                            if (updateObj.updateFlag == 1) {
                                //0弱制更新 1强制更新
                                if (updateObj.updateType == 0) {
                                    // Optional update: cancel just closes the dialog, while OK
                                    // closes it and starts the download, passing this activity.
                                    String content = "检测到最新版本:" + updateObj.versionCode + "是否更新";
                                    UpdataNoDialog dialog = new UpdataNoDialog(this, R.style.loading_dialog, "提示", content, true, true, "稍后再说", "立即更新",updateObj.upgradeTips);
                                    dialog.Ok().setOnClickListener(v -> {
                                        dialog.Dismiss();
                                        new DownLoadUtils(getApplicationContext(),updateObj.downUrl, "芜优停车", this,updateObj.md5,updateObj.updateType,updateObj.versionCode,updateObj.upgradeTips,"HomeActivity");
                                    });
                                    dialog.Cancel().setOnClickListener(v -> {
                                        dialog.Dismiss();
                                    });
                                } else if (updateObj.updateType == 1) {
                                    String content = "检测到最新版本:" + updateObj.versionCode;
                                    SpannableStringBuilder style = new SpannableStringBuilder(content);
                                    //检测到有更新的话,则弹出更新提示框
                                    if (!updateObj.downUrl.equals("")) {
                                        // Forced update, shown only with a download URL: cancel
                                        // finishes the activity, and OK starts the download
                                        // without closing the dialog.
                                        UpdateDialog dialog = new UpdateDialog(this, R.style.loading_dialog, "提示", style, false, true, "", "立即更新",updateObj.upgradeTips);
                                        dialog.Ok().setOnClickListener(v -> {
                                            new DownLoadUtils(getApplicationContext(),updateObj.downUrl, "芜优停车", this,updateObj.md5,updateObj.updateType,updateObj.versionCode,updateObj.upgradeTips,"HomeActivity");
                                        });
                                        dialog.Cancel().setOnClickListener(v -> {
                                            finish();
                                            dialog.Dismiss();
                                        });
                                    }
                                }
                            }
                        }
                    }
                    break;
                case "commitCertificationWanB":
                    AuthenticationObj obble = (AuthenticationObj) info;
                    // Result code "500" opens authentication for the selected car, "200" shows a
                    // success toast, and other codes do nothing.
                    if (obble.resultCode.equals("500")) {
                        //去认证
                        Intent intent = new Intent(HomeActivity.this, AuthenticationActivity.class);
                        intent.putExtra("licensePlate", plateList.get(mPlateIndex).licensePlate);
                        startActivity(intent);
                    } else if (obble.resultCode.equals("200")) {
                        ProjectUtil.showShort(HomeActivity.this, "认证成功");
                    }
                    break;
                case "Payment":
                    RoundProcessDialog.dismissLoading();
                    // Opens the cashier with request code 1, so its return also resets the plate
                    // entry and reloads the cars.
                    startActivityForResult(new Intent(HomeActivity.this, CashierActivity.class),1);
                    break;
                case "insertBrowse":
                    if (!isSuccess) {
                        Log.e("HomeActivity", "insertBrowse: " + msg);
                    }
                    break;
                case "getWhiteList":
                    ArrayList<WhiteListObj> whiteListObjs= (ArrayList<WhiteListObj>) info;
                    // Stores each function code's visibility under that code in SPUtils and
                    // rebuilds the menu; an empty list keeps the stored values and the current
                    // menu.
                    if(!whiteListObjs.isEmpty()){
                        for (WhiteListObj e : whiteListObjs) {
                            SPUtils.getInstance().put(e.funcCode,e.isView);
                        }
                        setMenuAdapter();
                    }
                    break;
            }
        } else {
            // Any failure ends the refresh and the loading dialog first.
            binding.swiper.finishRefresh();
            RoundProcessDialog.dismissLoading();
            if (methodBack.equals("userCarList")) {
                // A failed car list is treated as no cars: the carousel empties and the add-car
                // panel returns.
                plateList.clear();
                binding.plateBanner.setDatas(plateList);
                mPlateIndex = binding.plateBanner.getCurrentItem();
                binding.llAdd.setVisibility(View.VISIBLE);
                binding.llPlate.setVisibility(View.GONE);
                remindMessage(msg);
            } else if (methodBack.equals("popupDetail")) {
                // A failed popup still leads to the version check, with no toast.
                queryVersionUpgradeConfigDetail();
            } else {
                remindMessage(msg);
                // With the multi-car box checked, that exact no-unpaid-order message starts a
                // pull-to-refresh, which reloads the cars, banners and parks.
                if (homeObj.isSelect && msg.equals("当前车牌没有未支付订单")) {
                    binding.swiper.autoRefresh();
                }
            }
        }
    }

    private void locate() {
        // Builds the location client and asks for a single high-accuracy fix. While client exists,
        // later calls do nothing; a failed construction leaves client null, so the next call tries
        // again.
        if (null == client) {
            try {
                client = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            client.setLocationListener(this);
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            client.setLocationOption(locationOption);
            client.startLocation();
        }
    }

    private void remindMessage(String msg) {
        // Ends the refresh as failed, hides the loading dialog and shows msg as a toast.
        binding.swiper.finishRefresh(false);
        RoundProcessDialog.dismissLoading();
        ProjectUtil.showShort(HomeActivity.this, msg);
    }

    /**
     * 显示进度
     */
    public void showProgress(int percentage) {
        // The progress dialog is created on first use and then reused; dismissProgress does
        // nothing before that.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.loading_dialog);
        }
        progressDialog.progress(percentage);
    }

    /**
     * 隐藏进度
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a successful fix; any other code leaves the shared coordinates
            // and the city label unchanged and sends no park query.
            if (aMapLocation.getErrorCode() == 0) {
                double lat = Math.abs(aMapLocation.getLatitude());//获取纬度
                double lng = Math.abs(aMapLocation.getLongitude());//获取经度
                String city = aMapLocation.getCity();//城市
                // The coordinates go into static TitlePersonnelObj fields, which onRefresh checks
                // to choose between a new fix and a direct park query.
                TitlePersonnelObj.lat = lat;
                TitlePersonnelObj.lng = lng;
                binding.tvLocation.setText(city);
                queryHomeNearParkList(lat, lng);
            }
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A logged-out refresh only updates the whitelist and sends the user to login. Logged in,
        // it reloads cars, banners and nearby parks, using the stored coordinates only when both
        // are non-zero.
        runOnUiThread(() -> {
            //菜单白名单更新 ，刷新即可重新获取
            getWhiteListData();
            if (ProjectUtil.needLogin(HomeActivity.this)) {
                binding.swiper.finishRefresh();
                RoundProcessDialog.dismissLoading();
                ProjectUtil.login(HomeActivity.this);
            } else {
                //刷新我的车辆列表
                userCarList();
                //刷新banner
                bannerList();
                //刷新附近车场
                if (TitlePersonnelObj.lat == 0.0 || TitlePersonnelObj.lng == 0.0) {
                    locate();
                } else {
                    queryHomeNearParkList(TitlePersonnelObj.lat, TitlePersonnelObj.lng);
                }
            }
        });
    }
}
