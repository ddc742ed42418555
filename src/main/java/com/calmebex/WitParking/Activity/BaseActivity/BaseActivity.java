/*
 * Base screen for activities that draw under a transparent status bar and navigation bar with dark
 * status-bar icons and react to a force-offline broadcast. onCreate prepares the window, starts
 * crash reporting only when the service path type is TEST, sizes the status-bar spacer and records
 * the activity in ActivityCollector until onDestroy removes it. The receiver is registered in
 * onResume and unregistered in onPause, so only the resumed activity shows the prompt. The
 * prompt's buttons either finish the collected activities and open LoginActivity, or just close
 * the dialog.
 */
package com.calmebex.WitParking.Activity.BaseActivity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.bugly.crashreport.CrashReport;
import com.calmebex.WitParking.Activity.LoginActivity.LoginActivity;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;
import com.calmebex.WitParking.Tools.Utils.ActivityCollector;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.UtilityClass;
import com.calmebex.WitParking.Tools.Utils.Utils;

/**
 * Activity公共父类:透明状态栏,强制下线提示
 */

public class BaseActivity extends AppCompatActivity{

    /**
     * Null whenever no receiver is registered; onResume, onPause and both dialog buttons test it
     * so unregisterReceiver is never run twice for one instance.
     */
    private ForceOfflineReceiver receiver;
    LinearLayout statusbar_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UtilityClass.initWindow(this);
        super.onCreate(savedInstanceState);

        // Bugly日志输出处理
        if (UrlBusiness.GetPathType().equals("TEST")) {
            Context context = getApplicationContext();
            // 获取当前包名
            String packageName = context.getPackageName();
            // 获取当前进程名
            String processName = Utils.getProcessName(android.os.Process.myPid());
            // 设置是否为上报进程
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Reports only from the main process: true when the process name equals the package
            // name, and also when the name could not be read (null).
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            // 初始化Bugly
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
        }

        // Because content is laid out under both bars, the statusbar_view spacer sized in setview
        // is what keeps the top of the layout clear of the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//布局延伸到状态栏和导航栏下,黑色字体状态栏
        getWindow().setStatusBarColor(Color.TRANSPARENT);//设置背景色为透明
        getWindow().setNavigationBarColor(Color.TRANSPARENT);//设置虚拟导航栏颜色为透明色 (底部)
        // activity_base1 must contain statusbar_view, or setview fails on a null view.
        setContentView(R.layout.activity_base1);
        JumpAnimation.Dynamic(this);

        statusbar_view=findViewById(R.id.statusbar_view);
        setview();

        ActivityCollector.addActivity(this);
    }

    /**
     * Gives the spacer full width and exactly the status-bar height from Constant, so views placed
     * below it start just under the transparent bar.
     */
    private void setview() {
        //设置状态栏的高度
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,Constant.getStatusBarHeight(this));
        statusbar_view.setLayoutParams(layoutParams);
    }

    protected void onResume() {
        super.onResume();
        // Skips registration while a receiver is still held, so resuming again without an
        // intervening pause adds no second receiver.
        if(receiver==null){
            IntentFilter intentFilter=new IntentFilter();
            intentFilter.addAction("com.calmebex.WitParking.FORCE_OFFLINE");
            receiver=new ForceOfflineReceiver();
            Utils.registerBroadcast(this,receiver,intentFilter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(receiver!=null){
            unregisterReceiver(receiver);
            receiver=null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps ActivityCollector from holding a destroyed activity, which finishActivity in the
        // receiver would otherwise still reach.
        ActivityCollector.removeActivity(this);

    }
    class ForceOfflineReceiver extends BroadcastReceiver {
        /**
         * Starts as a dialog that has never been shown, so the first isShowing check is false and
         * the first broadcast builds the real prompt.
         */
        RemindDialog dialog=new RemindDialog(BaseActivity.this);
        @Override
        public void onReceive(final Context context, Intent intent) {
            RoundProcessDialog.dismissLoading();
            // While a prompt is visible, later broadcasts only close the loading spinner and never
            // stack a second dialog.
            if(!dialog.isShowing()){
                // Replaces the field so the next broadcast's isShowing check sees this dialog.
                dialog=new RemindDialog((Activity)context,R.style.loading_dialog,"提示","当前未登录,是否继续?",true,true,"取消","去登录");
                dialog.Ok().setOnClickListener(v -> {
                    // Finishes what ActivityCollector holds before LoginActivity starts, so the
                    // login screen opens on its own.
                    ActivityCollector.finishActivity();
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    context.startActivity(loginIntent); // 重新启动LoginActivity
                   dialog.Dismiss();
                    // After either choice the receiver is dropped, so this activity shows no
                    // further prompts until a later onResume registers a new one.
                    if(receiver!=null){
                        unregisterReceiver(receiver);
                        receiver=null;
                    }
                });
                dialog.Cancel().setOnClickListener(v -> {
                    dialog.Dismiss();
                    if(receiver!=null){
                        unregisterReceiver(receiver);
                        receiver=null;
                    }
                });
            }
        }
    }
}
