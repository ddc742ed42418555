/*
 * Shows nearby parking lots or charging points around a centre coordinate, both as map markers and
 * in a list panel the user can drag up and down. The centre starts from a one-shot device fix and
 * is later replaced by wherever the map camera settles or by a search result, and each change
 * refreshes the list. The static TitlePersonnelObj.charging flag picks which query, adapter,
 * marker style and tabs are active; the charging button and EventBus events flip it. A refresh or
 * load-more asks NearBusiness for one page, and the results come back through callBackApiAnyObj. A
 * page-0 result replaces the list and markers, and later pages append to both.
 */
package com.calmebex.WitParking.Activity.NearActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.ServiceSettings;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.Activity.CommonActivity.HomeScanerActivity;
import com.calmebex.WitParking.Activity.CommonActivity.PermissionsActivity;
import com.calmebex.WitParking.Activity.MyActivity.Collection.CollectionActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.BussinessLayer.NearBusiness;
import com.calmebex.WitParking.BussinessLayer.ViewBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Adapter.NearChargeListAdapter;
import com.calmebex.WitParking.Tools.Adapter.NearParkListAdapter;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.CloseUniversalKey;
import com.calmebex.WitParking.Tools.Utils.PermissionsChecker;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.SPUtils;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.Tools.Utils.WhiteListUtils;
import com.calmebex.WitParking.Tools.Utils.event.NearLocationUpdateEvent;
import com.calmebex.WitParking.Tools.Utils.event.NearSearchEvent;
import com.calmebex.WitParking.Tools.Utils.event.ShareParkUpdateEvent;
import com.calmebex.WitParking.Tools.View.DividerDecoration;
import com.calmebex.WitParking.databinding.ActivityNearBinding;
import com.calmebex.WitParking.databinding.NearChargeImageBinding;
import com.calmebex.WitParking.databinding.NearImageBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity acts as the panel's touch handler, the receiver of location fixes, the location
 * source for the map layer, the target of NearBusiness API results and the camera listener, so all
 * of these callbacks share the fields below.
 */
@SuppressLint("UseCompatLoadingForDrawables")
public class NearActivity extends BaseActivity implements View.OnTouchListener, AMapLocationListener, LocationSource, CallBackApiAnyObjDelegate, AMap.OnCameraChangeListener {

    private ActivityNearBinding binding;

    /**
     * The location button checks both permissions together; if any is missing, it offers to open
     * PermissionsActivity.
     */
    private final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private PermissionsChecker mPermissionsChecker;

    private UiSettings uiSettings;
    /**
     * Holds every map marker added for a parking or charging result, so that a page-0 result or a
     * failed list query can take them off the map.
     */
    private final ArrayList<Marker> markers = new ArrayList<>();
    private AMap aMap = null;

    /**
     * Backing lists shared with the two list adapters. Only the list for the current mode is
     * filled, and a pull-to-refresh empties both.
     */
    private final ArrayList<NearParkObj> parkList = new ArrayList<>();
    private final ArrayList<ChargingObj> chargeList = new ArrayList<>();

    private NearParkListAdapter parkAdapter;
    private LRecyclerViewAdapter parkRvAdapter, chargeRvAdapter;

    /**
     * Zero-based result page. A refresh resets it to 0 and load-more increments it; it decides
     * whether incoming results replace the list or extend it.
     */
    private int page = 0;
    /**
     * Filter sent with parking queries: -1 for the all tab, 0 and 1 for the two type tabs. Each
     * tab click sets it together with allowSharing and shareWay as one triple.
     */
    private int parkType = -1;

    /**
     * While this is false, onResume fetches the map again and reruns setUpMap; onActivityResult
     * sets it back to false.
     */
    private boolean res_ok = false;

    private LocationSource.OnLocationChangedListener mListener;//声明
    private AMapLocationClient mClient;//定位客户端
    /**
     * Centre of every list query. It starts at 0,0 and is overwritten by a successful location
     * fix, a settled camera position or a search result.
     */
    private double currentlat = 0f, currentlng = 0f;

    private static final int REQUEST_CODE = 10;

    /**
     * Passed to the search screen so it opens with the last term; any activity result clears it.
     */
    private String keyword = "";
    /**
     * Draggable pin placed for a search result flagged ispoi; destroyed when an activity result
     * arrives.
     */
    private Marker poiMaker;
    private ChargingObj chargingObj = new ChargingObj();
    private NearParkObj nearParkObj = new NearParkObj();

    /**
     * Pin that marks the camera target; onCameraChange replaces it on every camera move.
     */
    private Marker locationMarked;
    private Marker locationSearch;

    private int allowSharing = 0;
    private int shareWay = -1;


    /**
     * Read from the display in setView; onTouch also uses heightMetrics to bound where the list
     * panel can be dragged.
     */
    public int heightMetrics; //屏幕高度
    public int widthMetrics;  //屏幕宽度

    /**
     * Raw screen position of the previous touch event, so each move applies only the change since
     * the last event.
     */
    private int lastX;
    private int lastY;
    /**
     * Bounds of the parents of the drag handle and the list panel. They are read on the first
     * touch-down, because views have no size before layout; 0 means not read yet.
     */
    private int maxRight, maxBottom;
    private int maxRight1;

    private RelativeLayout parentView;
    private AbsoluteLayout parentView1;

    private Animation mShowAction;
    private Animation mHiddenAction;

    /**
     * Positions in tabTvs of the selected tab and of the one selected before it. toggleCharge uses
     * mLastIndex to go back to the earlier parking tab when charging mode ends.
     */
    public int mTabIndex = 0;
    public int mLastIndex = 0;
    /**
     * Tab views in index order, rebuilt by initTabs. setTab indexes into this list, so an optional
     * tab shifts the index of any tab after it.
     */
    private final List<TextView> tabTvs = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lays the content out behind the status bar and asks for dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding = ActivityNearBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        JumpAnimation.Dynamic(this);

