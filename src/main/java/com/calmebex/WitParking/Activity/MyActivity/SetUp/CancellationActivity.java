/*
 * Shows a fixed contact notice with the phone number in bold, plus a back button that closes the
 * page with the shared exit animation. onCreate inflates the view binding first, then runs
 * getData, setData and setListener in that order, because setData and setListener both read views
 * from the binding. A logout request can be sent through LoginBusiness, and its reply comes back
 * through callBackApiAnyObj, matched by apiName. Failures are shown in a dialog by remindMessage.
 */
package com.calmebex.WitParking.Activity.MyActivity.SetUp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import com.calmebex.WitParking.Activity.BaseActivity.BaseWhiteActivity;
import com.calmebex.WitParking.BussinessLayer.LoginBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.databinding.ActivityCancellationBinding;

public class CancellationActivity extends BaseWhiteActivity implements CallBackApiAnyObjDelegate {
    private ActivityCancellationBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpAnimation.Dynamic(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityCancellationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getData();
        setData();
        setListener();
    }

    private void getData() {
    }

    private void setData() {
        SpannableStringBuilder bold = new SpannableStringBuilder("　　如果您对本隐私政策或个人信息保护相关事宜有任何疑问或投诉、建议，或需要注销账户时，您可以通过固定电话0000-0000000与我们联系，我们将在10个工作日内核实并处理您反馈的问题。");
        // Bold the phone number
        final StyleSpan bss = new StyleSpan(Typeface.BOLD);
        // The offsets are char indices into the literal above: characters 52 up to, but not
        // including, 64 get the bold span, which is twelve characters. Any edit to the text before
        // or inside that range has to move both numbers with it.
        bold.setSpan(bss, 52, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tv.setText(bold);
    }

    private void setListener() {
        binding.rlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void logout(){
        // The network is checked first so that no loading spinner appears for a request that is
        // never sent. When offline, only a short toast is shown.
        if(NetWork.isNetworkAvailable(this)){
            RoundProcessDialog.showLoading(this);
            new LoginBusiness(this).logout();
        }else{
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    @Override
    public void callBackApiAnyObj(boolean success, String msg, Object obj, String apiName) {
        // The reply can arrive after the page has closed, so a destroyed activity returns before
        // it touches the spinner or any dialog.
        if (isDestroyed()){return;}
        RoundProcessDialog.dismissLoading();
        if(success){
            switch (apiName){
                case "logout":
                    break;
            }
        }else{
            remindMessage(msg);
        }
    }
    private void remindMessage(String msg){
        RoundProcessDialog.dismissLoading();
        // The spinner is dismissed first, even when an empty message means no dialog is built at
        // all.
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
        // finish() runs after super, and DynamicBack matches the JumpAnimation.Dynamic call made
        // in onCreate, so entering and leaving use the paired transitions.
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }
}
