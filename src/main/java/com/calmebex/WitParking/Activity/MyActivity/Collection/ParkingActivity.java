/*
 * Shows the detail screen for one parking lot, with a map marker, space counts, entrance pages and
 * a favourite toggle. onCreate reads the lot passed in the intent and requests its full details
 * through MyBusiness. The reply reaches callBackApiAnyObj, which fills the views through setData.
 * If the lot has entrances, the reply also builds one ViewPager page per entrance. Otherwise it
 * loads the lot's own photos. Pictures come back asynchronously through CallBackApiAnyObjPhoto,
 * keyed by a page or photo index. Favourite add and delete go through the same callback and flip
 * the flag on infoObj.
 */
package com.calmebex.WitParking.Activity.MyActivity.Collection;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.CommonActivity.PermissionsActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.EntranceManagerVOList;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TabTitleObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegatePhoto;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.HttpClient;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.PermissionsChecker;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.databinding.ActivityParkingBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;

/*
   * 描述：停车场详情页
   */
public class ParkingActivity extends BaseActivity implements CallBackApiAnyObjDelegate, CallBackApiAnyObjDelegatePhoto, ViewPager.OnPageChangeListener {
    /**
     * Request code handed to PermissionsActivity; onActivityResult passes every result straight to
     * super.
     */
    private static final int REQUEST_CODE = 10;
    private ActivityParkingBinding binding;
    private static final String AMAP_PACKAGE_NAME = "com.autonavi.minimap";// 高德地图包名
    private AMap aMap;
    /**
     * Media list given to the image preview: the current entrance's picture, or every loaded lot
     * photo in arrival order.
     */
    private final ArrayList<LocalMedia> arrayList1 = new ArrayList<>();
    /**
     * Every entrance picture requested so far, so onPageSelected can skip fetching a picture
     * twice.
     */
    private final ArrayList<LocalMedia> arrayList2 = new ArrayList<>();
    private UiSettings uiSettings;//地图设置类
    /**
     * Checked in onCreate; if any is missing, PermissionsActivity is started, and the rest of
     * onCreate runs without waiting for the answer.
     */
    private final  String[] REQUEST_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Page titles, kept index-aligned with aList; both are appended in setFragment and read by
     * position in the adapter.
     */
    private final ArrayList<TabTitleObj> mTitles = new ArrayList<>();
    /**
     * Prebuilt entrance page views; the photo callback finds a page's ImageView here by its index.
     */
    private final ArrayList<View> aList = new ArrayList<>();
    /**
     * True when the favourite control is made visible, meaning dataSource is anything but 3.
     */
    Boolean is = false;
    /**
     * Lot from the intent; supplies the uuid for the detail query, the coordinates for the main
     * navigate button and the favourite flag.
     */
    private NearParkObj infoObj = new NearParkObj();
    /**
     * Detail returned by the server, replaced on each successful query; supplies the uuid for
     * favourite calls and the entrance list.
     */
    private NearParkObj Obj= new NearParkObj();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏字体变黑
        binding = ActivityParkingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(this);
        // The MapView must get onCreate before init calls getMap on it.
        binding.map.onCreate(savedInstanceState);
        PermissionsChecker checker = new PermissionsChecker(this);
        if (checker.lacksPermissions(REQUEST_PERMISSIONS)) {
            startPermissionsActivity(REQUEST_PERMISSIONS);
        }
        getData();//获取数据
        init();//地图配置
        setview();//设置状态栏和顶部格式
        setListener();//设置点击事件
        queryCarParkDetail();//获取停车场详情
    }

    private void startPermissionsActivity(String[] permission) {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, permission);
    }


    private void init() {
        // The null check runs setUpMap only once per map controller.
        if (aMap == null) {//初始化地图控制器对象
            aMap = binding.map.getMap();
            uiSettings = aMap.getUiSettings();//实例化UiSettings类对象
            setUpMap();
        }
    }

    private void setUpMap() {
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);// 设置默认缩放按钮是否显示
    }

    /**
     * A missing extra becomes an empty lot and a null dataSource becomes 0, so both cases take the
     * show-favourite branch.
     */
    private void getData() {
        infoObj= (NearParkObj) getIntent().getSerializableExtra("NearParkObj");
        if(infoObj==null){
            infoObj=new NearParkObj();
        }
        if(infoObj.dataSource==null){
            infoObj.dataSource=0;
        }
        if (infoObj.dataSource==3){//不显示收藏
            is = false;
        }else {//显示收藏
            is = true;
            // Only this branch touches the control's visibility; for dataSource 3 it keeps
            // whatever the layout declares.
            binding.two.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every detail view from the server object, except the heart icon, which reads the
     * favourite flag on infoObj from the intent.
     */
    private void setData(NearParkObj obj) {
        binding.name.setText(obj.parkName);
        DecimalFormat df = new DecimalFormat("0.0");
        // Kilometres keep one decimal place. Metres are cut to a whole number, so 350.6 metres
        // shows "350米".
        String df1 = df.format(Double.valueOf(obj.distance.doubleValue()));
        DecimalFormat cc = new DecimalFormat("0");
        String cc1 = cc.format(Double.valueOf(obj.distance.intValue()));
        // unit is compared with equals, so it must not be null; any value other than exactly "KM"
        // is shown in metres. For example, 1.26 with "KM" gives "距您1.3公里".
        if(obj.unit.equals("KM")){//千米
            binding.distance.setText("距您"+df1+"公里");
        }else{//米
            binding.distance.setText("距您"+cc1+"米");
        }

        // With zero spaces, only the unit label changes to "无" at size 22; the number view keeps
        // its layout text.
        if(obj.parkTotalNum==0){ //总车位为0
            binding.allUnit.setText("无");
            binding.allUnit.setTextSize(22);
        }else{
            binding.all.setText(String.valueOf(obj.parkTotalNum));
            binding.allUnit.setTextSize(10);
        }

        if(obj.parkRemainNum==0){ //剩余车位为0
            binding.surplusUnit.setText("无");
            binding.surplusUnit.setTextSize(22);
        }else{
            // Counts above 5 get one colour and 1 to 5 another; zero is handled above, so the last
            // colour applies only to negative counts.
            if (obj.parkRemainNum > 5) {
                binding.surplus.setTextColor(Color.parseColor("#43BB79"));
            } else if(obj.parkRemainNum > 0){
                binding.surplus.setTextColor(Color.parseColor("#FF7D2D"));
            }else {
                binding.surplus.setTextColor(Color.parseColor("#EB5757"));
            }

            binding.surplus.setText(String.valueOf(obj.parkRemainNum));
            binding.surplusUnit.setTextSize(10);
        }

        if(obj.parkRemainChargeNum==0){//剩余充电车位为0
            binding.chargeUnit.setText("无");
            binding.chargeUnit.setTextSize(22);
        }else{
            binding.charge.setText(String.valueOf(obj.parkRemainChargeNum));
            binding.chargeUnit.setTextSize(10);
        }

        binding.address.setText(obj.address);
        binding.time.setText(obj.parkingStartTime + "-" + obj.parkingEndTime);
        // 0 means monthly passes are allowed; INVISIBLE keeps the badge's space in the layout.
        if (obj.allowMonthlySubscription==0) {//允许月票0
            binding.month.setVisibility(View.VISIBLE);
        } else {
            binding.month.setVisibility(View.INVISIBLE);
        }
        if (obj.floorInfoList!=null) {
            if (obj.floorInfoList.length > 0) {
                binding.land.setVisibility(View.VISIBLE);
                // Two or more entries always show both labels, whatever they contain. A single "0"
                // means ground, a single "1" means underground, and any other single value hides
                // the label.
                if (obj.floorInfoList.length > 1) {
                    binding.land.setText("地面 | 地下");
                } else if (obj.floorInfoList[0].equals("0")) {
                    binding.land.setText("地面");
                } else if (obj.floorInfoList[0].equals("1")) {
                    binding.land.setText("地下");
                } else {
                    binding.land.setVisibility(View.GONE);
                }
            } else {
                binding.land.setVisibility(View.GONE);
            }
        } else {
            binding.land.setVisibility(View.GONE);
        }
        if (infoObj.isAccountCollect == 0) {
            binding.heart.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.heart_g, getTheme()));
        } else {
            binding.heart.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.heart_o, getTheme()));
        }
        // Only ever made visible here; any other value leaves the layout's default.
        if (obj.allowAppointment== 0) {//允许预约0
            binding.yuyue.setVisibility(View.VISIBLE);
        }
        // The marker is placed only when neither coordinate is an empty string. The camera first jumps
        // to zoom 6 at the point and then settles at zoom 16.
        if ((!obj.latitude.equals("") && (!obj.longitude.equals("")))) {
            LatLng latLng = new LatLng(Double.parseDouble(obj.latitude), Double.parseDouble(obj.longitude));
            // The info window is opened right away for the new marker.
            aMap.addMarker(new MarkerOptions().draggable(true).icon((BitmapDescriptorFactory.fromResource(R.drawable.sreach_icon_blue))).position(latLng)).showInfoWindow();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }
    }


    /**
     * Uses the uuid from the intent; the reply arrives in callBackApiAnyObj as
     * "queryCarParkDetail". Without a network it shows a toast and no loading dialog.
     */
    public void queryCarParkDetail() {
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(this);
            new MyBusiness(this).queryCarParkDetail(infoObj.uuid);
        } else {
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    /**
     * Uses the uuid of the fetched detail, so before the detail arrives it sends the uuid of the
     * empty placeholder object.
     */
    public void addAccountParkCollect() {
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(this);
            new MyBusiness(this).addAccountParkCollect(Obj.uuid);
        } else {
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    public void deleteAccountParkCollect() {
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(this);
            new MyBusiness(this).deleteAccountParkCollect(Obj.uuid);
        } else {
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }

    /**
     * The window draws under the status bar, so this spacer view is sized to the status bar height
     * to push content below it.
     */
    private void setview() {
        // 获取状态栏高度
        RelativeLayout.LayoutParams statusbar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(statusbar);
    }

    private void setListener() {
        binding.rlReturn.setOnClickListener(view -> {
            // The result is set before going back, so the caller receives RESULT_OK.
            setResult(RESULT_OK);
            onBackPressed();
        });
        binding.heart.setOnClickListener(view -> {
            // isFastClick filters repeated taps so that one tap sends one request.
            if (Utils.isFastClick()) {
                if (infoObj.isAccountCollect == 0) {//收藏
                    addAccountParkCollect();
                    // The flag and the heart icon change only in callBackApiAnyObj on success.
                } else {//取消收藏
                    deleteAccountParkCollect();
                }
            }
        });
        binding.tvNav.setOnClickListener(view -> {
            // Navigation starts only when infoObj has both coordinates, which go through
            // parseDouble.
            if (Utils.isFastClick() && !infoObj.latitude.equals("") && !infoObj.longitude.equals("")) {
                // The start coordinates are passed as zeros and the start name as empty.
                AMapUtil.navigation(this, 0.0D, 0.0D, "", Double.parseDouble(infoObj.latitude), Double.parseDouble(infoObj.longitude), infoObj.address);
            }
        });
    }

    /**
     * For each entrance, inflates a page, uses its index as the tab key, sets the address and
     * binds a navigate listener to that index. It then attaches the adapter and tab strip and
     * requests the first entrance's picture.
     */
    private void setFragment(ArrayList<EntranceManagerVOList> list) {
        LayoutInflater inflater = LayoutInflater.from(this);
        arrayList1.clear();
        arrayList2.clear();
        for (int u = 0; u < list.size(); u++) {
            TabTitleObj mTitle = new TabTitleObj();
            mTitle.title = list.get(u).name;
            mTitle.key = String.valueOf(u);
            mTitles.add(mTitle);
            View inflate = inflater.inflate(R.layout.fragment_parking_lot_info, null);
            aList.add(inflate);
            RelativeLayout rl_nav = aList.get(u).findViewById(R.id.rl_nav);
            TextView address = aList.get(u).findViewById(R.id.address);
            String add = list.get(u).address;
            address.setText(add);
            rl_nav.setOnClickListener(new setOnClickListener(u));
        }
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(aList);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.setOnPageChangeListener(this);
        // The first picture is recorded in both lists because onPageSelected is not called for the
        // initial page. It is fetched under pos, which is 0 until a page is selected.
        if(!Obj.entranceManagerVOList.get(0).picture.equals("")) {
            arrayList1.clear();
            HttpClient.getPhoto(UrlBusiness.ParkPic() + Obj.entranceManagerVOList.get(0).picture, this, pos);
            LocalMedia local1 = LocalMedia.generateHttpAsLocalMedia(UrlBusiness.ParkPic() + Obj.entranceManagerVOList.get(0).picture);
            arrayList1.add(local1);
            arrayList2.add(local1);
        }
    }

    /**
     * Navigation listener bound to one entrance index; it reads the entrance from Obj when tapped,
     * not when it is built.
     */
    private class setOnClickListener implements View.OnClickListener {
        int position;

        public setOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            KeyValueObj obj = new KeyValueObj();
            obj.value1 = Obj.entranceManagerVOList.get(position).longitude;
            obj.value2 = Obj.entranceManagerVOList.get(position).latitude;
            obj.value3=Obj.entranceManagerVOList.get(position).address;
            // value2 holds latitude and value1 longitude, so they are passed in
            // latitude-then-longitude order.
            AMapUtil.navigation(ParkingActivity.this, 0.0D, 0.0D, "", Double.parseDouble(obj.value2), Double.parseDouble(obj.value1), obj.value3);
        }
    }

    /**
     * Index of the last selected entrance page; also used as the photo index for the first picture
     * request.
     */
    private int pos=0;
    /**
     * Pages are the prebuilt views themselves. instantiateItem returns the view as its key, so
     * isViewFromObject can compare by identity.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private ArrayList<View> viewLists;

        public MyPagerAdapter(ArrayList<View> viewLists) {
            this.viewLists = viewLists;//构造方法，参数是我们的页卡，这样比较方便。
        }

        @Override
        public int getCount() {
            // A null list is replaced with an empty one, so the pager sees zero pages instead of
            // failing.
            if (viewLists == null)
                viewLists = new ArrayList<>();
            return viewLists.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewLists.get(position));
            return viewLists.get(position);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewLists.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position).title;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    @Override
    public void onPageSelected(int position) {//切换tab时回调，防viewpager来回切换页面时会不停的new本地图片集合
        // An entrance with an empty picture leaves arrayList1 as it was. Otherwise arrayList1 is
        // rebuilt to hold only this page's picture, which is what the preview opens.
        if(!Obj.entranceManagerVOList.get(position).picture.equals("")) {
            boolean is = false;
            for (LocalMedia media : arrayList2) {
                if (media.getPath().equals(UrlBusiness.ParkPic() + Obj.entranceManagerVOList.get(position).picture)) {
                    is = true;
                    break;
                }
            }
            arrayList1.clear();
            // First visit to page 1: its URL is not in arrayList2, so the picture is fetched with
            // position 1 and recorded. On later visits the URL is found, and only the preview list
            // is rebuilt, without a fetch.
            if (!is) {
                HttpClient.getPhoto(UrlBusiness.ParkPic() + Obj.entranceManagerVOList.get(position).picture, this, position);
                LocalMedia local1 = LocalMedia.generateHttpAsLocalMedia(UrlBusiness.ParkPic() + Obj.entranceManagerVOList.get(position).picture);
                arrayList1.add(local1);
                arrayList2.add(local1);
            } else {
                LocalMedia local1 = LocalMedia.generateHttpAsLocalMedia(UrlBusiness.ParkPic() + Obj.entranceManagerVOList.get(position).picture);
                arrayList1.add(local1);
            }
        }
        // Updated even when the entrance has no picture.
        pos=position;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void CallBackApiAnyObjPhoto(boolean success, String errorMessage, Object data, String apiName, int pos,String url) {
        // Late replies after the activity is destroyed are dropped before they touch any view.
        if (isDestroyed()) {
            return;
        }
        if (success) {
            if ("bitmap".equals(apiName) && data != null) {
                // With entrances, the bitmap goes into entrance page pos and the preview opens at
                // index 0 of arrayList1. Without entrances, each lot photo is appended in arrival
                // order.
                if(Obj.entranceManagerVOList.size()>0){
                    ImageView imageView = aList.get(pos).findViewById(R.id.img);
                    imageView.setImageBitmap((Bitmap) data);
                    imageView.setOnClickListener(view -> ProjectUtil.launchPreview(view.getContext(), 0, arrayList1));
                }else{
                    arrayList1.add(LocalMedia.generateHttpAsLocalMedia(url));
                    // The index is captured per image, so tapping the third photo to arrive opens
                    // the preview at index 2, whatever order the requests were sent in.
                    int index = arrayList1.size() - 1;
                    View inflater = getLayoutInflater().inflate(R.layout.image_bitmap, null);
                    ImageView image = inflater.findViewById(R.id.iv_img);
                    image.setImageBitmap((Bitmap) data);
                    binding.llImage.addView(inflater);
                    binding.tvEmpty.setVisibility(View.GONE);
                    image.setOnClickListener(view -> ProjectUtil.launchPreview(view.getContext(), index, arrayList1));
                }
            }
        } else {
            remindMessage(errorMessage);
        }
    }

    @Override
    public void callBackApiAnyObj(boolean success, String errorMessage, Object data, String apiName) {
        // Every result dismisses the loading dialog, whichever request it answers.
        if (isDestroyed()) return;
        RoundProcessDialog.dismissLoading();
        if (success) {
            switch (apiName) {
                case "queryCarParkDetail"://获取停车场详情返回
                    // setData takes the reply as its argument, so it does not depend on Obj being
                    // assigned first.
                    setData((NearParkObj) data);
                    Obj= (NearParkObj) data;
                    if(Obj.entranceManagerVOList.size()>0){
                        setFragment(Obj.entranceManagerVOList);//生成设置与viewpage相对应的页卡
                        binding.llImg.setVisibility(View.VISIBLE);
                    }else{
                        binding.llImg.setVisibility(View.GONE);
                        // Cleared so that photo indices in arrayList1 start from 0 for this lot.
                        // tvEmpty is hidden only when there are files to load.
                        arrayList1.clear();
                        if(Obj.filelist.size()>0){
                            binding.tvEmpty.setVisibility(View.GONE);
                            for(int p=0; p<Obj.filelist.size(); p++){
                                HttpClient.getPhoto(UrlBusiness.ParkPic() + Obj.filelist.get(p), this, p);
                            }
                        }
                    }
                    break;
                case "addAccountParkCollect"://收藏
                    // The flag lives on infoObj, so the next heart tap chooses delete.
                    infoObj.isAccountCollect = 1;
                    binding.heart.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.heart_o, getTheme()));
                    ProjectUtil.showShort(this, "收藏成功");
                    break;
                case "deleteAccountParkCollect"://取消收藏
                    infoObj.isAccountCollect = 0;
                    binding.heart.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.heart_g, getTheme()));
                    ProjectUtil.showShort(this,"取消收藏成功");
                    break;
            }

        } else {
            remindMessage(errorMessage);
        }
    }//获取回调


    /**
     * An empty message shows no dialog. A message must not be null, because equals is called on
     * it.
     */
    private void remindMessage(String message) {
        RoundProcessDialog.dismissLoading();
        if (!message.equals("")) {
            RemindDialog dialog = new RemindDialog(this, R.style.loading_dialog, "提示", message, false, true, null, "确定");
            dialog.Ok().setOnClickListener(view -> {
                dialog.Dismiss();
                RoundProcessDialog.dismissLoading();
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // finish follows the back handling so the exit animation plays as the activity closes.
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must follow the activity lifecycle, here and in onPause and onDestroy.
        binding.map.onResume();//在activity执行onResume时调用mMapView.onResume ()，重新绘制加载地图。
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.map.onDestroy();//在activity执行onDestroy时调用mMapView.onDestroy()，销毁地图。
        }
        // Cleared so that a later init would fetch a fresh controller from the map view.
        aMap = null;
    }
}
