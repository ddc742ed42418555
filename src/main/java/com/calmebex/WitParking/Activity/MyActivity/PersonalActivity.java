/*
 * Shows the account's name, phone and registration time from a UserObj passed in the intent under
 * "infoObj", and logs out after a confirmation dialog. The logout request goes through
 * LoginBusiness with this activity as its delegate, and its answer comes back to
 * callBackApiAnyObj. Whether the server accepts or rejects the logout, local user entities and
 * SPUtils storage are cleared and the screen closes.
 */
package com.calmebex.WitParking.Activity.MyActivity;

import android.os.Bundle;
import android.view.View;

import com.calmebex.WitParking.Activity.BaseActivity.BaseWhiteActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.UserObj;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.BussinessLayer.LoginBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.GetTimeUtil;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.SPUtils;
import com.calmebex.WitParking.databinding.ActivityPersonalBinding;

public class PersonalActivity extends BaseWhiteActivity implements CallBackApiAnyObjDelegate {


    private ActivityPersonalBinding binding;

    /**
     * getData overwrites this default in onCreate, so it can become null when the extra is
     * missing.
     */
    private UserObj infoObj = new UserObj();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpAnimation.Dynamic(this);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityPersonalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getData();
        setData();
        setListener();
    }

    private void getData(){
        // Null when the intent has no "infoObj" extra. setData then leaves every view as laid out.
        infoObj =  (UserObj) getIntent().getSerializableExtra("infoObj");
    }

    private void setData(){
        if (infoObj != null){
            binding.tvName.setText(infoObj.accountName);
            // The phone is passed through Constant.phone37 before it is displayed.
            binding.tvPhone.setText(Constant.phone37(infoObj.accountTel));
            // A null or zero registerTime is treated as missing. In that case, and only when
            // offline, the sign-out button is hidden.
            if (infoObj.registerTime != null && infoObj.registerTime != 0){
                binding.tvCreate.setText(GetTimeUtil.getDateTimeFromMillisecond(infoObj.registerTime));
            }else {
                if (!NetWork.isNetworkAvailable(this)){
                    binding.signout.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setListener(){
        binding.rlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.signout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemindDialog dialag = new RemindDialog(PersonalActivity.this, R.style.loading_dialog, "提示", "是否确认退出登录",
                        true, true,  "取消" ,"确定" );
                dialag.Ok().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logout runs only on confirm. The dialog closes right after the request
                        // is sent, and the loading dialog covers the wait.
                        logout();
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
        });
    }

    /*************************    API     *******************************/
    //退出登录
    private void logout(){
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(this);
            new LoginBusiness(this).logout();
        } else {
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    /*************************    接收api反馈    *******************************/
    @Override
    public void callBackApiAnyObj(boolean isSuccess, String msg, Object obj, String identifying) {
        // Answers that arrive after the screen is destroyed are dropped before any UI work.
        if (isDestroyed()) {
            return;
        }
        RoundProcessDialog.dismissLoading();
        if (isSuccess) {
            if ("logout".equals(identifying)) {
                // On success, local user entities and SPUtils storage are cleared before the
                // screen closes.
                etms_user_ouManager.getInstance().deleteAllEntities(this);
                ProjectUtil.showShort(this,"退出成功");
                SPUtils.getInstance().clear();
                onBackPressed();
                RoundProcessDialog.dismissLoading();
            }
        }else {
            // A failed logout still clears local data and closes the screen, so the user ends up
            // logged out locally whatever the server answers.
            if (identifying.equals("logout")){
                etms_user_ouManager.getInstance().deleteAllEntities(this);
                SPUtils.getInstance().clear();
                onBackPressed();
                ProjectUtil.showShort(this,"退出成功");
            }else {
                // Failures from any other request show the server message in a dialog.
                remindMessage(msg);
            }
        }
    }

    //提示消息处理
    private void remindMessage(String message){
        RoundProcessDialog.dismissLoading();
        // An empty message produces no dialog.
        if (!message.equals("")){
            RemindDialog dialag = new RemindDialog(this, R.style.loading_dialog, "提示", message,
                    false, true,  null ,"确定" );
            dialag.Ok().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialag.Dismiss();
                    RoundProcessDialog.dismissLoading();
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows super, then DynamicBack plays the closing animation.
        finish();
        JumpAnimation.DynamicBack(this);
    }
}
