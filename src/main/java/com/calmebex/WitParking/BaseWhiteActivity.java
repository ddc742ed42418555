/*
 * Base screen with a white background that draws content under transparent system bars and pads
 * the top with a view sized to the status bar. onCreate sets up the window, starts crash reporting
 * only in the TEST path type, inflates activity_base2 and adds the activity to ActivityCollector
 * until onDestroy. A force-offline receiver is registered on each onResume and removed on onPause;
 * while resumed, each broadcast can raise a login prompt.
 */
package com.calmebex.WitParking;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.tencent.bugly.crashreport.CrashReport;
import com.calmebex.WitParking.Activity.LoginActivity.LoginActivity;
import com.calmebex.WitParking.Tools.Diglog.RemindDialag;
import com.calmebex.WitParking.Tools.Diglog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;
import com.calmebex.WitParking.Tools.Utils.ActivityCollector;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.UtilityClass;
import com.calmebex.WitParking.Tools.Utils.Utils;

/**
 * 实现的主要功能:黑色状态栏,白色背景
 */
public class BaseWhiteActivity extends AppCompatActivity {
    LinearLayout statusbar_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UtilityClass.initWindow(this);
        super.onCreate(savedInstanceState);
        // Bugly is initialized only when the path type equals "TEST".
        if (UrlBusiness.GetPathType().equals("TEST")){
            // 获取当前包名
            Context context = getApplicationContext();
            String packageName = context.getPackageName();
// 获取当前进程名
            String processName = Utils.getProcessName(Process.myPid());
// 设置是否为上报进程
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Only the main process uploads; a null process name is treated as the main process.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
// 初始化Bugly
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);}

        // Content is laid out under both bars with dark status icons, so the spacer below is what
        // keeps it clear of the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_base2);
        JumpAnimation.Dynamic(this);//动画效果
        // Has to come after setContentView or setview gets a null view.
        statusbar_view=findViewById(R.id.statusbar_view);
        setview();
        ActivityCollector.addActivity(this);

    }

    /**
     * 设置状态栏高度
     */
    private void setview(){
        // The spacer height equals the status bar height; the params type assumes a RelativeLayout
        // parent.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(BaseWhiteActivity.this));
        statusbar_view.setLayoutParams(layoutParams);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is created and registered on every resume; this stays balanced because
        // onPause unregisters and nulls it each time.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.calmebex.WitParking.FORCE_OFFLINE");
        receiver = new ForceOfflineReceiver();
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes addActivity from onCreate.
        ActivityCollector.removeActivity(this);
    }


    private ForceOfflineReceiver receiver;
    class ForceOfflineReceiver extends BroadcastReceiver {
        /**
         * Gives the first isShowing call an object to check.
         */
        RemindDialag dialag=new RemindDialag(BaseWhiteActivity.this);
        @Override
        public void onReceive(Context context, Intent intent) {
            RoundProcessDialog.dismissLoading();
            // Skips building a new prompt while one is showing, so bursts of broadcasts yield one
            // dialog.
            if (!dialag.isShowing()) {
                dialag=new RemindDialag(((Activity) context), R.style.loading_dialog, "提示", "当前未登录,是否继续?", true, true, "取消", "去登录");
                dialag.Ok().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击确定
                        ActivityCollector.finishActivity();
                        // Request code 1 identifies the login result; the cast needs the receiver
                        // registered from an Activity.
                        Intent jumpIntent = new Intent(context, LoginActivity.class);
                        ((Activity) context).startActivityForResult(jumpIntent, 1);

                        dialag.Dismiss();
                    }
                });
                // Both buttons only close the dialog; the receiver stays registered, so a later
                // broadcast can prompt again.
                dialag.Cancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消
                        dialag.Dismiss();
                    }
                });
            }
        }
    }
}
