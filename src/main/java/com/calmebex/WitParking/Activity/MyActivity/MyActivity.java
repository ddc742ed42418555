/*
 * Runs the personal "My" tab: account header, membership card, and entry rows that open native
 * screens or `H5Activity` pages. Login state starts from `ProjectUtil.needLogin` and is then kept
 * current by `LoginEvent` broadcasts over EventBus. Network calls go through `MyBusiness` or
 * `LoginBusiness`, which report back to `callBackApiAnyObj` with an `apiName`, and that method
 * updates fields and views. Whitelist results are written to `SPUtils` by function code.
 * `updateView` then shows or hides rows through `WhiteListUtils.canVisible`. The EventBus
 * registration made in `setview` is undone in `onDestroy`.
 */
package com.calmebex.WitParking.Activity.MyActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.Activity.LoginActivity.LoginActivity;
import com.calmebex.WitParking.Activity.MyActivity.Collection.CollectionActivity;
import com.calmebex.WitParking.Activity.MyActivity.SetUp.OrderRecordActivity;
import com.calmebex.WitParking.Activity.MyActivity.SetUp.SetUpActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MemberDetailObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.UserObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.WhiteListObj;
import com.calmebex.WitParking.BussinessLayer.LoginBusiness;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.CloseUniversalKey;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.NotifyManagerUtils;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.SPUtils;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.Tools.Utils.WhiteListUtils;
import com.calmebex.WitParking.Tools.Utils.event.LoginEvent;
import com.calmebex.WitParking.Tools.Utils.event.WhiteListUpdateEvent;
import com.calmebex.WitParking.databinding.ActivityMyBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MyActivity extends BaseActivity implements CallBackApiAnyObjDelegate {
    private ActivityMyBinding binding;
    private UserObj infoObj;
    private MemberDetailObj memberDetailObj;
    /**
     * Gates every network fetch and decides whether a click opens the target or the login flow. It
     * is set once in `setview` and afterwards changed only by `onLoginEvent`.
     */
    private boolean login = false;
    /**
     * Holds the `isView` flags copied from the last whitelist response for the matching function
     * codes. `creditPmt == 1` is what triggers the points fetch.
     */
    int userpoint = 0;
    int prepaidCard = 0;
    int appPrepaidCard = 0;
    int creditPmt = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpAnimation.Dynamic(this);
        // 全屏显示
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityMyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // `setview` must run before `updateView`, because it registers for events and sets
        // `login`, which `updateView` reads.
        setview();
        setListener();
        updateView();
    }


    @Override
    protected void onPause() {
        super.onPause();
        CloseUniversalKey.Close(this);
        //隐去输入框
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CloseUniversalKey.Close(this);
        //隐去输入框
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        requestNotificationPermission();
        // The member card is refreshed on every return to this screen while logged in, so status
        // changes made on other pages appear without recreating the activity.
        if (login) {
            memberDetail();
        }
    }

    private void requestNotificationPermission() {
        // Skips when notifications are already enabled. The preference flag is written before the
        // dialog is built, so the prompt is offered at most once per installation, even if the
        // user dismisses it.
        if (NotifyManagerUtils.isNotifyEnabled(this)||SPUtils.getInstance().getBoolean("hasShowNotificationDialog", false)) {
            return;
        }
        SPUtils.getInstance().put("hasShowNotificationDialog",true);
        RemindDialog dialog = new RemindDialog(this, R.style.loading_dialog,"提示","是否打开消息通知？",true,
                true,"取消","去打开");
        // "去打开" sends the user to the app's notification settings. "取消" only closes the dialog.
        dialog.Ok().setOnClickListener(v -> {
                    NotifyManagerUtils.openNotificationSettingsForApp(this);
                    dialog.Dismiss();
                }
        );
        dialog.Cancel().setOnClickListener(v -> dialog.Dismiss());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setview() {

        EventBus.getDefault().register(this);

        RelativeLayout.LayoutParams statusBarParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(statusBarParams);
        //是否登录
        login = !ProjectUtil.needLogin(this);
        if (login) {
            currentUser();
        } else {
            binding.phone.setText("注册/登录");
        }


    }


    private void updateView() {
        if (login) {
            binding.message.setVisibility(View.VISIBLE);

            // Each row depends on a whitelist function code. The wallet row needs both
            // "appPrepaidCard" and "prepaidCard" to be visible; if either is hidden, the row is
            // gone.
            if (WhiteListUtils.canVisible("userpoint")) {
                binding.llIntegralRecord.setVisibility(View.VISIBLE);
            } else{
                binding.llIntegralRecord.setVisibility(View.GONE);
            }

            if (WhiteListUtils.canVisible("appPrepaidCard") && WhiteListUtils.canVisible("prepaidCard")) {
                binding.ll0Wallet.setVisibility(View.VISIBLE);
            } else{
                binding.ll0Wallet.setVisibility(View.GONE);
            }

            if (WhiteListUtils.canVisible("yufuka")) {
                binding.ll0WuyouE.setVisibility(View.VISIBLE);
            } else{
                binding.ll0WuyouE.setVisibility(View.GONE);
            }

            if (WhiteListUtils.canVisible("CreditPmt")) {
                binding.lehuiPoints.setVisibility(View.VISIBLE);
            } else{
                binding.lehuiPoints.setVisibility(View.GONE);
            }
        } else {
            // When logged out only the message entry is hidden, and the whitelist-driven rows keep
            // whatever visibility they last had.
            binding.message.setVisibility(View.GONE);

        }
    }

    private void updateMemberView() {
        // The whole membership card is hidden when the "VIP" code is not whitelisted. Otherwise
        // its text depends on login and `memberStatus`.
        if (WhiteListUtils.canVisible("VIP")) {
            binding.llMember.setVisibility(View.VISIBLE);
            if (login) {
                if (memberDetailObj.memberStatus == 1) {//有效
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    // `validityPeriodEndTime` is parsed as epoch milliseconds and formatted as
                    // yyyy-MM-dd in the device's default time zone.
                    Date date = new Date(Long.valueOf(memberDetailObj.validityPeriodEndTime));
                    String h5Time = dateFormat.format(date);
                    binding.myMemberText.setText("有效期截止" + h5Time);
                    binding.memberBtnText.setText("会员中心");
                    binding.myMemberHeadIcon.setVisibility(View.VISIBLE);
                } else if (memberDetailObj.memberStatus == 2) {//过期
                    binding.myMemberText.setText("会员已到期，续费立享四大权益优惠");
                    binding.memberBtnText.setText("去续费");
                    binding.myMemberHeadIcon.setVisibility(View.GONE);
                } else { //未开通
                    binding.myMemberText.setText("开通立享四大权益优惠");
                    binding.memberBtnText.setText("去开通");
                    binding.myMemberHeadIcon.setVisibility(View.GONE);
                }
            } else {
                // The logged-out text matches the "not opened" case, which is also what logout
                // shows through `onLoginEvent`.
                binding.myMemberText.setText("开通立享四大权益优惠");
                binding.memberBtnText.setText("去开通");
                binding.myMemberHeadIcon.setVisibility(View.GONE);
            }
        } else {
            binding.llMember.setVisibility(View.GONE);
        }

    }


    /**
     * Toggles whether the main entry rows respond to clicks. The click handlers below call it
     * around their navigation.
     */
    private void enable(Boolean b) {
        binding.llMycar.setEnabled(b);
        binding.rlHelp.setEnabled(b);
        binding.llCollection.setEnabled(b);
        binding.llPaymentRecord.setEnabled(b);
        binding.llChargingOrder.setEnabled(b);
        binding.rlMonthly.setEnabled(b);
        binding.llInvoicing.setEnabled(b);
        binding.ll0Wallet.setEnabled(b);
    }

    private void setListener() {
        binding.llMycar.setOnClickListener(v -> {
            // Each entry acts only when `Utils.isFastClick()` returns true; any other click is
            // dropped.
            if (Utils.isFastClick()) {
                startActivity(new Intent(this, MyCarActivity.class));
            }
        });

        binding.llMe.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                Intent intent;
                if (!login) {
                    intent = new Intent(this, LoginActivity.class);
                } else {
                    intent = new Intent(this, PersonalActivity.class);
                    intent.putExtra("infoObj", infoObj);
                }
                startActivity(intent);
            }
        });
        binding.memberBtn.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                Intent intent;
                if (!login) {
                    intent = new Intent(this, LoginActivity.class);
                } else {
                    intent = new Intent(this, H5Activity.class);
                    intent.putExtra("type", "会员中心");
                }
                startActivity(intent);
            }
        });
        // The launcher is registered during `onCreate` through `setListener`, which the activity
        // result API requires. An OK result from the payment-record page broadcasts a
        // `WhiteListUpdateEvent`.
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
           if (result.getResultCode()==RESULT_OK){
               EventBus.getDefault().post(new WhiteListUpdateEvent(Constant.ConValue.MainTextViewArray[1]));
           }
        });
        binding.llPaymentRecord.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                if (!login) {
                    ProjectUtil.login(this);
                } else {
                    enable(false);
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("type", "缴费记录");
                    activityResultLauncher.launch(intent);
                    enable(true);
                }
            }
        });

        binding.llChargingOrder.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                if (!login) {
                    ProjectUtil.login(this);
                } else {
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("type", "我的卡券");
                    startActivity(intent);
                }
            }
        });

        binding.llIntegralRecord.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                if (!login) {
                    ProjectUtil.login(this);
                } else {
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("type", "我的积分");
                    startActivity(intent);
                }
            }
        });

        binding.setup.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                startActivity(new Intent(this, SetUpActivity.class));
            }
        });

        binding.message.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                startActivity(new Intent(this, OrderRecordActivity.class));
            }
        });

        binding.ll0Wallet.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                if (!login) {
                    ProjectUtil.login(this);
                } else {
                    enable(false);
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("type", "我的钱包");
                    startActivity(intent);
                    enable(true);
                }
            }
        });

        binding.ll0WuyouE.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                if (!login) {
                    ProjectUtil.login(this);
                } else {
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("type", "芜优E卡");
                    startActivity(intent);
                }
            }
        });

        binding.llCollection.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                startActivity(new Intent(this, CollectionActivity.class));
            }
        });

        binding.rlMonthly.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                if (!login) {
                    ProjectUtil.login(this);
                } else {
                    enable(false);
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("type", "我的包月");
                    startActivity(intent);
                    enable(true);
                }
            }
        });

        binding.llInvoicing.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                if (!login) {
                    ProjectUtil.login(this);
                } else {
                    enable(false);
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("type", "发票管理");
                    startActivity(intent);
                    enable(true);
                }
            }
        });

        binding.rlHelp.setOnClickListener(v -> {
            if (Utils.isFastClick()) {

                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("type", "客服帮助");
                startActivity(intent);

            }
        });
    }

    // 获取用户详情
    public void currentUser() {
        if (NetWork.isNetworkAvailable(this)) {
            new MyBusiness(this).currentUser();
        } else {
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }

    // 会员详情
    public void memberDetail() {
        if (NetWork.isNetworkAvailable(this)) {
            new MyBusiness(this).memberDetail();
        } else {
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }

    // 获取功能白名单
    public void getWhiteListData() {
        if (NetWork.isNetworkAvailable(this)) {
            new LoginBusiness(this).getWhiteList();
        } else {
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }

    public void getLehui() {
        if (NetWork.isNetworkAvailable(this)) {
            new MyBusiness(this).getLehuiPoints();
        } else {
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }

    @Override
    public void callBackApiAnyObj(boolean IsSuccess, String commandMessage, Object resultObject, String apiName) {
        // Responses can arrive after the activity is gone; returning here avoids touching views of
        // a destroyed screen.
        if (isDestroyed()) return;
        // The phone label is made visible on any response, whether it succeeded or failed, for any
        // api.
        binding.phone.setVisibility(View.VISIBLE);
        if (IsSuccess) {
            switch (apiName) {
                case "currentUser":
                    // The user object is also handed to `PersonalActivity` when the header is
                    // tapped.
                    infoObj = (UserObj) resultObject;
                    binding.phone.setText(Constant.phone37(infoObj.accountTel));
                    break;
                case "memberDetail":
                    memberDetailObj = (MemberDetailObj) resultObject;
                    updateMemberView();
                    break;
                case "getWhiteList":
                    ArrayList<WhiteListObj> list = (ArrayList<WhiteListObj>) resultObject;
                    // An empty list stores nothing, and `updateView` still runs with the flags
                    // already saved.
                    if (!list.isEmpty()) {
                        for (WhiteListObj obj : list) {
                            // Each function code is persisted with its `isView` value, so the
                            // visibility checks in `updateView` see the new list right after this
                            // loop.
                            SPUtils.getInstance().put(obj.funcCode, obj.isView.intValue());
                            if (obj.funcCode.equals("userpoint")) {
                                userpoint = obj.isView;
                            }
                            if (obj.funcCode.equals("prepaidCard")) {
                                prepaidCard = obj.isView;
                            }
                            if (obj.funcCode.equals("appPrepaidCard")) {
                                appPrepaidCard = obj.isView;
                            }
                            if (obj.funcCode.equals("CreditPmt")) {
                                creditPmt = obj.isView;
                                // A `CreditPmt` flag of 1 starts the points request. If that
                                // succeeds, the row reads "已授权"; if it fails, the row falls back
                                // to "乐惠分" below.
                                if (creditPmt == 1){
                                    getLehui();
                                }
                            }
                        }

                    }
                    break;
                case "lehuiPoints": //乐惠点数
                    binding.lehuiPoints.setText("已授权");
                    break;
            }
            // After any successful call, visibility is recomputed, because a login or whitelist
            // change may alter which rows apply.
            updateView();
            return;
        }
        // Failures of other apis are ignored here; only the points label is reset.
        switch (apiName) {
            case "lehuiPoints": //乐惠点数
                binding.lehuiPoints.setText("乐惠分");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWhiteListUpdateEvent(WhiteListUpdateEvent whiteListUpdateEvent) {
        // Only the "getWhiteList" message triggers a fresh whitelist fetch. Other messages posted
        // on the same event type are ignored by this screen.
        switch (whiteListUpdateEvent.message) {
            case "getWhiteList":
                getWhiteListData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        if (loginEvent.type == LoginEvent.Type.LOGIN) {
            if (loginEvent.success) {
                // A successful login fetches the account details straight away. The member card is
                // refreshed on the next `onResume`, which now sees `login` as true.
                login = true;
                currentUser();
            }
        } else if (loginEvent.type == LoginEvent.Type.LOGOUT) {
            // On logout the header, the entry rows and the member card are all reset to their
            // logged-out state.
            login = false;
            binding.phone.setText("注册/登录");
            updateView();
            updateMemberView();
        }
    }
}
