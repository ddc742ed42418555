/*
 * Hosts the app's three bottom tabs in a TabHost whose pages are whole activities run through the
 * group's LocalActivityManager. onCreate sets up a transparent, fullscreen-layout window,
 * optionally starts crash reporting, requests a daily-active report, then builds the tabs. Tabs
 * are switched by three bottom-bar click targets and by HomeTabUpdateEvent posts on EventBus, both
 * selecting by tag, and the tab-change listener then restyles the bar. The activity adds itself to
 * ActivityCollector and EventBus on creation and removes both in onDestroy.
 */
package com.calmebex.WitParking.Activity;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TabHost;

import com.tencent.bugly.crashreport.CrashReport;
import com.calmebex.WitParking.BussinessLayer.LoginBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;
import com.calmebex.WitParking.Tools.Utils.ActivityCollector;
import com.calmebex.WitParking.Tools.Utils.CloseUniversalKey;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.UtilityClass;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.Tools.Utils.event.HomeTabUpdateEvent;
import com.calmebex.WitParking.databinding.ActivityMainBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ActivityGroup supplies the LocalActivityManager that lets each tab embed an activity; the
 * delegate interface is what LoginBusiness, built with this activity, answers through.
 */
public class MainActivity extends ActivityGroup implements View.OnClickListener, CallBackApiAnyObjDelegate {
	private ActivityMainBinding binding;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UtilityClass.initWindow(this);
		//仅 dev 版本注册 bugly
		devSetting();
		// Layout-fullscreen with layout-stable draws content behind the status bar with steady
		// insets, which is why both system bars are made transparent next.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		//透明状态栏
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		getWindow().setNavigationBarColor(Color.TRANSPARENT);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		binding = ActivityMainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		//改变默认的单页面启动动画
		JumpAnimation.Dynamic(this);
		//日活跃统计
		dayActiveStatistic();
		setview();
	}

	/**
	 * Order matters: TabHost must be set up with the local activity manager before intent-based
	 * tabs are added, and EventBus registration must come before the post at the end.
	 */
	private void setview(){
		setData();
		ActivityCollector.addActivity(this);
		binding.tabHost.setup(this.getLocalActivityManager());
		tab();
		//获取选中的标签，用于区别不同的tab标签
		binding.tabHost.setOnTabChangedListener(tabId -> {
			switch (tabId){
				case "停车":
					binding.tvNear.setTextColor(Color.parseColor("#A3B0B6"));
					binding.tvMy.setTextColor(Color.parseColor("#A3B0B6"));
					binding.ivNear.setImageResource(R.drawable.near_g);
					binding.ivMy.setImageResource(R.drawable.my_g);
					binding.ivHome1.setVisibility(View.VISIBLE);
					binding.tvHome.setVisibility(View.GONE);
					binding.ivHome.setVisibility(View.GONE);
					break;
				case "我的":
					binding.tvHome.setTextColor(Color.parseColor("#A3B0B6"));
					binding.tvHome.setVisibility(View.VISIBLE);
					binding.tvNear.setTextColor(Color.parseColor("#A3B0B6"));
					binding.tvMy.setTextColor(Color.parseColor("#FF8D46"));
					binding.ivHome.setImageResource(R.drawable.home_g);
					binding.ivHome.setVisibility(View.VISIBLE);
					binding.ivNear.setImageResource(R.drawable.near_g);
					binding.ivMy.setImageResource(R.drawable.my_o);
					binding.ivHome1.setVisibility(View.GONE);
					break;
				case "附近":
					binding.tvHome.setTextColor(Color.parseColor("#A3B0B6"));
					binding.tvHome.setVisibility(View.VISIBLE);
					binding.tvNear.setTextColor(Color.parseColor("#FF8D46"));
					binding.tvMy.setTextColor(Color.parseColor("#A3B0B6"));
					binding.ivHome1.setVisibility(View.GONE);
					binding.ivHome.setImageResource(R.drawable.home_g);
					binding.ivNear.setImageResource(R.drawable.near_o);
					binding.ivMy.setImageResource(R.drawable.my_g);
					binding.ivHome.setVisibility(View.VISIBLE);
					break;
			}
		});
		EventBus.getDefault().register(this);
		// Posted from the main thread to a MAIN-mode subscriber, EventBus delivers this at once,
		// so onEvent selects the tag at index 1 during startup.
		EventBus.getDefault().post(new HomeTabUpdateEvent(Constant.ConValue.MainTextViewArray[1]));
	}

	// 获取选项卡对应页面的 Intent
	private Intent getTabItemIntent(int index) {
		// The same index picks the class from MainClassArray and the tag from MainTextViewArray,
		// so the two arrays must stay aligned.
		Intent intent = new Intent(this, Constant.ConValue.MainClassArray[index]);
		return intent;
	}

	@SuppressWarnings("resource")
	private void tab() {
		// Clearing first means a repeated call rebuilds the tabs instead of appending duplicates.
		binding.tabHost.clearAllTabs();// 清理所有同级tab选项卡
		binding.tabHost.setPadding(0, 0, 0, 0);
		// The loop is bounded by MainClassArray but also reads MainTextViewArray[i], which
		// therefore needs at least as many entries.
		for (int i = 0; i < Constant.ConValue.MainClassArray.length; i++) {
			TabHost.TabSpec spec = binding.tabHost.newTabSpec(Constant.ConValue.MainTextViewArray[i])
					.setIndicator(Constant.ConValue.MainTextViewArray[i]).setContent(this.getTabItemIntent(i));
			binding.tabHost.addTab(spec);
		}
	}

	public void setData() {
		binding.llHome.setOnClickListener(this);
		binding.llNear.setOnClickListener(this);
		binding.llMy.setOnClickListener(this);
	}

	//仅在dev版本注册 bugly
	private void devSetting() {
		// Crash reporting starts only when the URL path type is "DEV".
		if (UrlBusiness.GetPathType().equals("DEV")){
			Context context = getApplicationContext();
			// 获取当前包名
			String packageName = context.getPackageName();
			// 获取当前进程名
			String processName = Utils.getProcessName(android.os.Process.myPid());
			// 设置是否为上报进程
			CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
			// Reports are uploaded only from the main process, whose name equals the package name,
			// or when the process name could not be found (null).
			strategy.setUploadProcess(processName == null || processName.equals(packageName));
			// 初始化Bugly
			CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
		}
	}

	@Override
	public void onClick(View v) {
		// Near maps to tag index 0, home to 1 and my to 2; the restyling is left to the tab-change
		// listener.
		if (v.getId() == R.id.ll_near) {
			binding.tabHost.setCurrentTabByTag(Constant.ConValue.MainTextViewArray[0]);
		} else if (v.getId() == R.id.ll_home) {
			binding.tabHost.setCurrentTabByTag(Constant.ConValue.MainTextViewArray[1]);
		} else if (v.getId() == R.id.ll_my) {
			binding.tabHost.setCurrentTabByTag(Constant.ConValue.MainTextViewArray[2]);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		CloseUniversalKey.Close(MainActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CloseUniversalKey.Close(MainActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in setview so no event reaches a destroyed activity.
		EventBus.getDefault().unregister(this);
		ActivityCollector.removeActivity(this);
	}

	/**************************************** BussinessLayer ******************************************/
	/**
	 * 日活跃统计
	 */
	private void dayActiveStatistic(){
		// The report is sent only when online and no login is needed; otherwise nothing happens.
		if (NetWork.isNetworkAvailable(MainActivity.this) && !ProjectUtil.needLogin(MainActivity.this)){
			new LoginBusiness(MainActivity.this).dayActiveStatistic();
		}
	}

	@Override
	public void callBackApiAnyObj(boolean isSuccess, String message, Object obj, String apiName) {
		// A reply can arrive after the activity is gone; returning early keeps it from touching
		// the dialog or views.
		if (isDestroyed()) {
			return;
		}
		RoundProcessDialog.dismissLoading();
		if (isSuccess){
			// Only a successful dayActiveStatistic reply is logged; failures and other API names
			// are ignored.
			if (apiName.equals("dayActiveStatistic")){
				Log.d(MainActivity.class.getSimpleName(),"-dayActiveStatistic-");
			}
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(HomeTabUpdateEvent event) {
		String message = event.message;
		// Null or empty messages and the tag already showing are skipped, so reposting the current
		// tab does nothing.
		if (binding != null && message != null && !message.isEmpty() && !message.equals(binding.tabHost.getCurrentTabTag())) {
			binding.tabHost.setCurrentTabByTag(message);
		}

	}
}
