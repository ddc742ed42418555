/*
 * Hosts a WebView that loads an H5 page picked by the launching intent's "type" extra, and seeds
 * cookies (token, location, phone, version) before anything loads. setData turns the type into a
 * path or full URL, builds urlAddress, adds the JavaScript bridge "nerv" only when the first
 * address is relative or on the H5 service host, then wires the clients and buttons. Bridge
 * methods switch to the UI thread to navigate, log in, start payments or open mini programs.
 * Payment results go back to the page through its appPayResult function: Alipay results arrive
 * through mHandler, and wxPay results through a one-second Timer that polls
 * TitlePersonnelObj.errCode. A connectivity receiver, registered after a page finishes and
 * unregistered in onPause, reloads the page when the network returns after a load error.
 */
package com.calmebex.WitParking.Activity.CommonActivity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.calmebex.WitParking.Activity.BaseActivity.BaseWhiteActivity;
import com.calmebex.WitParking.Activity.LoginActivity.LoginActivity;
import com.calmebex.WitParking.Activity.MyActivity.MyCarActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AddressParamsObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.PayObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.PayResult;
import com.calmebex.WitParking.Tools.Utils.PermissionsChecker;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.Tools.Utils.WeChatUtils;
import com.calmebex.WitParking.databinding.ActivityWebBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 用来展示 h5 1.支付宝支付 2.微信支付 3.小程序
 */
public class H5Activity extends BaseWhiteActivity {

    public static final String TAG = "H5Activity";


    private ActivityWebBinding binding;
    private static final int SDK_PAY_FLAG = 1;
    private CookieManager mCookieManager;
    private ConnectionReceiver mConnectionReceiver;
    /**
     * Location permissions that gotoNavi checks before it navigates; the same array goes to
     * PermissionsActivity when the user opts to grant them.
     */
    private final String[] REQUEST_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Set by onReceivedError and cleared only by ConnectionReceiver after a successful reload, so
     * one failed load causes at most one automatic reload per reconnect.
     */
    private boolean reload = false;
    /**
     * Path or full URL chosen in setData; it stays "" when no case assigns it, and the login
     * result callback compares it to skip reloading the parking list page.
     */
    private String address = "";

    /**
     * Full URL actually loaded; shouldOverrideUrlLoading treats its host as in-app, next to the H5
     * service host.
     */
    private String urlAddress = "";

    /**
     * Raw "MycarObj" string, appended unencoded as the item query value.
     */
    private String mycarObj;

    /**
     * Set only for the 停车场 type; gotoNavi uses its presence to choose the navigation overload that
     * carries a destination uuid.
     */
    private NearParkObj nearPark = null;

    /**
     * Set only for the 充电桩 type, from the "ChargingObj" extra.
     */
    private ChargingObj charging = null;

    /**
     * Registered in onCreate so it exists before the activity starts; toLogin launches
     * LoginActivity through it.
     */
    ActivityResultLauncher<Intent> launcher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置全屏
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //进场动画
        JumpAnimation.Dynamic(this);

        String h5Url = UrlBusiness.GetCRMH5Service();
        Log.d("TAG", "onCreate: " + h5Url);

        mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);
        // Cookies are written for the H5 service URL before any page loads, so the first request
        // already carries the token.
        mCookieManager.setCookie(h5Url, "userToken=" + etms_user_ouManager.getInstance().userToken(this));
        // When both static coordinates are exactly zero, a fixed fallback pair is sent instead;
        // the cookie order is latitude first, then longitude.
        if (TitlePersonnelObj.lng == 0 && TitlePersonnelObj.lat == 0) {
            mCookieManager.setCookie(h5Url, "location=31.33,118.38");
        } else {
            mCookieManager.setCookie(h5Url, "location=" + TitlePersonnelObj.lat + "," + TitlePersonnelObj.lng);
        }
        mCookieManager.setCookie(h5Url, "phone=" + etms_user_ouManager.getInstance().accountTel(this));
        mCookieManager.setCookie(h5Url, "version=" + ProjectUtil.getVerName(this));
        // flush persists the cookies set above, so the WebView sees them on its first request.
        mCookieManager.flush();
        // Clears shared static fields that other screens may have set; MyTask also clears h5 after
        // it reports a WeChat pay result.
        TitlePersonnelObj.inUuid = "";
        TitlePersonnelObj.h5 = "";
        getData();

        // On RESULT_OK, for example after a login, the fresh token is written for the current page
        // URL and the page reloads, except on the parking list path, where nothing happens; result
        // code 1000 shows a toast only when "istrue" is present and false, because a missing extra
        // defaults to true.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (binding != null) {
                        if (address.equals("/page/parkingpay/parkingList")) {
                        } else {
                            mCookieManager.setCookie(binding.webView.getUrl(), "userToken=" + etms_user_ouManager.getInstance().userToken(this));
                            mCookieManager.flush();
                            binding.webView.reload();
                        }
                }
            } else if (result.getResultCode() == 1000) {
                if (result.getData() != null) {
                    if (!result.getData().getBooleanExtra("istrue", true)) {
                        ProjectUtil.showLong(this, "已拒绝请手动开启相应权限");
                    }
                }
            }
        });
    }

    /**
     * Without a "type" extra setData never runs, so no URL is loaded and no clients, bridge or
     * buttons are wired.
     */
    private void getData() {
        String type = getIntent().getStringExtra("type");
        if (type != null) {
            setData(type);
        }
    }


    /**
     * Configures the WebView, resolves the address for the given title, loads it, and only then
     * attaches the bridge, clients and button handlers.
     */
    private void setData(String title) {

        WebSettings setting = binding.webView.getSettings();
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(false);
        setting.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        setting.setLoadWithOverviewMode(true); // 初始化webview 自适应
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setDomStorageEnabled(true);//开启 DOM Storage
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        binding.webView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Each case yields a relative path, which some cases extend with query values taken from
        // extras; for example "pay" with inUuid "42" gives "/page/parkingpay/pay?inUuid=42". The
        // default case uses the title itself, so a caller can pass a path or a full URL as the
        // type.
        switch (title) {
            case "充电桩":
                // The ChargingObj extra must be present; its uuid and coordinates are serialized
                // by Gson into JSON for the item parameter, with parkingLotType fixed at 1 and
                // type=1.
                charging = (ChargingObj) getIntent().getSerializableExtra("ChargingObj");
                Map<String, Object> map = new HashMap<>();
                map.put("uuid", charging.uuid);
                map.put("latitude", charging.latitude);
                map.put("longitude", charging.longitude);
                map.put("parkingLotType", 1);
                String param = new Gson().toJson(map);

                address = "/page/map/mapDetail?item=" + param + "&type=1";
                break;
            case "停车场":
                nearPark = (NearParkObj) getIntent().getSerializableExtra("NearParkObj");
                Map<String, Object> map1 = new HashMap<>();
                map1.put("uuid", nearPark.uuid);
                map1.put("latitude", nearPark.latitude);
                map1.put("longitude", nearPark.longitude);
                // Unlike the charging case, parkingLotType comes from the object's parkType and
                // the query ends with type=0.
                map1.put("parkingLotType", nearPark.parkType);
                String param1 = new Gson().toJson(map1);

                address = "/page/map/mapDetail?item=" + param1 + "&type=0";
                break;
            case "会员中心":
                address = "/pageC/page/member/member";
                break;
            case "交管查询":
                address = "/pageF/pages/huiminQuery/huiminQuery";
                break;
            case "便民停车":
                address = "/pageE/pages/easyPark/easyParkIndex";
                break;
            case "停车缴费":
                address = "/page/parkingpay/parkingList";
                break;
            case "停车预约":
                address = "/pageB/page/reserve/reserve-list";
                break;
            case "充电领券":
                address = "/pageB/page/charge-coupon/list";
                break;
            case "加载广告":
                // This extra may be a full URL, which the "http" check below then loads as is.
                address = getIntent().getStringExtra("openScreenUrl");
                break;
            case "发票管理":
                address = "/pageB/page/issue-bill/issue-bill-index";
                break;
            case "商场优惠":
                address = "/pageF/pages/mall/list";
                break;
            case "后车市场":
                String uuid = getIntent().getStringExtra("uuid");
                String distance = getIntent().getStringExtra("distance");
                address = "/pageE/pages/rearMarket/rearMarket-detail?uuid=" + uuid + "&distance=" + distance;
                break;
            case "客服帮助":
                address = "/pageB/page/customer-service-help/customer-service-index";
                break;
            case "就诊优惠":
                address = "/pageF/pages/hospCoupon/hospCoupon";
                break;
            case "我的卡券":
                address = "/pageC/page/coupon/myCoupon/myCoupon";
                break;
            case "我的包月":
                address = "/pageC/page/myMonthly/monthly";
                break;
            case "我的积分":
                address = "/pageC/page/integralCenter/integralCenterIndex";
                break;
            case "我的钱包":
                address = "/pageC/page/myWallet/wallet-index";
                break;
            case "智慧寻车":
                address = "/pageC/page/entranceList/entranceList";
                break;
            case "新闻资讯":
                address = "/pageB/page/news-information/newsInformation?title=news";
                break;
            case "模考预约":
                address = "/pageB/page/driving-test/info";
                break;
            case "洗车领券":
                address = "/pageB/page/carwash-coupon/list";
                break;
            case "省钱套餐":
                address = "/pageC/page/package/list";
                break;
            case "缴费记录":
                address = "/pageB/page/myOrderRecord/myOrder";
                break;
            case "芜优E卡":
                address = "/pageC/page/card/mall";
                break;
            case "车后市场":
                address = "/pageE/pages/rearMarket/rearMarket-index";
                break;
            case "车场包月":
                address = "/pageB/page/monthlyManage/monthlyParkingListV2";
                break;
            case "车辆详情":
                mycarObj = getIntent().getStringExtra("MycarObj");
                // A null or empty extra only shows a toast; address stays at its previous value,
                // which is "" on the first call, so the bare H5 service URL is loaded.
                if (mycarObj == null || mycarObj.isEmpty()) {
                    ProjectUtil.showShort(this, "参数错误");
                } else {
                    address = "/pageC/page/myCar/myCarInfo?item=" + mycarObj;
                }
                break;
            case "错时包月":
                address = "/pageB/page/stagger/list";
                break;
            case "领取卡券":
                address = "/pageC/page/coupon/receiveCoupon";
                break;
            case "预约订单":
                address = "/pageB/page/booking-order/orderList";
                break;
            case "pay":
                String inUuid = getIntent().getStringExtra("inUuid");
                address = "/page/parkingpay/pay?inUuid=" + inUuid;
                break;
            case "充电扫码_落地页":
                String code = getIntent().getStringExtra("qrCodeString");
                address = "/pageB/page/charge/connectCharge?qrCode=" + code;
                break;
            case "充电扫码_下载":
                // The download URL from the extra is normally a full URL, so it is loaded without
                // the H5 prefix.
                address = getIntent().getStringExtra("chargeUrl");
                break;
            default:
                address = title;
                break;
        }
        // Any address starting with "http" (https included) is used unchanged; anything else is
        // appended to the service base, for example "/pageC/page/member/member" becomes base plus
        // that path.
        if (address.startsWith("http")) {
            urlAddress = address;
        } else {
            urlAddress = UrlBusiness.GetCRMH5Service() + address;
        }
        binding.webView.loadUrl(urlAddress);
        // A page from outside (a scanned code's link) gets no bridge.
        String h5Host = Uri.parse(UrlBusiness.GetCRMH5Service()).getHost();
        // Relative addresses always get the bridge; a full URL gets it only when its host equals
        // the H5 service host, ignoring case, so a scanned link to another host has no "nerv"
        // object.
        if (!address.startsWith("http") || (h5Host != null && h5Host.equalsIgnoreCase(Uri.parse(address).getHost()))) {
            binding.webView.addJavascriptInterface(new Interface(), "nerv");
        }
        //设置WebViewClient客户端
        binding.webView.setWebViewClient(client);
        //设置WebChromeClient类
        binding.webView.setWebChromeClient(chromeClient);
        // Allows third-party cookies for this WebView, in addition to the global accept flag set
        // in onCreate.
        mCookieManager.setAcceptThirdPartyCookies(binding.webView, true);
        mCookieManager.getCookie(binding.webView.getUrl());

        // The return button first walks back through WebView history and closes the screen with
        // the exit animation only when no history is left.
        binding.rlReturn.setOnClickListener(v -> {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
                JumpAnimation.DynamicBack(this);
            }
        });
        // The close button always finishes, whatever history the WebView has.
        binding.btnDelete.setOnClickListener(v -> {
            finish();
            JumpAnimation.DynamicBack(this);
        });
    }

    //设置WebChromeClient类
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (binding != null) {
                // A null or empty page title clears the header instead of keeping the previous
                // page's title.
                if (title != null && title.length() > 0) {
                    binding.tvTitle.setText(title);
                } else {
                    binding.tvTitle.setText("");
                }
            }
        }
    };

    //设置WebViewClient客户端
    private final WebViewClient client = new WebViewClient() {
        //处理网页加载失败时
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only records the failure; the reload happens later in ConnectionReceiver once mobile
            // or Wi-Fi is connected.
            reload = true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        //让WebView加载url
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links to a host other than the H5 service host or the loaded URL's host are handed
            // to other apps through ACTION_VIEW, and a missing handler is logged and ignored; URLs
            // with no host, such as opaque schemes, and in-app hosts load in this WebView.
            String host = Uri.parse(url).getHost();
            if (host != null && !host.equals(Uri.parse(UrlBusiness.GetCRMH5Service()).getHost())
                    && !host.equals(Uri.parse(urlAddress).getHost())) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A loading dialog shows for each page start and is dismissed in onPageFinished.
            RoundProcessDialog.showLoading(H5Activity.this);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            RoundProcessDialog.dismissLoading();

            // The receiver is created only while the field is null; onPause unregisters it and
            // sets it to null, so the next finished page registers it again.
            if (mConnectionReceiver == null) {
                IntentFilter connectionFilter = new IntentFilter();
                connectionFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                mConnectionReceiver = new ConnectionReceiver();
                Utils.registerBroadcast(H5Activity.this, mConnectionReceiver, connectionFilter);
            }

            super.onPageFinished(view, url);
        }
    };

    /**
     * Reacts to connectivity broadcasts: when mobile or Wi-Fi is connected and a load error was
     * recorded, it reloads the page only if the WebView is shown, so a hidden WebView keeps the
     * flag for a later broadcast.
     */
    class ConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mMobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mMobileNetworkInfo != null && mMobileNetworkInfo.isConnected()) || (wifiNetworkInfo != null && wifiNetworkInfo.isConnected())) {
                if (reload && binding != null) {
                    if (binding.webView.isShown()) {
                        binding.webView.reload();
                        reload = false;
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history; with no history it finishes with the exit
        // animation and still passes the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            //退场动画
            JumpAnimation.DynamicBack(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Methods exposed to page script as "nerv"; the annotation makes each one callable from
     * JavaScript, and since calls arrive off the main thread, each body is posted with
     * runOnUiThread before touching views or starting activities.
     */
    public class Interface {
        @JavascriptInterface
        public void goBack(String data) {
            runOnUiThread(() -> {
                if(binding.webView.canGoBack()){
                    binding.webView.goBack(); // goBack()表示返回WebView的上一页面
                }else {
                    finish();
                    //退场动画
                    JumpAnimation.DynamicBack(H5Activity.this);

                }
            });
        }

        @JavascriptInterface
        public void goHome(String data) {
            runOnUiThread(() -> {
                // RESULT_OK tells the launching screen that the page asked to return home.
                setResult(RESULT_OK);
                finish();
                //退场动画
                JumpAnimation.DynamicBack(H5Activity.this);

            });
        }

        @JavascriptInterface
        public void gotoNavi(String address) {
            runOnUiThread(() -> {
                PermissionsChecker mPermissionsChecker = new PermissionsChecker(H5Activity.this);
                boolean lacksPermission = mPermissionsChecker.lacksPermissions(REQUEST_PERMISSIONS);
                boolean isLocationOpen = Utils.isLocationEnabled(H5Activity.this);
                if (lacksPermission || !isLocationOpen) {
                    RemindDialog remindDialog = new RemindDialog(H5Activity.this, R.style.loading_dialog,
                            "提示", TitlePersonnelObj.message, true, true,
                            "取消", "去设置");
                    remindDialog.Ok().setOnClickListener(view -> {
                        PermissionsActivity.startActivityForResult(H5Activity.this, 10, REQUEST_PERMISSIONS);
                        remindDialog.Dismiss();
                    });
                    remindDialog.Cancel().setOnClickListener(view -> remindDialog.Dismiss());
                } else {
                    AddressParamsObj obj = new AddressParamsObj();
                    try {
                        // Building a JSONObject first checks that the text is JSON; on
                        // JSONException, Gson is skipped and obj stays the empty instance.
                        JSONObject jsonObject = new JSONObject(address);
                        Gson gson = new Gson();
                        obj = gson.fromJson(address, AddressParamsObj.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // With a parking lot opened, the overload receives the lot uuid; otherwise the
                    // origin is passed as 0.0, 0.0 and an empty name, followed by the page's
                    // destination.
                    if (nearPark != null) {
                        AMapUtil.navigation(H5Activity.this, Double.parseDouble(obj.lat), Double.parseDouble(obj.lng), obj.address, nearPark.uuid);
                    } else {
                        AMapUtil.navigation(H5Activity.this, 0.0, 0.0, "", Double.parseDouble(obj.lat), Double.parseDouble(obj.lng), obj.address);
                    }
                }
            });
        }

        @JavascriptInterface
        public void toLogin(String data) {
            runOnUiThread(() -> {
                // LoginActivity opens only when Utils.isFastClick returns true; its result returns
                // to the launcher callback in onCreate, which refreshes the token cookie and
                // reloads.
                if (Utils.isFastClick()) {
                    Intent loginActivity = new Intent(H5Activity.this, LoginActivity.class);
                    launcher.launch(loginActivity);
                }
            });
        }

        @JavascriptInterface
        public void toMyCar(String data) {
            runOnUiThread(() -> {
                Intent carActivity = new Intent(H5Activity.this, MyCarActivity.class);
                startActivity(carActivity);
            });
        }

        @JavascriptInterface
        public void toAlipay(String data) {
            runOnUiThread(() -> {
                PayObj p = new PayObj();
                try {
                    JSONObject j = new JSONObject(data);
                    Gson g = new Gson();
                    p = g.fromJson(data, PayObj.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pay(p.body);
            });
        }

        @JavascriptInterface
        public void toPay(String data) {
            runOnUiThread(() -> {
                PayObj p = new PayObj();
                Gson g = new Gson();
                p = g.fromJson(data, PayObj.class);

                WeChatUtils.wxPay(H5Activity.this, p);
                startTimer();
            });
        }

        @JavascriptInterface
        public void toWXMini(String data) {
            runOnUiThread(() -> {
                String userName = "pages/index/index";
                String path = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    userName = jsonObject.getString("wxid");
                    path = jsonObject.getString("path");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WeChatUtils.wxLaunchMiniProgram(H5Activity.this, userName, path);
            });
        }

        @JavascriptInterface
        public void scanCode(String data) {
            runOnUiThread(() -> {
                Intent intent = new Intent(H5Activity.this, HomeScanerActivity.class);
                startActivity(intent);
            });
        }
    }

    /**
     * Bound to the main looper, so a result sent from the pay thread is handled on the UI thread,
     * where calling loadUrl on the WebView is allowed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(resultMap);
                    String resultStatus = payResult.getResultStatus();
                    String payCode;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payCode = "0";
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        payCode = "-2";
                    } else {
                        payCode = "-1";
                    }
                    binding.webView.loadUrl("javascript:appPayResult(" + payCode + ")");
                    break;
                }
            }
        }
    };

    /**
     * 支付宝支付业务
     */
    private void pay(String body) {
        // payV2 blocks until the payment UI returns, so it runs on its own thread and hands its
        // result map to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(H5Activity.this);
            Map<String, String> result = alipay.payV2(body, true);
            Message msg = Message.obtain();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private Timer timer;
    private TimerTask task;

    /**
     * Polls once per second after a one-second delay; if schedule throws IllegalStateException, a
     * fresh Timer and task are built and scheduling is tried once more.
     */
    private void startTimer() {
        initTimer();
        try {
            timer.schedule(task, 1000, 1000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            initTimer();
            timer.schedule(task, 1000, 1000);
        }
    }

    /**
     * Cancels any running timer before making a new task and timer, so repeated payments do not
     * leave two pollers running.
     */
    private void initTimer() {
        stopTimer();
        task = new MyTask();
        timer = new Timer();
    }

    /**
     * Cancels the timer and drops the task; the timer reference itself is kept, and initTimer
     * replaces it.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            task = null;
        }
    }

    /**
     * Runs on the Timer thread and posts to the UI thread; a value of 1 in errCode means no result
     * yet, and any other value is sent to the page, for example 0 gives appPayResult(0), before
     * the fields are reset and polling stops.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                if (TitlePersonnelObj.errCode != 1) {
                    binding.webView.loadUrl("javascript:appPayResult(" + TitlePersonnelObj.errCode + ")");
                    TitlePersonnelObj.errCode = 1;
                    TitlePersonnelObj.h5 = "";
                    stopTimer();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onPageFinished; the null check avoids unregistering a
        // receiver that was never registered or was already removed.
        if (mConnectionReceiver != null) {
            unregisterReceiver(mConnectionReceiver);
            mConnectionReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止定时器
        stopTimer();
        nearPark = null;
        charging = null;
    }
}
