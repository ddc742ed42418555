/*
 * Splash screen that fades in, then decides where the app goes next. After the fade, isRead either
 * blocks old Android versions, shows the terms and privacy dialog until it is accepted, or, once
 * acceptance is stored, asks LoginBusiness for an open-screen ad. LoginBusiness replies
 * asynchronously through callBackApiAnyObj, keyed by method name. That callback routes to
 * OpenScreenActivity for an unexpired ad, or to MainActivity otherwise. Daily statistics and
 * white-list requests are sent alongside whenever the device is online and logged in.
 */
package com.calmebex.WitParking.Activity.LoginActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.MainActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AdvertisingMarketingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.WhiteListObj;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_isRead;
import com.calmebex.WitParking.BussinessLayer.LoginBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.PrivacyAgreementDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.SPUtils;
import com.calmebex.WitParking.databinding.ActivityStartBinding;

import java.util.ArrayList;
import java.util.Date;

/**
 * 描述：启动页
 */
public class StartActivity extends BaseActivity implements CallBackApiAnyObjDelegate {

    /**
     * Null until onCreate inflates it; every view access after that goes through it.
     */
    private ActivityStartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  //布局延伸到状态栏，浅色状态栏
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(this);
        setview();
        // The 800 ms fade and the 800 ms delay below match, so the privacy check starts as the
        // fade ends; change both together.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(800);
        binding.rl.startAnimation(alphaAnimation);
        // Handler() binds to the calling thread's looper, here the main thread, so isRead runs on
        // the UI thread.
        new Handler().postDelayed(this::isRead, 800);
    }

    private void isRead() {
        // Below API 23 only a notice is shown; its button closes the activity and none of the
        // startup logic runs.
        if (Build.VERSION.SDK_INT < 23) {
            SpannableStringBuilder spannableInfo = new SpannableStringBuilder("您的系统版本过低基于安全考虑暂无法使用本软件!");
            PrivacyAgreementDialog dialog1 = new PrivacyAgreementDialog(StartActivity.this, R.style.loading_dialog, "提示", spannableInfo, false, true, "", "退出");
            dialog1.Ok().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {
            boolean flag = false;
            // Any non-null, non-empty isRead in the first row counts as earlier agreement, not
            // only "true".
            ArrayList<KeyValueObj> entities = etms_user_isRead.getInstance().getEntities(StartActivity.this);
            if (entities.size() > 0) {
                if ((entities.get(0).isRead != null) && (!entities.get(0).isRead.equals(""))) {
                    flag = true;
                    openScreenDetail();  //获取开机界面
                }
            } else {
                // On an empty table it is initialised and flag stays false, so the agreement
                // dialog is shown.
                etms_user_isRead.getInstance().initDataTable(this);
            }
            dayActiveStatistic();   //每日统计
            if (!flag) {
                SpannableStringBuilder spannableInfo = new SpannableStringBuilder("本软件尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本软件会按照本隐私权政策的规定使用和披露您的个人信息。但本软件将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下本软件不会将这些信息对外披露或向第三方提供，并且本软件会不时更新本隐私权政策。您可以阅读《用户协议》和《隐私政策》了解详细信息。在同意本软件服务使用协议之时，即视为您已经同意本隐私权政策全部内容。\n");

                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent_track = new Intent(StartActivity.this, PrivacyActivity.class);
                        intent_track.putExtra("type", "用户服务协议");
                        startActivity(intent_track);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);//去除下划线
                    }

                };

                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent_track = new Intent(StartActivity.this, PrivacyActivity.class);
                        intent_track.putExtra("type", "隐私政策");
                        startActivity(intent_track);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                };

                // These are hardcoded character offsets into the text above, with the end
                // exclusive; editing the text means recounting both ranges so the links stay on
                // the two titles.
                spannableInfo.setSpan(clickableSpan1, 162, 168, 33);
                spannableInfo.setSpan(clickableSpan2, 169, 175, 33);

                // Two span objects are needed because setting the same span instance again only
                // moves it instead of adding a second one.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5AC8FA"));
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#5AC8FA"));

                spannableInfo.setSpan(colorSpan, 162, 168, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableInfo.setSpan(colorSpan1, 169, 175, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(this, R.style.loading_dialog, "使用条款和隐私政策", spannableInfo, true, true, "暂不使用", "同意");
                // Agreement is stored as "true" before leaving, so the next launch takes the flag
                // branch; this first launch goes straight to MainActivity without an ad request.
                dialog.Ok().setOnClickListener(view -> {
                    KeyValueObj keyValueObj = new KeyValueObj();
                    keyValueObj.isRead = "true";
                    etms_user_isRead.getInstance().saveEntity(this, keyValueObj);
                    start();
                    dialog.Dismiss();
                });
                // Declining saves nothing, so the dialog appears again on the next launch.
                dialog.Cancel().setOnClickListener(view -> finish());
            }
            // This runs whether or not the dialog was shown.
            getWhiteListData();  //获取菜单权限
        }
    }

    private void setview() {
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(lp1);
    }

    /**
     * When online, the ad reply arrives later in callBackApiAnyObj under "openScreenDetail";
     * offline, the app opens the main screen at once.
     */
    private void openScreenDetail() {
        if (NetWork.isNetworkAvailable(StartActivity.this)) {
            LoginBusiness loginBusiness = new LoginBusiness(this);
            loginBusiness.openScreenDetail();
        } else {
            start();
        }
    }

    /**
     * This is sent only when online and logged in; the callback switch has no success case for its
     * reply.
     */
    private void dayActiveStatistic() {
        if (NetWork.isNetworkAvailable(StartActivity.this)) {
            if (!ProjectUtil.needLogin(this)) {
                LoginBusiness loginBusiness = new LoginBusiness(this);
                loginBusiness.dayActiveStatistic();
            }
        }
    }

    /**
     * The reply is handled in callBackApiAnyObj, which stores one permission value per function
     * code.
     */
    public void getWhiteListData() {
        if (NetWork.isNetworkAvailable(StartActivity.this)) {
            if (!ProjectUtil.needLogin(this)) {
                LoginBusiness loginBusiness = new LoginBusiness(this);
                loginBusiness.getWhiteList();
            }
        }
    }

    /**
     * The ad object travels as an Intent extra, so AdvertisingMarketingObj must be Serializable or
     * Parcelable; finish keeps the splash out of the back stack.
     */
    private void advertisement(AdvertisingMarketingObj data) {
        Intent intent = new Intent(this, OpenScreenActivity.class);
        intent.putExtra("marketing", data);
        startActivity(intent);
        finish();
    }

    /**
     * finish removes the splash so Back from MainActivity does not return here.
     */
    private void start() {
        startActivity(new Intent(StartActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void callBackApiAnyObj(boolean isOk, String message, Object objResponse, String methodName) {
        // Replies are asynchronous and may arrive after the activity is gone; nothing is done
        // then.
        if (isDestroyed()) return;
        RoundProcessDialog.dismissLoading();    //关闭加载
        if (isOk) {
            switch (methodName) {
                case "getWhiteList": {
                    ArrayList<WhiteListObj> tsgroup = (ArrayList<WhiteListObj>) objResponse;
                    // An empty list leaves earlier stored values untouched; a repeated funcCode
                    // keeps the last value.
                    if (tsgroup.isEmpty()) return;
                    for (WhiteListObj q : tsgroup) {
                        SPUtils.getInstance().put(q.funcCode, q.isView.intValue());
                    }
                }
                break;
                case "openScreenDetail": {  //开屏广告
                    AdvertisingMarketingObj data = (AdvertisingMarketingObj) objResponse;
                    // endTime must be in epoch milliseconds, the same unit as Date.getTime(). For
                    // example, an endTime one second ahead of now shows the ad, while an equal or
                    // earlier one opens MainActivity.
                    long ts = new Date().getTime();
                    if (data.endTime > ts) {
                        advertisement(data);    //广告未过期才展示
                    } else {
                        start();
                    }
                }
                break;
            }
        } else {
            // Any failed reply leads to start(), whichever method name it carries.
            start();
        }
    }

    @Override
    public void onBackPressed() {
        // The finish and exit transition follow the default back handling.
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }
}
