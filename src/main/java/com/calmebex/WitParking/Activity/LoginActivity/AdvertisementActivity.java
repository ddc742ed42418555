/*
 * Shows a web page from the "url" extra while a countdown runs, then opens MainActivity and
 * closes. A Timer ticks once a second on the UI thread, lowers currentTime and updates the skip
 * label. Reaching zero, or tapping skip, calls stopTimer, which starts MainActivity. The
 * WebViewClient keeps links inside the view, marks a reload when a load fails, and registers a
 * connectivity receiver after a page finishes. That receiver reloads the page once a connection is
 * back. Pressing back walks the web history first; with no history left, the timer is cancelled
 * and the screen closes without opening MainActivity.
 */
package com.calmebex.WitParking.Activity.LoginActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.MainActivity;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.databinding.ActivityAdvertisementBinding;

import java.util.Timer;
import java.util.TimerTask;

public class AdvertisementActivity extends BaseActivity{

    private ActivityAdvertisementBinding binding;

    /**
     * task and timer are always replaced together by initTimer. A null timer marks the countdown
     * as stopped.
     */
    private TimerTask task;//时间轴
    private Timer timer;
    private ConnectionReceiver connectionReceiver;//网络监听广播
    /**
     * Set by onReceivedError and cleared by ConnectionReceiver after it reloads, so a reload
     * happens only after a failed load.
     */
    private boolean reload = false;
    private final WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //注册网络监听广播
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // onPageFinished fires for every page, and the null check stops the receiver being
            // registered twice. onPause unregisters it and sets it to null, so the next finished
            // page registers it again.
            if (connectionReceiver == null) {
                connectionReceiver = new  ConnectionReceiver();
                registerReceiver(connectionReceiver, filter);
            }
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            reload = true;
        }
    };
    /**
     * Seconds left. The first tick comes 1 s after scheduling and lowers 5 to 4, 3, 2, 1, 0. At 0
     * stopTimer runs, about 5 seconds in.
     */
    private int currentTime = 5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏背景状态
        // 获取View和数据获取
        binding = ActivityAdvertisementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(AdvertisementActivity.this);//动画效果
        setview();//设置状态栏
        getData();//获取数据
        // 响应
        setListener();
    }
    private void getData() {// 获取上一个界面传来的网址
        String url = getIntent().getStringExtra("url");
        setData(url);
    }
    private void setview() {// 设置状态栏
        RelativeLayout.LayoutParams view = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(view);
    }
    private void setData(String url) {
        startTimer();// 时间轴开始
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort (true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode (true);// 缩放至屏幕的大小
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        binding.webView.loadUrl(url);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);//透明
        binding.webView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);//始终允许过度滚动
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(client);
    }
    private void startTimer() {// 开始时间轴
        initTimer();
        try {
            // Timer.schedule throws IllegalStateException when the timer is cancelled or the task
            // was already scheduled. The retry makes a new timer and task pair first.
            timer.schedule(task, 1000, 1000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            initTimer();
            timer.schedule(task, 1000, 1000);
        }
    }
    private void initTimer() {// 初始化时间轴
        task = new MyTask();//计时任务
        timer = new Timer();
    }
    private void stopTimer() {// 停止时间轴
        // The first call, from Skip or from the countdown, opens MainActivity and finishes this
        // screen; later calls do nothing.
        if (timer == null) return;//已停止
        timer.cancel();
        timer = null;
        task = null;
        // Leaves the count at 0, so a tick already queued on the UI thread takes the else branch,
        // and its stopTimer call returns at once because timer is null.
        currentTime = 0;//时间为0，并开启新的页面
        start();
    }
    private void start() {// 开启新的页面
        startActivity(new Intent(this, MainActivity.class));//开启新的页面
        finish();//销毁当前页面
    }
    private void setListener() {// 设置监听
        binding.tvSkip.setOnClickListener(new View.OnClickListener() {// 跳过键
            @Override
            public void onClick(View view) {
                stopTimer();//停止时间轴
            }
        });
    }
    class MyTask extends TimerTask {// 时间轴线程
        @Override
        public void run() {
            // TimerTask runs on the timer's own thread, so the label update and stopTimer, which
            // starts an activity, are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(currentTime > 0){
                        currentTime--;
                        if(currentTime == 0){//当时间为零后处理
                            binding.tvSkip.setText("跳过" + currentTime);//currentTime = 0
                            stopTimer();//停止时间轴
                        }else{
                            binding.tvSkip.setText("跳过" + currentTime);
                        }
                    }else {//当时间小于等于0后处理
                        binding.tvSkip.setText("跳过");
                        stopTimer();//停止时间轴
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            //返回键退回
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class ConnectionReceiver extends BroadcastReceiver {//网络监听广播
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo dataInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A reload needs both NetworkInfo objects to be non-null, either one connected, a
            // pending reload flag, and the WebView on screen.
            if (dataInfo != null && wifiInfo != null) {
                //执行有网络时的WebView的页面刷新
                if ((dataInfo.isConnected() || wifiInfo.isConnected())
                        && reload && binding != null && binding.webView.isShown()) {
                    binding.webView.reload();
                    reload = false;
                }
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        //取消网络监听广播
        if (connectionReceiver != null) {
            unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (connectionReceiver != null) {
            unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Cancels the timer directly instead of calling stopTimer, so leaving with back does not
        // open MainActivity.
        if (timer != null) {
            timer.cancel();
            timer = null;
            task = null;
        }
        finish();
        JumpAnimation.DynamicBack(AdvertisementActivity.this);//动画效果
    }
}
