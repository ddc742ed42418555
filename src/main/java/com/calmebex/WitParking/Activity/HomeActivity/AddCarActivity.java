/*
 * Lets the user type a licence plate, pick its colour and register the car with the backend, then
 * offers to certify it. The add button checks the plate, works out a vehicle type from its length
 * and calls MyBusiness.addUserCar. MyBusiness reports back through callBackApiAnyObj, keyed by
 * method name. After a successful add, a dialog sends plates whose first two characters contain 皖B
 * to API certification and all other plates to ManualAuditActivity; this page forwards that
 * activity's result code and then closes. LicensePlateView keeps its input in static fields, so
 * onPause wipes them for the next screen that uses the view.
 */
package com.calmebex.WitParking.Activity.HomeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.AuthenticationActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.ManualAuditActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AuthenticationObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.AuthenticationDialog;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.Tools.View.LicensePlateView;
import com.calmebex.WitParking.databinding.ActivityAddCarBinding;

// 添加车辆
public class AddCarActivity extends BaseActivity implements LicensePlateView.InputListener, CallBackApiAnyObjDelegate {

    private ActivityAddCarBinding binding;
    /**
     * Colour code sent with the add request. It starts at 1, the blue-plate code, and the radio
     * group listener updates it.
     */
    private int plateColor = 1;                        //	车牌颜色(0:其他 1:蓝牌 2：黄牌 3：黑牌 4：白牌 5：绿牌新能源 6 黄绿新能源车牌)
    /**
     * Plate text captured when the add button is tapped, with asterisks stripped. The
     * certification dialog and the 皖B result handling read it later, so it must be set before any
     * callback arrives.
     */
    private String plateViewText;
    /**
     * Created in setView during onCreate, because an activity has to register result launchers
     * before it is started.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityAddCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        JumpAnimation.Dynamic(AddCarActivity.this);     // 跳转动画
        setView();
        setListener();
        // The plate view reports input events to this activity and draws its keyboard inside the
        // root container.
        binding.plateView.setInputListener(this);       // 设置输入监听
        binding.plateView.setKeyboardContainerLayout(binding.mainRlContainer);
        binding.plateView.hideLastView();
    }

    private void setView()
    {
        RelativeLayout.LayoutParams paramsemp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(paramsemp);

        // 认证页面返回后带回结果码并关闭本页
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The audit page's result code is passed unchanged to whoever started this page, and
            // then this page closes.
            setResult(result.getResultCode());
            finish();
        });
    }

    private void setListener()
    {
        //返回键监听
        binding.rlReturn.setOnClickListener(view -> {
            // Clears the plate input before leaving, so typed characters are not left in the view.
            binding.plateView.clearEditText();
            onBackPressed();
        });

        // 车牌颜色选择
        binding.rgPlate.setOnCheckedChangeListener((group, i) -> {
            // Maps each radio button id to its numeric colour code. An id not listed here leaves
            // the previous value in place.
            if (i == R.id.blue_plate)
                plateColor = 1;  //	(0:其他 1:蓝牌 2：黄牌 3：黑牌 4：白牌 5：绿牌新能源 6 黄绿新能源车牌)
            else if (i == R.id.yellow_plate)
                plateColor = 2;
            else if (i == R.id.green_plate)
                plateColor = 5;
            else if (i == R.id.yellowgreen_plate)
                plateColor = 6;
            else if (i == R.id.black_plate)
                plateColor = 3;
            else if (i == R.id.white_plate)
                plateColor = 4;
            else if (i == R.id.others_plate)
                plateColor = 0;
        });

        // 点击添加按钮
        binding.addCar.setOnClickListener(view -> {
            // The add only goes ahead when Utils.isFastClick returns true, which screens out
            // repeated taps.
            if (Utils.isFastClick())
            {
                plateViewText = binding.plateView.getText();
                // ProjectUtil.isCarNo checks the text against the chosen colour. If the check
                // fails, nothing is sent.
                if (ProjectUtil.isCarNo(AddCarActivity.this, plateViewText, plateColor))
                {
                    // 7位车牌为小型车，其余为新能源车
                    plateViewText = plateViewText.replace("*", "");
                    // The length after stripping decides the type: a 7-character plate gives 0 and
                    // an 8-character plate gives 1.
                    int licenseType = plateViewText.length() == 7 ? 0 : 1;      // 车辆类型（0小型车、1新能源车）

                    addUserCar(plateViewText, licenseType);
                }
            }
        });
    }

    // 添加车辆
    private void addUserCar(String carNumber, Integer licenseType)
    {
        // Connectivity is checked first. When offline, only a toast appears and no loading dialog
        // is opened.
        if (NetWork.isNetworkAvailable(AddCarActivity.this))
        {
            RoundProcessDialog.showLoading(AddCarActivity.this);
            // The outcome arrives later in callBackApiAnyObj with the method name addUserCar, and
            // the loading dialog stays up until then.
            new MyBusiness(AddCarActivity.this).addUserCar(carNumber, licenseType, plateColor);
        }
        else ProjectUtil.showShort(AddCarActivity.this, "请检查网络后重试");
    }

    //	皖B车牌认证
    private void verifyWanB(String licensePlate)
    {
        if (NetWork.isNetworkAvailable(AddCarActivity.this))
        {
            RoundProcessDialog.showLoading(AddCarActivity.this);
            // The answer comes back in callBackApiAnyObj as commitCertificationWanB, carrying an
            // AuthenticationObj.
            new MyBusiness(AddCarActivity.this).commitCertificationWanB(licensePlate);
        }
        else ProjectUtil.showShort(AddCarActivity.this, "请检查网络后重试");
    }

    @Override
    public void callBackApiAnyObj(boolean success, String resultCode, Object object, String method)
    {
        // Callbacks can arrive after the activity is destroyed, so the handler returns without
        // touching views or dialogs.
        if (isDestroyed()) return;

        // The loading dialog is closed for every outcome, before the code branches on success.
        RoundProcessDialog.dismissLoading();
        if (success)
        {
            switch (method)
            {
                case "addUserCar":      // 添加车辆
                {
                    AuthenticationDialog dialog = new AuthenticationDialog(AddCarActivity.this, R.style.authent_dialog, "温馨提示",
                            "1、认证车辆可保护隐私，防止他人绑定" + "\n2、认证后可开启车辆实时出入场通知" + "\n3、认证后可至停车缴费列表查询停车订单" + "\n4、认证车辆后可使用便民查询服务", true, true, "稍后认证", "去认证");

                    dialog.Ok().setOnClickListener(view -> {
                        // Only the first two characters are tested, so 皖B must start the plate to
                        // take the API route.
                        if (plateViewText.substring(0, 2).contains("皖B"))          // 皖B车牌走接口认证
                            verifyWanB(plateViewText);
                        else                                                                  //其他车牌走人工认证
                        {
                            Intent intent = new Intent(AddCarActivity.this, ManualAuditActivity.class);
                            intent.putExtra("licensePlate", plateViewText);
                            // The launcher receives the audit page's result, forwards it and
                            // closes this page.
                            if (launcher != null) launcher.launch(intent);
                        }
                        dialog.Dismiss();
                    });

                    dialog.Cancel().setOnClickListener(view -> {
                        setResult(RESULT_OK);
                        onBackPressed();
                        dialog.Dismiss();
                    });

                    ProjectUtil.showShort(AddCarActivity.this, "添加成功");
                }
                break;

                case "commitCertificationWanB":     //皖B车牌认证
                {
                    // This page finishes before the reply is examined. A resultCode of 500 then
                    // opens AuthenticationActivity with the plate, and 200 only shows a success
                    // toast.
                    setResult(RESULT_OK);
                    finish();
                    AuthenticationObj object1 = (AuthenticationObj) object;
                    if (object1.resultCode.equals("500"))   // 认证失败
                    {
                        Intent intent = new Intent(AddCarActivity.this, AuthenticationActivity.class);
                        intent.putExtra("licensePlate",plateViewText);
                        startActivity(intent);
                    }
                    else if (object1.resultCode.equals("200"))
                        ProjectUtil.showShort(AddCarActivity.this,"认证成功");
                }
                break;
            }
        }
        else remindMessage(resultCode);
    }

    // 提示消息
    private void remindMessage(String Message)
    {
        RoundProcessDialog.dismissLoading();
        // An empty message means there is nothing to show, so no dialog is built.
        if (!Message.equals(""))
        {
            RemindDialog dialog = new RemindDialog(AddCarActivity.this, R.style.loading_dialog, "提示", Message,
                    false, true, null, "确定");
            dialog.Ok().setOnClickListener(view -> {
                dialog.Dismiss();
                RoundProcessDialog.dismissLoading();

            });
        }
    }

    @Override
    public void deleteContent()
    {}
    @Override
    public void inputComplete(String carNumber)
    {}


    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // On a press, the keyboard closes and the plate cells are re-enabled when
        // Constant.isShouldHideInput returns true for both the focused view and the shared
        // province list view. The press is then dispatched as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) //点击区域不在键盘及车牌省份列表，隐藏键盘
        {
            if (Constant.isShouldHideInput(getCurrentFocus(), event) && Constant.isShouldHideInput(LicensePlateView.mProvinceView, event))
            {
                binding.plateView.closeKeyboard();
                binding.plateView.setTextViewsEnable(true);
            }
            return super.dispatchTouchEvent(event);
        }
        // 如果拦截则直接返回true
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        // Other events go to the window first. Only events it does not consume reach onTouchEvent.
        return onTouchEvent(event);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
        // The exit animation plays after finish, mirroring the entry animation started in
        // onCreate.
        JumpAnimation.DynamicBack(AddCarActivity.this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // LicensePlateView keeps its cursor position, edit text, buffer and cell views in static
        // fields shared by every instance, so all of them are reset here. The buffer is emptied
        // and then replaced with a new one.
        LicensePlateView.updateViewPosition = 0;
        LicensePlateView.editText.setText("");
        LicensePlateView.stringBuffer.delete(0, LicensePlateView.stringBuffer.length());
        LicensePlateView.stringBuffer = new StringBuffer();

        for (int i = 0; i < LicensePlateView.TextViews.length; i++)
            LicensePlateView.TextViews[i].setText("");
    }

}
