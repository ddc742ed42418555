/*
 * Runs an indoor-navigation screen: a WebView shows a remote page while the activity ranges nearby
 * beacons and streams them to a bound WebSocketService. Each ranging callback sorts beacons by
 * signal strength, lists them in a bottom sheet and keeps the five strongest in a shared list,
 * which a Timer task reads once per second, adds the current compass direction to, and sends as
 * one JSON message. Socket traffic is logged in a second bottom sheet. onResume/onPause start and
 * stop ranging and the timer, onStart/onStop bind the service and sensors, and a network receiver
 * reloads the page after a load error.
 */
package com.calmebex.WitParking.Activity.CommonActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmebex.WitParking.Activity.BaseActivity.BaseWhiteActivity;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Adapter.BeaconAdapter;
import com.calmebex.WitParking.Tools.Adapter.MsgAdapter;
import com.calmebex.WitParking.Tools.Bean.Message;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Utils.IListener;
import com.calmebex.WitParking.Tools.Utils.SensorCenter;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.databinding.ActivityBeaconRangingBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IListener<Float> to receive orientation angles through onCall, and WebSocketCallback
 * to receive the socket events that are echoed into the message list.
 */
public class BeaconRangingActivity extends BaseWhiteActivity implements IListener<Float>, WebSocketService.WebSocketCallback {

    protected static final String TAG = "BeaconRangingActivity";
    /**
     * AltBeacon layout string: bytes 2-3 must match the given value, bytes 4-19, 20-21 and 22-23
     * become identifiers 1, 2 and 3, and byte 24 is the transmit power; ReportTask later reads
     * these as uuid, major and minor.
     */
    public static final String IBEACON_FORMAT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    /**
     * Request codes that tell onRequestPermissionsResult which permission array, and so which
     * grantResults indices, it is handling.
     */
    private final static int PERMISSION_REQUEST_MAIN = 1;
    private final static int PERMISSION_REQUEST_BLUETOOTH_REFERENCE = 2;
    /**
     * All three identifiers are null, so this region matches every beacon the parsers can decode;
     * the same instance is used to start and stop ranging.
     */
    public final static Region wildcardRegion = new Region("wildcardRegion", null, null, null);
    /**
     * These strings are passed as the BeaconParser identifiers; both parsers use the same layout.
     */
    public static final String UUID_1 = "FDA50693-A4E2-4FB1-AFCF-C6EB07648728";
    public static final String UUID_2 = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";
    /**
     * Upper bound on delayed reconnects queued by onFail, counted in mCurrent.
     */
    public static final int RETRY_TIMES = 10;
    private ConnectionReceiver mConnectionReceiver; //终端网络监听
    /**
     * Set when the WebView reports a load error; ConnectionReceiver reloads the page only while
     * this is true and then clears it.
     */
    private boolean reload = false;

    //view binding
    private ActivityBeaconRangingBinding binding;

    //modal windows
    private AlertDialog.Builder builder;

    //beacon manager
    private BeaconManager beaconManager;
    private BeaconAdapter mBeaconAdapter;
    private MsgAdapter msgAdapter;
    /**
     * Up to five strongest beacons from the latest ranging callback. It is written by the range
     * notifier and copied by ReportTask, both while holding the activity's monitor.
     */
    private List<Beacon> infoList = new ArrayList<>();
    private ReportTask mReportTask;
    /**
     * Latest orientation in degrees after onCall has shifted negative readings up by 360; it is
     * read on the timer thread for the "direction" field.
     */
    private float mAngle = 0.0f;
    private WebSocketService mService;
    /**
     * isBound follows the ServiceConnection callbacks, while isRegistered holds the result of
     * bindService and decides whether onStop may call unbindService.
     */
    private boolean isBound = false;
    private boolean isRegistered = false;
    private Timer mTimer;
    private RangeNotifier rangeNotifier;
    /**
     * Set by onStop so that onStart re-initialises the sensor only after it has been unregistered.
     */
    private boolean isSensorStopped = false;

