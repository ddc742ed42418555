/*
 * Bottom-anchored dialog-style activity where the user types a plate in LicensePlateView1, picks a
 * plate colour and ticks an agreement box, then asks for the car's bill. Pay validates the plate
 * with ProjectUtil.isCarNo and calls PayBusiness.carBillList. The answer comes back through
 * callBackApiAnyObj, which opens H5Activity with the bill's inUuid or shows a reminder. When
 * H5Activity returns RESULT_OK for request 1, this activity closes as well. onPause clears the
 * plate view's static input state.
 */
package com.calmebex.WitParking.Tools.Dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.HomeObj;
import com.calmebex.WitParking.BussinessLayer.PayBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.View.LicensePlateView1;
import com.calmebex.WitParking.databinding.ActivityAddcardialogBinding;

public class AddCarDialogActivity extends Activity implements CallBackApiAnyObjDelegate,LicensePlateView1.InputListener{

    /**
     * Only its isSelect flag is used, as the agreement state; the pay handler reads this flag, not
     * the checkbox.
     */
    private final HomeObj homeObj = new HomeObj();
    private ActivityAddcardialogBinding binding;
    private RemindDialog dialog = null;

    public int widthMetrics;
    public int heightMetrics;
    /**
     * Colour code sent with validation and the bill query; 1 is also the code the blue_plate
     * choice sets, and it stays until the radio group changes.
     */
    private int plateColor=1;//车牌颜色

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; with BOTTOM gravity the window
        // spans the bottom of the screen.
        getWindow().setLayout(-1, -2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthMetrics = dm.widthPixels;
        heightMetrics = dm.heightPixels;
        binding = ActivityAddcardialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A tap outside the window finishes the activity.
        setFinishOnTouchOutside(true);
        JumpAnimation.DynamicTop(this);
        getData();
        setView();
        setListener();
    }

    private void getData() {
        // The agreement starts ticked, so pay sends "1" unless the user unticks it.
        homeObj.isSelect = true;
        binding.check.setChecked(true);
    }

    private void setView() {
        binding.plateView.setInputListener(this);
        binding.plateView.setKeyboardContainerLayout(binding.mainRlContainer);
        binding.plateView.hideLastView();
        // A first RemindDialog exists so remindMessage can call isShowing on it before any
        // reminder has been built.
        dialog = new RemindDialog(this);
    }

    private void setListener() {
        binding.rlReturn.setOnClickListener(view->onBackPressed());

        //同意点击事件
        binding.llCheck.setOnClickListener(view -> {
            // The flag and the checkbox must flip together, since the checkbox alone does not
            // reach the request.
            if (homeObj.isSelect) {
                homeObj.isSelect = false;
                binding.check.setChecked(false);
            }else{
                homeObj.isSelect = true;
                binding.check.setChecked(true);
            }
        });

        // Maps the checked radio id to a colour code; for example yellow_plate gives 2 and
        // others_plate gives 0. An id not listed keeps the previous code.
        binding.rgPlate.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.blue_plate) {
                plateColor = 1;
            }else if (i == R.id.yellow_plate){
                plateColor = 2;
            }else if (i == R.id.green_plate){
                plateColor = 5;
            }else if (i == R.id.yellowgreen_plate){
                plateColor = 6;
            }else if (i == R.id.black_plate){
                plateColor = 3;
            }else if (i == R.id.white_plate){
                plateColor = 4;
            }else if (i == R.id.others_plate){
                plateColor = 0;
            }
        });

        binding.pay.setOnClickListener(view->{
            String dataStr = binding.plateView.getText();
            // If validation fails, no request is sent.
            if(ProjectUtil.isCarNo(this,dataStr,plateColor)){
                // "1" when the agreement is ticked, otherwise "0".
                carBillList(dataStr,homeObj.isSelect?"1":"0",plateColor);
            }
        });
    }

    /**
     * 查询账单列表
     */
    private void carBillList(String dataStr,String value,int plate_color) {
        // When offline, no request is made, the pay button stays enabled and a short toast is
        // shown.
        if (NetWork.isNetworkAvailable(this)) {
            // Pay stays disabled until the callback answers, so repeated taps cannot send
            // duplicate queries.
            binding.pay.setEnabled(false);
            RoundProcessDialog.showLoading(AddCarDialogActivity.this);
            new PayBusiness(this).carBillList(dataStr,value,plate_color);
        }else{
            ProjectUtil.showShort(AddCarDialogActivity.this, "请检查网络后重试");
        }
    }

    @Override
    public void callBackApiAnyObj(boolean flag, String message, Object object, String method) {
        // The network answer can arrive after the activity is gone; returning here keeps it from
        // touching dead views and dialogs.
        if (isDestroyed()) {
            return;
        }
        RoundProcessDialog.dismissLoading();
        if (flag) {
            //带入返回值
            if ("carBillList".equals(method)) {
                // On success this method's object is taken to be a CarBillObj.
                CarBillObj carBillObj = (CarBillObj) object;
                // An empty inUuid means there is nothing to pay. Otherwise H5Activity opens in
                // "pay" mode with request code 1, which onActivityResult checks.
                if (!carBillObj.inUuid.equals("")) {
                    Intent intent = new Intent(AddCarDialogActivity.this, H5Activity.class);
                    intent.putExtra("inUuid", carBillObj.inUuid);
                    intent.putExtra("type", "pay");
                    startActivityForResult(intent, 1);
                }else{
                    remindMessage("暂无需要支付的订单");
                }
                binding.pay.setEnabled(true);
            }
        }else{
            // On failure the message passed to the callback is shown and pay is enabled again.
            remindMessage(message);
            binding.pay.setEnabled(true);
        }
    }

    /**
     * 统一提示框
     * @param message
     */
    private void remindMessage(String message) {
        RoundProcessDialog.dismissLoading();
        // An empty message shows nothing. While a reminder is still showing, a new message is
        // dropped.
        if (!message.equals("")) {
            if (!dialog.isShowing()) {
                // Replacing the field means the next isShowing check looks at this newest dialog.
                dialog = new RemindDialog(this, R.style.loading_dialog, "提示", message, false, true, null, "确定");
                dialog.Ok().setOnClickListener(v -> {
                    dialog.Dismiss();
                    RoundProcessDialog.dismissLoading();
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //到h5页面关闭页面
        if (resultCode == RESULT_OK) {
            // Only a completed payment page (request 1 with RESULT_OK) closes this screen; any
            // other return leaves the form open.
            if (requestCode == 1) {
                onBackPressed();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // LicensePlateView1 keeps its input in static fields, so they are reset here to give the
        // next open an empty plate. This also runs when H5Activity covers this screen.
        LicensePlateView1.updateViewPosition = 0;
        LicensePlateView1.editText.setText("");
        LicensePlateView1.stringBuffer.delete(0, LicensePlateView1.stringBuffer.length());
        LicensePlateView1.stringBuffer = new StringBuffer();
        for (int mm = 0; mm < LicensePlateView1.TextViews.length; mm++) {
            LicensePlateView1.TextViews[mm].setText("");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation runs right after the back handling and before finish.
        JumpAnimation.DynamicDown(this);
        finish();
    }

    /**
     * Required by InputListener; nothing happens when content is deleted or completed.
     */
    @Override
    public void deleteContent() {
    }

    @Override
    public void inputComplete(String content) {
    }

}
