/*
 * Shows one charging station on an AMap map, with its details, prices, gun availability, photos
 * and favourite state. onCreate reads the station passed in the Intent into infoObj, prepares the
 * map and listeners, then requests the station detail by infoObj.uuid. Replies arrive in
 * callBackApiAnyObj and are dispatched by tag. The detail reply replaces Obj and is drawn by
 * setData, starts one photo download per file name, then chains the gun-status request, whose
 * reply setgun draws. Favourite add and delete send Obj.uuid and change infoObj.isAccountCollect
 * only on success, so the detail must load first.
 */
package com.calmebex.WitParking.Activity.MyActivity.Collection;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.MediaUtils;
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
import com.calmebex.WitParking.databinding.ActivityChargingBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both callback interfaces: MyBusiness requests report back through callBackApiAnyObj,
 * and HttpClient photo loads report back through CallBackApiAnyObjPhoto.
 */
public class ChargingActivity extends BaseActivity implements CallBackApiAnyObjDelegate, CallBackApiAnyObjDelegatePhoto {
    private ActivityChargingBinding binding;
    /**
     * Location permissions checked once in onCreate; if any is missing, PermissionsActivity is
     * asked for them.
     */
    private final String[] REQUEST_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Request code handed to PermissionsActivity.startActivityForResult.
     */
    private static final int REQUEST_CODE = 10;
    /**
     * Null until init fetches it from the MapView, and set back to null in onDestroy.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    private final ArrayList<ChargeGunMobileListObj> chargeGunMobileList = new ArrayList<>();

    /**
     * True only when the Intent's dataSource is 1; setData uses it to choose between the detailed
     * layout (rates, guns, spare spaces) and the plain one.
     */
    Boolean is = false;

    /**
     * Cleared on each detail reply; handleResult points it at a picked-media list.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Station from the Intent: supplies the uuid for the detail request, dataSource, the favourite
     * flag and the fast and slow charger counts that setData shows.
     */
    private ChargingObj infoObj = new ChargingObj();
    /**
     * Replaced by the detail reply; its uuid, coordinates, address and rate list drive favourites,
     * navigation, the rate dialog and the gun request.
     */
    private ChargingObj Obj = new ChargingObj();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        /*****************************沉浸式代码******************************/
        //内容延伸到状态栏下方，状态栏使用深色字体
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        /*****************************沉浸式代码******************************/
        binding = ActivityChargingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        JumpAnimation.Dynamic(ChargingActivity.this);

        // The MapView needs its own onCreate with the saved state before init calls getMap on it.
        binding.map.onCreate(bundle);

        PermissionsChecker checker = new PermissionsChecker(this);
        // Starting the permission screen does not block; the rest of onCreate runs straight away.
        if (checker.lacksPermissions(REQUEST_PERMISSIONS)) {
            startPermissionsActivity(REQUEST_PERMISSIONS);
        }

        // getData must come first because queryChgNodeDetail reads infoObj.uuid, and init must run
        // before any detail reply reaches setData, which adds a marker through aMap.
        getData();
        init();
        setview();
        setListener();

