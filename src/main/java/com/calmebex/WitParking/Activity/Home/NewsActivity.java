/*
 * Hosts a web page in a WebView and links it to native features through a JavaScript bridge.
 * onCreate writes cookies for the base web address (user token, location, phone and app version),
 * then getData and setData turn the "type" extra into a page path or full URL, load it, and attach
 * the bridge as "nerv". The bridge methods post their work to the UI thread and open login,
 * scanning, navigation, Alipay or WeChat payment, and mini programs. The page receives payment
 * results through its appPayResult function: Alipay results arrive through mHandler, and WeChat
 * results through a one-second timer that watches TitlePersonnelObj.errCode. A connectivity
 * receiver, registered after each page load, reloads a page that failed once the network comes
 * back.
 */
package com.calmebex.WitParking.Activity.Home;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.calmebex.WitParking.Activity.LoginActivity.LoginActivity;
import com.calmebex.WitParking.Activity.MyActivity.MyCarActivity;
import com.calmebex.WitParking.Activity.PermissionsActivity;
import com.calmebex.WitParking.BaseWhiteActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AddressParamsObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.PayObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Diglog.ChooseGetPhotoWayDialog;
import com.calmebex.WitParking.Tools.Diglog.RemindDialag;
import com.calmebex.WitParking.Tools.Diglog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.JumpAnimation;
import com.calmebex.WitParking.Tools.Utils.PayResult;
import com.calmebex.WitParking.Tools.Utils.PermissionsChecker;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends BaseWhiteActivity {

    public static final String TAG = NewsActivity.class.getSimpleName();

    @BindView(R.id.rl_return)
    RelativeLayout rl_return;

    /**
     * Page path or URL chosen by setData. onActivityResult compares it with the parking-list path
     * to decide whether to refresh the page. onCreate declares a local variable with the same
     * name, so that method never touches this field.
     */
    private String adress = "";

    private Unbinder knife;

    @BindView(R.id.head)
    RelativeLayout head;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rl_userLogin)
    LinearLayout rl_userLogin;

    /**
     * Message code that the Alipay worker thread puts on its message and that mHandler switches
     * on.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Static, so the handler, the timer task and the bridge can all reach the current view.
     * onDestroy nulls it only while it still points to this activity's own view, so a view set by
     * a newer instance is left in place.
     */
    public static WebView webView;

    private String type = "";

    /**
     * Timer and task that poll for the WeChat payment result. initTimer creates a new pair on
     * every start, because a cancelled Timer cannot schedule again.
     */
    private Timer timer;
    private TimerTask task;

    private int currentTime = 3;

    /**
     * Set when a page load reports an error. ConnectionReceiver reads it and clears it after one
     * reload.
     */
    private boolean reload = false;

    private NearParkObj nearPark = null;
    private ChargingObj charging = null;

    /**
     * Registered in onPageFinished and unregistered in onPause, or just before a new receiver
     * replaces it.
     */
    private ConnectionReceiver connectionReceiver;

    /**
     * Kept as a field so onActivityResult can rewrite the token cookie after login or other
     * screens return.
     */
    private CookieManager cm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend under the status bar and draws the status bar icons dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//实现白底黑字模式

        setContentView(R.layout.activity_news);
        JumpAnimation.Dynamic(NewsActivity.this);
        //切换activity布局后才能创建 “knife”
        knife = ButterKnife.bind(this);
        webView = (WebView) findViewById(R.id.webView);

        // Cookies are tied to the base web address, not to the page path, so every page under that
        // base receives them.
        String adress = TitlePersonnelObj.h5_adress;
        //添加COOKIES
        CookieSyncManager.createInstance(NewsActivity.this);
        // 获取cookie管理器
        cm = CookieManager.getInstance();
        // 支持接收cookie
        cm.setAcceptCookie(true);
        // 设置cookie
        cm.setCookie(adress, "userToken=" + new etms_user_ouManager().userToken(this));
        // When both coordinates are exactly 0.0, which means no position has been stored yet, a
        // fixed fallback pair is sent. Otherwise the order is latitude then longitude; for
        // example, lat 30.5 and log 114.3 give "location=30.5,114.3".
        if(TitlePersonnelObj.log == 0.0 && TitlePersonnelObj.lat==0.0){
            cm.setCookie(adress, "location=" + "31.33,118.38");
        }else {
            cm.setCookie(adress, "location=" + TitlePersonnelObj.lat + "," +  TitlePersonnelObj.log);
        }
        cm.setCookie(adress, "phone=" + new etms_user_ouManager().accountTel(this));
        cm.setCookie(adress, "version=" +  ProjectUtil.getVerName(this));
        // Cookies are written to storage before setData loads the page, using sync() below
        // Lollipop and flush() from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
        // Must run after the cookies are set, because setData starts the first page load.
        getData();
    }


    /**
     * 解析activity数据
     */
    private void getData() {
        Integer errCode = getIntent().getIntExtra("errCode", 1);
        // If the extra is missing, setData is skipped and no page is loaded at all.
        type = getIntent().getStringExtra("type");
        if (type != null) {
            setData(type);
        }
    }

    private void setData(final String type) {
        // Enables JavaScript, which the bridge calls and the appPayResult callbacks depend on, and
        // enables DOM storage for the page scripts.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        //确定窗口的大小。允许任意形式的HTML界面，包括使用meta-viewport，
        webSettings.setUseWideViewPort(true);
        //设置加载的页面自适应手机的屏幕，可缩放
        webSettings.setLoadWithOverviewMode(true);
        //开启缓存
        webSettings.setAppCacheEnabled(true);
        //允许使用js的一些api
        webSettings.setDomStorageEnabled(true);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Each known escaped type string maps to a fixed relative path, which is later appended to
        // h5_adress. Some branches add intent extras as query values. Any type that matches no
        // branch becomes the address itself, so a caller can pass a full URL as the type.
        if (type.equals("\u505c\u8f66\u9884\u7ea6")) {
            adress = "/pageB/page/monthlyManage/monthlyParkingList?booking=true";
        } else if (type.equals("\u505c\u8f66\u7f34\u8d39")) {
            adress = "/page/parkingpay/parkingList";
        } else if (type.equals("\u8f66\u573a\u5305\u6708")) {
            adress = "/pageB/page/monthlyManage/monthlyParkingList";
        } else if (type.equals("\u65b0\u95fb\u8d44\u8baf")) {
            adress = "/pageB/page/news-information/newsInformation?title=news";
        } else if (type.equals("\u9886\u53d6\u5361\u5238")) {
            adress = "/pageC/page/coupon/receiveCoupon";
        } else if (type.equals("\u667a\u6167\u5bfb\u8f66")) {
            adress = "/pageC/page/entranceList/entranceList";
        } else if (type.equals("\u8f66\u540e\u5e02\u573a")) {
            adress = "/pageE/pages/rearMarket/rearMarket-index";
        } else if (type.equals("\u60e0\u6c11\u67e5\u8be2")) {
            adress = "/pageF/pages/huiminQuery/huiminQuery";
        } else if (type.equals("\u9884\u7ea6\u8ba2\u5355")) {
            adress = "/pageB/page/booking-order/orderList";
        } else if (type.equals("\u7f34\u8d39\u8bb0\u5f55")) {
            adress = "/pageB/page/myOrderRecord/myOrder";
        } else if (type.equals("\u6211\u7684\u5305\u6708")) {
            adress = "/pageC/page/myMonthly/monthly";
        } else if (type.equals("\u53d1\u7968\u7ba1\u7406")) {
            adress = "/pageB/page/issue-bill/issue-bill-index";
        } else if (type.equals("\u5ba2\u670d\u5e2e\u52a9")) {
            adress = "/pageB/page/customer-service-help/customer-service-index";
        } else if (type.equals("pay")) {
            adress = "/page/parkingpay/pay?inUuid=" + getIntent().getStringExtra("inUuid");
        } else if (type.equals("\u6211\u7684\u5361\u5238")) {
            adress = "/pageC/page/coupon/myCoupon/myCoupon";
        } else if (type.equals("\u5145\u7535\u6869")) {
            // The charging object is turned into JSON by Gson and then URL-encoded, so that its
            // quotes and braces survive as a single query value. type=1 tells this detail view
            // apart from the parking branch, which uses type=0. UTF-8 is always supported, so the
            // catch block is not expected to run.
            charging = (ChargingObj) getIntent().getSerializableExtra("ChargingObj");
            Gson gson = new Gson();
            String item = gson.toJson(charging);
            String encodeItem = null;
            try {
                encodeItem = URLEncoder.encode(item,"UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            adress = "/page/map/mapDetail?item=" + encodeItem+ "&type=1";
        } else if (type.equals("\u505c\u8f66\u573a")) {
            nearPark = (NearParkObj) getIntent().getSerializableExtra("NearParkObj");
            Gson gson = new Gson();
            String item = gson.toJson(nearPark);
            String encodeItem = null;
            try {
                encodeItem = URLEncoder.encode(item,"UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

             adress = "/page/map/mapDetail?item="+encodeItem+"&type=0";

        } else if (type.equals("\u52a0\u8f7d\u5e7f\u544a")) {
            // The splash ad URL is passed on unchanged. If it contains "http", it is loaded
            // directly with the header shown.
            adress = getIntent().getStringExtra("openScreenUrl");
        } else if(type.equals("\u5145\u7535\u626b\u7801_\u843d\u5730\u9875")){
            adress = "pageB/page/charge/connectCharge?qrCode=" + getIntent().getStringExtra("qrCodeString");
        }else if(type.equals("\u5145\u7535\u626b\u7801_\u4e0b\u8f7d")){
            adress =  getIntent().getStringExtra("chargeUrl");
        }else if(type.equals("\u540e\u8f66\u5e02\u573a")){
            adress = "/pageE/pages/rearMarket/rearMarket-detail?" + "uuid=" + getIntent().getStringExtra("uuid") + "&distance=" + getIntent().getStringExtra("distance");
        }else if(type.equals("\u6211\u7684\u79ef\u5206")){
            adress = "/pageC/page/integralCenter/integralCenterIndex";
        }else if(type.equals("\u6211\u7684\u94b1\u5305")){
            adress = "/pageC/page/myWallet/wallet-index";
        }
        else {
            adress = type;
        }

        // The test looks for "http" anywhere in the string, not just at the start. Full URLs load
        // as they are, with the header and its return button. Relative paths are prefixed with
        // h5_adress; for example, "/page/parkingpay/parkingList" becomes h5_adress +
        // "/page/parkingpay/parkingList".
        if (adress.contains("http")) {
            head.setVisibility(View.VISIBLE);
            webView.loadUrl(adress);
            rl_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsActivity.this.finish();
                    JumpAnimation.DynamicBack(NewsActivity.this);
                }
            });

        } else {
            webView.loadUrl(TitlePersonnelObj.h5_adress + adress);
        }
        //添加H5 api
        if (!adress.contains("http") || isH5Host(adress)) {
            webView.addJavascriptInterface(new NewsActivity.Interface(), "nerv");
        }
        //设置WebView不启动第三方浏览器
        webView.setWebViewClient(client);
        //用网页标题设置标题栏
        webView.setWebChromeClient(wvcc);

        //允许第三方cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        String cookieString = CookieManager.getInstance().getCookie(webView.getUrl());

        //清空参数
        TitlePersonnelObj.inUuid = "";
        TitlePersonnelObj.h5 = "";
    }

    /**
     * Compares only the host parts, ignoring letter case. If the base address has no host, the
     * result is always false, so no full URL gets the bridge.
     */
    private boolean isH5Host(String url) {
        String host = Uri.parse(TitlePersonnelObj.h5_adress).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * 支付宝
     *
     * @param orderInfo
     */
    private void pay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(NewsActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    String flag = "";
                    if (TextUtils.equals(resultStatus, "9000")) {
                        flag = "0";
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        flag = "-2";
                    } else {
                        flag = "-1";
                    }
                    if (webView != null) {
                        webView.loadUrl("javascript:appPayResult(" + flag + ")");
                    }
                    break;
                }

                default:
                    break;
            }
        }

        ;

    };


    /**
     * 心跳测试
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {      //切换到主线程执行

                @Override
                public void run() {
                    if (TitlePersonnelObj.errCode != 1) {
                        webView.loadUrl("javascript:appPayResult(" + TitlePersonnelObj.errCode + ")");

                        //重置errCode与h5backurl
                        TitlePersonnelObj.errCode = 1;
                        TitlePersonnelObj.h5 = "";
                        stopTimer();

                    }
                }
            });
        }
    }

    /**
     * Copies the page title into the header. A null or empty title clears it. The null check on
     * tv_title covers callbacks that arrive after ButterKnife unbinds.
     */
    WebChromeClient wvcc = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tv_title != null) {
                if (title != null && title.length() > 0) {
                    tv_title.setText(title);
                } else {
                    tv_title.setText("");
                }
            }
        }
    };

    /**
     * WebView页面加载回调
     */
    private WebViewClient client =  new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            //使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
            view.loadUrl(url);
            //相应完成返回true
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A loading dialog is shown on every page start and dismissed in onPageFinished.
            RoundProcessDialog.showLoading(NewsActivity.this);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            RoundProcessDialog.dismissLoading();
            // A new connectivity receiver is registered after every finished load. Any earlier one
            // is unregistered first, so only one stays registered at a time.
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            if (connectionReceiver != null) {
                unregisterReceiver(connectionReceiver);
            }
            connectionReceiver = new NewsActivity.ConnectionReceiver();
            registerReceiver(connectionReceiver, filter);
            super.onPageFinished(view, url);
        }

        //网络连接发生错误
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only marks the page for a retry; the reload happens in ConnectionReceiver when the
            // network is back.
            reload = true;
        }


        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            int httpCode = errorResponse.getStatusCode();
        }
    };

    public class Interface {
        //跳回首页
        @JavascriptInterface
        public void goHome(String params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    //设置返回码
                    setResult(RESULT_OK);
                    //返回首页
                    NewsActivity.this.finish();
                    JumpAnimation.DynamicBack(NewsActivity.this);
                }
            });
        }

        //扫描二维码
        @JavascriptInterface
        public void scanCode(String params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(NewsActivity.this, HomeScanerActivity.class);
                    startActivity(intent);

                }
            });

        }

        //返回
        @JavascriptInterface
        public void goBack(String params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Steps back through the page history first, and closes the activity only when
                    // there is no history left.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        NewsActivity.this.finish();
                        JumpAnimation.DynamicBack(NewsActivity.this);
                    }

                }
            });
        }

        // 跳转登录
        @JavascriptInterface
        public void toLogin(String params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(NewsActivity.this, LoginActivity.class);
                    // Request code 1. onActivityResult refreshes the token cookie and reloads the
                    // page whatever the result is, so the page sees the new login.
                    startActivityForResult(intent, 1);
                }
            });
        }

        // 跳转我的车牌
        @JavascriptInterface
        public void toMyCar(String params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(NewsActivity.this, MyCarActivity.class);
                    startActivityForResult(intent, 1);

                }
            });

        }

        // 跳转支付宝
        @JavascriptInterface
        public void toAlipay(final String params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PayObj payObj = new PayObj();
                    JSONObject object1;
                    try {
                        // The org.json parse runs first, so malformed JSON throws JSONException
                        // before fastjson runs. In that case payObj stays empty.
                        object1 = new JSONObject(params);
                        payObj = JSON.parseObject(params, PayObj.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //此处运行在主线程，需另起线程开启支付宝服务
                    pay(payObj.body);
                }

            });

        }

        //跳转微信
        @JavascriptInterface
        public void toPay(final String params) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PayObj payObj = new PayObj();
                    try {
                        JSONObject object1 = new JSONObject(params);
                        // The same parse pattern as toAlipay: on a JSONException, payObj keeps its
                        // default values.
                        payObj = JSON.parseObject(params, PayObj.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(NewsActivity.this, TitlePersonnelObj.wxID);

                    // Without the WeChat app installed, the method shows a toast and returns
                    // before any shared state changes or the timer starts.
                    if (!msgApi.isWXAppInstalled()) {
                        ProjectUtil.showShort(NewsActivity.this.getApplicationContext(), "\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
                        return;
                    }
                    // The payment context is stored in shared static fields before the request is
                    // sent, so it is still available when the result comes back.
                    TitlePersonnelObj.h5 = "pay";
                    TitlePersonnelObj.inUuid = payObj.inUuid;

                    msgApi.registerApp(TitlePersonnelObj.wxID);
                    PayReq request = new PayReq();
                    request.appId = TitlePersonnelObj.wxID;
                    request.partnerId = TitlePersonnelObj.partnerId;
                    request.prepayId = payObj.packageMsg;
                    // The package value is a fixed string, not taken from the page.
                    request.packageValue = "Sign=WXPay";//包名(固定)
                    request.nonceStr = payObj.nonceStr;
                    request.timeStamp = payObj.timeStamp;
                    request.sign = payObj.paySign;//以上为支付必要参数


                    request.signType = payObj.signType;//签名类型
                    msgApi.sendReq(request);
                    // Starts polling once per second for errCode to change; MyTask then reports
                    // the result to the page.
                    startTimer();
                }
            });

        }

        // 导航
        @JavascriptInterface
        public void gotoNavi(String params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Boolean islocation = false;


                    PermissionsChecker mPermissionsChecker = new PermissionsChecker(NewsActivity.this);

                    // Navigation goes ahead only when both location permissions are granted and
                    // location services are on. Otherwise a dialog sends the user to the
                    // permission screen.
                    islocation = mPermissionsChecker.lacksPermissions(REQUEST_PERMISSIONS);
                    Boolean locationOpen = Utils.isLocationEnabled(NewsActivity.this);

                    if (islocation == false && locationOpen) {
                        //权限已打开
                        AddressParamsObj addressParamsObj = new AddressParamsObj();
                        JSONObject object1;
                        try {
                            object1 = new JSONObject(params);
                            addressParamsObj = JSON.parseObject(params, AddressParamsObj.class);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The destination is passed on with value1 as longitude, value2 as
                        // latitude and value3 as the address text.
                        KeyValueObj obj = new KeyValueObj();
                        obj.value1 = addressParamsObj.lng;
                        obj.value2 = addressParamsObj.lat;
                        obj.value3 = addressParamsObj.address;
                        ChooseGetPhotoWayDialog chooseGetPhotoWayDialog = new ChooseGetPhotoWayDialog(NewsActivity.this, obj);
                    } else {
                        RemindDialag dialag = new RemindDialag(NewsActivity.this, R.style.loading_dialog, "\u63d0\u793a",
                                TitlePersonnelObj.message, true, true, "\u53d6\u6d88", "\u53bb\u8bbe\u7f6e");
                        dialag.Ok().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //在下一步onActivityResult中记录重新开启权限，刷新UI
                                PermissionsActivity.startActivityForResult(NewsActivity.this, 10, REQUEST_PERMISSIONS);
                                dialag.Dismiss();
                            }
                        });

                        dialag.Cancel().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialag.Dismiss();

                            }
                        });
                    }
                }
            });

        }

        // 定位权限
        private final String[] REQUEST_PERMISSIONS = {
                Manifest.permission.ACCESS_COARSE_LOCATION, //粗略定位权限
                Manifest.permission.ACCESS_FINE_LOCATION, //精准定位权限
        };

        // 跳转微信小程序
        @JavascriptInterface
        public void toWXMini(String params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Defaults apply only until a getString call throws. If "wxid" is missing,
                    // both values keep their defaults. If "wxid" is present but "path" is missing,
                    // wxid is read and path stays "".
                    String wxid = "pages/index/index";
                    String path = "";
                    try {
                        JSONObject object = new JSONObject(params);
                        wxid = object.getString("wxid");
                        path = object.getString("path");


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    IWXAPI api = WXAPIFactory.createWXAPI(NewsActivity.this,TitlePersonnelObj.wxID);

                    if(!api.isWXAppInstalled()){
                        ProjectUtil.showShort(NewsActivity.this.getApplicationContext(), "\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
                        return;
                    }
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                    // The mini program is named by the wxid value taken from params. An empty path
                    // opens its home page.
                    req.userName = wxid; // 填小程序原始id
                    req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    api.sendReq(req);

                }
            });


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than Back get the default handling. Back goes back in the page history when
        // possible. Otherwise the activity finishes, and the key event is still passed to super.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        this.finish();
        JumpAnimation.DynamicBack(NewsActivity.this);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for every request code. Unless the page is the parking list, the token cookie is
        // rewritten for the current URL, saved to storage and the page reloaded, so a login done
        // in LoginActivity reaches the page.
        if (webView != null && !adress.equals("/page/parkingpay/parkingList")) {
            cm.setCookie(webView.getUrl(), "userToken=" + new etms_user_ouManager().userToken(this));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }

            webView.reload();
        }
        if (data != null) {
            // The default of true means that a result without this extra shows no toast.
            Boolean as = data.getBooleanExtra("istrue", true);
            if (!as) {
                ProjectUtil.showLong(NewsActivity.this, "\u5df2\u62d2\u7edd\u8bf7\u624b\u52a8\u5f00\u542f\u76f8\u5e94\u6743\u9650");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is registered again only in the next onPageFinished. While paused, and
        // after resuming until another load finishes, a failed page is not retried.
        if (connectionReceiver != null) {
            unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped before the view is destroyed, so MyTask cannot call loadUrl on a
        // destroyed view.
        stopTimer();
        WebView own = (WebView) findViewById(R.id.webView);
        if (own != null) {
            own.destroy();
        }
        // The static field is cleared only if it still points to this activity's view.
        if (webView == own) {
            webView = null;
        }

        nearPark = null;
        charging = null;
        if (knife != null) {
            knife.unbind();
        }
    }


    /**
     * 开启心跳
     */
    private void startTimer() {

        // A new timer and task are created on every call. The first tick comes after one second,
        // then one every second. If scheduling throws IllegalStateException, the method builds a
        // new pair and schedules it once more.
        initTimer();
        try {
            timer.schedule(task, 1000L, 1000L);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            initTimer();
            timer.schedule(task, 1000L, 1000L);
        }
    }

    private void initTimer() {
        // Called before each schedule, because neither a cancelled Timer nor a TimerTask that has
        // already been scheduled can be scheduled again.
        task = new MyTask();
        timer = new Timer();
    }

    /**
     * 停止心跳
     */
    private void stopTimer() {
        // Cancelling stops all further ticks. The timer reference is kept, and startTimer replaces
        // it through initTimer.
        if (timer != null) {
            timer.cancel();
            task = null;
        }
        currentTime = 0;
    }


    /**
     * Handles connectivity broadcasts. When the mobile or Wi-Fi network is connected and a load
     * error has set reload, the page is reloaded once, but only while the view is on screen.
     */
    class ConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            ConnectivityManager connectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            //网络恢复后重新加载出错的页面
            if ((mobNetInfo != null && mobNetInfo.isConnected())
                    || (wifiNetInfo != null && wifiNetInfo.isConnected())) {
                if (reload && webView != null && webView.isShown()) {
                    webView.reload();
                    reload = false;
                }
            }


        }

    }


}
