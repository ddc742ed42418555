/*
 * Runs the home screen of a parking app. The screen shows a location map with markers for nearby
 * car parks, a banner carousel, a grid of feature shortcuts, a custom plate input with a pay
 * button, and a swipeable pager with one card per registered car. Business objects run the
 * requests and report back to callBackApiAnyObj, keyed by API name, or to CallBackApiAnyObjPhoto
 * for banner images. The fields dataArray, pageList and mCurrentPage tie the car pages, the dot
 * indicator, the status query and the countdown together. onCreate builds the map and views,
 * onResume re-checks permissions and reloads cars, and onPause clears the shared plate input and
 * stops the timer.
 */
package com.calmebex.WitParking.Activity.Home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.UserHandle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.ServiceSettings;
import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.Activity.CommonActivity.PermissionsActivity;
import com.calmebex.WitParking.Activity.Home.ParkingFee.CashierActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.AuthenticationActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.ExamineInfoActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.ManualAuditActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AdvertisingMarketingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AuthenticationObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarStateObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.HomeObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MenusObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MycarObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.UpdateObj;
import com.calmebex.WitParking.BussinessLayer.LoginBusiness;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.BussinessLayer.NearBusiness;
import com.calmebex.WitParking.BussinessLayer.PayBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Adapter.ApplicationGridViewAdapter;
import com.calmebex.WitParking.Tools.Adapter.MyPagerAdapter;
import com.calmebex.WitParking.Tools.Dialog.AddCarDialogActivity;
import com.calmebex.WitParking.Tools.Dialog.ImageDialog;
import com.calmebex.WitParking.Tools.Dialog.ProgressDialog;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Dialog.UpdataNoDialog;
import com.calmebex.WitParking.Tools.Dialog.UpdateDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegatePhoto;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.HttpClient;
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
import com.calmebex.WitParking.Tools.Utils.event.NearLocationUpdateEvent;
import com.calmebex.WitParking.Tools.View.BannerPager;
import com.calmebex.WitParking.Tools.View.LicensePlateView;
import com.calmebex.WitParking.databinding.ActivityHomeBinding;
import com.calmebex.WitParking.databinding.LayoutRetailoneCoverageBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity implements every listener its collaborators need, so each SDK object, view and
 * business object can be handed this activity as its callback target.
 */
