/*
 * Runs the settings screen: links to the user agreement, privacy policy, push-message settings and
 * an account-cancellation page, plus sign-out and a version check. Each tappable row acts only
 * when Utils.isFastClick() returns true. Sign-out and the version check both go through
 * LoginBusiness behind a network check and a loading spinner. Their replies arrive in
 * callBackApiAnyObj, which branches on apiName. A newer version can lead to DownLoadUtils being
 * started with this activity. pro and dis keep one shared progress dialog in the dialog field.
 */
package com.calmebex.WitParking.Activity.MyActivity.SetUp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.calmebex.WitParking.Activity.BaseActivity.BaseFlutterActivity;
import com.calmebex.WitParking.Activity.BaseActivity.BaseWhiteActivity;
import com.calmebex.WitParking.Activity.LoginActivity.PrivacyActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.UpdateObj;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.BussinessLayer.LoginBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.ProgressDialog;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Dialog.UpdataNoDialog;
import com.calmebex.WitParking.Tools.Dialog.UpdateDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.DownLoadUtils;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.SPUtils;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.databinding.ActivitySetupBinding;

public class SetUpActivity extends BaseWhiteActivity implements CallBackApiAnyObjDelegate {
    private ActivitySetupBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpAnimation.Dynamic(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivitySetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getData();
        setData();
        setListener();
    }

    private void getData() {
        // The sign-out row is shown only when both the stored token and the account phone number
        // are non-empty. If either one is empty, the row is hidden.
        if(etms_user_ouManager.getInstance().userToken(this).equals("")||etms_user_ouManager.getInstance().accountTel(this).equals("")){
            binding.signout.setVisibility(View.GONE);
        }else {
            binding.signout.setVisibility(View.VISIBLE);
        }
    }

