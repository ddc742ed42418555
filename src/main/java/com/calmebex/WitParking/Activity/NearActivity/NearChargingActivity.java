/*
 * Shows the details of one charging site (or a parking site when TitlePersonnelObj.charging is not
 * 1) on an AMap map: the ChargingObj passed in the intent is either shown as it is, when ispoi is
 * set, or used only for its uuid to fetch full details. Every request goes through MyBusiness, and
 * its reply comes back through callBackApiAnyObj, keyed by the api name. A detail reply renders
 * the fields and photos and then chains a gun request, whose reply fills three rows of gun icons.
 * The heart toggles a favourite through add or delete requests. The activity also acts as the
 * map's location source, forwarding fixes to the blue dot and copying them into static
 * TitlePersonnelObj fields.
 */
package com.calmebex.WitParking.Activity.NearActivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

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
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.CommonActivity.PermissionsActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargeGunListObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargeGunMobileListObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.RateListObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.BussinessLayer.ViewBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.ChargeDialogActivity;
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

//附近充电
public class NearChargingActivity extends BaseActivity implements CallBackApiAnyObjDelegate, LocationSource, AMapLocationListener {

    //region Variable

    private static final int REQUEST_CODE = 10;
    /**
     * Checked in onCreate; if any is missing, PermissionsActivity is launched with REQUEST_CODE
     * while onCreate carries on without waiting.
     */
    private final String[] REQUEST_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private ActivityNearParkingBinding binding;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Created lazily in activate, then stopped, destroyed and nulled in deactivate; onDestroy
     * destroys it only if it is still present.
     */
    private AMapLocationClient client;
    /**
     * Looked up and emptied in every setData call and filled by setgun, so setData must run before
     * setgun; the detail callback keeps that order.
     */
    private LinearLayout ll_round, ll_round2, ll_round3;
    /**
     * Gets idle, then busy, then offline guns appended by setgun, and is handed whole to
     * ChargeDialogActivity when the gun row is tapped.
     */
    private final ArrayList<ChargeGunMobileListObj> chargeGunMobileList = new ArrayList<>();
    ArrayList<LocalMedia> mediaList = new ArrayList<>();
    //传入的充电网点信息
    private ChargingObj infoObj = new ChargingObj();
    //接口查询到的充电网点详情
    private ChargingObj Obj = new ChargingObj();

    //endregion