    /**
     * Keeps navigation inside this WebView, shows a loading dialog for each page load, and starts
     * network monitoring after the first page finishes.
     */
    private final WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps link clicks in this WebView instead of
            // handing them to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            RoundProcessDialog.showLoading(BeaconRangingActivity.this);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            RoundProcessDialog.dismissLoading();
            //注册网络监听
            IntentFilter it = new IntentFilter();
            it.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//添加网络连接改变action
            // The null check prevents a second registration on later page loads; onPause
            // unregisters the receiver and clears the field, so the next finished page registers
            // it again.
            if (mConnectionReceiver == null) {
                mConnectionReceiver = new ConnectionReceiver();
                Utils.registerBroadcast(BeaconRangingActivity.this, mConnectionReceiver, it);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only marks the page for reload; the reload itself waits for a connectivity broadcast
            // in ConnectionReceiver.
            reload = true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

    };

    /**
     * Shows the page's own title in the header, replacing the placeholder set in setUpView; a null
     * or empty title clears the header.
     */
    private final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (binding != null) {
                if (title != null && title.length() > 0) {
                    binding.tvTitle.setText(title);
                } else {
                    binding.tvTitle.setText("");
                }
            }
        }
    };

    private SensorCenter sensorCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets content draw behind the status bar and asks for dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityBeaconRangingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The dialog builder must exist before permissions() and verifyBluetooth(), which both use
        // it. setUpView must run before rangeBeacons because the range notifier writes into
        // mBeaconAdapter, which setUpView creates.
        builder = new AlertDialog.Builder(this);
        permissions();
        verifyBluetooth();
        setUpView();
        setUpWebView();
        rangeBeacons();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isSensorStopped) {
            sensorCenter.init(BeaconRangingActivity.this);
            isSensorStopped = false;
        }
        // The page is reloaded on every onStart with the current user token and the "parkId" extra
        // from the launching intent.
        String token = etms_user_ouManager.getInstance().userToken(this);
        String parkId = getIntent().getStringExtra("parkId");
        binding.webView.loadUrl("https://indoor-nav.example/nervui-indoor/recommendcarspace?token=" + token + "&amapParkId=" + parkId);

        Intent intent = new Intent(this, WebSocketService.class);
        // Binds only when no connection is active; onStop unbinds and clears both flags, so coming
        // back from the background binds again.
        if (!isBound) {
            isRegistered = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mTimer is null only after onPause, so ranging and reporting start again here.
        if (mTimer == null) {
            // The same notifier object built in rangeBeacons is re-added because onPause removed
            // all notifiers.
            beaconManager.addRangeNotifier(rangeNotifier);
            beaconManager.startRangingBeacons(wildcardRegion);
            mTimer = new Timer("reportPosition");
            // A TimerTask cannot be scheduled again after cancel(), so the task cancelled in
            // onPause is dropped and startTimerTask creates a new one.
            mReportTask = null;
            startTimerTask();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ranging, the network receiver and the timer all stop while paused. stopTimerTask nulls
        // mTimer, which is the signal onResume checks.
        beaconManager.stopRangingBeacons(wildcardRegion);
        beaconManager.removeAllRangeNotifiers();
        if (mConnectionReceiver != null) {
            unregisterReceiver(mConnectionReceiver);
            mConnectionReceiver = null;
        }
        stopTimerTask();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the sensor listeners registered in setUpView and again in onStart.
        sensorCenter.unregister();
        isSensorStopped = true;
        // Unbinds only if bindService succeeded, because unbinding a connection that was never
        // bound throws an exception.
        if (mServiceConnection != null && isRegistered) {
            unbindService(mServiceConnection);
            isRegistered = false;
            isBound = false;
        }
    }

    /**
     * Builds two bottom sheets from the same layout: the first lists ranged beacons through
     * mBeaconAdapter and the second shows socket messages through msgAdapter, opened by the tool
     * and msg buttons. It also starts the orientation listener and the first report timer.
     */
    private void setUpView() {
        binding.tvTitle.setText("室内导航");
        binding.rlReturn.setOnClickListener(v -> {
            finish();
            JumpAnimation.DynamicBack(BeaconRangingActivity.this);
        });

        BottomSheetDialog dialog1 = new BottomSheetDialog(BeaconRangingActivity.this);
        dialog1.setCancelable(true);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.setContentView(R.layout.dialog_tool);
        mBeaconAdapter = new BeaconAdapter(BeaconRangingActivity.this);
        ListView listView1 = dialog1.findViewById(R.id.listView);
        if (listView1 != null) {
            listView1.setAdapter(mBeaconAdapter);
        }

        BottomSheetDialog dialog2 = new BottomSheetDialog(BeaconRangingActivity.this);
        dialog2.setCancelable(true);
        dialog2.setCanceledOnTouchOutside(true);
        dialog2.setContentView(R.layout.dialog_tool);
        msgAdapter = new MsgAdapter(BeaconRangingActivity.this);
        ListView listView2 = dialog2.findViewById(R.id.listView);
        if (listView2 != null) {
            listView2.setAdapter(msgAdapter);
        }

        binding.tool.setOnClickListener(v -> {
            dialog1.show();
        });

        binding.msg.setOnClickListener(v -> {
            dialog2.show();
        });

        sensorCenter = new SensorCenter();
        sensorCenter.init(BeaconRangingActivity.this);
        // Orientation updates arrive in onCall, which stores them in mAngle for the report.
        sensorCenter.registerOrientationListener(BeaconRangingActivity.this);

        // This first timer is why onResume, which runs right after onCreate, finds mTimer non-null
        // and does not schedule a second task.
        mTimer = new Timer("reportPosition");
        startTimerTask();
    }

    /**
     * JavaScript, window opening and DOM storage are enabled so the page can run; wide viewport
     * plus overview mode fit the page to the screen width.
     */
    private void setUpWebView() {
        WebSettings mWebSettings = binding.webView.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        mWebSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        mWebSettings.setUseWideViewPort(true); //扩大比例的缩放
        mWebSettings.setLoadWithOverviewMode(true); //自适应屏幕
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setDomStorageEnabled(true);
        binding.webView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        binding.webView.setWebViewClient(client);
        binding.webView.setWebChromeClient(chromeClient);
    }

    /**
     * Precondition: mTimer is non-null and mReportTask is either null or not yet scheduled. The
     * task runs at once and then every 1000 ms on the timer's own thread.
     */
    private void startTimerTask() {
        Log.d(TAG, "startTimerTask: ");
        if (mReportTask == null) {
            mReportTask = new ReportTask();
        }
        mTimer.schedule(mReportTask, 0, 1000);
    }

    /**
     * Cancels both the task and the timer; the timer reference is cleared so onResume builds a new
     * one.
     */
    private void stopTimerTask() {
        if (mReportTask != null) {
            mReportTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Registers the two parsers, then creates a notifier that replaces the shared list on each
     * callback and starts ranging the wildcard region.
     */
    private void rangeBeacons() {
        beaconManager = BeaconManager.getInstanceForApplication(this);
        beaconManager.getBeaconParsers().add(new BeaconParser(UUID_1).setBeaconLayout(IBEACON_FORMAT));
        beaconManager.getBeaconParsers().add(new BeaconParser(UUID_2).setBeaconLayout(IBEACON_FORMAT));

        rangeNotifier = (beacons, region) -> {
            // Inside a lambda "this" is the activity, so this locks the same monitor ReportTask
            // uses when it copies the list.
            synchronized (this) {
                infoList.clear();
                // This local list shadows the field; the field is reached through this.infoList
                // below.
                ArrayList<Beacon> infoList = new ArrayList<>(beacons);
                // Sorts strongest first: for RSSI -60 and -75 the comparator returns -75 - (-60) =
                // -15, so the -60 beacon comes first.
                Collections.sort(infoList, (beacon1, beacon2) -> {
                    //按照信号强度进行排序
                    return beacon2.getRssi() - beacon1.getRssi();
                });
                // The adapter gets every ranged beacon, while the field is trimmed to the first
                // five. With eight beacons in range, the list shows eight and the report carries
                // the five strongest.
                mBeaconAdapter.setDatas(infoList);
                this.infoList.addAll(infoList);
                if (this.infoList.size() > 5) {
                    this.infoList = new ArrayList<>(this.infoList.subList(0, 5));
                }
            }
        };

        beaconManager.addRangeNotifier(rangeNotifier);
        beaconManager.startRangingBeacons(wildcardRegion);
    }

    /**
     * Shows a "turn on Bluetooth and restart" dialog when Bluetooth is unavailable;
     * checkAvailability throws a RuntimeException on devices without Bluetooth LE, which leads to
     * the "not supported" dialog instead.
     */
    private void verifyBluetooth() {
        try {
            if (!BeaconManager.getInstanceForApplication(this).checkAvailability()) {
                builder.setTitle("蓝牙未开启");
                builder.setMessage("请打开蓝牙，并重启应用");
                builder.setPositiveButton("好的", null);
                builder.setOnDismissListener(dialog -> {
                });
                builder.show();
            }
        } catch (RuntimeException e) {
            builder.setTitle("蓝牙设备不可用");
            builder.setMessage("抱歉，此设备不支持低功耗蓝牙。");
            builder.setPositiveButton("好的", null);
            builder.setOnDismissListener(dialog -> {
            });
            builder.show();
        }
    }

    /**
     * When the system says a rationale should be shown, only an explanatory dialog appears and no
     * request is made; otherwise both permissions are requested together. On Android 12 and later
     * a second request covers scan, connect and advertise.
     */
    private void permissions() {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                builder.setTitle("功能受限");
                builder.setMessage("由于尚未授予精确位置访问权限与蓝牙权限，因此此应用程序将无法正常使用。");
                builder.setPositiveButton("好的", null);
                builder.show();
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH)) {
                builder.setTitle("功能受限");
                builder.setMessage("由于尚未授予精确位置访问权限与蓝牙权限，因此此应用程序将无法正常使用。");
                builder.setPositiveButton("好的", null);
                builder.show();
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH}, PERMISSION_REQUEST_MAIN);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)) {
                    builder.setTitle("功能受限");
                    builder.setMessage("由于尚未授予蓝牙扫描权限，因此此应用程序将无法发现信标。");
                    builder.setPositiveButton("好的", null);
                    builder.show();
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
                    builder.setTitle("功能受限");
                    builder.setMessage("由于尚未授予蓝牙连接权限，因此此应用程序将无法连接信标。");
                    builder.setPositiveButton("好的", null);
                    builder.show();
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_ADVERTISE)) {
                    builder.setTitle("功能受限");
                    builder.setMessage("由于尚未授予蓝牙广播权限，因此此应用程序将无法广播。");
                    builder.setPositiveButton("好的", null);
                    builder.show();
                } else {
                    requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE}, PERMISSION_REQUEST_BLUETOOTH_REFERENCE);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so there is nothing to inspect.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case PERMISSION_REQUEST_MAIN: {
                // Indices follow the array order in permissions(): for request 1, index 0 is fine
                // location and index 1 is Bluetooth.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "fine location permission granted");
                } else {
                    builder.setTitle("功能受限");
                    builder.setMessage("由于尚未授予位置访问权限，因此此应用程序将无法发现信标。");
                    builder.setPositiveButton("好的", null);
                    builder.show();
                }
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "bluetooth permission granted");
                } else {
                    builder.setTitle("功能受限");
                    builder.setMessage("由于尚未授予蓝牙权限，因此此应用程序将无法发现信标。");
                    builder.setPositiveButton("好的", null);
                    builder.show();
                }
                break;
            }
            case PERMISSION_REQUEST_BLUETOOTH_REFERENCE: {
                // For request 2, indices 0, 1 and 2 are scan, connect and advertise, in that
                // order.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "bluetooth scan permission granted");
                } else {
                    builder.setTitle("功能受限");
                    builder.setMessage("由于尚未授予蓝牙扫描权限，因此该应用程序无法使用蓝牙进行扫描。");
                    builder.setPositiveButton("好的", null);
                    builder.show();
                }
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "bluetooth connect permission granted");
                } else {
                    builder.setTitle("功能受限");
                    builder.setMessage("由于尚未授予蓝牙连接权限，因此该应用程序无法使用蓝牙进行连接。");
                    builder.setPositiveButton("好的", null);
                    builder.show();
                }
                if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "bluetooth advertise permission granted");
                } else {
                    builder.setTitle("功能受限");
                    builder.setMessage("由于尚未授予蓝牙广播权限，因此该应用程序无法使用蓝牙进行广播。");
                    builder.setPositiveButton("好的", null);
                    builder.show();
                }
                break;
            }
        }
    }

    /**
     * Shifts negative angles up by one turn, so for example -90 becomes 270 and 45 stays 45.
     */
    @Override
    public void onCall(float angle) {
        if (angle < 0) {
            mAngle = angle + 360;
        } else {
            mAngle = angle;
        }
    }

    /**
     * Runs on the Timer thread. It sends one message per tick only when at least one beacon is
     * held.
     */
    class ReportTask extends TimerTask {
        @Override
        public void run() {
            List<Beacon> beacons;
            synchronized (BeaconRangingActivity.this) {
                // Copies under the lock so the ranging callback can replace or trim infoList while
                // this tick builds JSON.
                beacons = new ArrayList<>(infoList);
            }
            if (beacons.size() > 0) {
                JSONArray array = new JSONArray();
                for (Beacon beacon : beacons) {
                    try {
                        JSONObject jo = new JSONObject();
                        jo.put("uuid", beacon.getId1().toUuid().toString());
                        jo.put("major", beacon.getId2().toInt());
                        jo.put("minor", beacon.getId3().toInt());
                        // The "proximity" key carries the beacon's transmit power and "accuracy"
                        // carries the library's distance estimate.
                        jo.put("proximity", beacon.getTxPower());
                        jo.put("accuracy", beacon.getDistance());
                        jo.put("rssi", beacon.getRssi());
                        array.put(jo);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                JSONObject jo = new JSONObject();
                try {
                    jo.put("mode", "hk");
                    jo.put("type", "sendBeacons");
                    // The send time in milliseconds, as a string, tags each message.
                    jo.put("number", String.valueOf(System.currentTimeMillis()));
                    jo.put("direction", mAngle);
                    jo.put("data", array);
                    // mService is null before the first connection and after a disconnect; in that
                    // case the tick is only logged.
                    if (mService != null) {
                        mService.sendMessage(jo.toString());
                        // The adapter is changed on the main thread, so the echo of the sent
                        // message is posted there.
                        runOnUiThread(() -> msgAdapter.addMsg(new Message(jo.toString(), Message.MsgType.To)));
                    } else {
                        Log.e(TAG, "mService is null");
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }
    }

    //服务监听
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder service) {
            isBound = true;
            WebSocketService.LocalBinder binder = (WebSocketService.LocalBinder) service;
            mService = binder.getService();
            mService.setCallback(BeaconRangingActivity.this);
        }

        public void onServiceDisconnected(ComponentName arg0) {
            isBound = false;
            Log.d(TAG, "onServiceDisconnected");
            // Clearing the service makes ReportTask log instead of send until the service connects
            // again.
            mService = null;
        }
    };

    @Override
    public void onOpen() {
        // Socket callbacks only append to msgAdapter, always through runOnUiThread so the list is
        // changed on the main thread.
        runOnUiThread(() -> msgAdapter.addMsg(new Message("WebSocket连接成功", Message.MsgType.From)));
    }

    @Override
    public void onMessageReceived(String message) {
        runOnUiThread(() -> msgAdapter.addMsg(new Message(message, Message.MsgType.From)));
    }

    @Override
    public void onClose(String reason) {
        runOnUiThread(() -> msgAdapter.addMsg(new Message("Socket关闭，原因：" + reason, Message.MsgType.From)));
    }

    /**
     * Counts reconnects queued by onFail; it is only incremented, so once it reaches RETRY_TIMES
     * further failures are only logged.
     */
    private int mCurrent = 0;

    @Override
    public void onFail(String reason) {
        runOnUiThread(() -> {
            msgAdapter.addMsg(new Message("Socket连接失败，原因：" + reason, Message.MsgType.From));
            // The Handler is created inside runOnUiThread, so reconnects run on the main thread.
            // Each failure queues one initSocket call 3000 ms out until RETRY_TIMES calls have been
            // queued.
            if (mCurrent < RETRY_TIMES) {
                //延迟3s重连
                new Handler().postDelayed(() -> {
                    // Checked when the delay ends, because the service may have disconnected
                    // during the 3000 ms wait.
                    if (mService != null) {
                        mService.initSocket();
                    }
                }, 3000);
                mCurrent++;
            }
        });
    }

    /**
     * Reacts to connectivity broadcasts by reloading the page once a network is up after an
     * earlier load error.
     */
    class ConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager conn = (ConnectivityManager) BeaconRangingActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mobileInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); //获取终端的数据网络状态
            NetworkInfo wifiInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI); //获取终端的WIFI网络状态

        /*
         数据网络或WIFI已连接且之前加载出错时，重新加载页面。
         */
            if ((mobileInfo != null && wifiInfo != null) && (mobileInfo.isConnected() || wifiInfo.isConnected()) && reload) {
                // If the WebView is not visible, reload stays true, so a later broadcast can still
                // trigger the reload.
                if (binding != null && binding.webView.isShown()) {
                    binding.webView.reload(); //重新加载页面
                    reload = false;
                }
            }
        }
    }
}