    private void setData() {
        try {
            // The label reads versionName followed by versionCode in brackets, for example
            // "2.1(21)". A NameNotFoundException only prints a stack trace and leaves the label as
            // it is.
            binding.tvEdition.setText(getPackageManager().getPackageInfo(getPackageName(),0).versionName+"("+getPackageManager().getPackageInfo(getPackageName(),0).versionCode+")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void setListener() {
        binding.rlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.llAgreement.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    Intent intent=new Intent(SetUpActivity.this, PrivacyActivity.class);
                    intent.putExtra("type","用户服务协议");
                    startActivity(intent);
                }
            }
        });
        binding.llPolicy.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(SetUpActivity.this, PrivacyActivity.class);
                    intent.putExtra("type", "隐私政策");
                    startActivity(intent);
                }
            }
        });
        binding.signout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    // Logout is not started by the row itself but by the OK button of this confirm
                    // dialog. Cancel just closes the dialog.
                    RemindDialog dialag = new RemindDialog(SetUpActivity.this, R.style.loading_dialog, "提示", "是否确认退出登录", true, true, "取消", "确定");
                    dialag.Ok().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            logout(); //注销逻辑
                            dialag.Dismiss();
                        }
                    });
                    dialag.Cancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialag.Dismiss();
                        }
                    });
                }
            }
        });
        binding.llEdition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    queryVersionUpgradeConfigDetail();
                }
            }
        });
        binding.llCancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    // The account-cancellation row opens a Flutter screen built from the cached
                    // engine "main", with "page" set to "logoffTip" as an extra.
                    Intent intent = BaseFlutterActivity.withCachedEngine("main").build(SetUpActivity.this);
                    intent.putExtra("page", "logoffTip");
                    startActivity(intent);
                }
            }
        });
        binding.llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(SetUpActivity.this, StopPushActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void logout(){
        // The network is checked before the spinner is shown, so an offline tap gives only a toast
        // and no pending callback.
        if(NetWork.isNetworkAvailable(this)){
            RoundProcessDialog.showLoading(this);
            new LoginBusiness(this).logout();
        }else{
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    private void queryVersionUpgradeConfigDetail(){
        if(NetWork.isNetworkAvailable(this)){
            RoundProcessDialog.showLoading(this);
            new LoginBusiness(this).queryVersionUpgradeConfigDetail();
        }else{
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    @Override
    public void callBackApiAnyObj(boolean success, String msg, Object obj, String apiName) {
        // Replies can arrive after the page has closed, so a destroyed activity returns before
        // touching any views or dialogs.
        if (isDestroyed()){return;}
        RoundProcessDialog.dismissLoading();
        if(success){
            switch (apiName){
                case "logout":
                    // A successful sign-out deletes the stored user entities and clears SPUtils
                    // before the page closes, which is why getData hides sign-out the next time
                    // the page opens.
                    etms_user_ouManager.getInstance().deleteAllEntities(this);
                    ProjectUtil.showShort(this,"退出成功");
                    SPUtils.getInstance().clear();
                    onBackPressed();
                    RoundProcessDialog.dismissLoading();
                    break;
                case "queryVersionUpgradeConfigDetail1":
                    UpdateObj updateObj1 = (UpdateObj) obj;
                    // In this case the version is updated only on the label, without a dialog. An
                    // empty versionCode, or one equal to the installed version name, counts as up
                    // to date.
                    if(updateObj1.versionCode.equals("")||ProjectUtil.getVerName(this).equals(updateObj1.versionCode)){
                        try {
                            binding.tvEdition.setText("当前已是最新版本:"+getPackageManager().getPackageInfo(getPackageName(),0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }else{
                        binding.tvEdition.setText("有新版本可更新"+updateObj1.versionCode);
                    }
                    break;
                case "queryVersionUpgradeConfigDetail":
                    RoundProcessDialog.dismissLoading();
                    UpdateObj updateObj = (UpdateObj) obj;
                    // An empty versionCode from the server means there is nothing to offer, so the
                    // method returns after a toast.
                    if(updateObj.versionCode.equals("")){
                        ProjectUtil.showShort(this,"已是最新版本");
                        return;
                    }
                    // Both versions are compared as integers after trimming and removing dots. For
                    // example, "1.2.3" becomes 123 and "1.3.0" becomes 130, so 123 < 130 offers
                    // the update. If the numbers are equal or the installed one is higher, the
                    // toast says the app is already current.
                    if(Integer.parseInt(ProjectUtil.getVerName(this).trim().replace(".",""))<Integer.parseInt(updateObj.versionCode.trim().replace(".",""))){
                        // An update is offered only when updateFlag is 1; any other value gives
                        // the up-to-date toast. Within that, updateType 0 shows a dialog with a
                        // later option, and updateType 1 shows one without it.
                        if(updateObj.updateFlag==1){
                            if(updateObj.updateType==0){//非强制
                                String str="检测到最新版本:"+updateObj.versionCode+"是否更新";
                                UpdataNoDialog dialag = new UpdataNoDialog(this,R.style.loading_dialog,"提示",str,true,true,"稍后再说","立即更新",updateObj.upgradeTips);
                                dialag.Ok().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialag.Dismiss();
                                        new DownLoadUtils(getApplicationContext(),updateObj.downUrl, "芜优停车", SetUpActivity.this,updateObj.md5,updateObj.updateType,updateObj.versionCode,updateObj.upgradeTips,"SetUpActivity");
                                    }
                                });
                                dialag.Cancel().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialag.Dismiss();
                                    }
                                });
                            }else if(updateObj.updateType==1){
                                String str="检测到最新版本:"+updateObj.versionCode;
                                SpannableStringBuilder strColor = new SpannableStringBuilder(str);
                                // With updateType 1 and an empty downUrl, no dialog is shown at
                                // all.
                                if(updateObj.downUrl.equals("")){return;}
                                UpdateDialog dialag = new UpdateDialog(this,R.style.loading_dialog,"提示",strColor,false,true,"","立即更新",updateObj.upgradeTips);
                                dialag.Ok().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // In this branch, OK starts the download without
                                        // dismissing the dialog, so the dialog stays on screen.
                                        new DownLoadUtils(getApplicationContext(),updateObj.downUrl, "芜优停车", SetUpActivity.this,updateObj.md5,updateObj.updateType,updateObj.versionCode,updateObj.upgradeTips,"SetUpActivity");
                                    }
                                });
                                dialag.Cancel().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Cancelling this dialog closes the settings page itself,
                                        // not just the dialog.
                                        finish();
                                        dialag.Dismiss();
                                    }
                                });
                            }
                        }else{
                            ProjectUtil.showShort(this,"已是最新版本");
                        }
                    }else{
                        ProjectUtil.showShort(this,"已是最新版本");
                    }
                    break;
            }
        }else{
            // A failed logout is handled like a successful one: stored entities are deleted, the
            // page closes and the success toast is shown. SPUtils is not cleared on this path.
            // Every other failure goes to remindMessage.
            if(apiName.equals("logout")){
                RoundProcessDialog.dismissLoading();
                etms_user_ouManager.getInstance().deleteAllEntities(this);
                onBackPressed();
                ProjectUtil.showShort(this,"退出成功");
            }else {
                remindMessage(msg);
            }
        }
    }
    private ProgressDialog dialog;
    /**
     * Creates the ProgressDialog lazily on the first call and reuses it for each later call. Each
     * call passes i straight to progress().
     */
    public void pro(int i){
        if(dialog==null){
            dialog= new ProgressDialog(this, R.style.loading_dialog);
        }
        dialog.progress(i);
    }
    /**
     * Nulling the field after dismissing means the next pro() call builds a new dialog rather than
     * reusing the dismissed one.
     */
    public void dis(){
        if(dialog!=null){
            dialog.dismiss();
            dialog=null;
        }
    }

    private void remindMessage(String msg){
        RoundProcessDialog.dismissLoading();
        // An empty message produces no dialog; only the spinner is cleared.
        if(msg.equals("")){return;}
        RemindDialog dialag = new RemindDialog(this, R.style.loading_dialog,"提示",msg,false,true,null,"确定");
        dialag.Ok().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialag.Dismiss();
                RoundProcessDialog.dismissLoading();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // finish() runs after super, and DynamicBack matches the Dynamic call made in onCreate.
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }

}
