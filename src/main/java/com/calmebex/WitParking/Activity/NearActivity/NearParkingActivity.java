/*
 * Shows one parking lot's details on a map screen, using the record passed in the starting intent
 * and, for entries that are not points of interest, a server detail query. onCreate prepares the
 * map, reads the intent into infoObj and wires the clicks, then either renders infoObj at once or
 * calls queryCarParkDetail. Server replies are handled in callBackApiAnyObj by command code: the
 * detail result replaces Obj and is rendered by setData, together with entrance pages or photos.
 * Obj is the record that the favourite and navigation handlers read and that the favourite replies
 * update. The map drives location through activate, deactivate and onLocationChanged, which store
 * each good fix in static fields of TitlePersonnelObj.
 */
package com.calmebex.WitParking.Activity.NearActivity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.CommonActivity.PermissionsActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.EntranceManagerVOList;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TabTitleObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.PermissionsChecker;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.databinding.ActivityNearParkingBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own request callback, map location source, location listener and pager page
 * listener.
 */
public class NearParkingActivity extends BaseActivity implements CallBackApiAnyObjDelegate, LocationSource, AMapLocationListener, ViewPager.OnPageChangeListener {

    /**
     * Inflated in onCreate before any other method touches views.
     */
    private ActivityNearParkingBinding binding;
    /**
     * aMap stays null until init runs and is set back to null in onDestroy.
     */
    private UiSettings uiSettings; private AMap aMap;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Given by the map in activate; while it is null, location fixes are not forwarded to the map.
     */
    private LocationSource.OnLocationChangedListener mListener;//定位监听器
    /**
     * Created in activate, then stopped, destroyed and nulled in deactivate so that the next
     * activate builds a new client.
     */
    private AMapLocationClient mlocationClient;//地图定位
    /**
     * Replaced by the intent extra in getData; its ispoi flag decides whether the detail query
     * runs.
     */
    private NearParkObj infoObj = new NearParkObj();//传入的车场信息  是否是poi点
    /**
     * Set to true for any dataSource other than 3. True makes setData fill the separate counters;
     * false uses the one-line distance and total.
     */
    private Boolean is=false;
    /**
     * Holds the server detail, or infoObj itself on the point-of-interest path; the favourite,
     * navigation and entrance click handlers read it at click time.
     */
    private NearParkObj Obj = new NearParkObj();//查询车场明细返回结果
    /**
     * Index of the selected entrance page, written by onPageSelected.
     */
    private int pos=0;
    /**
     * Request code handed to PermissionsActivity when location permissions are missing.
     */
    private static final int REQUEST_CODE = 10;
    private PermissionsChecker mPermissionsChecker;     // 权限检测器
    /**
     * Both location permissions are checked together in onCreate.
     */
    private final String[] REQUEST_PERMISSIONS =new String[] {

            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private static final List<String> mPackageNames = new ArrayList<>();
    // 请求权限
    private void startPermissionsActivity(String ... permissions) {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, permissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The binding must exist before getData, which changes binding.llAll.
        binding= ActivityNearParkingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(NearParkingActivity.this);
        // The map view must get onCreate before init calls getMap on it.
        binding.map.onCreate(savedInstanceState);
        // init runs before any setData call because setData adds its marker through aMap.
        init();
        getData();
        setListener();
        // When permissions are missing, PermissionsActivity is opened, but the rest of onCreate
        // still runs without waiting for the result.
        mPermissionsChecker = new PermissionsChecker(this);
        if (mPermissionsChecker.lacksPermissions(REQUEST_PERMISSIONS)) {
            startPermissionsActivity(REQUEST_PERMISSIONS);
        }
        // A point of interest gets no server detail: monthly subscription is forced to 1 so
        // setData hides the month view, and Obj becomes the same object, so favourite changes also
        // update infoObj.
        if (infoObj.ispoi) {
            infoObj.allowMonthlySubscription =1;
            Obj = infoObj;
            setData(infoObj);
        } else {
            queryCarParkDetail();
        }
    }
    private void getData() {
        // A missing extra gives null, which is replaced by an empty NearParkObj so the field reads
        // below have an object.
        infoObj = (NearParkObj) getIntent().getSerializableExtra("NearParkObj");
        if (infoObj==null){
            infoObj= new NearParkObj();
        }
        // A null dataSource counts as 0, which leads to is being true.
        if (infoObj.dataSource==null){
            infoObj.dataSource=0;
        }
        // Example: dataSource 3 leaves llAll at its layout state with is false; dataSource 0 makes
        // llAll visible with is true.
        if (infoObj.dataSource==3){
            is = false;
        } else {
            is =true;
            binding.llAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // The null check makes setUpMap run only once for a given aMap.
        if (aMap == null) {
            aMap = binding.map.getMap();
            uiSettings = aMap.getUiSettings();
            setUpMap();
        }
    }
    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // With this class as location source, enabling the location layer below makes the map call
        // activate, and later deactivate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The blue dot uses the same TitlePersonnelObj.maptime interval as the location client set
        // up in activate.
        myLocationStyle.interval(TitlePersonnelObj.maptime);
        myLocationStyle.myLocationType(4);
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置缩放按钮是否显示
        uiSettings.setZoomControlsEnabled(false);

    }
    /**
     * Renders obj into the header, counters, opening hours, month view, floor label, favourite
     * icon and map marker. unit, parkingEndTime, latitude and longitude must be non-null because
     * equals is called on each of them.
     */
    private void setData(NearParkObj obj) {
        binding.name.setText(obj.parkName);
        if (is) {//近距离车场
            // Both formats are built and unit picks one. Example: 1.26 with unit "KM" shows 1.3
            // 公里; 356.7 with any other unit shows 357 米.
            DecimalFormat df = new DecimalFormat("0.0");
            DecimalFormat df1 = new DecimalFormat("0");
            String distance = df.format(obj.distance);//格式化
            String distance1 = df1.format(obj.distance);//格式化
            if (obj.unit.equals("KM")) {
                binding.distance.setText("距您直线距离" + distance + "公里");
            } else {
                binding.distance.setText("距您直线距离" + distance1 + "米");
            }
            // A zero count writes 无 into the unit label at size 22 and leaves the number view as
            // it was; a nonzero count writes the number and sets the unit to size 10.
            if (obj.parkTotalNum==0){//无
                binding.allUnit.setText("无");
                binding.allUnit.setTextSize(22);
            } else {
                binding.all.setText(String.valueOf(obj.parkTotalNum));
                binding.allUnit.setTextSize(10);
            }
            if (obj.parkRemainNum==0){//无
                binding.surplusUnit.setText("无");
                binding.surplusUnit.setTextSize(22);
            } else {
                binding.surplus.setText(String.valueOf(obj.parkRemainNum));
                binding.surplusUnit.setTextSize(10);
            }
            if (obj.parkRemainChargeNum==0){//无
                binding.chargeUnit.setText("无");
                binding.chargeUnit.setTextSize(22);
            } else {
                binding.charge.setText(String.valueOf(obj.parkRemainChargeNum));
                binding.chargeUnit.setTextSize(10);
            }
        } else {
            // Compact form puts distance and total in one line, for example 距您1.3公里 | 总车位数:120个.
            DecimalFormat df = new DecimalFormat("0.0");
            DecimalFormat df1 = new DecimalFormat("0");
            String distance = df.format(obj.distance);//格式化
            String distance1 = df1.format(obj.distance);//格式化
            if (obj.unit.equals("KM")) {
                binding.distance.setText("距您" + distance + "公里" + " | 总车位数:" + obj.parkTotalNum + "个");
            } else {
                binding.distance.setText("距您" + distance1 + "米" + " | 总车位数:" + obj.parkTotalNum + "个");
            }
        }
        binding.address.setText(obj.address);
        // An empty end time shows only the start time; otherwise both are shown as start-end.
        if (obj.parkingEndTime.equals("")){
            binding.time.setText(obj.parkingStartTime);
        } else {
            binding.time.setText(obj.parkingStartTime+"-"+obj.parkingEndTime);
        }
        if (obj.allowMonthlySubscription==0) {//允许购买月租
            binding.month.setVisibility(View.VISIBLE);
        }  else {//不允许购买月租
            // INVISIBLE keeps the month view's space in the layout, unlike GONE.
            binding.month.setVisibility(View.INVISIBLE);
        }
        // Two or more entries show both labels; a single "0" shows ground and a single "1" shows
        // underground; any other single value, an empty array or null hides the label.
        if (obj.floorInfoList!=null){
            if (obj.floorInfoList.length>0){
                binding.land.setVisibility(View.VISIBLE);
                if (obj.floorInfoList.length>1){
                    binding.land.setText("地面 | 地下");
                } else {
                    if (obj.floorInfoList[0].equals("0")){
                        binding.land.setText("地面");
                    } else if (obj.floorInfoList[0].equals("1")){
                        binding.land.setText("地下");
                    }  else {
                        binding.land.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.land.setVisibility(View.GONE);
            }
        } else {
            binding.land.setVisibility(View.GONE);
        }
        // Only 0 gives the grey heart; any other value is shown as collected.
        if (obj.isAccountCollect==0) {//是否收藏
            binding.heart.setImageDrawable(getResources().getDrawable(R.drawable.heart_g));
        }  else {//已收藏
            binding.heart.setImageDrawable(getResources().getDrawable(R.drawable.heart_o));
        }
        // The marker is skipped when either coordinate is an empty string.
        if (obj.latitude.equals("")||obj.longitude.equals("")){//无经纬度
        }else {
            // Non-empty coordinate strings must parse as numbers here.
            LatLng latLng = new LatLng(Double.valueOf(obj.latitude),Double.valueOf(obj.longitude));
            // Each call adds a new marker; earlier markers are not removed here.
            Marker marker = aMap.addMarker(new MarkerOptions().draggable(true)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.sreach_icon_blue))
                    .position(latLng));
            marker.showInfoWindow();// 设置默认显示一个infowinfow
            // The first move centres the camera on the lot, and the second changes only the zoom,
            // so the camera ends at zoom 16 over the marker.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }


    }
    private void setListener() {
        binding.rlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click is handled only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    // A user who needs to log in is sent to login and no favourite request is
                    // made.
                    if (ProjectUtil.needLogin(NearParkingActivity.this)) {
                        ProjectUtil.login(NearParkingActivity.this);
                    } else {
                        // The local flag and the heart icon change only in the success callback.
                        // This reads Obj, the detail result. On the point-of-interest path Obj
                        // is the intent data.
                        if (Obj.isAccountCollect==0){//未收藏
                            // Adding or removing is chosen from Obj's current flag, which the
                            // reply for the previous request has updated.
                            addAccountParkCollect();
                        } else {//已收藏
                            deleteAccountParkCollect();
                        }
                    }
                }
            }
        });
        binding.tvNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a point of interest Obj is infoObj, so both branches need Obj's coordinates.
                if (Utils.isFastClick() && !Obj.latitude.equals("") && !Obj.longitude.equals("")) {
                    // Because Obj is infoObj for a point of interest, both branches pass the same
                    // latitude, longitude and address in that case.
                    if (infoObj.ispoi) {//如果是poi点
                        AMapUtil.navigation(NearParkingActivity.this,0,0, "",Double.valueOf(infoObj.latitude),Double.valueOf(infoObj.longitude), infoObj.address);
                    } else {
                        AMapUtil.navigation(NearParkingActivity.this,0,0, "",Double.valueOf(Obj.latitude),Double.valueOf(Obj.longitude), Obj.address);
                    }
                }
            }
        });
    }

    /**
     * 查询车场明细
     */
    public void queryCarParkDetail() {
        // Each request method follows the same pattern: with a network, it shows the loading
        // dialog, which callBackApiAnyObj dismisses, and sends the request. Without a network it
        // shows a short message and sends nothing.
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(NearParkingActivity.this);
            MyBusiness mb = new MyBusiness(NearParkingActivity.this);
            // The detail is looked up by the uuid that came with the intent.
            mb.queryCarParkDetail(infoObj.uuid);
        } else {
            ProjectUtil.showShort(NearParkingActivity.this, "请检查网络后重试");
        }
    }
    /**
     * 添加车场收藏
     */
    public void addAccountParkCollect() {
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(NearParkingActivity.this);
            MyBusiness mb = new MyBusiness(NearParkingActivity.this);
            // Uses Obj.uuid, which is the detail record's uuid or, on the point-of-interest path,
            // the intent record's uuid.
            mb.addAccountParkCollect(Obj.uuid);
        } else {
            ProjectUtil.showShort(NearParkingActivity.this, "请检查网络后重试");
        }
    }
    /**
     * 取消车场收藏
     */
    public void deleteAccountParkCollect() {
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(NearParkingActivity.this);
            MyBusiness mb = new MyBusiness(NearParkingActivity.this);
            mb.deleteAccountParkCollect(Obj.uuid);
        } else {
            ProjectUtil.showShort(NearParkingActivity.this, "请检查网络后重试");
        }
    }
    @Override
    public void callBackApiAnyObj(boolean bln, String strError, Object obj, String strCmdCode) {
        // Replies that arrive after the activity is destroyed are dropped before any view is
        // touched.
        if (isDestroyed())
            return;

        // The loading dialog is closed on success and on failure.
        RoundProcessDialog.dismissLoading();
        if (bln) {//接口成功
            switch (strCmdCode) {
                case  "deleteAccountParkCollect"://取消车场收藏
                    // The flag is updated here so that the next heart click picks the opposite
                    // request.
                    Obj.isAccountCollect=0;
                    binding.heart.setImageDrawable(getResources().getDrawable(R.drawable.heart_g));//未收藏
                    ProjectUtil.showShort(NearParkingActivity.this,"取消收藏成功");
                    break;
                case "addAccountParkCollect"://添加车场收藏
                    Obj.isAccountCollect=1;
                    binding.heart.setImageDrawable(getResources().getDrawable(R.drawable.heart_o));//已收藏
                    ProjectUtil.showShort(NearParkingActivity.this,"收藏成功");
                    break;
                case "queryCarParkDetail"://查询车场明细
                    // From here on, the heart and navigation handlers read the server record,
                    // while infoObj keeps the intent data.
                    Obj = (NearParkObj) obj;
                    setData(Obj);
                    // With entrances, the pager is shown and the photo areas are hidden. Without
                    // them, one image view per file is appended to llImage, and tvEmpty is hidden
                    // only when at least one file exists.
                    if (Obj.entranceManagerVOList.size()>0){//有入口和出口

                        setFragment(Obj.entranceManagerVOList);
                        binding.llImg.setVisibility(View.VISIBLE);
                        binding.hscrol.setVisibility(View.GONE);
                        binding.rlImg.setVisibility(View.GONE);
                        binding.tvEmpty.setVisibility(View.GONE);

                    } else {//没有入口和出口
                        binding.llImg.setVisibility(View.GONE);
                        if (Obj.filelist.size()>0){//没有入口和出口有图片
                            binding.tvEmpty.setVisibility(View.GONE);
                            for (int i=0;i<Obj.filelist.size();i++) {//遍历图片
                                // The photo address is UrlBusiness.ParkPic() followed by the file
                                // entry; url is final so that the click lambda can capture it.
                                final String url = UrlBusiness.ParkPic()+Obj.filelist.get(i);
                                View imgZoom = getLayoutInflater().inflate(R.layout.image_bitmap, null);
                                ImageView iv = (ImageView)imgZoom.findViewById(R.id.iv_img);
                                Glide.with(NearParkingActivity.this).load(url).into(iv);
                                binding.llImage.addView(imgZoom);
                                // Clicking a photo opens a preview of that single image.
                                iv.setOnClickListener(v -> ProjectUtil.launchPreview(v.getContext(), LocalMedia.generateHttpAsLocalMedia(url)));
                            }
                        }
                    }
                    break;
            }
        } else {
            // remindMessage shows the error text and ignores an empty one.
            remindMessage(strError);
        }

    }
    /**
     * 填充出入口页面
     */
    private void setFragment(ArrayList<EntranceManagerVOList> entranceManagerVOLists) {
        // Builds one page and one tab title per entrance, in list order.
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < entranceManagerVOLists.size(); i++) {
            TabTitleObj mTabs = new TabTitleObj();
            mTabs.title = entranceManagerVOLists.get(i).name;
            // The key is the index as text; for example, the third entrance gets "2".
            mTabs.key = String.valueOf(i);
            mTitles.add(mTabs);
            round1_layout = inflater.inflate(R.layout.fragment_parking_lot_info , null);
            aList.add(round1_layout);
            // aList.get(i) is the view just added only while aList was empty before the loop.
            RelativeLayout rlNav = (RelativeLayout) aList.get(i).findViewById(R.id.rl_nav);
            TextView address = (TextView) aList.get(i).findViewById(R.id.address);
            address.setText(entranceManagerVOLists.get(i).address);
            // Each page's navigation area gets a listener bound to its own index.
            rlNav.setOnClickListener(new setOnClickListener(i));
        }
        MyPagerAdapter adapter = new MyPagerAdapter(aList);
        binding.viewPager.setAdapter(adapter);
        // The tab strip takes its labels from the adapter's getPageTitle.
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);
        // Page changes are reported to onPageSelected.
        binding.viewPager.setOnPageChangeListener(this);
    }
    /**
     * Keeps only the index and looks up the entrance in Obj when clicked.
     */
    private class setOnClickListener implements View.OnClickListener {
        int position;
        public setOnClickListener(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            KeyValueObj code = new KeyValueObj();
            // value1 holds the longitude and value2 the latitude; the call passes value2 first, so
            // latitude comes before longitude, as in the other navigation calls.
            code.value1=Obj.entranceManagerVOList.get(position).longitude;
            code.value2=Obj.entranceManagerVOList.get(position).latitude;
            code.value3=Obj.entranceManagerVOList.get(position).address;
            AMapUtil.navigation(NearParkingActivity.this,0,0,
                    "",Double.parseDouble(code.value2),Double.parseDouble(code.value1), code.value3);

        }
    }
    /**
     * Parallel lists: the page view and its tab title share an index.
     */
    private final ArrayList<View> aList = new ArrayList<>();
    private final ArrayList<TabTitleObj> mTitles = new ArrayList<>();

    /**
     * Holds the most recently inflated entrance page; it is reassigned on every loop pass.
     */
    private View round1_layout ;
    private View item_img;
    /**
     * Pages the views already built in setFragment; instantiateItem only attaches them.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private ArrayList<View> viewLists;
        public MyPagerAdapter(ArrayList<View> viewLists) {
            this.viewLists = viewLists;
        }

        @Override
        public int getCount() {//获得size
            // A null list is replaced with an empty one, so the count becomes zero.
            if (viewLists==null){
                viewLists = new ArrayList<>();
            }
            return viewLists.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {//初始化position位置的界面
            // The view itself is returned as the page key, and isViewFromObject compares by
            // identity.
            container.addView(viewLists.get(position));
            return viewLists.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {//销毁position位置的界面
            container.removeView(viewLists.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes from the outer mTitles at the same index as the view.
            return mTitles.get(position).title;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        pos=position;

    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }
    private LayoutInflater inflaterimg;
    /**
     * 信息提示
     */
    private void remindMessage(String strError) {
        // Dismisses again so that no loading indicator stays open behind the dialog.
        RoundProcessDialog.dismissLoading();
        // An empty message shows no dialog at all.
        if (!strError.equals("")) {
            final RemindDialog dialog = new RemindDialog(NearParkingActivity.this,
                    R.style.loading_dialog,
                    "提示",
                    strError,
                    false,
                    true,
                    null, "确定");
            // OK closes the dialog and any loading indicator that is still open.
            dialog.Ok().setOnClickListener(v -> {
                dialog.Dismiss();
                RoundProcessDialog.dismissLoading();
            });
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for REQUEST_CODE get no handling beyond the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {//重写返回事件
        // After finishing, the back transition animation is played.
        super.onBackPressed();
        finish();
        //返回左划动画
        JumpAnimation.DynamicBack(NearParkingActivity.this);

    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {//执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        super.onResume();
        // The map view follows the activity lifecycle through these forwarded calls.
        binding.map.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {//执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        super.onDestroy();

        // aMap is cleared after the map view is destroyed, so a later init would fetch it again.
        if (binding!=null)
            binding.map.onDestroy();
        aMap = null;
        //销毁定位客户端
        if (mlocationClient != null)
            mlocationClient.onDestroy();
    }
    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is stored before the client exists, so that the first fix can be forwarded.
        mListener = listener;
        // An existing client is reused; only the first activate configures and starts one.
        if (mlocationClient == null) {
            try {
                // Creating the client can throw. The exception is printed and location is not started.
                mlocationClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Fixes are requested at the TitlePersonnelObj.maptime interval.
            mLocationOption.setInterval(TitlePersonnelObj.maptime);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // Each fix is delivered to onLocationChanged.
            mlocationClient.setLocationListener(this);
            // 按固定间隔发起定位请求
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener stops forwarding; nulling the client makes the next activate
        // create a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }
    /**
     * 定位回调
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored while the map has no listener registered.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Forwarding the fix lets the map draw the location dot.
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                double lat = amapLocation.getLatitude();
                double lng = amapLocation.getLongitude();
                // Overwrites the previous fix and address held in the static fields.
                TitlePersonnelObj.lat = lat;
                TitlePersonnelObj.lng = lng;
                TitlePersonnelObj.location_name = amapLocation.getAddress();
            } else {
                // A non-zero error code stops and destroys the client; new fixes come only after
                // the map calls activate again.
                deactivate();
            }
        }
    }
}