    //region Activity & LifeCircle Start

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw under the status bar and asks for dark status bar icons.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(option);
        binding = ActivityNearParkingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(this);
        // The MapView must receive onCreate with the saved state before init calls getMap on it.
        binding.map.onCreate(savedInstanceState);
        //初始化
        init();
        //获取传过来的充电信息
        getData();
        //监听事件
        setListener();
        //检查权限
        if (new PermissionsChecker(this).lacksPermissions(REQUEST_PERMISSIONS)) {
            // Only starts the permission screen; the location layer is already enabled by init.
            startPermissionsActivity(REQUEST_PERMISSIONS);
        }
        //设置数据
        if (infoObj.ispoi) {
            // Aliases the two fields, so a later change to Obj's collect flag also shows in
            // infoObj.
            Obj = infoObj;
            setData(infoObj);
        } else {
            queryChgNodeDetail();
        }
    }

    private void startPermissionsActivity(String... permissions) {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, permissions);
    }

    /**
     * A missing extra gives an empty ChargingObj. dataSource is checked for null here, and a null
     * would fail when it is unboxed for the == 1 comparisons below and in setData, so it is set to
     * 0.
     */
    private void getData() {
        Intent intent = getIntent();
        infoObj = (ChargingObj) intent.getSerializableExtra("NearParkObj");
        if (infoObj == null) {
            infoObj = new ChargingObj();
        }
        if (infoObj.dataSource == null) {
            infoObj.dataSource = 0;
        }
        if (infoObj.dataSource == 1) {
            binding.llAll.setVisibility(View.VISIBLE);
        }
        // Runs after the dataSource check, so for charging sites llAll stays hidden even when
        // dataSource is 1.
        if (TitlePersonnelObj.charging == 1) {
            binding.llAll.setVisibility(View.GONE);
            binding.tvImg.setText("充电网点照片");
            binding.tvEmpty.setText("暂无图片");
        }
    }

    /**
     * The null check makes setUpMap run once per instance; onDestroy sets aMap back to null.
     */
    private void init() {
        if (aMap == null) {
            aMap = binding.map.getMap();
            uiSettings = aMap.getUiSettings();
            setUpMap();
        }
    }

    private void setUpMap() {
        // Registering this activity as the source, then enabling the location layer, leads the map
        // to call activate, which starts the location client.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Same interval as the one the location client is given in activate.
        myLocationStyle.interval(TitlePersonnelObj.maptime);
        myLocationStyle.myLocationType(4);
        aMap.setMyLocationStyle(myLocationStyle);
        uiSettings.setZoomControlsEnabled(false);
    }

    /**
     * Distance is shown to one decimal place in kilometres when unit is exactly "KM", and as whole
     * metres for any other unit; e.g. 1.26 KM shows "1.3公里" and 850.6 shows "851米".
     */
    private void setData(ChargingObj obj) {
        binding.name.setText(obj.name);
        DecimalFormat format1 = new DecimalFormat("0.0");
        String dis = format1.format(obj.distance);
        DecimalFormat format2 = new DecimalFormat("0");
        String dis2 = format2.format(obj.distance);
        if (obj.unit.equals("KM")) {
            binding.distance.setText("距您" + dis + "公里" + " | " + "总车位数:" + obj.chargeSpaceNum + "个");
        } else {
            binding.distance.setText("距您" + dis2 + "米" + " | " + "总车位数:" + obj.chargeSpaceNum + "个");
        }
        binding.address.setText(obj.address);
        // An empty end time shows only the opening time, with no dash.
        if (obj.operateEndTime.equals("")) {
            binding.time.setText(obj.operateBeginTime);
        } else {
            binding.time.setText(obj.operateBeginTime + "-" + obj.operateEndTime);
        }

        // The counts always come from infoObj, not obj. When dataSource is 1 a label appears only
        // if its total is above 0; otherwise it appears when isPleasant or isSlowCharge is 0.
        if (infoObj.dataSource == 1) {
            if (infoObj.pleasantQuantity > 0) {
                binding.fast.setText("快充" + infoObj.pleasantRemainingQuantity + "/" + infoObj.pleasantQuantity);
                binding.fast.setVisibility(View.VISIBLE);
                binding.llFs.setVisibility(View.VISIBLE);
            }
            if (infoObj.slowChargeQuantity > 0) {
                binding.slow.setText("慢充" + infoObj.slowChargeRemainingQuantity + "/" + infoObj.slowChargeQuantity);
                binding.slow.setVisibility(View.VISIBLE);
                binding.llFs.setVisibility(View.VISIBLE);
            }
        } else {
            if (obj.isPleasant == 0) {
                binding.fast.setText("快充" + infoObj.pleasantRemainingQuantity + "/" + infoObj.pleasantQuantity);
                binding.fast.setVisibility(View.VISIBLE);
                binding.llFs.setVisibility(View.VISIBLE);
            }
            if (obj.isSlowCharge == 0) {
                binding.slow.setText("慢充" + infoObj.slowChargeRemainingQuantity + "/" + infoObj.slowChargeQuantity);
                binding.slow.setVisibility(View.VISIBLE);
                binding.llFs.setVisibility(View.VISIBLE);
            }
        }
        // Makes the row visible whichever of the labels above were set.
        binding.llFs.setVisibility(View.VISIBLE);
        // Above 5 keeps the default style, 1 to 5 switches to orange text and background (e.g. 3
        // shows "余位:3" in orange), and 0 or below shows "已满" in red.
        if (obj.remainChargeSpaceNum > 5) {
            binding.yuwei.setText("余位:" + obj.remainChargeSpaceNum);
        } else if (obj.remainChargeSpaceNum > 0) {
            binding.yuwei.setText("余位:" + obj.remainChargeSpaceNum);
            binding.yuwei.setTextColor(Color.parseColor("#F2994A"));
            binding.yuwei.setBackgroundResource(R.drawable.org_fff5eb);
        } else {
            binding.yuwei.setText("余位:已满");
            binding.yuwei.setTextColor(Color.parseColor("#EB5757"));
            binding.yuwei.setBackgroundResource(R.drawable.red_ffecec);
        }
        // Emptying the rows here keeps a repeated setData from leaving gun icons from an earlier
        // call.
        ll_round = (LinearLayout) findViewById(R.id.ll_round);
        ll_round2 = (LinearLayout) findViewById(R.id.ll_round2);
        ll_round3 = (LinearLayout) findViewById(R.id.ll_round3);
        ll_round.removeAllViews();
        ll_round2.removeAllViews();
        ll_round3.removeAllViews();
        // dataSource 0 always shows the text description; any other source hides it when rateList
        // has entries and looks for the current billing period instead.
        if (obj.dataSource != 0) {
            if (obj.rateList.size() == 0) {
                //充电时费用描述
                if (obj.chargeDescription.equals("")) {
                    binding.costDescription.setText("以现场实际收费为准");
                } else {
                    binding.costDescription.setText(obj.chargeDescription);
                }
            } else {
                binding.tvCostDescription.setVisibility(View.GONE);
                binding.costDescription.setVisibility(View.GONE);
                //充电时费用描述
                for (RateListObj rateListObj : obj.rateList) {
                    // Times are read as "HH:mm": for start "08:30" and end "22:00", ii=8, mm1=30,
                    // jj=22 and mm2=0. Each entry for which ProjectUtil.twoTime returns true
                    // overwrites the header and price, so the last such entry wins.
                    String str1 = rateListObj.startTime.substring(0, 2);
                    int ii = Integer.parseInt(str1);
                    String ss = rateListObj.endTime.replace(":", "");
                    String str2 = ss.substring(0, 2);
                    int jj = Integer.parseInt(str2);
                    int mm1 = Integer.parseInt(rateListObj.startTime.substring(3, 5));
                    int mm2 = Integer.parseInt(rateListObj.endTime.substring(3, 5));
                    boolean f = ProjectUtil.twoTime(ii, jj, mm1, mm2);
                    if (f) {
                        binding.tvNow.setText("当前电费（当前计费时段：" + rateListObj.startTime + " - " + rateListObj.endTime + "）");
                        DecimalFormat format = new DecimalFormat("0.00");
                        // Energy price plus service fee to two places; e.g. 0.8 + 0.4 gives
                        // "1.20".
                        String dd = format.format(rateListObj.price + rateListObj.serviceFee);
                        binding.title3.setText(dd);
                        binding.llDu.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            //充电时费用描述
            if (obj.chargeDescription.equals("")) {
                binding.costDescription.setText("以现场实际收费为准");
            } else {
                binding.costDescription.setText(obj.chargeDescription);
            }
        }
        // 0 shows heart_g and any other value heart_o; the heart click handler branches on the
        // same flag, held in Obj.
        if (obj.isAccountCollect == 0) {
            binding.heart.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.heart_g));
        } else {
            binding.heart.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.heart_o));
        }
        // The marker is placed only when neither coordinate is empty. The second camera move
        // leaves the final zoom at 16, centred on the marker.
        if (!obj.latitude.equals("") && !obj.longitude.equals("")) {
            // Both strings must parse as decimals, or Double.parseDouble throws
            // NumberFormatException.
            LatLng parkloc = new LatLng(Double.parseDouble(obj.latitude), Double.parseDouble(obj.longitude));
            aMap.addMarker(new MarkerOptions().draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.sreach_icon_blue)).position(parkloc)).showInfoWindow();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(parkloc, 6));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }
    }

    /**
     * The icon budget aa is (screen width in dp − 70) / 50, rounded by the "0" format and capped
     * at the list size; e.g. 360 dp gives 290 / 50 = 5.8, which rounds to 6. Idle (status 2), busy
     * (1) and offline (0) guns go to the first, second and third row, and a row takes an icon only
     * while the running total is within aa.
     */
    private void setgun(ArrayList<ChargeGunMobileListObj> chargeGunList) {
        DecimalFormat format2 = new DecimalFormat("0");
        float with = ViewBusiness.px2dip(this, getWindowManager().getDefaultDisplay().getWidth());
        String str = format2.format((with - 70) / 50);
        int aa = Integer.parseInt(str);
        int idle = 0;
        int occupy = 0, offline = 0;
        if (chargeGunList.size() < aa) {
            aa = chargeGunList.size();
        }
        //空闲数据
        for (int ii = 0; ii < chargeGunList.size(); ii++) {
            if (chargeGunList.get(ii).chargeGunStatus == 2) {
                View inflate = getLayoutInflater().inflate(R.layout.item_charginggun, null);
                ImageView iv_img = inflate.findViewById(R.id.iv);
                iv_img.setBackgroundResource(R.drawable.free);
                idle++;
                if (idle <= aa) {
                    ll_round.addView(inflate);
                }
                // Every gun with status 0, 1 or 2 is added here whether or not its icon fits; guns
                // with any other status are neither drawn nor listed.
                chargeGunMobileList.add(chargeGunList.get(ii));
            }
        }
        //忙碌数据
        for (int ii = 0; ii < chargeGunList.size(); ii++) {
            if (chargeGunList.get(ii).chargeGunStatus == 1) {
                View inflate = getLayoutInflater().inflate(R.layout.item_charginggun, null);
                ImageView iv_img = inflate.findViewById(R.id.iv);
                iv_img.setBackgroundResource(R.drawable.occupy);
                occupy++;
                if (idle + occupy <= aa) {
                    ll_round2.addView(inflate);
                }
                chargeGunMobileList.add(chargeGunList.get(ii));
            }
        }
        //离线数据
        for (int ii = 0; ii < chargeGunList.size(); ii++) {
            if (chargeGunList.get(ii).chargeGunStatus == 0) {
                View inflate = getLayoutInflater().inflate(R.layout.item_charginggun, null);
                ImageView iv_img = inflate.findViewById(R.id.iv);
                iv_img.setBackgroundResource(R.drawable.off_line);
                offline++;
                if (idle + occupy + offline <= aa) {
                    ll_round3.addView(inflate);
                }
                chargeGunMobileList.add(chargeGunList.get(ii));
            }
        }
        // If idle guns use up the budget, the other two rows are hidden; if only busy guns reach
        // it, the offline row is hidden. E.g. with aa=6 and 2 idle, 4 busy and 3 offline guns, the
        // rows get 2, 4 and 0 icons and all three stay visible.
        if (idle >= aa) {
            ll_round2.setVisibility(View.GONE);
            ll_round3.setVisibility(View.GONE);
        } else if (occupy >= aa) {
            ll_round3.setVisibility(View.GONE);
        }
    }


    private void setListener() {
        binding.rlReturn.setOnClickListener(v -> onBackPressed());
        binding.heart.setOnClickListener(v -> {
            // Goes on only when Utils.isFastClick returns true, and a user who needs to log in is
            // sent to the login flow instead of a request.
            if (Utils.isFastClick()) {
                if (ProjectUtil.needLogin(this)) {
                    ProjectUtil.login(this);
                } else {
                    // Charging sites use the charging-site favourite calls and parking sites the
                    // parking ones; add or delete is chosen by Obj.isAccountCollect.
                    if (TitlePersonnelObj.charging == 1) {//1-充电桩
                        // The collect flag and the heart icon both change only in the success
                        // callback.
                        if (Obj.isAccountCollect == 0) {
                            addAccountCollectChgNodeDetail();
                        } else {
                            deleteAccountCollectChgNodeDetail();
                        }
                    } else {//0-停车场
                        if (Obj.isAccountCollect == 0) {
                            addAccountParkCollect();
                        } else {
                            deleteAccountParkCollect();
                        }
                    }
                }
            }
        });
        // This row is shown only after a current billing period has matched in setData; the dialog
        // gets the whole rateList.
        binding.llDu.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChargeDialogActivity.class);
            intent.putExtra("rateList", Obj.rateList);
            startActivityForResult(intent, 4);
        });
        binding.rlRound.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChargeDialogActivity.class);
            intent.putExtra("ChargeGunListObj", chargeGunMobileList);
            // Request codes 4 and 5 reach onActivityResult, which only passes them to super.
            startActivityForResult(intent, 5);
        });

        // For a point of interest Obj is infoObj, so both branches need Obj's coordinates.
        binding.tvNav.setOnClickListener(v -> {
            // Needs Obj's coordinates to be non-empty, and each branch parses the coordinates it
            // passes to AMapUtil.navigation.
            if (Utils.isFastClick() && !Obj.latitude.equals("") && !Obj.longitude.equals("")) {
                if (infoObj.ispoi) {
                    AMapUtil.navigation(this, 0, 0, "", Double.parseDouble(infoObj.latitude), Double.parseDouble(infoObj.longitude), infoObj.address);
                } else {
                    AMapUtil.navigation(this, 0, 0, "", Double.parseDouble(Obj.latitude), Double.parseDouble(Obj.longitude), Obj.address);
                }
            }
        });
    }
    //endregion

    //region Api

    //根据UUID查询充电网点详情
    public void queryChgNodeDetail() {
        // Each request here shows the loading dialog only when a network is available, otherwise
        // just a short toast; the reply arrives in callBackApiAnyObj under the matching api name.
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(this);
            MyBusiness businessLayer = new MyBusiness(this);
            businessLayer.queryChgNodeDetail(infoObj.uuid);
        } else {
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }
    //通过数据源搜索充电桩
    public void ChargeGunBySource() {
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(this);
            MyBusiness businessLayer = new MyBusiness(this);
            // Sends the whole detail object, so it must run after the detail reply has replaced
            // Obj.
            businessLayer.ChargeGunBySource(Obj);
        } else {
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }
    //收藏停车场
    public void addAccountParkCollect() {
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(this);
            MyBusiness businessLayer = new MyBusiness(this);
            // Uses Obj.uuid, which is empty until details are present.
            businessLayer.addAccountParkCollect(Obj.uuid);
        } else {
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }

    //收藏充电网点
    public void addAccountCollectChgNodeDetail() {
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(this);
            MyBusiness businessLayer = new MyBusiness(this);
            businessLayer.addAccountCollectChgNodeDetail(Obj.uuid);
        } else {
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }

    //取消收藏充电网点
    public void deleteAccountCollectChgNodeDetail() {
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(this);
            MyBusiness businessLayer = new MyBusiness(this);
            businessLayer.deleteAccountCollectChgNodeDetail(Obj.uuid);
        } else {
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }
    //取消收藏停车场
    public void deleteAccountParkCollect() {
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(this);
            MyBusiness businessLayer = new MyBusiness(this);
            businessLayer.deleteAccountParkCollect(Obj.uuid);
        } else {
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }

    //endregion

    //region CallBackApiAnyObjDelegate 回调事件

    //接口回调事件
    @Override
    public void callBackApiAnyObj(boolean isSucceed, String errorMessage, Object result, String api) {
        // A reply that arrives after the activity is destroyed is dropped, so no views of a dead
        // screen are touched.
        if (isDestroyed()) {
            return;
        }
        if (isSucceed) {
            switch (api) {
                //通过数据源搜索充电桩
                case "ChargeGunBySource":
                    // The type of result depends on api; each case casts to the object that
                    // request returns.
                    ChargeGunListObj obj = (ChargeGunListObj) result;
                    if (obj.chargeGunMobileList.size() > 0) {
                        binding.rlRound.setVisibility(View.VISIBLE);
                        setgun(obj.chargeGunMobileList);
                    } else {
                        binding.rlRound.setVisibility(View.GONE);
                    }
                    RoundProcessDialog.dismissLoading();
                    break;
                //根据UUID查询充电网点详情
                case "queryChgNodeDetail":
                    // From here on Obj and infoObj are different objects, yet setData still takes
                    // the charger counts from infoObj.
                    Obj = (ChargingObj) result;
                    setData(Obj);
                    //获取网点图片集合
                    mediaList.clear();
                    if (Obj.filelist.size() > 0) {
                        binding.tvEmpty.setVisibility(View.GONE);
                        for (int ii = 0; ii < Obj.filelist.size(); ii++) {
                            // Each photo URL is UrlBusiness.ParkPic() followed by the file name,
                            // and tapping a photo opens a preview of that URL.
                            String pic = UrlBusiness.ParkPic() + Obj.filelist.get(ii);
                            View inflate = getLayoutInflater().inflate(R.layout.image_bitmap, null);
                            ImageView iv_img = inflate.findViewById(R.id.iv_img);
                            Glide.with(this)
                                    .load(pic)
                                    .into(iv_img);
                            // llImage is not emptied first, so a second detail reply would add its
                            // photos after the existing ones.
                            binding.llImage.addView(inflate);
                            iv_img.setOnClickListener(v -> {
                                ProjectUtil.launchPreview(v.getContext(), LocalMedia.generateHttpAsLocalMedia(pic));
                            });
                        }
                    }
                    // Chained here so that setData has prepared the gun rows before setgun fills
                    // them; this case leaves the loading dialog up, and the gun reply dismisses
                    // it.
                    ChargeGunBySource();
                    break;
                //添加用户充电桩停车场收藏
                case "addAccountParkCollect":
                case "addAccountCollectChgNodeDetail":
                    RoundProcessDialog.dismissLoading();
                    // The flag and the icon change only after the server reports success, so a
                    // failed request leaves both as they were.
                    Obj.isAccountCollect = 1;
                    binding.heart.setImageDrawable(getResources().getDrawable(R.drawable.heart_o));
                    ProjectUtil.showShort(this, "收藏成功");
                    break;
                //取消用户充电桩停车场收藏
                case "deleteAccountCollectChgNodeDetail":
                case "deleteAccountParkCollect":
                    RoundProcessDialog.dismissLoading();
                    Obj.isAccountCollect = 0;
                    binding.heart.setImageDrawable(getResources().getDrawable(R.drawable.heart_g));
                    ProjectUtil.showShort(this, "取消收藏成功");
                    break;
            }
        } else {
            // Every failed api, including the detail and gun requests, ends here, which also
            // dismisses the loading dialog.
            remindMessage(errorMessage);
        }
    }

    private void remindMessage(String errorMessage) {
        RoundProcessDialog.dismissLoading();
        // An empty message only dismisses the loading dialog; otherwise a RemindDialog with a
        // single confirm button is built, and that button closes it.
        if (!errorMessage.equals("")) {
            RemindDialog dialog;
            dialog = new RemindDialog(this, R.style.loading_dialog, "提示", errorMessage, false, true, null, "确定");
            dialog.Ok().setOnClickListener(v -> {
                dialog.Dismiss();
                RoundProcessDialog.dismissLoading();
            });
        }
    }

    //endregion

    //region  Activity & LifeCircle End

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // finish comes before DynamicBack so that the screen closes before the back animation is
        // applied.
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive the activity's lifecycle calls, here and in onPause and
        // onDestroy, to manage its rendering.
        binding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
        // Clearing aMap lets init build the map again if it is called on a fresh instance.
        aMap = null;
        if (client != null) {
            client.onDestroy();
        }
    }

    //endregion

    //region Location Start

    //定位
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The client is built once; if its constructor throws, the method returns with client
        // still null, so no fixes arrive until activate is called again.
        mListener = listener;
        if (client == null) {
            try {
                client = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            //设置定位回调监听
            client.setLocationListener(this);
            //声明mLocationOption对象
            AMapLocationClientOption mLocationOption;
            mLocationOption = new AMapLocationClientOption();
            // High-accuracy mode, repeating at TitlePersonnelObj.maptime, the same interval as the
            // map's location style.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置高精度定位模式
            mLocationOption.setInterval(TitlePersonnelObj.maptime);//设置定位间隔
            client.setLocationOption(mLocationOption);//设置定位参数
            client.startLocation();
        }
    }

    //停止定位
    @Override
    public void deactivate() {
        // Runs both when the map turns the layer off and after a failed fix; nulling client lets
        // the next activate build a new one.
        mListener = null;
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }
        client = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            // Error code 0 is a successful fix; any other code deactivates, which stops updates
            // until the map calls activate again.
            if (aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                double lat = aMapLocation.getLatitude();
                double lng = aMapLocation.getLongitude();
                // These static fields keep the latest position and address so that other code
                // reading TitlePersonnelObj can use them.
                TitlePersonnelObj.lat = lat;
                TitlePersonnelObj.lng = lng;
                TitlePersonnelObj.location_name = aMapLocation.getAddress();
            } else {
                deactivate();
            }
        }
    }

    //endregion Location End

}