        queryChgNodeDetail();
    }

    // 图片视频选择的回调
    @SuppressLint("SetTextI18n")
    private void handleResult(ArrayList<LocalMedia> result) {
        // Media reported with a zero width or height get their size read from the file, through
        // the image or the video helper chosen by MIME type; media of other types keep the zero.
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(this, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            // Assigned on every pass, so after the loop mediaList refers to result itself; an
            // empty result leaves mediaList unchanged.
            mediaList = result;
        }
    }

    /**
     * 请求所需权限
     */
    private void startPermissionsActivity(String... permission) {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, permission);
    }

    private void init() {
        // Guarded so the map is fetched and configured once per activity; onDestroy resets aMap to
        // null.
        if (aMap == null) {
            aMap = binding.map.getMap();
            uiSettings = aMap.getUiSettings();
            setUpMap();
        }
    }

    private void setUpMap() {
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//不显示默认的定位按钮
        uiSettings.setZoomControlsEnabled(false);//缩放按钮
    }

    @SuppressLint("QueryPermissionsNeeded")
    private void getData() {
        // getSerializableExtra returns null when the caller passed no station, so a blank
        // ChargingObj is used and the field reads below have an object to work on.
        infoObj = (ChargingObj) getIntent().getSerializableExtra("ChargingObj");

        if (null == infoObj) {
            infoObj = new ChargingObj();
        }

        // dataSource is a wrapper type here; a missing value is treated as 0.
        if (infoObj.dataSource == null) {
            infoObj.dataSource = 0;
        }

        // Only 1 makes is true; 0 and any other value leave it false, which selects the plain
        // layout in setData.
        if (infoObj.dataSource == 0) {
            is = false;
        } else if (infoObj.dataSource == 1) {
            is = true;
        }

        //是否收藏：0:不收藏，1:收藏
        if (infoObj.isAccountCollect == 0) {
            // isAccountCollect 0 gets heart_g and any other value heart_o; the favourite callbacks
            // swap between the same two drawables.
            binding.heart.setImageDrawable(AppCompatResources.getDrawable(ChargingActivity.this, R.drawable.heart_g));
        } else {
            binding.heart.setImageDrawable(AppCompatResources.getDrawable(ChargingActivity.this, R.drawable.heart_o));
        }

        // TitlePersonnelObj.charging is a static flag; when it is 1, viewtel is hidden here and
        // again in setData.
        if (TitlePersonnelObj.charging == 1) {
            binding.viewtel.setVisibility(View.GONE);
        }
    }

    private void setData(final ChargingObj Obj) {
        // The detailed layout hides the free-text fee and shows the rate, gun and spare-space
        // rows; the other branch does the reverse and adds the total space count to the distance
        // line.
        if (is) {
            binding.costDescription.setVisibility(View.GONE);
            binding.tv.setVisibility(View.GONE);
            binding.llDu.setVisibility(View.VISIBLE);
            binding.llFs.setVisibility(View.VISIBLE);
            binding.rlRound.setVisibility(View.VISIBLE);

            // Both renderings are built, and unit picks one: a distance of 2.345 with unit KM
            // shows "2.3" kilometres, and 512.6 with any other unit shows "513" metres.
            String Distance = "0.0";
            DecimalFormat df = new DecimalFormat(Distance);
            String aa = df.format(Obj.distance);

            Distance = "0";
            DecimalFormat df2 = new DecimalFormat(Distance);
            String bb = df2.format(Obj.distance);

            if (Obj.unit.equals("KM")) {  //此距离单位
                binding.distance.setText("距您" + aa + "公里");
            } else {
                binding.distance.setText("距您" + bb + "米");
            }

            // Times are read as HH:mm: the hour from characters 0 to 1 (colons are stripped from
            // the end time first) and the minutes from characters 3 to 4. Each rate for which
            // ProjectUtil.twoTime returns true overwrites the label and the price, so the last
            // match wins. A price of 1.2 with a serviceFee of 0.4 shows "1.60".
            for (int i = 0; i < Obj.rateList.size(); i++) {
                if (ProjectUtil.twoTime(Integer.parseInt(Obj.rateList.get(i).startTime.substring(0, 2)),
                        Integer.parseInt(Obj.rateList.get(i).endTime.replace(":", "").substring(0, 2)),
                        Integer.parseInt(Obj.rateList.get(i).startTime.substring(3, 5)),
                        Integer.parseInt(Obj.rateList.get(i).endTime.substring(3, 5)))) {
                    binding.tvNow.setText("当前电费（当前计费时段：" + Obj.rateList.get(i).startTime + " - "
                            + Obj.rateList.get(i).endTime
                            + "）");
                    String bb0 = "0.00";
                    DecimalFormat df1 = new DecimalFormat(bb0);
                    String kk = df1.format(Obj.rateList.get(i).price + Obj.rateList.get(i).serviceFee);

                    binding.title3.setText(kk);
                }
            }

            // With no rates, the free-text fee comes back into view; an empty chargeDescription
            // falls back to a fixed notice.
            if (Obj.rateList.size() == 0) {
                binding.tv.setVisibility(View.VISIBLE);
                binding.costDescription.setVisibility(View.VISIBLE);

                if (Obj.chargeDescription.equals("")) {
                    binding.costDescription.setText("以现场实际收费为准");
                } else {
                    binding.costDescription.setText(Obj.chargeDescription);
                }
            }

            // Fast and slow counts come from infoObj, the Intent's station, not from the detail
            // reply. Each row shows, as remaining/total, only when its total is above zero.
            if (infoObj.pleasantQuantity > 0) {
                binding.fast.setText("快充" + infoObj.pleasantRemainingQuantity + "/" + infoObj.pleasantQuantity);
                binding.fast.setVisibility(View.VISIBLE);
            }

            if (infoObj.slowChargeQuantity > 0) {
                binding.slow.setText("慢充" + infoObj.slowChargeRemainingQuantity + "/" + infoObj.slowChargeQuantity);
                binding.slow.setVisibility(View.VISIBLE);
            }

            binding.llFs.setVisibility(View.VISIBLE);

            // More than 5 spare spaces keeps the default style; 1 to 5 switches to orange text and
            // background; 0 or fewer shows the full label in red.
            if (Obj.remainChargeSpaceNum > 5) {
                binding.yuwei.setText("余位:" + Obj.remainChargeSpaceNum);
            } else if (Obj.remainChargeSpaceNum > 0) {
                binding.yuwei.setText("余位:" + Obj.remainChargeSpaceNum);
                binding.yuwei.setTextColor(Color.parseColor("#F2994A"));
                binding.yuwei.setBackgroundResource(R.drawable.org_fff5eb);
            } else {
                binding.yuwei.setText("余位:已满");
                binding.yuwei.setTextColor(Color.parseColor("#EB5757"));
                binding.yuwei.setBackgroundResource(R.drawable.red_ffecec);
            }
        } else {
            binding.costDescription.setVisibility(View.VISIBLE);
            binding.tv.setVisibility(View.VISIBLE);
            binding.llDu.setVisibility(View.GONE);
            binding.llFs.setVisibility(View.GONE);
            binding.rlRound.setVisibility(View.GONE);

            if (Obj.chargeDescription.equals("")) {
                binding.costDescription.setText("以现场实际收费为准");
            } else {
                binding.costDescription.setText(Obj.chargeDescription);
            }

            String Distance = "0.0";
            DecimalFormat df = new DecimalFormat(Distance);
            String aa = df.format(Obj.distance);

            Distance = "0";
            DecimalFormat df2 = new DecimalFormat(Distance);
            String bb = df2.format(Obj.distance);

            if (Obj.unit.equals("KM")) {  //此距离单位
                binding.distance.setText("距您" + aa + "公里 | 总车位数:" + Obj.chargeSpaceNum + "个");
            } else {
                binding.distance.setText("距您" + bb + "米 | 总车位数:" + Obj.chargeSpaceNum + "个");
            }

            if (Obj.chargeDescription.equals("")) {
                binding.costDescription.setText("以现场实际收费为准");
            } else {
                binding.costDescription.setText(Obj.chargeDescription);
            }
        }

        binding.name.setText(Obj.name);
        // The phone row is always hidden here, although tvTel is still filled.
        binding.rlTel.setVisibility(View.GONE);
        binding.tvTel.setText(String.valueOf(Obj.customerPhone));
        binding.address.setText(Obj.address);
        binding.time.setText(Obj.operateBeginTime + "-" + Obj.operateEndTime);

        if (TitlePersonnelObj.charging == 1) {
            binding.viewtel.setVisibility(View.GONE);
        }

        // The marker and the camera move need both coordinates non-empty; both strings are parsed
        // as doubles.
        if (!Obj.latitude.equals("") && !Obj.longitude.equals("")) {
            LatLng LatLng = new LatLng(Double.parseDouble(Obj.latitude), Double.parseDouble(Obj.longitude));
            Marker marker = aMap.addMarker(new MarkerOptions().draggable(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.sreach_icon_blue))
                    .position(LatLng));
            marker.showInfoWindow();

            // The second move replaces the zoom, so the camera ends centred on the station at zoom
            // 16.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng, 6));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }
    }

    private void setgun(ArrayList<ChargeGunMobileListObj> list) {
        LinearLayout l, l2, l3;

        // The three rows hold free, busy and offline guns; each is emptied before drawing so that
        // a repeat call does not stack icons.
        l = findViewById(R.id.ll_round);
        l2 = findViewById(R.id.ll_round2);
        l3 = findViewById(R.id.ll_round3);

        l.removeAllViews();
        l2.removeAllViews();
        l3.removeAllViews();

        String ds = "0";
        DecimalFormat df = new DecimalFormat(ds);
        // Number of icon slots across the screen: the width converted to dip, minus 70, divided by
        // 50, formatted with no decimals. A 420 dip screen gives (420-70)/50 = 7. The count is
        // then capped at the number of guns.
        String as = df.format((ViewBusiness.px2dip(ChargingActivity.this, getWindowManager().getDefaultDisplay().getWidth()) - 70) / 50);

        int site = Integer.parseInt(as);

        if (list.size() < Integer.parseInt(as)) {
            site = list.size();
        }

        // a, b and c count free, busy and offline guns. An icon is added only while the running
        // total stays within site, so free guns fill first, then busy, then offline. With site 7,
        // 4 free and 5 busy, all 4 free and 3 busy icons show, and no offline one.
        int a = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).chargeGunStatus == 2) {
                View view = getLayoutInflater().inflate(R.layout.item_charginggun, null);
                ImageView iv = view.findViewById(R.id.iv);

                //枪状态（0离线 1工作中 2空闲）
                iv.setBackgroundResource(R.drawable.free);
                a = a + 1;
                if (a <= site) {
                    l.addView(view);
                }
                // Every gun of the three statuses is collected, drawn or not, in free, busy,
                // offline order; rlRound's click hands this list to ChargeDialogActivity. Guns
                // with any other status are neither drawn nor collected.
                chargeGunMobileList.add(list.get(i));
            }
        }

        int b = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).chargeGunStatus == 1) {
                View view = getLayoutInflater().inflate(R.layout.item_charginggun, null);
                ImageView iv = view.findViewById(R.id.iv);

                iv.setBackgroundResource(R.drawable.occupy);
                b = b + 1;
                if ((a + b) <= site) {
                    l2.addView(view);
                }
                chargeGunMobileList.add(list.get(i));
            }
        }

        int c = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).chargeGunStatus == 0) {
                View view = getLayoutInflater().inflate(R.layout.item_charginggun, null);
                ImageView iv = view.findViewById(R.id.iv);

                iv.setBackgroundResource(R.drawable.off_line);
                c = c + 1;
                if ((a + b + c) <= site) {
                    l3.addView(view);
                }
                chargeGunMobileList.add(list.get(i));
            }
        }

        // a alone at or above site hides the busy and offline rows; otherwise, b alone at or above
        // site hides the offline row.
        if (a >= site) {
            l2.setVisibility(View.GONE);
            l3.setVisibility(View.GONE);
        } else if (b >= site) {
            l3.setVisibility(View.GONE);
        }
    }

    public void queryChgNodeDetail() {
        // Sends infoObj.uuid from the Intent. The loading dialog stays up through the chained gun
        // request and is dismissed in that request's callback or in remindMessage.
        if (NetWork.isNetworkAvailable(ChargingActivity.this)) {
            RoundProcessDialog.showLoading(ChargingActivity.this);
            MyBusiness myBusiness = new MyBusiness(ChargingActivity.this);
            myBusiness.queryChgNodeDetail(infoObj.uuid);
        } else {
            ProjectUtil.showShort(ChargingActivity.this, "请检查网络后重试");
        }
    }

    public void addAccountCollectChgNodeDetail() {
        // Both favourite calls send Obj.uuid, which holds the detail reply's station only after
        // queryChgNodeDetail has succeeded.
        if (NetWork.isNetworkAvailable(ChargingActivity.this)) {
            RoundProcessDialog.showLoading(ChargingActivity.this);
            MyBusiness myBusiness = new MyBusiness(ChargingActivity.this);
            myBusiness.addAccountCollectChgNodeDetail(Obj.uuid);
        } else {
            ProjectUtil.showShort(ChargingActivity.this, "请检查网络后重试");
        }
    }

    public void deleteAccountCollectChgNodeDetail() {
        if (NetWork.isNetworkAvailable(ChargingActivity.this)) {
            RoundProcessDialog.showLoading(ChargingActivity.this);
            MyBusiness myBusiness = new MyBusiness(ChargingActivity.this);
            myBusiness.deleteAccountCollectChgNodeDetail(Obj.uuid);
        } else {
            ProjectUtil.showShort(ChargingActivity.this, "请检查网络后重试");
        }
    }

    private void setview() {
        // onCreate lets the content extend under the status bar, so this spacer is sized to the
        // status bar height to keep the content below it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(params);
    }

    private void setListener() {
        binding.rlReturn.setOnClickListener(v -> onBackPressed());

        // The local flag and the heart icon change only when the add or delete callback
        // succeeds.
        binding.heart.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                //是否收藏：0:不收藏，1:收藏
                if (infoObj.isAccountCollect == 0) {
                    addAccountCollectChgNodeDetail();
                } else {
                    deleteAccountCollectChgNodeDetail();
                }
            }
        });

        // Request codes 4 and 5 open the same dialog activity, which receives either the rate list
        // or the collected gun list as its extra.
        binding.llDu.setOnClickListener(view -> {
            Intent intent = new Intent(ChargingActivity.this, ChargeDialogActivity.class);
            intent.putExtra("rateList", Obj.rateList);
            startActivityForResult(intent, 4);
        });

        binding.rlRound.setOnClickListener(view -> {
            Intent intent = new Intent(ChargingActivity.this, ChargeDialogActivity.class);
            intent.putExtra("ChargeGunListObj", chargeGunMobileList);
            startActivityForResult(intent, 5);
        });

        binding.charging.setOnClickListener(view -> {
            Toast.makeText(this, "功能待开发", Toast.LENGTH_SHORT).show();
        });

        binding.tvNav.setOnClickListener(v -> {
            // The origin is passed as 0.0, 0.0 with an empty name, and only the destination is the
            // station; the click does nothing until both coordinates are non-empty.
            if (Utils.isFastClick() && !Obj.latitude.equals("") && !Obj.longitude.equals("")) {
                AMapUtil.navigation(this, 0.0, 0.0, "",
                        Double.parseDouble(Obj.latitude),
                        Double.parseDouble(Obj.longitude),
                        Obj.address);
            }
        });
    }

    /**
     * Start point comes from TitlePersonnelObj.lat and lng. Nothing happens when the station
     * longitude is empty.
     */
    private void toNaviInApp() {
        if (!Obj.longitude.equals("")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");

            // The coordinates pass through Double.valueOf, so non-numeric text throws before the
            // intent starts; startActivity also needs an installed app that handles this URI
            // scheme, which aMapInstalled can check.
            Uri uri = Uri.parse("androidamap://route?sourceApplication=amap&slat=" + TitlePersonnelObj.lat +
                    "&slon=" + TitlePersonnelObj.lng +
                    "&dlat=" + Double.valueOf(Obj.latitude) +
                    "&dlon=" + Double.valueOf(Obj.longitude) + "&dname=" +
                    Obj.address + "&dev=0&t=1");

            intent.setData(uri);
            startActivity(intent);
        }
    }

    private void toNaviInBrowser() {
        if (!Obj.longitude.equals("")) {
            // The web route puts longitude before latitude in the to parameter, followed by the
            // address as the destination name.
            Uri uri = Uri.parse("http://uri.amap.com/navigation?" + "to=" + Double.valueOf(Obj.longitude)
                    + ","
                    + Double.valueOf(Obj.latitude)
                    + ","
                    + Obj.address
                    + "&mode=car"
                    + "&policy=1"
                    + "&src=mypage"
                    + "&coordinate=gaode"
                    + "&callnative=0");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    private static final String AMAP_PACKAGE_NAME = "com.autonavi.minimap";
    /**
     * Static, so all instances share it; initPackageManager clears and refills it on each call.
     */
    private static final List<String> mPackageNames = new ArrayList<>();//先初始化一个集合，把手机安装的包名都放到里面

    public void initPackageManager() {
        PackageManager packageManager = getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        // Cleared first so that a package removed since the last scan does not linger.
        mPackageNames.clear();
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String packName = packageInfoList.get(i).packageName;
                mPackageNames.add(packName);
            }
        }
    }

    public boolean aMapInstalled() {
        // Rescans the installed packages on every call, so the answer reflects the current state.
        initPackageManager();
        return mPackageNames.contains(AMAP_PACKAGE_NAME);
    }

    public void ChargeGunBySource() {
        if (NetWork.isNetworkAvailable(ChargingActivity.this)) {
            RoundProcessDialog.showLoading(ChargingActivity.this);
            MyBusiness myBusiness = new MyBusiness(ChargingActivity.this);
            // Sends the whole Obj, so it only makes sense after the detail reply has set Obj; the
            // detail callback is where it is called.
            myBusiness.ChargeGunBySource(Obj);
        } else {
            ProjectUtil.showShort(ChargingActivity.this, "请检查网络后重试");
        }
    }

    @Override
    public void CallBackApiAnyObjPhoto(boolean isSuccess, String message, Object data, String tag, int size, String url) {
        // Replies can arrive after the activity is gone; returning early leaves a destroyed
        // activity's views untouched.
        if (isDestroyed()) return;

        if (isSuccess) {
            // Only the bitmap tag is handled: each image is appended to llImage, the empty notice
            // is hidden, and tapping the image previews it from its url.
            if ("bitmap".equals(tag)) {
                View view = getLayoutInflater().inflate(R.layout.image_bitmap, null);
                ImageView iv = view.findViewById(R.id.iv_img);
                iv.setImageBitmap((Bitmap) data);
                binding.llImage.addView(view);
                binding.tvEmpty.setVisibility(View.GONE);

                iv.setOnClickListener(v -> ProjectUtil.launchPreview(v.getContext(),
                        LocalMedia.generateHttpAsLocalMedia(url)));
            }
        } else {
            remindMessage(message);
        }
    }

    @Override
    public void callBackApiAnyObj(boolean isSuccess, String message, Object data, String tag) {
        if (isDestroyed()) return;

        if (isSuccess) {
            // Tags are the request names; any other tag is ignored.
            switch (tag) {
                case "queryChgNodeDetail":
                    // Obj is assigned before setData draws it, so later clicks and requests see
                    // the new station.
                    setData(Obj = (ChargingObj) data);

                    mediaList.clear();
                    // tvEmpty is hidden only when files exist; each file name is appended to the
                    // ParkPic base URL, and the bitmap comes back through CallBackApiAnyObjPhoto.
                    if (Obj.filelist.size() > 0) {
                        binding.tvEmpty.setVisibility(View.GONE);
                        for (int i = 0; i < Obj.filelist.size(); i++) {
                            HttpClient.getPhoto(UrlBusiness.ParkPic() + Obj.filelist.get(i), this, 0);
                        }
                    }
                    // Gun status is requested only once the detail is in place, since
                    // ChargeGunBySource sends Obj.
                    ChargeGunBySource();
                    break;
                case "ChargeGunBySource":
                    RoundProcessDialog.dismissLoading();
                    // This local hides the field of the same name, which is why the favourite
                    // cases below write this.infoObj.
                    ChargeGunListObj infoObj = (ChargeGunListObj) data;
                    // An empty gun list hides the round-icon area that setData made visible.
                    if (infoObj.chargeGunMobileList.size() > 0) {
                        binding.rlRound.setVisibility(View.VISIBLE);
                        setgun(infoObj.chargeGunMobileList);
                    } else {
                        binding.rlRound.setVisibility(View.GONE);
                    }

                    RoundProcessDialog.dismissLoading();
                    break;
                case "addAccountCollectChgNodeDetail":
                    RoundProcessDialog.dismissLoading();
                    // The flag and the icon change only here and in the delete case, after the
                    // server confirms, so a failed request leaves both as they were.
                    this.infoObj.isAccountCollect = 1;
                    binding.heart.setImageDrawable(getResources().getDrawable(R.drawable.heart_o));
                    ProjectUtil.showShort(ChargingActivity.this, "收藏成功");
                    break;
                case "deleteAccountCollectChgNodeDetail":
                    RoundProcessDialog.dismissLoading();
                    this.infoObj.isAccountCollect = 0;
                    binding.heart.setImageDrawable(getResources().getDrawable(R.drawable.heart_g));
                    ProjectUtil.showShort(ChargingActivity.this, "取消收藏成功");
                    break;
            }
        } else {
            // Failures of any request end up here with the server's message.
            remindMessage(message);
        }
    }

    private void remindMessage(String message) {
        RoundProcessDialog.dismissLoading();
        // An empty message only clears the loading dialog; otherwise a one-button dialog shows the
        // message.
        if (!message.equals("")) {
            final RemindDialog remindDialog = new RemindDialog(ChargingActivity.this, R.style.loading_dialog,
                    "提示", message, false, true, null, "确定");
            remindDialog.Ok().setOnClickListener(v -> {
                remindDialog.Dismiss();
                RoundProcessDialog.dismissLoading();
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

        //退出时的动画
        JumpAnimation.DynamicBack(ChargingActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView needs each lifecycle call from its host; onResume, onPause and onDestroy
        // forward them.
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
        if (binding != null) binding.map.onDestroy();
        // Resetting aMap means init would fetch the map again if it ran on a new view.
        aMap = null;
    }
}