        // The privacy flags are set before the location client and the map view are created below.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);

        // The location client starts before the map exists; onLocationChanged drops any fix that
        // arrives while no map listener is attached.
        locate();
        // The MapView lifecycle call must come before setView, which reads binding.map.getMap().
        binding.map.onCreate(savedInstanceState);
        setView();
        setListener();

        // Registering after setView and setListener means the event handlers find the binding,
        // adapters and listeners already in place.
        getPermissionMethod();
        EventBus.getDefault().register(this);

    }

    /**
     * Asks only for fine location, and only when it has not been granted yet. It uses request code
     * 1, which is separate from REQUEST_CODE, the code used for PermissionsActivity.
     */
    private void getPermissionMethod() {
        List<String> mPermissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(NearActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);//访问精确位置权限
        }
        if (!mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            ActivityCompat.requestPermissions(NearActivity.this, mPermissionList.toArray(new String[0]), 1);//请求权限方法
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setView() {
        // aMap is null only on this first setup; onResume and the location button set the map up
        // again later.
        if (aMap == null) {
            aMap = binding.map.getMap();
            uiSettings = aMap.getUiSettings();
            setUpMap();
        }

        mShowAction = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
        mHiddenAction = AnimationUtils.loadAnimation(this, R.anim.push_up_out);

        Window window = getWindow();

        // The window spans the full width, wraps its height and sits at the bottom of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 显示在底部
        window.getAttributes().gravity = Gravity.BOTTOM;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        widthMetrics = dm.widthPixels;

        heightMetrics = dm.heightPixels;

        // Sets the shared static height limit to 30% of the screen height; for example, a 2400 px
        // screen gives 720.
        TitlePersonnelObj.maxheight = (int) (heightMetrics * 0.3);


        // These casts require the parent of binding.ll to be a RelativeLayout and the parent of
        // binding.rlRecyclerView to be an AbsoluteLayout; onTouch reads their bounds and moves
        // children inside them.
        parentView = (RelativeLayout) binding.ll.getParent();
        parentView1 = (AbsoluteLayout) binding.rlRecyclerView.getParent();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        binding.recyclerView.setRefreshProgressStyle(-1);
        binding.recyclerView.setLoadingMoreProgressStyle(22);

        DividerDecoration decoration = new DividerDecoration(this, 1);
        decoration.setDrawable(Objects.requireNonNull(AppCompatResources.getDrawable(this, R.drawable.divider_line)));
        binding.recyclerView.addItemDecoration(decoration);

        // Each wrapped adapter is built once over the activity's own list, so later changes only
        // need notifyDataSetChanged on the matching wrapper; toggleCharge swaps which wrapper is
        // attached.
        parkAdapter = new NearParkListAdapter(this.parkList);
        NearChargeListAdapter chargeAdapter = new NearChargeListAdapter(this.chargeList);

        parkRvAdapter = new LRecyclerViewAdapter(parkAdapter);
        chargeRvAdapter = new LRecyclerViewAdapter(chargeAdapter);

        if (TitlePersonnelObj.charging == 0) {
            binding.recyclerView.setAdapter(parkRvAdapter);
        } else {
            binding.recyclerView.setAdapter(chargeRvAdapter);
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();

        // Leaves 55 dp of space below the list.
        lp.setMargins(0, 0, 0, ViewBusiness.dip2px(this, 55));

        binding.recyclerView.setLayoutParams(lp);
    }

    /**
     * Drags the handle binding.ll and moves the list panel with the finger. A down event caches
     * the parent bounds and the start point. Each move shifts the handle by the change since the
     * last event, clamps it, and places the list top at the raw y, within limits. It also shows or
     * hides the side buttons around the 330 px line. Every event is consumed by returning true, so
     * the up event calls performClick itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        final int action = event.getAction();
        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (0 == maxRight) {
                    maxRight = parentView.getRight();
                    maxBottom = parentView.getBottom();
                }
                if (0 == maxRight1) {
                    maxRight1 = parentView1.getRight();
                }
                lastX = x;
                lastY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                int dx = x - lastX;
                int dy = y - lastY;
                int left = dx + binding.ll.getLeft();
                int yy = dy + binding.ll.getTop();
                int right = dx + binding.ll.getRight();
                int bottom = dy + binding.ll.getBottom();

                // For example, left -20 and right 300 become left 0 and right 280; the top edge is
                // handled the same way, with bottom.
                if (left < 0) {
                    right += left;
                    left = 0;
                }
                if (yy < 0) {
                    bottom += yy;
                    yy = 0;
                }

                // An overflow past maxRight moves both edges back. For example, right 1100 with
                // maxRight 1080 lowers left by 20 and sets right to 1080.
                if (right > maxRight) {
                    left -= right - maxRight;
                    right = maxRight;
                }
                // For example, maxBottom 2000 caps bottom at 1700 and sets the top edge to 1610.
                if (bottom > maxBottom - 300) {
                    bottom = maxBottom - 300;
                    yy = bottom - 300 + 210;
                }
                binding.ll.layout(left, yy, right, bottom);

                // 列表顶部位置，限制在可见范围内
                int top = y;

                //适配各种机型代码
                if (heightMetrics > 2264) {//判断 虚拟按键 全面屏
                    // The limit on the list top depends on how heightMetrics compares with 2264.
                    // For example, heightMetrics 2400 and a dip2px result of 500 give 2400 - 500 +
                    // 136 = 2036, and any y at or past that is replaced by 2036.
                    if (y >= (heightMetrics - ViewBusiness.dip2px(NearActivity.this, binding.llAll.getHeight()) + heightMetrics - 2264)) {
                        top = heightMetrics - ViewBusiness.dip2px(NearActivity.this, binding.llAll.getHeight()) + heightMetrics - 2264;
                    }
                } else if (heightMetrics < 2264) {//判断 虚拟按键 非 全面屏
                    if (y >= (heightMetrics - ViewBusiness.dip2px(NearActivity.this, binding.llAll.getHeight()) - (2264 - heightMetrics))) {
                        top = heightMetrics - ViewBusiness.dip2px(NearActivity.this, binding.llAll.getHeight()) - (2264 - heightMetrics);
                    }
                } else if (heightMetrics == 2264) {//无虚 按键
                    if (y >= (heightMetrics - ViewBusiness.dip2px(NearActivity.this, binding.llAll.getHeight()))) {
                        top = heightMetrics - ViewBusiness.dip2px(NearActivity.this, binding.llAll.getHeight());
                    }
                }

                // This floor is applied after the ceiling, so a y of 165 or less always puts the
                // list top at 165, whatever the branches above chose.
                if (y <= 165) {
                    top = 165;
                }

                // Both tests are strict, so a top of exactly 330 changes nothing. The visibility
                // checks make each animation run once per crossing rather than on every move
                // event.
                if (top < 330 && binding.location.getVisibility() == View.VISIBLE) {
                    binding.location.setVisibility(View.GONE);
                    binding.location.startAnimation(mHiddenAction);
                    binding.collection.setVisibility(View.GONE);
                    binding.collection.startAnimation(mHiddenAction);
                    binding.chargingStation.setVisibility(View.GONE);
                    binding.chargingStation.startAnimation(mHiddenAction);
                }
                if (top > 330 && binding.location.getVisibility() == View.GONE) {
                    binding.location.setVisibility(View.VISIBLE);
                    binding.location.startAnimation(mShowAction);
                    binding.collection.setVisibility(View.VISIBLE);
                    binding.collection.startAnimation(mShowAction);
                    binding.chargingStation.setVisibility(View.VISIBLE);
                    binding.chargingStation.startAnimation(mShowAction);
                }

                // Only the vertical offset changes; the list panel stays at x 0 at full width.
                AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                        AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, top);

                binding.rlRecyclerView.setLayoutParams(layoutParams);

                // The layer behind the list follows it, 150 px higher.
                AbsoluteLayout.LayoutParams layoutParams2 = new AbsoluteLayout.LayoutParams(
                        AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, top - 150);

                binding.rlIv.setLayoutParams(layoutParams2);

                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // onTouch consumes every event, so the end of the gesture is passed on as a click
                // here.
                v.performClick();
                break;
        }
        return true;
    }

    /**
     * Rebuilds the tab order: all, changku and lubian at 0 to 2, then sharePark and nightShare
     * only when their stored flags are 1. For example, nightShare alone gets index 3, and 4 when
     * sharePark is also on. A hidden optional tab is left out, so indexOf returns -1 for it.
     */
    void initTabs() {
        tabTvs.clear();
        tabTvs.add(binding.all);
        tabTvs.add(binding.changku);
        tabTvs.add(binding.lubian);

        if (!tabTvs.contains(binding.sharePark)) {
            if (SPUtils.getInstance().getInt("Sharepark", 0) == 1) {
                tabTvs.add(binding.sharePark);
                binding.sharePark.setVisibility(View.VISIBLE);
            } else {
                binding.sharePark.setVisibility(View.GONE);
            }
        }

        if (!tabTvs.contains(binding.nightShare)) {
            if (SPUtils.getInstance().getInt("NightShare", 0) == 1) {
                tabTvs.add(binding.nightShare);
                binding.nightShare.setVisibility(View.VISIBLE);
            } else {
                binding.nightShare.setVisibility(View.GONE);
            }
        }
    }

    private void setListener() {
        // mPermissionsChecker is created here, so the location button depends on setListener
        // having run.
        mPermissionsChecker = new PermissionsChecker(this);
        binding.imgScan.setOnClickListener((v) -> startActivity(new Intent(NearActivity.this, HomeScanerActivity.class)));
        binding.collection.setOnClickListener((v) -> {
            Intent intent = new Intent(NearActivity.this, CollectionActivity.class);
            intent.putExtra("count", TitlePersonnelObj.charging);
            startActivity(intent);
        });
        binding.rlSearch.setOnClickListener((v) -> {
            Intent intent = new Intent(NearActivity.this, NearSearchActivity.class);
            intent.putExtra("tv_search", keyword);
            startActivity(intent);
        });
        binding.location.setOnClickListener((v) -> {
            // When permissions are present and location is on, the map is fetched again and
            // setUpMap reruns, which enables the location layer again.
            if (!mPermissionsChecker.lacksPermissions(REQUEST_PERMISSIONS) && Utils.isLocationEnabled(NearActivity.this)) {
                aMap = binding.map.getMap();
                uiSettings = aMap.getUiSettings();
                setUpMap();
            } else {
                // Otherwise a dialog offers to open PermissionsActivity, whose result comes back
                // to onActivityResult with REQUEST_CODE.
                RemindDialog dialog = new RemindDialog(NearActivity.this, R.style.loading_dialog, "提示", TitlePersonnelObj.message, true, true, "取消", "去设置");
                dialog.Ok().setOnClickListener((v1) -> {
                    startPermissionsActivity(REQUEST_PERMISSIONS);
                    dialog.Dismiss();
                });

                dialog.Cancel().setOnClickListener((v1) -> dialog.Dismiss());
            }
        });
        // Each tab sets parkType, allowSharing and shareWay together before calling setTab. The
        // two sharing tabs look up their index, because it depends on which optional tabs initTabs
        // added.
        binding.all.setOnClickListener((v) -> {
            parkType = -1;
            allowSharing = 0;
            shareWay = -1;
            setTab(0);
        });
        binding.changku.setOnClickListener((v) -> {
            parkType = 0;
            allowSharing = 0;
            shareWay = -1;
            setTab(1);
        });
        binding.lubian.setOnClickListener((v) -> {
            parkType = 1;
            allowSharing = 0;
            shareWay = -1;
            setTab(2);
        });
        binding.sharePark.setOnClickListener((v) -> {
            parkType = -1;
            allowSharing = 1;
            shareWay = 0;
            setTab(tabTvs.indexOf(binding.sharePark));
        });
        binding.nightShare.setOnClickListener((v) -> {
            parkType = -1;
            allowSharing = 1;
            shareWay = 1;
            setTab(tabTvs.indexOf(binding.nightShare));
        });

        // A pull-to-refresh starts over: page 0, both lists emptied and redrawn, then only the
        // query for the current mode is sent. Markers are removed when the page-0 result arrives.
        binding.recyclerView.setOnRefreshListener(() -> {
            binding.park.setVisibility(View.GONE);
            this.page = 0;
            this.parkList.clear();
            this.chargeList.clear();
            this.parkRvAdapter.notifyDataSetChanged();
            this.chargeRvAdapter.notifyDataSetChanged();
            if (TitlePersonnelObj.charging == 1) {
                queryChgNodeList();
            } else {
                queryNearbyCarParkList();
            }
        });

        // Load-more asks for the next page with the same filter. The result is appended, because
        // setParkingAdapter and setChargeAdapter clear their list only on page 0.
        binding.recyclerView.setOnLoadMoreListener(() -> {
            page++;
            binding.park.setVisibility(View.GONE);
            if (TitlePersonnelObj.charging == 1) {
                queryChgNodeList();
            } else {
                queryNearbyCarParkList();
            }
        });

        binding.chargingStation.setOnClickListener((v) -> {
            // Flips the shared static mode; 1 becomes 0, and any other value becomes 1.
            TitlePersonnelObj.charging = TitlePersonnelObj.charging == 1 ? 0 : 1;
            toggleCharge();
        });
        binding.ll.setOnTouchListener(this);
    }

    /**
     * Applies TitlePersonnelObj.charging to the screen: button images, tabs, hint text, selected
     * tab and attached adapter. Charging mode hides the type and sharing tabs and selects tab 0.
     * Parking mode shows the type tabs, shows the sharing tabs according to their stored flags and
     * returns to mLastIndex. A value other than 0 or 1 changes only the adapter, to the charging
     * one.
     */
    private void toggleCharge() {
        if (TitlePersonnelObj.charging == 1) {
            binding.chargingStation.setImageResource(R.drawable.charging_station_o);
            if (WhiteListUtils.canVisible("charge")) {
                binding.imgScan.setVisibility(View.VISIBLE);
            } else {
                binding.imgScan.setVisibility(View.GONE);
            }
            binding.changku.setVisibility(View.GONE);
            binding.lubian.setVisibility(View.GONE);
            binding.sharePark.setVisibility(View.GONE);
            binding.nightShare.setVisibility(View.GONE);
            binding.shangla.setText("上拉展开附近充电网点");
            // setTab stores the old index in mLastIndex. So leaving tab 2 for charging leaves
            // mLastIndex at 2, and switching back calls setTab(2).
            setTab(0);
        } else if (TitlePersonnelObj.charging == 0) {
            binding.chargingStation.setImageResource(R.drawable.charging_station_g);
            binding.imgScan.setVisibility(View.GONE);
            binding.changku.setVisibility(View.VISIBLE);
            binding.lubian.setVisibility(View.VISIBLE);
            if (SPUtils.getInstance().getInt("Sharepark", 0) == 1) {
                binding.sharePark.setVisibility(View.VISIBLE);
            } else {
                binding.sharePark.setVisibility(View.GONE);
            }
            if (SPUtils.getInstance().getInt("NightShare", 0) == 1) {
                binding.nightShare.setVisibility(View.VISIBLE);
            } else {
                binding.nightShare.setVisibility(View.GONE);
            }
            binding.shangla.setText("上拉展开附近停车场");
            setTab(mLastIndex);
        }


        // The adapter swap comes after setTab, so the list is shown with the adapter that matches
        // the mode.
        if (TitlePersonnelObj.charging == 0) {
            binding.recyclerView.setAdapter(parkRvAdapter);
        } else {
            binding.recyclerView.setAdapter(chargeRvAdapter);
        }
    }

    /**
     * Marks tab index as selected. The park adapter learns whether a sharing tab is chosen, the
     * tab colours are updated and a list refresh is requested. index must be a valid position in
     * tabTvs, because tabTvs.get is called with it.
     */
    public void setTab(int index) {

        if (parkAdapter != null) {
            if (tabTvs.contains(binding.sharePark)) {
                parkAdapter.setShouldDisplayShare((index == tabTvs.indexOf(binding.sharePark)));
            }

            if (tabTvs.contains(binding.nightShare)) {
                parkAdapter.setShouldDisplayNight((index == tabTvs.indexOf(binding.nightShare)));
            }
        }

        // The previous selection is saved before it is overwritten, which lets toggleCharge return
        // to it.
        mLastIndex = mTabIndex;
        mTabIndex = index;
        // Every other tab is reset to the gray style first, then the chosen one is highlighted
        // green.
        for (int i = 0; i < tabTvs.size(); i++) {
            if (i != index) {
                tabTvs.get(i).setTextColor(Color.parseColor("#606060"));
                tabTvs.get(i).setBackgroundResource(R.drawable.bg_gray_border_2);
            }
        }
        tabTvs.get(mTabIndex).setTextColor(Color.parseColor("#43BB79"));
        tabTvs.get(mTabIndex).setBackgroundResource(R.drawable.bg_green_border_2);

        binding.recyclerView.refresh();
    }

    /**
     * Makes this activity the map's location source and turns on the location layer, then sets the
     * camera listener and the style of the location dot. LOCATION_TYPE_LOCATE centres on a single
     * fix. It runs again on every onResume with res_ok false and on the location button,
     * registering the same objects each time.
     */
    private void setUpMap() {
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        aMap.setOnCameraChangeListener(this);


        MyLocationStyle myLocationStyle = new MyLocationStyle();// 定义需要的参数
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_mark));// icon
        myLocationStyle.strokeColor(Color.parseColor("#2043BB79"));// color
        myLocationStyle.radiusFillColor(Color.parseColor("#2043BB79"));// color
        aMap.setMyLocationStyle(myLocationStyle);

        uiSettings.setZoomControlsEnabled(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its own state, so it receives the saved bundle as well.
        binding.map.onSaveInstanceState(outState);
    }

    private void startPermissionsActivity(String... permissions) {
        // The permission screen's result comes back through onActivityResult with request code 10.
        PermissionsActivity.startActivityForResult(NearActivity.this, REQUEST_CODE, permissions);
    }

    //查询附近车场列表
    private void queryNearbyCarParkList() {
        // Without a network, a toast is shown, no query is sent and the list keeps its current
        // content.
        if (NetWork.isNetworkAvailable(this)) {
            // Sends the current centre, the filter triple and the page. NearBusiness gets this
            // activity as its callback target, and list results are handled in callBackApiAnyObj.
            new NearBusiness(this).queryNearbyCarParkList(this.currentlat, this.currentlng, parkType, page, allowSharing, shareWay);
        } else {
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }

    //查充电桩列表
    private void queryChgNodeList() {
        if (NetWork.isNetworkAvailable(this)) {
            // Charging queries send only the centre and the page; the parking filter fields are
            // not used here.
            new NearBusiness(this).queryChgNodeList(this.currentlat, this.currentlng, page);
        } else {
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }

    /**
     * Handles API results by apiType. A successful collection query sets the collection icon. A
     * successful list query passes its data list and whether another page exists to the matching
     * adapter setter. Any failure shows its message through remindMessage, and a failed list query
     * also removes the current markers from the map.
     */
    @Override
    public void callBackApiAnyObj(boolean success, String message, Object data, String apiType) {

        if (Utils.isForeground(this)) {

            return;

        } else {

            if (success) {

                switch (apiType) {
                    case "queryAccountParkCollectList":
                    case "queryAccountCollectChgNodeList":

                        RoundProcessDialog.dismissLoading();

                        ArrayList<?> beans = (ArrayList<?>) data;

                        // A non-empty collection list shows collection_o; an empty one shows
                        // collection_g.
                        binding.collection.setImageDrawable(ContextCompat.getDrawable(this, beans.size() > 0 ? R.drawable.collection_o : R.drawable.collection_g));

                        break;
                    case "queryNearbyCarParkList":

                        ArrayList<NearParkObj> parkingList = (ArrayList<NearParkObj>) data;

                        // The success message is read as an integer, and load-more stays on while
                        // page + 1 is below it. For example, "3" on page 0 gives 1 < 3, which is
                        // on, and on page 2 gives 3 < 3, which is off. A non-numeric message
                        // throws NumberFormatException.
                        setParkingAdapter(parkingList, (page + 1) < Integer.parseInt(message));

                        break;
                    case "queryChgNodeList":

                        ArrayList<ChargingObj> chargingObjs = (ArrayList<ChargingObj>) data;

                        setChargeAdapter(chargingObjs, (page + 1) < Integer.parseInt(message));

                        break;
                }
            } else {

                if (apiType.equals("queryNearbyCarParkList") || apiType.equals("queryChgNodeList")) {
                    // Removes every tracked marker from the map after a failed list query.
                    if (!this.markers.isEmpty()) {
                        for (Marker marker : this.markers) {
                            marker.remove();
                        }
                    }
                }

                remindMessage(message);
            }
        }
    }

    /**
     * Adds one marker per parking result, drawn from a freshly inflated NearImageBinding view
     * turned into a bitmap. Inside the loop, the local binding hides the activity's binding field
     * and refers to the marker view.
     */
    @SuppressLint("NotifyDataSetChanged")
    void setMarkers(ArrayList<NearParkObj> parkList) {

        for (NearParkObj nearParkObj : parkList) {
            NearImageBinding binding = NearImageBinding.inflate(getLayoutInflater());

            // A government lot shows the discount badge. A shared lot replaces it with the sharing
            // badge, or with the shareWay icon when shareWay is 1.
            if (nearParkObj.isGov == 1) {
                binding.isShowDiscount.setVisibility(View.VISIBLE);
            }

            if (nearParkObj.isSharePark == 1) {
                binding.ivSharePark.setVisibility(View.VISIBLE);
                binding.isShowDiscount.setVisibility(View.GONE);
                if (nearParkObj.shareWay == 1) {
                    binding.ivSharePark.setVisibility(View.GONE);
                    binding.ivShareWay.setVisibility(View.VISIBLE);
                }
            }

            if (nearParkObj.parkType == 0) {
                binding.title.setText("场库");
            } else if (nearParkObj.parkType == 1) {
                binding.title.setText("道路");
            }
            // dataSource 0 shows a status word from setTideRuleFlag and placeSpaceStatus instead
            // of a count. Otherwise the remaining count picks the style: above 5 green, 1 to 5
            // yellow, 0 red with a full label. For example, 3 shows a yellow "3". A negative count
            // matches no branch and keeps the layout's default look.
            if (nearParkObj.dataSource == 0) {
                if (nearParkObj.setTideRuleFlag == 0) {
                    if (nearParkObj.placeSpaceStatus == 0) {
                        binding.num.setText("充足");
                        binding.title.setTextColor(Color.parseColor("#4EAC78"));
                        binding.num.setTextColor(Color.parseColor("#4EAC78"));
                        binding.llIv.setBackgroundResource(R.drawable.pin_gre);
                    } else {
                        binding.num.setText("紧张");
                        binding.title.setTextColor(Color.parseColor("#F2994A"));
                        binding.num.setTextColor(Color.parseColor("#F2994A"));
                        binding.llIv.setBackgroundResource(R.drawable.pin_yel);
                    }
                } else {
                    binding.num.setText("未接入");
                    binding.title.setTextColor(Color.parseColor("#A0A4A5"));
                    binding.num.setTextColor(Color.parseColor("#A0A4A5"));
                    binding.llIv.setBackgroundResource(R.drawable.pin_gray);
                }
            } else {
                if (nearParkObj.parkRemainNum > 5) {
                    binding.num.setText(String.valueOf(nearParkObj.parkRemainNum));
                    binding.title.setTextColor(Color.parseColor("#4EAC78"));
                    binding.num.setTextColor(Color.parseColor("#4EAC78"));
                    binding.llIv.setBackgroundResource(R.drawable.pin_gre);
                } else if (nearParkObj.parkRemainNum > 0) {
                    binding.num.setText(String.valueOf(nearParkObj.parkRemainNum));
                    binding.title.setTextColor(Color.parseColor("#F2994A"));
                    binding.num.setTextColor(Color.parseColor("#F2994A"));
                    binding.llIv.setBackgroundResource(R.drawable.pin_yel);
                } else if (nearParkObj.parkRemainNum == 0) {
                    binding.num.setText("已满");
                    binding.title.setTextColor(Color.parseColor("#EB5757"));
                    binding.num.setTextColor(Color.parseColor("#EB5757"));
                    binding.llIv.setBackgroundResource(R.drawable.pin_red);
                }
            }
            // Unparseable coordinates skip only the marker; the item stays in parkList and still
            // appears in the list.
            LatLng position;
            try {
                position = new LatLng(Double.parseDouble(nearParkObj.latitude), Double.parseDouble(nearParkObj.longitude));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            // The marker carries its result object so the click listener can tell which lot was
            // tapped.
            Marker marker = aMap.addMarker(new MarkerOptions().draggable(false).icon(BitmapDescriptorFactory.fromView(binding.getRoot())).position(position).setFlat(true));
            marker.setObject(nearParkObj);
            this.markers.add(marker);
            // The map holds one marker click listener, so each iteration replaces the previous one
            // with an identical listener. Returning false leaves the map's default marker handling
            // in place after H5Activity is started.
            AMap.OnMarkerClickListener markerListener = (p) -> {
                NearParkObj parkObj = (NearParkObj) p.getObject();
                if (parkObj != null) {
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("NearParkObj", parkObj);
                    intent.putExtra("address", parkObj.address);
                    intent.putExtra("type", "停车场");
                    startActivity(intent);
                }
                return false;
            };
            aMap.setOnMarkerClickListener(markerListener);
        }
    }

    /**
     * Works like setMarkers, for charging results. dataSource 0 gives gray no matter the count;
     * otherwise the remaining charge spaces pick green, yellow or red. The local binding again
     * refers to the marker view, not to the activity.
     */
    void setChargeMarkers(ArrayList<ChargingObj> chargeList) {
        for (ChargingObj chargingObj : chargeList) {
            NearChargeImageBinding binding = NearChargeImageBinding.inflate(getLayoutInflater());
            // Word labels use text size 8; numeric counts keep the layout's size.
            if (chargingObj.dataSource == 0) {
                binding.num.setText("未接入");
                binding.num.setTextSize(8);
                binding.title.setBackgroundResource(R.drawable.lightning_gray_icon);
                binding.title.setTextColor(Color.parseColor("#A0A4A5"));
                binding.num.setTextColor(Color.parseColor("#A0A4A5"));
                binding.llIv.setBackgroundResource(R.drawable.pin_gray);
            } else {
                if (chargingObj.remainChargeSpaceNum > 5) {
                    binding.num.setText(String.valueOf(chargingObj.remainChargeSpaceNum));
                    binding.title.setBackgroundResource(R.drawable.lightning_icon);
                    binding.title.setTextColor(Color.parseColor("#4EAC78"));
                    binding.num.setTextColor(Color.parseColor("#4EAC78"));
                    binding.llIv.setBackgroundResource(R.drawable.pin_gre);
                } else if (chargingObj.remainChargeSpaceNum > 0) {
                    binding.num.setText(String.valueOf(chargingObj.remainChargeSpaceNum));
                    binding.title.setBackgroundResource(R.drawable.lightning_yel_icon);
                    binding.title.setTextColor(Color.parseColor("#F2994A"));
                    binding.num.setTextColor(Color.parseColor("#F2994A"));
                    binding.llIv.setBackgroundResource(R.drawable.pin_yel);
                } else if (chargingObj.remainChargeSpaceNum == 0) {
                    binding.num.setText("已满");
                    binding.num.setTextSize(8);
                    binding.title.setBackgroundResource(R.drawable.lightning_red_icon);
                    binding.title.setTextColor(Color.parseColor("#EB5757"));
                    binding.num.setTextColor(Color.parseColor("#EB5757"));
                    binding.llIv.setBackgroundResource(R.drawable.pin_red);
                }
            }
            LatLng position;
            try {
                position = new LatLng(Double.parseDouble(chargingObj.latitude), Double.parseDouble(chargingObj.longitude));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            Marker marker = aMap.addMarker(new MarkerOptions().draggable(false).icon(BitmapDescriptorFactory.fromView(binding.getRoot())).position(position).setFlat(true));
            marker.setObject(chargingObj);
            this.markers.add(marker);
            // The tapped marker's object is cast to ChargingObj and sent to H5Activity with the
            // charging type.
            AMap.OnMarkerClickListener markerListener = (p) -> {

                ChargingObj obj = (ChargingObj) p.getObject();
                if (obj != null) {
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("ChargingObj", obj);
                    intent.putExtra("type", "充电桩");

                    startActivity(intent);
                }
                return false;
            };
            aMap.setOnMarkerClickListener(markerListener);
        }
    }

    /**
     * Merges one page of parking results. Page 0 clears the list and removes the old markers; then
     * the items and their markers are appended, the empty message is set, load-more is switched,
     * the refresh ends and the list is redrawn. Nothing happens when binding is null.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setParkingAdapter(ArrayList<NearParkObj> mParkList, boolean res) {
        if (binding != null) {
            if (page == 0) {
                this.parkList.clear();
                if (!this.markers.isEmpty()) {
                    for (Marker marker : this.markers) {
                        marker.remove();
                    }
                }
            }

            this.parkList.addAll(mParkList);

            setMarkers(mParkList);

            // The empty message follows the current mode flag, not the type of the result.
            if (this.parkList.size() > 0) {
                binding.park.setVisibility(View.GONE);
            } else {
                binding.park.setVisibility(View.VISIBLE);
                if (TitlePersonnelObj.charging == 1) {
                    binding.park.setText("暂无附近充电网点");
                } else {
                    binding.park.setText("暂无附近停车场");
                }
            }
            binding.recyclerView.setLoadMoreEnabled(res);
            binding.recyclerView.refreshComplete(10);

            parkRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same merge as setParkingAdapter for charging results; the empty message is always the
     * charging text.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setChargeAdapter(ArrayList<ChargingObj> mChargeList, boolean res) {
        if (binding != null) {
            if (page == 0) {
                this.chargeList.clear();
                if (!this.markers.isEmpty()) {
                    for (Marker marker : this.markers) {
                        marker.remove();
                    }
                }
            }
            this.chargeList.addAll(mChargeList);
            setChargeMarkers(mChargeList);
            if (this.chargeList.size() > 0) {
                binding.park.setVisibility(View.GONE);
            } else {
                binding.park.setVisibility(View.VISIBLE);
                binding.park.setText("暂无附近充电网点");
            }
            binding.recyclerView.setLoadMoreEnabled(res);
            binding.recyclerView.refreshComplete(10);

            this.chargeRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes any loading dialog. An empty message stops there; any other message also opens a
     * one-button dialog that closes itself and the loading dialog when confirmed.
     */
    private void remindMessage(String message) {
        RoundProcessDialog.dismissLoading();
        if (!message.equals("")) {
            RemindDialog dialog = new RemindDialog(this, R.style.loading_dialog, "提示", message, false, true, null, "确定");
            dialog.Ok().setOnClickListener((v) -> {
                dialog.Dismiss();
                RoundProcessDialog.dismissLoading();
            });
        }
    }


    /**
     * Runs for every request code. It warns only when the result data holds istrue set to false;
     * with no data or no extra the default is true. It then clears the search state and the POI
     * and search pins, sets res_ok to false so onResume sets the map up again, and gives the
     * current mode a new empty selected object.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && !data.getBooleanExtra("istrue", true)) {
            ProjectUtil.showLong(this, "已拒绝请手动开启相应权限");
        }

        binding.etSearch.setText("");
        keyword = "";
        if (poiMaker != null) {
            poiMaker.destroy();
        }
        if (locationSearch != null) {
            locationSearch.destroy();
        }
        res_ok = false;
        if (TitlePersonnelObj.charging == 1) {
            chargingObj = new ChargingObj();
        } else {
            nearParkObj = new NearParkObj();
        }
    }

    /**
     * Applies a search result from NearSearchEvent. The centre moves to its coordinates, the
     * search field shows its name when a tv_search extra is present, and an ispoi result gets a
     * draggable blue pin. Both modes read the extra "NearParkObj", which is cast to ChargingObj in
     * charging mode, so the sender must match the current mode. No query is sent; the next refresh
     * uses the new centre.
     */
    @SuppressLint("NotifyDataSetChanged")
    void updateSearch(Intent intent) {

        if (TitlePersonnelObj.charging == 1) {
            this.chargingObj = (ChargingObj) intent.getSerializableExtra("NearParkObj");
            if (this.chargingObj != null) {
                // As with the markers, a result whose coordinates do not parse as numbers leaves
                // the centre where it was.
                try {
                    currentlat = Double.parseDouble(this.chargingObj.latitude);
                    currentlng = Double.parseDouble(this.chargingObj.longitude);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // The keyword and the field text change only when the extra is present; otherwise
                // the previous keyword stays.
                if (intent.getStringExtra("tv_search") != null) {
                    keyword = intent.getStringExtra("tv_search");
                    binding.etSearch.setText(this.chargingObj.name);
                }

                if (chargingObj.ispoi) {
                    LatLng addpoi = new LatLng(currentlat, currentlng);
                    this.poiMaker = aMap.addMarker(new MarkerOptions().draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.sreach_icon_blue)).position(addpoi).setFlat(true));
                    this.poiMaker.setObject(this.chargingObj);
                }
            }
        } else {
            this.nearParkObj = (NearParkObj) intent.getSerializableExtra("NearParkObj");
            if (this.nearParkObj != null) {
                try {
                    currentlat = Double.parseDouble(this.nearParkObj.latitude);
                    currentlng = Double.parseDouble(this.nearParkObj.longitude);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (intent.getStringExtra("tv_search") != null) {
                    keyword = intent.getStringExtra("tv_search");
                    binding.etSearch.setText(this.nearParkObj.parkName);
                }

                if (this.nearParkObj.ispoi) {
                    LatLng addpoi = new LatLng(currentlat, currentlng);
                    this.poiMaker = aMap.addMarker(new MarkerOptions().draggable(true).setFlat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.sreach_icon_blue)).position(addpoi));
                    this.poiMaker.setObject(this.nearParkObj);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When res_ok is false, the map reference is fetched again and setUpMap reruns before the
        // MapView resumes.
        if (!res_ok) {
            aMap = binding.map.getMap();
            uiSettings = aMap.getUiSettings();
            setUpMap();
        }
        binding.map.onResume();
        CloseUniversalKey.Close(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        if (TitlePersonnelObj.charging == 1) {
            if (WhiteListUtils.canVisible("charge")) {
                binding.imgScan.setVisibility(View.VISIBLE);
            } else {
                binding.imgScan.setVisibility(View.GONE);
            }
        }

        // Runs on every resume, so changes to the stored sharing flags show up when the user comes
        // back.
        initTabs();

        // The camera moves to the centre at zoom 6 and then zooms to 16 around it. Until a fix, a
        // search or a settled camera sets the centre, it is 0,0.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(currentlat, currentlng), 6);
        aMap.moveCamera(update);

        CameraUpdate update2 = CameraUpdateFactory.zoomTo(16);
        aMap.moveCamera(update2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
        CloseUniversalKey.Close(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus is unregistered first, so no event reaches the handlers once the map and the
        // location client are torn down.
        EventBus.getDefault().unregister(this);
        binding.map.onDestroy();
        aMap = null;

        if (mClient != null) {
            mClient.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the screen and plays the reverse transition.
        finish();
        JumpAnimation.DynamicBack(NearActivity.this);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map calls this once setUpMap enables the location layer. Storing the listener lets
        // onLocationChanged forward fixes; locate() creates a client only when none exists.
        mListener = listener;
        locate();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void deactivate() {
        // Clearing the listener and destroying and nulling the client means the next activate has
        // locate() build a new client and start a fresh fix.
        mListener = null;
        if (mClient != null) {
            mClient.stopLocation();//停止定位
            mClient.onDestroy();//销毁定位客户端。
        }
        mClient = null;
    }

    /**
     * 初始化定位。
     */
    private void locate() {
        // Only one client exists at a time. If the constructor throws, mClient stays null and the
        // next call tries again.
        if (mClient == null) {

            try {
                //初始化定位
                mClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

            //设置定位回调监听
            mClient.setLocationListener(this);

            //设置定位模式为Hight_Accuracy高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //单次定位
            mLocationOption.setOnceLocation(true);

            //设置定位参数
            mClient.setLocationOption(mLocationOption);

            // setOnceLocation(true) makes the client report a single high-accuracy fix after this
            // start.
            mClient.startLocation();//启动定位
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix is ignored while no map listener is attached, either before activate or after
        // deactivate, and when it is null.
        if (mListener != null && aMapLocation != null) {

            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                // A good fix goes to the map's location layer, becomes the query centre and
                // refreshes the list.
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点


                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();

                currentlat = latitude;
                currentlng = longitude;

                this.binding.recyclerView.refresh();

            } else {
                // Any error code tears the client down and detaches the map listener, so no new
                // fix comes until the map activates this source again.
                deactivate();
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Runs at every camera step. Destroying the old pin before adding the new one keeps a
        // single red pin at the current target.
        if (locationMarked != null) {
            locationMarked.destroy();
        }
        LatLng addpoi = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
        locationMarked = aMap.addMarker(new MarkerOptions().setFlat(true).anchor(0.5F, 1F).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_red)).position(addpoi));
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The comparison is exact. A camera that settles at the current centre causes no refresh;
        // any other settled target becomes the query centre and refreshes the list.
        if (currentlat == cameraPosition.target.latitude && currentlng == cameraPosition.target.longitude) {
            return;
        }
        currentlat = cameraPosition.target.latitude;
        currentlng = cameraPosition.target.longitude;
        this.binding.recyclerView.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNear(NearLocationUpdateEvent event) {
        if (binding != null) {
            if (tabTvs.isEmpty()) {
                initTabs();
            }
            TitlePersonnelObj.charging = 1;
            toggleCharge();
            parkType = -1;
            allowSharing = 0;
            shareWay = -1;
            setTab(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShare(ShareParkUpdateEvent event) {
        if (binding != null) {
            if (tabTvs.isEmpty()) {
                initTabs();
            }
            TitlePersonnelObj.charging = 0;
            toggleCharge();
            parkType = -1;
            allowSharing = 1;
            shareWay = 0;
            setTab(tabTvs.indexOf(binding.sharePark));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearch(NearSearchEvent event) {
        if (binding != null) {
            // The intent carried by the search event is applied through updateSearch; it is
            // skipped while binding is null.
            updateSearch(event.message);
        }
    }
}
