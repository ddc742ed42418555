/*
 * Lets the user confirm a vehicle, whose plate arrives as the "licensePlate" intent extra, by
 * typing a six-character identification code. The submit button is enabled only while the field
 * holds exactly six characters. A tap sends the plate and the trimmed code through MyBusiness, and
 * the reply comes back to callBackApiAnyObj with apiName "commitCertification". A "200" result
 * shows a success dialog that reports -1 (RESULT_OK) to the caller. "500" results are counted in
 * miss, and from the third failure on the user is offered manual review in ManualAuditActivity,
 * whose result code is passed straight back before this screen closes.
 */
package com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AuthenticationObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.AuthenticationDialog;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.CloseUniversalKey;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.databinding.ActivityAuthenticationBinding;

//车辆识别代号认证
public class AuthenticationActivity extends BaseActivity implements CallBackApiAnyObjDelegate {
    private ActivityAuthenticationBinding binding;
    private String licensePlate = "";//车牌号
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Number of "500" replies during this screen's lifetime. It is never reset, so once three
     * failures have happened every further failure keeps offering manual review.
     */
    private int miss = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityAuthenticationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(this);
        getData();
        setview();
        setListener();
    }

    private void getData(){
        // The extra may be absent, leaving licensePlate null. The hint text and later submissions
        // are then skipped.
        licensePlate = getIntent().getStringExtra("licensePlate");
        if (licensePlate != null){
            binding.tvLicensePlate.setText(String.format("您正在为%s进行认证",licensePlate));
        }
    }

    private void setview(){
        // Registered during onCreate because the Activity Result API requires registration before
        // the activity is started. The callback forwards ManualAuditActivity's result code
        // unchanged and closes this screen.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            //人工认证结果回调
            setResult(result.getResultCode());
            finish();
        });

        // Sizes the placeholder view to the status bar height, so content laid out under the
        // fullscreen flags set in onCreate starts below the status bar.
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(para);
        // Starts disabled; only codeEditChangedListener enables it, once the field reaches six
        // characters.
        binding.commit.setEnabled(false);
        binding.nervsid.addTextChangedListener(new codeEditChangedListener());
    }

    private void setListener(){
        //返回
        binding.rlReturn.setOnClickListener(view -> onBackPressed());
        //提交
        binding.commit.setOnClickListener(view -> {
            if (Utils.isFastClick()) {//防双击
                CloseUniversalKey.Close(this);
                commitCertification();
            }
        });
    }

    //提交车辆识别代号认证
    private void commitCertification() {
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(this);
            // The loading dialog is already showing at this point; callBackApiAnyObj is what
            // dismisses it.
            if (licensePlate != null){
                MyBusiness business = new MyBusiness(this);
                business.commitCertification(licensePlate,binding.nervsid.getText().toString().trim());
            }
        } else {
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    @Override
    public void callBackApiAnyObj(boolean isSuccess, String message, Object object, String apiName) {
        // The loader is dismissed before the destroyed check, so it is closed even when the reply
        // arrives after the activity is gone.
        RoundProcessDialog.dismissLoading();
        if(this.isDestroyed()){
            return;
        }
        if (isSuccess){
            if ("commitCertification".equals(apiName)) {//识别代号认证
                AuthenticationObj obj = (AuthenticationObj) object;
                if (obj.resultCode.equals("500")){//失败
                    // miss is incremented before the comparison. The first and second failures
                    // show the server's message; the third makes miss 3 and shows "连续3次" with the
                    // manual review choice.
                    if (++miss > 2){
                        remindMessage("车辆识别代号连续" + miss + "次输入错误");
                    }else {
                        remindNetInfo(obj.resultMessage);
                    }
                }else if (obj.resultCode.equals("200")){//成功
                    // The dialog's single button reports -1 to the caller and leaves the screen;
                    // the other arguments leave its message and second button empty.
                    AuthenticationDialog dialog = new AuthenticationDialog(this,
                            R.style.authent_dialog,"认证成功","",
                            true,false,"我知道了","");
                    dialog.Ok1().setOnClickListener(view -> {
                        setResult(-1);
                        onBackPressed();
                        dialog.Dismiss();
                    });
                }
            }
        }else {
            remindNetInfo(message);
        }
    }

    private void remindMessage(String message) {
        // An empty message shows no dialog. "人工审核" opens ManualAuditActivity through launcher with
        // the same plate. "重新输入" clears the field, which through the text watcher disables submit
        // again.
        if (!message.equals("")){
            RemindDialog dialog = new RemindDialog(this,
                    R.style.loading_dialog,"认证失败", message,
                    true,true,"重新输入","人工审核");
            dialog.Ok().setOnClickListener(view -> {
                Intent intent = new Intent(this, ManualAuditActivity.class);
                intent.putExtra("licensePlate",licensePlate);
                launcher.launch(intent);
                dialog.Dismiss();
            });
            dialog.Cancel().setOnClickListener(view -> {
                binding.nervsid.setText("");
                dialog.Dismiss();
            });
        }
    }

    private void remindNetInfo(String message) {
        if (!message.equals("")){
            RemindDialog dialog = new RemindDialog(this,
                    R.style.loading_dialog,"提示", message,
                    false,true,null,"确定");
            dialog.Ok().setOnClickListener(view -> {
                dialog.Dismiss();
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code field is cleared on every result, which disables submit through the watcher.
        // Only RESULT_OK with request code 1 closes the screen with -1.
        binding.nervsid.setText("");
        if (resultCode == RESULT_OK){
            if (requestCode == 1){//人工认证成功回调
                setResult(-1);
                onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }

    //自定义编辑框监听
    class codeEditChangedListener implements TextWatcher {
        /**
         * Length exactly 6 switches to the green background and enables submit; any other length
         * restores the default background and disables it. For example, 5 gives disabled, 6 gives
         * enabled and 7 gives disabled. afterTextChanged repeats the same check.
         */
        public void onTextChanged(CharSequence charSequence, int a, int b, int c) {
            if (charSequence.length() == 6) {
                binding.commit.setBackgroundResource(R.drawable.bg_green_login4);
                binding.commit.setEnabled(true);
            } else {
                binding.commit.setBackgroundResource(R.drawable.bg_login_btn4);
                binding.commit.setEnabled(false);
            }
        }

        public void beforeTextChanged(CharSequence charSequence, int a, int b, int c) {
        }

        public void afterTextChanged(Editable editable) {
            if (editable.length() == 6) {
                binding.commit.setBackgroundResource(R.drawable.bg_green_login4);
                binding.commit.setEnabled(true);
            } else {
                binding.commit.setBackgroundResource(R.drawable.bg_login_btn4);
                binding.commit.setEnabled(false);
            }
        }
    }

}