public class HomeActivity extends BaseActivity implements
        LicensePlateView.InputListener, CallBackApiAnyObjDelegate,
        AMapLocationListener, LocationSource, AMap.OnMapClickListener,
        BannerPager.BannerClickListener,
        CallBackApiAnyObjDelegatePhoto {

    /**
     * Request code given to PermissionsActivity. onActivityResult does not filter on it and
     * handles every returning screen the same way.
     */
    private static final int REQUEST_CODE = 10;//设置权限
    /**
     * Public and created lazily by showProgress, so it stays null until the first progress report.
     */
    public ProgressDialog progressDialog;
    /**
     * Cars of the signed-in user, replaced on each userCarList reply. Its indexes line up with
     * pageList and the dot views, and mCurrentPage indexes into it. It becomes an empty list when
     * login is needed or the car list request fails.
     */
    private ArrayList<MycarObj> dataArray;
    /**
     * isSelect holds the auto-pay checkbox state. The pay button sends it as autoToPay "1" or "0",
     * and the failure handler reads it to decide whether to refresh.
     */
    private final HomeObj homeObj = new HomeObj();
    //定位
    private OnLocationChangedListener mListener;

    /**
     * onResume checks both location permissions together. Lacking either one, or having location
     * services off, leads to the one-time permission prompt.
     */
    private final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout extends under the status bar. setview later sizes statusbarView to the status
        // bar height, so the title does not sit beneath the system icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//布局延伸到状态栏并设置状态栏字体颜色
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//防止调出键盘设置:


        // The binding must be inflated and set as content before any step below, because every
        // helper reaches its views through it.
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(this);

        // The privacy consent flags are set before the map view is created and before activate can
        // build a location client.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        // The map view has its own lifecycle. It must receive onCreate with the saved state before
        // initMap calls getMap. The same view is also forwarded onResume, onPause, onDestroy and
        // onSaveInstanceState below.
        binding.map.onCreate(savedInstanceState);
        initMap();
        setview();

        mPermissionsChecker = new PermissionsChecker(this);
        setListener();
        // Called with an empty list, so the grid holds only the ten fixed shortcuts that
        // setAdapter appends.
        setAdapter(new ArrayList<MenusObj>());

        binding.plateView.setInputListener(this);
        // Hands the plate view the container, banner, map, this activity and the map layout.
        // dispatchTouchEvent later re-arms the banner listener, the map layout and the map click
        // listener when a touch lands outside the keyboard.
        binding.plateView.setKeyboardContainerLayout1(binding.mainRlContainer, binding.banner, aMap, this, binding.llMap);
        binding.plateView.hideLastView();

        CloseUniversalKey.Close(HomeActivity.this);
        // Whether popupDetail succeeds or fails, its reply calls queryVersionUpgradeConfigDetail.
        // The update check therefore runs only after the popup request has answered.
        popupDetail();
        bannerList();
        JPushInterface.init(this);
        String registrationID = JPushInterface.getRegistrationID(this);// 获取极光RegistrationID
        // The registration ID is saved only when it is non-empty. If it is not yet assigned at
        // this point, nothing is stored on this launch.
        if (!registrationID.isEmpty()) {
            SPUtils.getInstance().put("registrationID", registrationID);// 保存极光RegistrationID
        }
        JPushInterface.setBadgeNumber(this, 0);  //取消角标
    }


    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The map is fetched and configured here only while aMap is null. onResume, refreshFruits
        // and onActivityResult later re-fetch it and run setUpMap again on their own.
        if (aMap == null) {
            aMap = binding.map.getMap();
            uiSettings = aMap.getUiSettings();
            setUpMap();
        }
        // This runs on every call, outside the null check. Passing false lets the scroll view keep
        // intercepting touches that start on the map.
        aMap.setOnMapTouchListener(motionEvent -> binding.scroll.requestDisallowInterceptTouchEvent(false));
    }

    //启动定位
    private void setUpMap() {
        // setUpMap can run many times. Each run re-registers this activity as click listener and
        // location source. Enabling the location layer makes the map call activate, which starts
        // the location client.
        aMap.setOnMapClickListener(this);// 对amap添加单击地图事件监听器
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The blue-dot refresh interval comes from the shared TitlePersonnelObj.maptime, the same
        // value activate gives the location client.
        myLocationStyle.interval(TitlePersonnelObj.maptime);
        myLocationStyle.myLocationType(4);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_mark));
        myLocationStyle.strokeColor(Color.parseColor("#2043BB79"));//圆圈边框颜色
        myLocationStyle.radiusFillColor(Color.parseColor("#2043BB79"));//圆圈填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        // Zoom controls and all gestures are off, so the map acts as a static preview. Taps still
        // reach onMapClick, which switches to the map tab.
        uiSettings.setZoomControlsEnabled(false);//放大缩小
        uiSettings.setAllGesturesEnabled(false);//地图滑动
    }


    /**
     * Created in onCreate before onResume first reads it.
     */
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private UiSettings uiSettings;
    /**
     * Starts null so initMap fetches the map. onDestroy resets it to null only when a location
     * client exists.
     */
    private AMap aMap = null;


    /**
     * Each start builds a fresh Timer and task, because a cancelled Timer cannot be scheduled
     * again. The task first fires after one second and then every second, and each run lowers
     * currentTime by one. currentTime must already hold the total seconds, as the paymentType 1
     * branch sets it.
     */
    private void startTimer() {//初始化计时器
        initTimer();// 开启定时器
        try {
            timer.schedule(task, 1000, 1000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            //调度失败时重建计时器后重试
            initTimer();
            timer.schedule(task, 1000, 1000);
        }
    }

    /**
     * Only replaces the references. Cancelling an earlier timer is stopTimer's job, and the
     * countdown branch calls it before startTimer.
     */
    private void initTimer() {//初始化定时器
        task = new MyTask();
        timer = new Timer();
    }

    /**
     * Works even when no timer was started: the null check skips cancel, and currentTime is zeroed
     * either way. Page changes, onPause and each new countdown call it.
     */
    private void stopTimer() {//终止定时器
        if (timer != null) {
            timer.cancel();
            task = null;
        }
        currentTime = 0;
    }


    /**
     * 获取车列表
     */
    private void userCarList() {
        // The spinner is shown before the request. It is dismissed by the licensePlate reply, by
        // the empty-list branch, or by the failure branch of callBackApiAnyObj.
        if (NetWork.isNetworkAvailable(HomeActivity.this)) {
            RoundProcessDialog.showLoading(HomeActivity.this);
            new MyBusiness(HomeActivity.this).userCarList();
        } else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }

    /**
     * 查询最新的版本信息
     */
    private void queryVersionUpgradeConfigDetail() {
        if (NetWork.isNetworkAvailable(HomeActivity.this)) {
            // No spinner is shown. The reply arrives as queryVersionUpgradeConfigDetail and may
            // open an update dialog.
            new LoginBusiness(HomeActivity.this).queryVersionUpgradeConfigDetail();
        } else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }

    /**
     * 查询离当前位置最近的停车场
     */
    private void queryNearbyCarParkList(Double lat, Double log) {
        // Called on every successful location fix. The empty string and "all" go to NearBusiness
        // as given, and the reply draws the park markers.
        if (NetWork.isNetworkAvailable(HomeActivity.this)) {
            new NearBusiness(HomeActivity.this).queryNearbyCarParkList(lat, log, "", "all");
        } else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }


    /**
     * 车牌号
     */
    private void licensePlateNo(String carNo) {
        // Same status request as licensePlate, but without showing a spinner. The car-list handler
        // uses it, and the licensePlate reply later dismisses any spinner still shown.
        if (NetWork.isNetworkAvailable(HomeActivity.this)) {
            new MyBusiness(HomeActivity.this).licensePlate(carNo, "", "");
        } else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }

    /**
     * 车牌号
     */
    private void licensePlate(String carNo) {
        // Shows the spinner before the status query. Used when the pager changes page and when the
        // exit countdown reaches zero.
        if (NetWork.isNetworkAvailable(HomeActivity.this)) {
            RoundProcessDialog.showLoading(HomeActivity.this);
            new MyBusiness(HomeActivity.this).licensePlate(carNo, "", "");
        } else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }

    /**
     * 首页banner图
     */
    private void bannerList() {
        if (NetWork.isNetworkAvailable(HomeActivity.this)) {
            // The reply starts a chain that downloads the banner images one at a time in
            // CallBackApiAnyObjPhoto.
            new LoginBusiness(HomeActivity.this).bannerList();
        } else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }

    /**
     * 弹框内容
     */
    private void popupDetail() {
        if (NetWork.isNetworkAvailable(HomeActivity.this)) {
            // The reply may show an image popup and then always starts the version check.
            new LoginBusiness(HomeActivity.this).popupDetail();
        } else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }

    /**
     * 缴费订单列表
     */
    private void carBillList(String carNo, String autoToPay, int plateColor) {
        // autoToPay is "1" or "0" from the checkbox. plateColor is the code from the colour group,
        // or the current car's colour when cars are loaded.
        if (NetWork.isNetworkAvailable(HomeActivity.this)) {
            RoundProcessDialog.showLoading(HomeActivity.this);
            new PayBusiness(HomeActivity.this).carBillList(carNo, autoToPay, plateColor);
        } else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }

    /**
     * 认证皖B车牌
     */
    private void verifyWanB(String carNo) {
        // The reply arrives as commitCertificationWanB. Code "500" opens AuthenticationActivity
        // for the car on the current page, and "200" shows a success toast.
        if (NetWork.isNetworkAvailable(HomeActivity.this)) {
            RoundProcessDialog.showLoading(HomeActivity.this);
            new MyBusiness(HomeActivity.this).commitCertificationWanB(carNo);
        } else {
            ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
        }
    }


    /**
     * UI
     */
    private void setview() {
        // The screen starts on the add-car panel with the pager hidden and auto-pay ticked. The
        // car-list reply swaps the panels when cars exist.
        binding.llAdd.setVisibility(View.VISIBLE);
        binding.llVp.setVisibility(View.GONE);
        homeObj.isSelect = true;
        binding.check.setChecked(true);

        // Gives the status-bar spacer the real status bar height, since the window layout extends
        // under it.
        RelativeLayout.LayoutParams linearParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(HomeActivity.this));
        binding.statusbarView.setLayoutParams(linearParams1);
        binding.swip.setColorSchemeResources(R.color.blue, R.color.red, R.color.black); //设置 旋转进度 的颜色
        // Pull-to-refresh calls refreshFruits, which reloads the car list or asks the user to log
        // in.
        binding.swip.setOnRefreshListener(this::refreshFruits);
        binding.banner.setOnBannerListener(this);
    }


    @Override
    public void onBannerClick(int position) {
        // Guarded by the fast-click check and then the login check. The tapped image is matched to
        // its ad by comparing its key with the URL built from ParkPic() and fileUuid. dataType 99
        // opens appUrl and dataType 0 opens httpUrl, each only when non-empty. Every ad whose URL
        // matches is handled, not just the first.
        if (Utils.isFastClick()) {
            if (ProjectUtil.needLogin(HomeActivity.this)) {
                ProjectUtil.login(HomeActivity.this);
            } else {
                for (AdvertisingMarketingObj obj : bannerObj) {
                    if ((UrlBusiness.ParkPic() + obj.fileUuid).equals(imageList.get(position).key)) {
                        if (obj.dataType == 99 && !obj.appUrl.equals("")) {
                            Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                            intent.putExtra("type", obj.appUrl);
                            startActivity(intent);
                        }
                        if (obj.dataType == 0 && !obj.httpUrl.equals("")) {
                            Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                            intent.putExtra("type", obj.httpUrl);
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新
     */
    private void refreshFruits() {
        // Wrapped in runOnUiThread because the failure branch of callBackApiAnyObj also calls it.
        // The map is re-fetched and setUpMap re-run before the reload.
        runOnUiThread(() -> {

            aMap = binding.map.getMap();
            uiSettings = aMap.getUiSettings();
            setUpMap();


            // Without a login, no request will end the refresh, so the spinner and loading dialog
            // are stopped here before the login screen opens.
            if (ProjectUtil.needLogin(HomeActivity.this)) {
                binding.swip.setRefreshing(false);
                RoundProcessDialog.dismissLoading();
                ProjectUtil.login(HomeActivity.this);
            } else {
                userCarList();
            }
        });
    }

    private void setListener() {
        // Toggles homeObj.isSelect and the check box together so they stay in step. The rest of
        // this code reads only isSelect.
        binding.llCheck.setOnClickListener(view -> {
            if (homeObj.isSelect) {
                homeObj.isSelect = false;
                binding.check.setChecked(false);
            } else {
                homeObj.isSelect = true;
                binding.check.setChecked(true);
            }
        });

        binding.btnSaveData.setOnClickListener(view -> Toast.makeText(HomeActivity.this, "功能待开发", Toast.LENGTH_SHORT).show());

        /**
         * 车牌颜色
         */
        binding.rgPlate.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked radio button to the numeric plate colour sent to the server: blue
            // 1, yellow 2, black 3, white 4, green 5, yellow-green 6, others 0. Any other id
            // leaves plateColor unchanged.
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

        binding.pay.setOnClickListener(view -> {
            // When cars are loaded, the current page's car colour replaces the radio selection. It
            // is parsed from a string, so a non-numeric value throws NumberFormatException here.
            // This happens before the fast-click check.
            if (dataArray != null && !dataArray.isEmpty()){
                plateColor = Integer.parseInt(dataArray.get(mCurrentPage).plateColor);
            }
            if (Utils.isFastClick()) {
                if (ProjectUtil.needLogin(HomeActivity.this)) {
                    ProjectUtil.login(HomeActivity.this);
                } else {
                    String plateNumber = binding.plateView.getText();//返回输入的车牌号
                    // isCarNo checks the typed plate against the colour. Only a valid plate
                    // queries the bill list. That reply opens the payment page when it carries an
                    // inUuid.
                    if (ProjectUtil.isCarNo(HomeActivity.this, plateNumber, plateColor)) {
                        // 查询订单列表
                        carBillList(plateNumber, homeObj.isSelect ? "1" : "0", plateColor);

                    }
                }
            }
        });

        binding.gridview.setOnItemClickListener((adapterView, view, i, l) -> {
            // Dispatches on the item's display name, so renaming an entry in setAdapter's
            // iconTexts means renaming its case here. Most entries open H5Activity with the name
            // as the "type" extra, after the fast-click and login checks. They use request code 1,
            // so onActivityResult reloads the page on return.
            switch (menus.get(i).menu_name) {
                case "停车充电":
                    // The charging shortcut has no login check. It posts a tab switch to the first
                    // main tab, sets the shared charging flag to 1 and posts an empty location
                    // event. The map layout and onMapClick post the same switch but with charging
                    // 0.
                    EventBus.getDefault().post(new HomeTabUpdateEvent(Constant.ConValue.MainTextViewArray[0]));
                    TitlePersonnelObj.charging = 1;
                    //发送事件给地图
                    EventBus.getDefault().post(new NearLocationUpdateEvent(""));
                    binding.plateView.closekeybround();
                    binding.plateView.setTextViewsEnable(true);
                    break;
                case "停车缴费":
                    if (Utils.isFastClick()) {
                        if (ProjectUtil.needLogin(HomeActivity.this)) {
                            ProjectUtil.login(HomeActivity.this);
                        } else {
                            Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                            intent.putExtra("type", "停车缴费");
                            startActivityForResult(intent, 1);
                        }
                    }
                    break;
                case "停车预约":
                    if (Utils.isFastClick()) {
                        if (ProjectUtil.needLogin(HomeActivity.this)) {
                            ProjectUtil.login(HomeActivity.this);
                        } else {
                            Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                            intent.putExtra("type", "停车预约");
                            startActivityForResult(intent, 1);
                        }
                    }
                    break;
                case "就诊优惠":
                    if (Utils.isFastClick()) {
                        if (ProjectUtil.needLogin(HomeActivity.this)) {
                            ProjectUtil.login(HomeActivity.this);
                        } else {
                            Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                            intent.putExtra("type", "就诊优惠");
                            startActivityForResult(intent, 1);
                        }
                    }
                    break;
                case "敬请期待":
                    Toast.makeText(HomeActivity.this, "敬请期待", Toast.LENGTH_SHORT).show();
                    break;
                case "惠民查询":
                    if (Utils.isFastClick()) {
                        if (ProjectUtil.needLogin(HomeActivity.this)) {
                            ProjectUtil.login(HomeActivity.this);
                        } else {
                            Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                            intent.putExtra("type", "惠民查询");
                            startActivityForResult(intent, 1);
                        }
                    }
                    break;
                case "车场包月":
                    if (Utils.isFastClick()) {
                        if (ProjectUtil.needLogin(HomeActivity.this)) {
                            ProjectUtil.login(HomeActivity.this);
                        } else {
                            Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                            intent.putExtra("type", "车场包月");
                            startActivityForResult(intent, 1);
                        }
                    }
                    break;
                case "领取卡券":
                    if (Utils.isFastClick()) {
                        if (ProjectUtil.needLogin(HomeActivity.this)) {
                            ProjectUtil.login(HomeActivity.this);
                        } else {
                            Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                            intent.putExtra("type", "领取卡券");
                            startActivityForResult(intent, 1);
                        }
                    }
                    break;
                case "智慧寻车":
                    if (Utils.isFastClick()) {
                        if (ProjectUtil.needLogin(HomeActivity.this)) {
                            ProjectUtil.login(HomeActivity.this);
                        } else {
                            Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                            intent.putExtra("type", "智慧寻车");
                            startActivityForResult(intent, 1);
                        }
                    }
                    break;
                case "车后市场":
                    if (Utils.isFastClick()) {
                        if (ProjectUtil.needLogin(HomeActivity.this)) {
                            ProjectUtil.login(HomeActivity.this);
                        } else {
                            Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                            intent.putExtra("type", "车后市场");
                            startActivityForResult(intent, 1);
                        }
                    }
                    break;
                case "新闻资讯":
                    if (Utils.isFastClick()) {
                        if (ProjectUtil.needLogin(HomeActivity.this)) {
                            ProjectUtil.login(HomeActivity.this);
                        } else {
                            Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                            intent.putExtra("type", "新闻资讯");
                            startActivityForResult(intent, 1);
                        }
                    }
                    break;
                default:
                    break;
            }
        });

        binding.scroll.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // After more than 5 pixels of scroll, the title gets a solid background and
            // pull-to-refresh is disabled. The refresh gesture therefore only works near the top
            // of the page.
            if (scrollY > 5) {
                binding.title.setBackgroundColor(getResources().getColor(R.color.bg_home, getTheme()));
                binding.swip.setNestedScrollingEnabled(false);
                binding.swip.setEnabled(false);
            } else {
                binding.title.setBackground(null);
                binding.swip.setNestedScrollingEnabled(true);
                binding.swip.setEnabled(true);
            }
        });

        // Does the same as onMapClick: switches to the map tab with the charging flag cleared,
        // closes the plate keyboard and re-enables its text fields.
        binding.llMap.setOnClickListener(view -> {
            //发送事件给地图
            EventBus.getDefault().post(new HomeTabUpdateEvent(Constant.ConValue.MainTextViewArray[0]));
            TitlePersonnelObj.charging = 0;
            binding.plateView.closekeybround();
            binding.plateView.setTextViewsEnable(true);
        });
    }


    /**
     * Any tap on the preview map posts the tab switch with charging 0, closes the custom keyboard
     * and re-enables its text fields.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        //发送事件给地图
        EventBus.getDefault().post(new HomeTabUpdateEvent(Constant.ConValue.MainTextViewArray[0]));
        TitlePersonnelObj.charging = 0;
        binding.plateView.closekeybround();
        binding.plateView.setTextViewsEnable(true);
    }

    private ApplicationGridViewAdapter applicationAdapter; // 应用适配器
    /**
     * The same list object is given to the adapter once. setAdapter then clears and refills it in
     * place, so notifyDataSetChanged sees the new items.
     */
    private ArrayList<MenusObj> menus;
    /**
     * Each rebuild of llRound inflates fresh dot views into these two fields. They only point at
     * the last ones inflated.
     */
    private View itemPaging;//选中的点
    private View itemPagingG;//没选中的点
    /**
     * Entries from objList come first, followed by the ten fixed shortcuts. iconTexts and
     * iconImages are paired by index. For example, with an empty objList the grid has 10 items,
     * and the first is 停车缴费 with parking_fee.
     */
    private void setAdapter(ArrayList<MenusObj> objList) {
        if (menus == null) {
            menus = new ArrayList<>();
        } else {
            menus.clear();
        }
        menus.addAll(objList);

        String[] iconTexts = {"停车缴费", "停车预约", "车场包月", "停车充电", "新闻资讯", "领取卡券", "智慧寻车", "车后市场", "惠民查询", "就诊优惠"};
        int[] iconImages = {R.drawable.parking_fee, R.drawable.parking_reservation, R.drawable.monthly_parking, R.drawable.charging_pile,
                R.drawable.news_information, R.drawable.card_voucher, R.drawable.car_search, R.drawable.car_market, R.drawable.huimin_search,
                R.drawable.medical_discount};

        // The loop bound comes from iconImages, so iconTexts must be at least as long or the loop
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < iconImages.length; i++) {
            MenusObj menusObj = new MenusObj();
            menusObj.menu_name = iconTexts[i];
            menusObj.img = iconImages[i];
            menus.add(menusObj);
        }
        // The adapter is created on the first call only. Later calls just notify it, because the
        // list it holds was refilled above.
        if (applicationAdapter == null) {
            applicationAdapter = new ApplicationGridViewAdapter(HomeActivity.this, menus, binding.gridview);
            binding.gridview.setAdapter(applicationAdapter);
        } else {
            applicationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is inspected. A touch outside both the focused view and the province
        // selector closes the plate keyboard and re-arms the banner listener, the map layout and
        // the map click listener. The event is then dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (Constant.isShouldHideInput(this.getCurrentFocus(), event) && Constant.isShouldHideInput(LicensePlateView.mProvinceView, event)) {
                {//点击输入键盘以外的区域
                    //收起自定义键盘并清除抬头颜色隐藏顶部店铺布局
                    binding.plateView.closekeybround();
                    binding.plateView.setTextViewsEnable(true);
                    binding.banner.setOnBannerListener(this);//banner轮播图监听
                    binding.llMap.setEnabled(true);//地图布局
                    aMap.setOnMapClickListener(this);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every request code and result, including cancelled ones. Returning from any
        // child screen therefore rewires the plate view, clears its text, reloads cars and redoes
        // map setup.
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // The default is true, so only an explicit false in "istrue" shows the
            // permission-refused toast.
            boolean Location = data.getBooleanExtra("istrue", true);
            if (!Location) {
                ProjectUtil.showLong(HomeActivity.this, "已拒绝请手动开启相应权限");
            }
        }

        binding.plateView.setInputListener(this);
        binding.plateView.setKeyboardContainerLayout1(binding.mainRlContainer, binding.banner, aMap, this, binding.llMap);
        binding.plateView.hideLastView();
        // Clears the typed plate and shows the new-energy cell, so a returning user starts with an
        // empty plate.
        binding.plateView.clearEditText();
        binding.plateView.ll_new.setVisibility(View.VISIBLE);

        //刷新页面
        if (ProjectUtil.needLogin(HomeActivity.this)) {
            // With no login, nothing will end the refresh spinner or the loading dialog, so both
            // are stopped here.
            binding.swip.setRefreshing(false);
            RoundProcessDialog.dismissLoading();
        } else {
            userCarList();
        }

        aMap = binding.map.getMap();
        uiSettings = aMap.getUiSettings();
        setUpMap();
        CloseUniversalKey.Close(HomeActivity.this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//防止调出键盘设置:
    }

    //通过反射为系统用户开启或关闭定位
    public void setLocationEnabledForUser(Context context, boolean enabled) {
        // Reaches the hidden UserHandle.SYSTEM field and the hidden LocationManager method by
        // reflection. Any exception, such as a missing member or a denied call, is caught and
        // shown as a short toast with the requested flag.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Field field = UserHandle.class.getDeclaredField("SYSTEM");
            field.setAccessible(true);
            UserHandle systemUserSelf = (UserHandle) field.get(UserHandle.class);
            Method method = LocationManager.class.getDeclaredMethod("setLocationEnabledForUser",
                    boolean.class, UserHandle.class);
            method.invoke(locationManager, enabled, systemUserSelf);
        } catch (Exception e) {
            ProjectUtil.showShort(HomeActivity.this, "can not setLocationEnabledForUser:(" + enabled + ")");
        }
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The map view keeps its own state, so it must be given the bundle alongside the activity.
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行binding.map.onSaveInstanceState (outState)，保存地图当前的状态
        binding.map.onSaveInstanceState(outState);
    }

    /**
     * 启动权限设置页面
     */
    private void startPermissionsActivity(String... REQUEST_PERMISSIONS) {
        // The result comes back through onActivityResult, which reads the "istrue" extra.
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, REQUEST_PERMISSIONS);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the carousel that onPause stopped.
        binding.banner.start();
        binding.mainRlContainer.setFocusable(true);
        binding.mainRlContainer.setFocusableInTouchMode(true);
        // 缺少权限时, 进入权限配置页面
        if (!SPUtils.getInstance().getBoolean("hasShowPermisionDialog", false)) {
            if (mPermissionsChecker.lacksPermissions(REQUEST_PERMISSIONS) ||
                    !Utils.isLocationEnabled(this)) {
                SPUtils.getInstance().put("hasShowPermisionDialog", true);
                RemindDialog mDialog = new RemindDialog(HomeActivity.this, R.style.loading_dialog, "提示",
                        TitlePersonnelObj.message, true, true, "取消", "去设置");
                mDialog.Ok().setOnClickListener(v -> {
                    startPermissionsActivity(REQUEST_PERMISSIONS);
                    mDialog.Dismiss();
                });
                mDialog.Cancel().setOnClickListener(v -> mDialog.Dismiss());
            } else {
                aMap = binding.map.getMap();
                uiSettings = aMap.getUiSettings();
                setUpMap();
            }
        } else {
            aMap = binding.map.getMap();
            uiSettings = aMap.getUiSettings();
            setUpMap();
        }

        //登录
        if (ProjectUtil.needLogin(HomeActivity.this)) {
            // Logged-out users see the add-car panel and an empty car list, and any pending
            // spinner is cleared.
            binding.swip.setRefreshing(false);
            RoundProcessDialog.dismissLoading();
            dataArray = new ArrayList<>();
            binding.llAdd.setVisibility(View.VISIBLE);
            binding.llVp.setVisibility(View.GONE);
        } else {
            //网络
            if (NetWork.isNetworkAvailable(HomeActivity.this)) {
                // Unlike userCarList(), this call shows no spinner. A resume reload therefore runs
                // quietly.
                new MyBusiness(HomeActivity.this).userCarList();
            } else {
                ProjectUtil.showShort(HomeActivity.this, "请检查网络后重试");
            }
        }
        // Resumes the map view after aMap may have been re-fetched above.
        binding.map.onResume();

        binding.plateView.setInputListener(this);
        // Rewires the plate view on every resume with the current aMap, which the branches above
        // may have just replaced.
        binding.plateView.setKeyboardContainerLayout1(binding.mainRlContainer, binding.banner, aMap, this, binding.llMap);
        binding.plateView.closekeybround();
        binding.plateView.setTextViewsEnable(true);//恢复输入键盘抬头的所有颜色
        CloseUniversalKey.Close(HomeActivity.this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//防止调出键盘设置:
    }


    @Override
    protected void onPause() {
        // LicensePlateView keeps its input in static fields shared by every instance. The cursor
        // position, hidden EditText, buffer and each character cell are cleared here, so the typed
        // plate does not survive leaving this screen.
        LicensePlateView.updateViewPosition = 0;
        LicensePlateView.editText.setText("");
        LicensePlateView.stringBuffer.delete(0, LicensePlateView.stringBuffer.length());
        // After emptying it, a new buffer replaces the old one in the static field.
        LicensePlateView.stringBuffer = new StringBuffer();
        for (int i = 0; i < LicensePlateView.TextViews.length; i++) {
            LicensePlateView.TextViews[i].setText("");
        }
        binding.plateView.closekeybround();
        binding.plateView.setTextViewsEnable(true);//恢复输入键盘抬头的所有颜色
        super.onPause();
        // Stops the exit countdown. It starts again only when a new status reply with paymentType
        // 1 arrives.
        stopTimer();
        binding.banner.stop();
        binding.map.onPause();
        CloseUniversalKey.Close(HomeActivity.this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//防止调出键盘设置:
    }

    @Override
    protected void onDestroy() {
        // The location client is destroyed only when one exists; after deactivate it is already
        // null.
        super.onDestroy();
        binding.map.onDestroy();
        binding.banner.stop();
        if (null != client) {
            client.onDestroy();
            aMap = null;
        }
    }

    private ActivityHomeBinding binding;

    /**
     * 首页banner
     */
    private ArrayList<AdvertisingMarketingObj> bannerObj = new ArrayList<>();
    /**
     * Downloaded banner images in arrival order. Each key is the photoName reported with the
     * download, which onBannerClick compares with ad URLs. A bannerList reply replaces this list.
     */
    private ArrayList<KeyValueObj> imageList = new ArrayList<>();


    /**
     * Photo接口回调
     */
    @Override
    public void CallBackApiAnyObjPhoto(boolean success, String status, Object obj, String name, int request, String photoName) {
        // Replies arriving after the activity is destroyed are ignored, because the bindings are
        // no longer usable.
        if (isDestroyed()) {
            return;
        }
        if (success) {
            // Each image is appended and the whole list is set again on the banner. Rotation
            // starts when the second image arrives. The next ad with isShow still false is then
            // marked and requested, so images load one at a time in bannerObj order. For example,
            // with three ads: bannerList requests ad 0, its image requests ad 1, ad 1 requests ad
            // 2, and ad 2 finds none left.
            if ("bitmap".equals(name)) {
                KeyValueObj keyValueObj = new KeyValueObj();
                keyValueObj.bitmap = (Bitmap) obj;
                keyValueObj.key = photoName;
                imageList.add(keyValueObj);
                binding.banner.setImage(imageList);
                if (imageList.size() == 2) {
                    binding.banner.start();
                }

                if (bannerObj.size() > 0) {
                    for (AdvertisingMarketingObj obj1 : bannerObj) {
                        if (!obj1.isShow) {
                            obj1.isShow = true;
                            HttpClient.getPhoto(UrlBusiness.ParkPic() + obj1.fileUuid, this, 0);
                            break;
                        }
                    }
                }
            }
        } else {
            // A failed download shows the status text and ends any spinner.
            remindMessage(status);
        }
    }


    /**
     * Http接口回调机制
     */
    @Override
    public void callBackApiAnyObj(boolean success, String msg, Object data, String apiName) {
        // Network replies can arrive after the screen is gone, so they are dropped once the
        // activity is destroyed.
        if (isDestroyed()) {
            return;
        }
        // Every reply closes the system keyboard again, keeping the custom plate keyboard the only
        // input shown.
        CloseUniversalKey.Close(HomeActivity.this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//防止调出键盘设置:

        if (success) {
            switch (apiName) {
                case "userCarList":
                    // 拿到数据
                    //更新程序列表
                    dataArray = (ArrayList<MycarObj>) data;
                    // One inflated card per car goes into a fresh pageList, and llRound is cleared
                    // so the dots can be rebuilt. Dots are added only when there is more than one
                    // car, with the filled dot at mCurrentPage.
                    if (dataArray.size() > 0) {
                        pageList = new ArrayList<>();
                        binding.llRound.removeAllViews();

                        for (int i = 0; i < dataArray.size(); i++) {

                            LayoutRetailoneCoverageBinding mbinding = LayoutRetailoneCoverageBinding.inflate(getLayoutInflater());
                            pageList.add(mbinding.getRoot());

                            // certificationStatus 1 shows the parking rows, 0 shows the go-verify
                            // row, 2 the under-review row and 3 the failed row. Any other value
                            // leaves the card's layout defaults.
                            if (dataArray.get(i).certificationStatus == 1) {//已认证
                                mbinding.llGo.setVisibility(View.GONE);
                                mbinding.llIng.setVisibility(View.GONE);
                                mbinding.llNo.setVisibility(View.GONE);
                                mbinding.ll1.setVisibility(View.VISIBLE);
                                mbinding.llTime.setVisibility(View.VISIBLE);
                            } else if (dataArray.get(i).certificationStatus == 0) {//手动认证
                                mbinding.llGo.setVisibility(View.VISIBLE);
                                mbinding.ll1.setVisibility(View.GONE);
                                mbinding.llTime.setVisibility(View.GONE);
                            } else if (dataArray.get(i).certificationStatus == 2) {//审核中
                                mbinding.llIng.setVisibility(View.VISIBLE);
                                mbinding.ll1.setVisibility(View.GONE);
                                mbinding.llTime.setVisibility(View.GONE);
                            } else if (dataArray.get(i).certificationStatus == 3) {//认证失败
                                mbinding.llNo.setVisibility(View.VISIBLE);
                                mbinding.ll1.setVisibility(View.GONE);
                                mbinding.llTime.setVisibility(View.GONE);
                            }


                            // Each listener captures its index i to look up dataArray on click.
                            // The under-review row and the failed row both open the review details
                            // screen.
                            mbinding.add.setOnClickListener(new HomeActivity.setOnClickListener1(i, mbinding.add));
                            mbinding.llGo.setOnClickListener(new HomeActivity.setOnClickListenergo(i, mbinding.llGo));
                            mbinding.llIng.setOnClickListener(new HomeActivity.setOnClickListener2(i, mbinding.llIng));
                            mbinding.llNo.setOnClickListener(new HomeActivity.setOnClickListener2(i, mbinding.llNo));
                            // Inserts a dot after the first two characters, so 皖B12345 becomes
                            // 皖B•12345. A plate shorter than two characters makes insert throw
                            // StringIndexOutOfBoundsException.
                            StringBuilder str = new StringBuilder(dataArray.get(i).licensePlate);
                            str.insert(2, "•");
                            mbinding.title.setText(str);
                            if (dataArray.get(i).newEnergy == 1) {//新能源车标识
                                mbinding.tvNew.setVisibility(View.VISIBLE);
                            }
                            if (dataArray.size() > 1) {
                                if (i == mCurrentPage) {
                                    itemPaging = this.getLayoutInflater().inflate(R.layout.item_paging, null);
                                    //添加到布局中
                                    binding.llRound.addView(itemPaging);
                                } else {
                                    itemPagingG = this.getLayoutInflater().inflate(R.layout.item_paging_g, null);
                                    //添加到布局中
                                    binding.llRound.addView(itemPagingG);
                                }
                            }
                        }
                        //循环体外面
                        licensePlateNo(dataArray.get(mCurrentPage).licensePlate);
                        // The status of the car on mCurrentPage was just requested. mCurrentPage
                        // is kept from before the reload, so it must still be a valid index into
                        // the new list.
                        binding.llAdd.setVisibility(View.GONE);
                        binding.llVp.setVisibility(View.VISIBLE);
                    } else {
                        // No cars: the refresh and spinner are ended here because no status query
                        // follows.
                        binding.swip.setRefreshing(false);
                        RoundProcessDialog.dismissLoading();
                        binding.llAdd.setVisibility(View.VISIBLE);
                        binding.llVp.setVisibility(View.GONE);
                    }
                    //设置内容
                    MyPagerAdapter vp = new MyPagerAdapter(pageList);
                    // A new adapter is set on every car-list reply, and the pager jumps to
                    // mCurrentPage.
                    binding.vp.setAdapter(vp);
                    binding.vp.setCurrentItem(mCurrentPage);
                    //页面切换间隙
                    binding.vp.setPageMargin(32);


                    //设置viewPage的滑动监听
                    binding.vp.setOnPageChangeListener(new MyPagerChangeListener());
                    // Touches on the pager are also handed to the activity's onTouchEvent, and its
                    // result decides whether the touch counts as consumed.
                    binding.vp.setOnTouchListener((v, event) -> HomeActivity.this.onTouchEvent(event));
                    break;
                case "licensePlate"://返回查询车牌信息
                    // Status reply for the car on mCurrentPage. It ends the spinner or refresh
                    // started by the car list or a page change.
                    binding.swip.setRefreshing(false);
                    RoundProcessDialog.dismissLoading();
                    carStateObj = (CarStateObj) data;
                    // keyValueObj keeps its default fields when no entry time is known or parsing
                    // fails. park reads those fields through parseInt, which turns any unparseable
                    // value into 0.
                    KeyValueObj keyValueObj = new KeyValueObj();
                    //停车时长初始化
                    if (carStateObj.accessInTime != null) {
                        try {
                            // park reads the result's value1, value2 and value3 as days, hours and
                            // minutes parked.
                            keyValueObj = Constant.currentTime(0, carStateObj.accessInTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Binds to the card already inflated for the current page, so pageList must
                    // hold an entry at mCurrentPage when this reply arrives.
                    LayoutRetailoneCoverageBinding mbinding = LayoutRetailoneCoverageBinding.bind(pageList.get(mCurrentPage));
                    //还原所有的初始值
                    mbinding.time.setText("");
                    mbinding.historyRed.setVisibility(View.GONE);
                    // The pay button opens payment for carStateObj.inUuid, that is, the last
                    // status reply received.
                    mbinding.pay.setOnClickListener(new HomeActivity.setOnClickListener(mCurrentPage, mbinding.pay));

                    //灰色按钮不可以点击
                    //绿色按钮可以点击
                    if (carStateObj.paymentType == 0) {
                        // paymentType picks the card state. 0 (pending), 2 (overdue) and 5 (to
                        // settle) enable the green pay button. 1 (exit countdown), 4 (entered) and
                        // 6 (monthly) use the grey disabled button. Any other value means not
                        // entered.
                        mbinding.pay.setBackgroundResource(R.drawable.green_btn);
                        mbinding.pay.setEnabled(true);
                        mbinding.state.setText("待支付");
                        park(mbinding.time, keyValueObj);

                    } else if (carStateObj.paymentType == 1) {//出场倒计时
                        mbinding.pay.setEnabled(false);
                        mbinding.pay.setBackgroundResource(R.drawable.gray_btn);
                        mbinding.state.setText("待出场");

                        try {
                            if (carStateObj.payTime != null) {
                                // Any earlier countdown is stopped before the new total is
                                // computed.
                                stopTimer();
                                //超过免费时长的倒计时字符串 分钟,秒
                                KeyValueObj key = Constant.daojishi(carStateObj.payTime, carStateObj.traceType, carStateObj.traceTime);
                                //提示时间
                                if (!key.value3.equals("")) {//最小单位是分
                                    if (!key.value4.equals("")) {//最小单位是秒
                                        // value3 minutes and value4 seconds become total seconds,
                                        // so "2" and "30" give 150. Minutes alone give minutes ×
                                        // 60, seconds alone give just the seconds, and if both are
                                        // empty no countdown starts.
                                        currentTime = Integer.parseInt(key.value3) * 60 + Integer.parseInt(key.value4);
                                    } else {//最小单位是分
                                        currentTime = Integer.parseInt(key.value3) * 60;
                                    }
                                    startTimer();
                                } else if (!key.value4.equals("")) {
                                    currentTime = Integer.parseInt(key.value4);
                                    startTimer();
                                }

                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (carStateObj.paymentType == 2) {
                        mbinding.pay.setEnabled(true);
                        mbinding.pay.setBackgroundResource(R.drawable.green_btn);
                        mbinding.state.setText("超时未出场");
                        park(mbinding.time, keyValueObj);
                    } else if (carStateObj.paymentType == 4) {
                        mbinding.pay.setEnabled(false);
                        mbinding.pay.setBackgroundResource(R.drawable.gray_btn);
                        mbinding.state.setText("已入场");
                        park(mbinding.time, keyValueObj);
                    } else if (carStateObj.paymentType == 5) {
                        mbinding.pay.setEnabled(true);
                        mbinding.pay.setBackgroundResource(R.drawable.green_btn);
                        mbinding.state.setText("待结清");
                        park(mbinding.time, keyValueObj);
                    } else if (carStateObj.paymentType == 6) {//包月
                        mbinding.pay.setEnabled(false);
                        mbinding.pay.setBackgroundResource(R.drawable.gray_btn);
                        // Monthly cars also show the monthly badge and use the parked-time text.
                        mbinding.month.setVisibility(View.VISIBLE);
                        mbinding.state.setText("已入场");
                        park(mbinding.time, keyValueObj);
                    } else {//未入场 不可以点击
                        mbinding.pay.setEnabled(false);
                        mbinding.pay.setBackgroundResource(R.drawable.gray_btn);
                        mbinding.state.setText("未入场");
                    }
                    break;
                case "bannerList":
                    // The new image list replaces the old one. Only the first ad is marked and
                    // requested here; the photo callback chains through the rest.
                    imageList = new ArrayList<>();
                    bannerObj = (ArrayList<AdvertisingMarketingObj>) data;
                    if (bannerObj.size() > 0) {
                        for (AdvertisingMarketingObj mObj : bannerObj) {
                            mObj.isShow = true;
                            HttpClient.getPhoto(UrlBusiness.ParkPic() + mObj.fileUuid, this, 0);
                            break;
                        }
                    }
                    break;
                case "queryNearbyCarParkList":
                    ArrayList<NearParkObj> objArray = (ArrayList<NearParkObj>) data;
                    if (objArray.size() > 0) {
                        // Only parks within 2 km are counted: distance below 2 when unit is "KM",
                        // or below 2000 when unit is "M". Any other unit is skipped. Each counted
                        // park gets a flat marker with its info window disabled.
                        int n = 0;
                        for (NearParkObj mObj : objArray) {
                            if (mObj.unit.equals("KM")) {
                                if (mObj.distance < 2) {//单位为KM
                                    //自定义布局
                                    LatLng latLng = new LatLng(Double.parseDouble(mObj.latitude), Double.parseDouble(mObj.longitude));
                                    aMap.addMarker(new MarkerOptions()
                                            .draggable(true)
                                            .infoWindowEnable(false)
                                            .setFlat(true)//标记设置为平贴地图效果
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.group_mark))// 设置标记图标
                                            .position(latLng)).showInfoWindow();// 设置地图坐标
                                    n++;
                                }
                            } else if (mObj.unit.equals("M")) {//单位为M
                                if (mObj.distance < 2000) {
                                    //自定义布局
                                    LatLng latLng = new LatLng(Double.parseDouble(mObj.latitude), Double.parseDouble(mObj.longitude));
                                    aMap.addMarker(new MarkerOptions()
                                            .draggable(true)
                                            .infoWindowEnable(false)
                                            .setFlat(true)//标记设置为平贴地图效果
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.group_mark))// 设置标记图标
                                            .position(latLng)).showInfoWindow();// 设置地图坐标
                                    n++;
                                }
                            }
                        }
                        //更新附近停车场
                        binding.num.setVisibility(View.VISIBLE);
                        if (n > 0) {
                            // The bold span starts at index 3, right after 附近有, and covers the
                            // digits of n. For n = 12 the text is 附近有12个停车场 and the span runs from
                            // 3 to 5.
                            String garage = "附近有" + n + "个停车场";
                            SpannableStringBuilder builder1 = new SpannableStringBuilder(garage);
                            TextAppearanceSpan textAppBlack = new TextAppearanceSpan(null, Typeface.BOLD, 45, ColorStateList.valueOf(getResources().getColor(R.color.backColorhalf)), null);
                            builder1.setSpan(textAppBlack, 3, 3 + String.valueOf(n).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//表示你截取的范围。
                            binding.num.setText(builder1);
                        } else {
                            binding.num.setText("附近暂无停车场");
                        }
                    }
                    break;
                case "carBillList":
                    // The payment page opens only when inUuid is non-empty. Otherwise the reply
                    // just ends the spinner.
                    RoundProcessDialog.dismissLoading();
                    CarBillObj carBillObj = (CarBillObj) data;
                    //跳转缴费界面
                    if (!carBillObj.inUuid.equals("")) {
                        Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                        intent.putExtra("inUuid", carBillObj.inUuid);
                        intent.putExtra("type", "pay");
                        startActivityForResult(intent, 1);
                    }
                    break;
                case "Payment":
                    RoundProcessDialog.dismissLoading();
                    // Uses request code 1, so returning from the cashier reloads the page through
                    // onActivityResult.
                    Intent intent = new Intent(HomeActivity.this, CashierActivity.class);
                    startActivityForResult(intent, 1);
                    break;
                case "queryVersionUpgradeConfigDetail":
                    RoundProcessDialog.dismissLoading();
                    final UpdateObj mObj = (UpdateObj) data;
                    // Versions are compared as integers after removing the dots. For example,
                    // local 1.2.3 becomes 123 and server 1.3.0 becomes 130, so an update is
                    // offered. A part that is not digits makes parseInt throw
                    // NumberFormatException.
                    if (!mObj.versionCode.equals("")) {
                        //检测到最新版本
                        if (Integer.parseInt(ProjectUtil.getVerName(HomeActivity.this).trim().replace(".", "")) < Integer.parseInt(mObj.versionCode.trim().replace(".", ""))) {//如果本地小于最新
                            // Only updateFlag 1 shows a dialog. updateType 0 is an optional
                            // prompt. updateType 1 shows a dialog only when downUrl is non-empty,
                            // and its cancel button finishes this activity.
                            if (mObj.updateFlag == 1) {
                                if (mObj.updateType == 0) {
                                    String str = "检测到最新版本:" + mObj.versionCode + "是否更新";
                                    UpdataNoDialog updateNoDialog = new UpdataNoDialog(HomeActivity.this, R.style.loading_dialog, "提示", str, true, true, "稍后再说", "立即更新", mObj.upgradeTips);
                                    updateNoDialog.Ok().setOnClickListener(v -> {
                                        updateNoDialog.Dismiss();
                                        // The download helper gets the URL, md5, update type and
                                        // version details together with this activity.
                                        new DownLoadUtils(getApplicationContext(), mObj.downUrl, "芜优出行", HomeActivity.this, mObj.md5, mObj.updateType, mObj.versionCode, mObj.upgradeTips, "HomeActivity");
                                    });
                                    updateNoDialog.Cancel().setOnClickListener(v -> updateNoDialog.Dismiss());
                                } else if (mObj.updateType == 1) {
                                    String str = "检测到最新版本:" + mObj.versionCode;
                                    SpannableStringBuilder builder1 = new SpannableStringBuilder(str);
                                    if (!mObj.downUrl.equals("")) {
                                        UpdateDialog mDialog = new UpdateDialog(HomeActivity.this, R.style.loading_dialog, "提示", builder1, false, true, "", "立即更新", mObj.upgradeTips);
                                        mDialog.Ok().setOnClickListener(view -> {
                                            //下载更新
                                            new DownLoadUtils(getApplicationContext(), mObj.downUrl, "芜优出行", HomeActivity.this, mObj.md5, mObj.updateType, mObj.versionCode, mObj.upgradeTips, "HomeActivity");
                                        });
                                        mDialog.Cancel().setOnClickListener(v -> {
                                            finish();
                                            mDialog.Dismiss();
                                        });
                                    }
                                }
                            }
                        }
                    }
                    break;
                case "popupDetail":
                    // A popup is shown only when its type has a usable link: dataType 99 with an
                    // appUrl, or 0 with an httpUrl. Tapping the receive button or touching the web
                    // view opens that link after the fast-click and login checks. The popup is
                    // dismissed only when the user is logged in.
                    AdvertisingMarketingObj advertisingMarketingObj = (AdvertisingMarketingObj) data;
                    boolean isshow = false;
                    if (advertisingMarketingObj.dataType == 99 && !advertisingMarketingObj.appUrl.equals("")) {
                        isshow = true;
                    }
                    if (advertisingMarketingObj.dataType == 0 && !advertisingMarketingObj.httpUrl.equals("")) {
                        isshow = true;
                    }
                    if (isshow) {
                        ImageDialog imageDialog = new ImageDialog(HomeActivity.this, R.style.image_dialog, advertisingMarketingObj.dataType);
                        imageDialog.setData(UrlBusiness.ParkPic() + advertisingMarketingObj.fileUuid);
                        imageDialog.tv_receive.setOnClickListener(v -> {
                            if (Utils.isFastClick()) {
                                if (ProjectUtil.needLogin(HomeActivity.this)) {
                                    ProjectUtil.login(HomeActivity.this);
                                } else {
                                    if (advertisingMarketingObj.dataType == 99) {
                                        Intent inte = new Intent(HomeActivity.this, H5Activity.class);
                                        inte.putExtra("type", advertisingMarketingObj.appUrl);
                                        startActivity(inte);
                                    }
                                    if (advertisingMarketingObj.dataType == 0) {
                                        {
                                            Intent inte = new Intent(HomeActivity.this, H5Activity.class);
                                            inte.putExtra("type", advertisingMarketingObj.httpUrl);
                                            startActivity(inte);
                                        }
                                    }
                                    imageDialog.Dismiss();
                                }
                            }
                        });
                        // The touch handler returns true for every event, so the web view never
                        // handles scrolls or taps itself.
                        imageDialog.webView.setOnTouchListener((v, event) -> {
                            if (Utils.isFastClick()) {
                                if (ProjectUtil.needLogin(HomeActivity.this)) {
                                    ProjectUtil.login(HomeActivity.this);
                                } else {
                                    if (advertisingMarketingObj.dataType == 99) {
                                        Intent inte = new Intent(HomeActivity.this, H5Activity.class);
                                        inte.putExtra("type", advertisingMarketingObj.appUrl);
                                        startActivity(inte);
                                    }
                                    if (advertisingMarketingObj.dataType == 0) {
                                        {
                                            Intent inte = new Intent(HomeActivity.this, H5Activity.class);
                                            inte.putExtra("type", advertisingMarketingObj.httpUrl);
                                            startActivity(inte);
                                        }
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
                    // The version check follows the popup reply whether or not a popup was shown.
                    queryVersionUpgradeConfigDetail();
                    break;
                case "commitCertificationWanB":
                    AuthenticationObj authenticationObj = (AuthenticationObj) data;
                    // Only "500" and "200" are acted on. Any other result code does nothing.
                    if (authenticationObj.resultCode.equals("500")) {//不是认证的卡
                        //页面跳转
                        Intent intent1 = new Intent(HomeActivity.this, AuthenticationActivity.class);
                        intent1.putExtra("licensePlate", dataArray.get(mCurrentPage).licensePlate);
                        startActivityForResult(intent1, 1);
                    } else if (authenticationObj.resultCode.equals("200")) {
                        ProjectUtil.showShort(HomeActivity.this, "认证成功");
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Every failure ends the refresh and spinner first.
            binding.swip.setRefreshing(false);
            RoundProcessDialog.dismissLoading();

            // A failed car list resets to the no-car state: empty data, page 0, add panel shown,
            // pages and dots removed.
            if (apiName.equals("userCarList")) {
                //清空页面
                dataArray = new ArrayList<MycarObj>();
                mCurrentPage = 0;
                binding.llAdd.setVisibility(View.VISIBLE);
                binding.llVp.setVisibility(View.GONE);
                pageList = new ArrayList<>();
                binding.llRound.removeAllViews();
                remindMessage(msg);
            } else if (apiName.equals("popupDetail")) {
                queryVersionUpgradeConfigDetail();
            } else {
                remindMessage(msg);
                // With auto-pay on, the message 当前车牌没有未支付订单 triggers a full refresh of the car
                // list.
                if (homeObj.isSelect) {
                    if (msg.equals("当前车牌没有未支付订单")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshFruits();
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * 已停车
     */
    private void park(TextView show, KeyValueObj keyValueObj) {
        // Builds 已停车 followed by only the non-zero parts. For example, value1 "1", value2 "0" and
        // value3 "25" give 已停车 1 天 25 分钟 with a trailing space. When all three are zero, the text
        // is just 已停车 and a space.
        StringBuilder mstr = new StringBuilder();
        mstr.append("已停车").append(" ");

        int d = parseInt(keyValueObj.value1);
        int h = parseInt(keyValueObj.value2);
        int m = parseInt(keyValueObj.value3);

        if (d > 0) mstr.append(format("%d 天 ", d));
        if (h > 0) mstr.append(format("%d 小时 ", h));
        if (m > 0) mstr.append(format("%d 分钟 ", m));
        show.setText(mstr.toString());
    }

    private String format(String fmt, Object... args) {
        // A fixed locale keeps the digit formatting the same whatever the device language.
        return String.format(Locale.CHINESE, fmt, args);
    }

    private int parseInt(String str) {
        // Unparseable text, including null, becomes 0, and negative numbers are clamped to 0. park
        // therefore never prints a negative part.
        int i = 0;
        try {
            i = Integer.parseInt(str);
        } catch (NumberFormatException ignored) {
        }
        return Math.max(i, 0);
    }



    private void remindMessage(String msg) {
        // Ends any refresh or spinner before showing the message, so a failed request never leaves
        // the loader spinning.
        binding.swip.setRefreshing(false);
        RoundProcessDialog.dismissLoading();
        ProjectUtil.showShort(HomeActivity.this, msg);
    }

    //缴费
    private CarStateObj carStateObj = new CarStateObj();

    /**
     * Pay button on a car card. The payment page gets carStateObj.inUuid from the latest status
     * reply, not a value tied to the stored position.
     */
    private class setOnClickListener implements View.OnClickListener {
        TextView pay1;
        int positon;

        public setOnClickListener(int positon, TextView pay1) {
            this.positon = positon;
            this.pay1 = pay1;
        }

        @Override
        public void onClick(View v) {
            if (Utils.isFastClick()) {
                Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                intent.putExtra("inUuid", carStateObj.inUuid);
                intent.putExtra("type", "pay");
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Add-car button on a card. Request code 4 also goes through onActivityResult, which reloads
     * cars for any code.
     */
    private class setOnClickListener1 implements View.OnClickListener {
        TextView add;
        int positon;

        public setOnClickListener1(int positon, TextView add) {
            this.positon = positon;
            this.add = add;
        }

        @Override
        public void onClick(View v) {
            if (Utils.isFastClick()) {
                //页面跳转
                Intent intent = new Intent(HomeActivity.this, AddCarDialogActivity.class);
                startActivityForResult(intent, 4);
            }
        }
    }

    /**
     * The car is looked up by its captured index before the fast-click check. Plates whose first
     * two characters contain 皖B go through verifyWanB; all others open ManualAuditActivity with
     * the plate. A plate shorter than two characters makes substring throw.
     */
    private class setOnClickListenergo implements View.OnClickListener {
        LinearLayout add;
        int positon;

        public setOnClickListenergo(int positon, LinearLayout add) {
            this.positon = positon;
            this.add = add;
        }

        @Override
        public void onClick(View v) {
            MycarObj mObj = dataArray.get(positon);
            if (Utils.isFastClick()) {
                String str = mObj.licensePlate;
                if (str.substring(0, 2).contains("皖B")) {
                    verifyWanB(mObj.licensePlate);
                } else {
                    Intent intent = new Intent(HomeActivity.this, ManualAuditActivity.class);
                    intent.putExtra("licensePlate", mObj.licensePlate);
                    startActivityForResult(intent, 1);
                }
            }
        }
    }

    /**
     * Used for both the under-review and the failed rows. It opens the review details screen with
     * the car's uuid.
     */
    private class setOnClickListener2 implements View.OnClickListener {
        LinearLayout add;
        int positon;

        public setOnClickListener2(int positon, LinearLayout add) {
            this.positon = positon;
            this.add = add;
        }

        @Override
        public void onClick(View v) {
            MycarObj mObj = dataArray.get(positon);
            if (Utils.isFastClick()) {
                Intent intent = new Intent(HomeActivity.this, ExamineInfoActivity.class);
                intent.putExtra("uuid", mObj.uuid);
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Creates the progress dialog on first use and reuses it afterwards. It is public so code
     * holding this activity can report a progress value.
     */
    public void showProgress(int mprogress) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(HomeActivity.this, R.style.loading_dialog);
        }
        progressDialog.progress(mprogress);
    }

    public void dismissProgress() {
        // Does nothing when no progress was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    //定位
    private AMapLocationClient client;

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map calls this after the location layer is enabled. The listener is always replaced,
        // but a client is built only when none exists, so repeated setUpMap calls do not start a
        // second client. If construction throws, no fixes arrive until activate runs again.
        mListener = listener;
        if (client == null) {
            try {
                client = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }


            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            client.setLocationListener(this);
            // The fix interval matches the blue-dot interval set in setUpMap, both taken from
            // TitlePersonnelObj.maptime.
            locationOption.setInterval(TitlePersonnelObj.maptime);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            client.setLocationOption(locationOption);
            client.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing mListener makes onLocationChanged ignore any late fix. The client is stopped
        // and destroyed, so the next activate builds a new one.
        mListener = null;
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }
        client = null;
    }


    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        //高德地图sdk的定位回调方法
        if (mListener != null && amapLocation != null) {
            // Error code 0 means a valid fix. Any other code shuts location down through
            // deactivate.
            if (amapLocation.getErrorCode() == 0) {
                // Passing the fix on draws the location marker on the map.
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                double lat = amapLocation.getLatitude();//纬度
                double log = amapLocation.getLongitude();//经度

                String Province = amapLocation.getCity();//市
                String City = amapLocation.getDistrict();//县
                String Area = amapLocation.getStreet();//街道
                String Number = amapLocation.getStreetNum();//路口

                // Publishes the coordinates to the static TitlePersonnelObj fields, where other
                // code can read them.
                TitlePersonnelObj.lat = lat;
                TitlePersonnelObj.log = log;
                LatLng city = new LatLng(lat, log);


                // The short label gets the city. The full address line joins city, district,
                // street and street number.
                binding.tvLocation.setText(Province);
                binding.location.setText(Province + City + Area + Number);

                // Centres on the fix at zoom 6, then zooms to 14 while keeping that centre.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(city, 6));//城市中心
                aMap.moveCamera(CameraUpdateFactory.zoomTo(14));

                // Every valid fix queries nearby parks again, and the reply adds markers and
                // updates the count text.
                queryNearbyCarParkList(lat, log);

            } else {
                deactivate();
            }
        }

    }

    /**
     * Defaults to 1, the code the colour group gives the blue plate.
     */
    private int plateColor = 1;//车牌颜色


    /**
     * One inflated card per car, in dataArray order. The status reply and the countdown task look
     * up the card at mCurrentPage here.
     */
    private ArrayList<View> pageList = new ArrayList<>();//一个集合把一个布局的view传入
    /**
     * Index shared by the pager, the dots, the status query, the countdown task and the pay
     * button. onPageSelected sets it, and a car-list failure resets it to 0.
     */
    private int mCurrentPage = 0;//当前车辆页

    /**
     * 滑动监听器
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions 0 to 4 each stop the countdown, redraw the dots with the selected one
            // filled, record the page and query that car's status. A position above 4 matches no
            // case, so none of this runs.
            binding.vp.setCurrentItem(position);
            switch (position) {
                case 0:
                    // The countdown belongs to the page being left, so it stops before the new
                    // car's status is queried.
                    stopTimer();
                    binding.llRound.removeAllViews();
                    for (int i = 0; i < dataArray.size(); i++) {
                        if (i == 0) {
                            itemPaging = getLayoutInflater().inflate(R.layout.item_paging, null);
                            //添加到布局中
                            binding.llRound.addView(itemPaging);
                        } else {
                            itemPagingG = getLayoutInflater().inflate(R.layout.item_paging_g, null);
                            //添加到布局中
                            binding.llRound.addView(itemPagingG);
                        }
                    }
                    mCurrentPage = 0;
                    licensePlate(dataArray.get(0).licensePlate);
                    break;
                case 1:
                    stopTimer();
                    binding.llRound.removeAllViews();
                    for (int i = 0; i < dataArray.size(); i++) {
                        if (i == 1) {
                            itemPaging = getLayoutInflater().inflate(R.layout.item_paging, null);
                            //添加到布局中
                            binding.llRound.addView(itemPaging);
                        } else {
                            itemPagingG = getLayoutInflater().inflate(R.layout.item_paging_g, null);
                            //添加到布局中
                            binding.llRound.addView(itemPagingG);
                        }
                    }
                    mCurrentPage = 1;
                    licensePlate(dataArray.get(1).licensePlate);
                    break;
                case 2:
                    stopTimer();
                    binding.llRound.removeAllViews();
                    for (int i = 0; i < dataArray.size(); i++) {
                        if (i == 2) {
                            itemPaging = getLayoutInflater().inflate(R.layout.item_paging, null);
                            //添加到布局中
                            binding.llRound.addView(itemPaging);
                        } else {
                            itemPagingG = getLayoutInflater().inflate(R.layout.item_paging_g, null);
                            //添加到布局中
                            binding.llRound.addView(itemPagingG);
                        }
                    }
                    mCurrentPage = 2;
                    licensePlate(dataArray.get(2).licensePlate);
                    break;
                case 3:
                    stopTimer();
                    binding.llRound.removeAllViews();
                    for (int i = 0; i < dataArray.size(); i++) {
                        if (i == 3) {
                            itemPaging = getLayoutInflater().inflate(R.layout.item_paging, null);
                            //添加到布局中
                            binding.llRound.addView(itemPaging);
                        } else {
                            itemPagingG = getLayoutInflater().inflate(R.layout.item_paging_g, null);
                            //添加到布局中
                            binding.llRound.addView(itemPagingG);
                        }
                    }
                    mCurrentPage = 3;
                    licensePlate(dataArray.get(3).licensePlate);
                    break;
                case 4:
                    stopTimer();
                    binding.llRound.removeAllViews();
                    for (int i = 0; i < dataArray.size(); i++) {
                        if (i == 4) {
                            itemPaging = getLayoutInflater().inflate(R.layout.item_paging, null);
                            //添加到布局中
                            binding.llRound.addView(itemPaging);
                        } else {
                            itemPagingG = getLayoutInflater().inflate(R.layout.item_paging_g, null);
                            //添加到布局中
                            binding.llRound.addView(itemPagingG);
                        }
                    }
                    mCurrentPage = 4;
                    licensePlate(dataArray.get(4).licensePlate);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private int currentTime = 0;//倒计时间
    private Timer timer;
    private TimerTask task;


    /**
     * Runs on the Timer's own thread and posts each tick to the UI thread, because it changes
     * views.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                // Decrements first, then shows the remainder. From 150, the first tick shows 149
                // as 2分29秒, since 149 / 60 is 2 and 149 − 120 is 29. At 60 and below, only seconds
                // are shown.
                currentTime--;
                TextView textView = pageList.get(mCurrentPage).findViewById(R.id.time);
                ImageView historyRed = pageList.get(mCurrentPage).findViewById(R.id.history_red);
                if (currentTime > 60) {
                    DecimalFormat decimalFormat = new DecimalFormat("0");
                    // currentTime / 60 is already integer division, and formatting it with a
                    // zero-decimal pattern and parsing it back gives the same whole number.
                    int m = Integer.parseInt(decimalFormat.format(currentTime / 60));
                    textView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "出场倒计时: %d分%d秒", m, currentTime - m * 60));
                } else {
                    textView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "出场倒计时: %d秒", currentTime));
                }
                historyRed.setVisibility(View.VISIBLE);//更换颜色
                textView.setTextColor(Color.parseColor("#EB5757"));

                // At zero, the car's status is queried again, the red marker and text are reset,
                // and the timer is cancelled.
                if (currentTime <= 0) {
                    licensePlate(dataArray.get(mCurrentPage).licensePlate);
                    textView.setTextColor(Color.parseColor("#898E90"));
                    historyRed.setVisibility(View.GONE);
                    textView.setText("");
                    stopTimer();
                }
            });

        }
    }


    /**
     * Finishing the plate input triggers nothing; the pay button reads the plate from the view
     * itself.
     */
    @Override
    public void inputComplete(String plateNumber) {
    }


    /**
     * Deleting a character needs no handling here; the plate view manages its own cells.
     */
    @Override
    public void deleteContent() {
    }


}
