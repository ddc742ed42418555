/*
 * Offers a back button and two rows that each open H5Activity, one for reservation orders and one
 * for payment records. The only difference between the two rows is the "type" extra they pass.
 * onCreate inflates the view binding before setListener wires the clicks, since the listeners are
 * attached to binding views. Network replies come back through callBackApiAnyObj. Only failures
 * are acted on there: the loading spinner is dismissed and the message is shown in a dialog unless
 * it is empty.
 */
package com.calmebex.WitParking.Activity.MyActivity.SetUp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calmebex.WitParking.Activity.BaseActivity.BaseWhiteActivity;
import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.BussinessLayer.LoginBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.databinding.ActivityOrderRecordBinding;

public class OrderRecordActivity extends BaseWhiteActivity implements CallBackApiAnyObjDelegate {
    private ActivityOrderRecordBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpAnimation.Dynamic(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityOrderRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setListener();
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
                // Both rows build the same Intent to H5Activity, so the target screen is told
                // apart only by the "type" string put on it.
                Intent intent=new Intent(OrderRecordActivity.this, H5Activity.class);
                intent.putExtra("type","预约订单");
                startActivity(intent);
            }
        });
        binding.llPolicy.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(OrderRecordActivity.this, H5Activity.class);
                intent.putExtra("type","缴费记录");
                startActivity(intent);
            }
        });
    }

    private void logout(){
        // The network is checked before the spinner is shown, so an offline tap leaves no spinner
        // waiting on a callback that will never come. A toast is shown instead.
        if(NetWork.isNetworkAvailable(this)){
            RoundProcessDialog.showLoading(this);
            new LoginBusiness(this).logout();
        }else{
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    @Override
    public void callBackApiAnyObj(boolean success, String msg, Object obj, String apiName) {
        // The result can arrive after this activity is destroyed, so the method returns early
        // before touching any dialog.
        if (isDestroyed()){return;}
        RoundProcessDialog.dismissLoading();
        // A successful call needs no action here; the spinner was already dismissed just above.
        if(!success){
            remindMessage(msg);
        }
    }
    private void remindMessage(String msg){
        RoundProcessDialog.dismissLoading();
        // An empty failure message produces no dialog; only the spinner is cleared.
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
        // The back button calls this same method, so tapping it and pressing system back both
        // finish the page with the DynamicBack exit animation.
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }
}
