/*
 * Runs a bottom-anchored, full-width dialog-style screen where the user enters a license plate in
 * LicensePlateView1 and toggles a checkbox. Tapping pay validates the plate and asks PayBusiness
 * for the car's bill, passing this activity as the callback; CallBackApiAnyObj then either opens
 * NewsActivity with the bill's inUuid under request code 1 or shows a reminder. A RESULT_OK reply
 * to request code 1 closes this screen. Plate input lives in static fields of LicensePlateView1,
 * which onPause resets.
 */
package com.calmebex.WitParking.Tools.Diglog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calmebex.WitParking.Activity.Home.NewsActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.HomeObj;
import com.calmebex.WitParking.BussinessLayer.PayBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.View.LicensePlateView1;

public class AddCarDialogActivity extends Activity implements CallBackApiAnyObjDelegate, LicensePlateView1.InputListener {
    private Unbinder knife;
    private HomeObj homeObj;
    public int widthMetrics;
    public int heightMetrics;
    @BindView(R.id.rl_return)
    ImageView rl_return;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.activity_lpv)
    LicensePlateView1 mPlateView;

    @BindView(R.id.main_rl_container)
    RelativeLayout mContainer;

    @BindView(R.id.pay)
    TextView pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content out behind the status bar and asks for dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_addcardialog);
        this.setFinishOnTouchOutside(true);// 设置窗口外触摸关闭窗口
        homeObj = new HomeObj();
        // Binding must follow setContentView, since the @BindView fields are looked up in the
        // inflated layout; the Unbinder is kept for onDestroy.
        knife = ButterKnife.bind(this);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); //宽度为全屏
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        DisplayMetrics metrics = new DisplayMetrics();//New一个度量单位
        getWindowManager().getDefaultDisplay().getMetrics(metrics);//获取屏幕信息
        widthMetrics = metrics.widthPixels;
        heightMetrics = metrics.heightPixels;
        JumpAnimation.DynamicTop(AddCarDialogActivity.this);
        // Order matters: getData and setView use bound views, and setView creates the default
        // dialag that remindMessage checks before any result can arrive.
        getData();
        setView();
        setListener();
    }

    private void getData() {
        // The selection starts on, so the flag sent with the request is "1" unless the user
        // unticks the row.
        homeObj.isSelect = true;
        check.setChecked(true);
    }

    private void setListener() {
        rl_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // homeObj.isSelect holds the choice and the checkbox mirrors it; tapping the row flips
        // both.
        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeObj.isSelect) {
                    homeObj.isSelect = false;
                    check.setChecked(false);
                } else {
                    homeObj.isSelect = true;
                    check.setChecked(true);
                }
            }
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String licensePlate = "";
                // With eight plate cells the whole text is used; otherwise at least seven
                // characters are needed and only the first seven are kept, so "ABCDEFGH" becomes
                // "ABCDEFG". Shorter input shows a toast and leaves the plate empty for the check
                // below.
                if (LicensePlateView1.ITEM_VIEW_COUNT == 8) {
                    licensePlate = mPlateView.getText();
                } else {
                    if (mPlateView.getText().length() > 6) {
                        licensePlate = mPlateView.getText().substring(0, 7);
                    } else {
                        ProjectUtil.showShort(AddCarDialogActivity.this, "请输入正确车牌号");
                    }
                }
                if (ProjectUtil.isCarNo(licensePlate)) {

                    // The checkbox choice is sent as the string flag "1" or "0".
                    if (homeObj.isSelect) {
                        carBillList(licensePlate, "1");
                    } else {
                        carBillList(licensePlate, "0");
                    }
                } else {
                    ProjectUtil.showShort(AddCarDialogActivity.this, "请输入正确车牌号");
                }

            }
        });
    }

    /**
     * Offline, only a toast is shown. Online, pay is disabled and a loading indicator shown before
     * the request starts, and CallBackApiAnyObj re-enables pay when the carBillList result or a
     * failure comes back.
     */
    private void carBillList(String licensePlate, String isVisf) {
        if (NetWork.isNetworkAvailable(AddCarDialogActivity.this)) {
            pay.setEnabled(false);
            RoundProcessDialog.showLoading(AddCarDialogActivity.this);
            new PayBusiness(this).carBillList(licensePlate, isVisf);
        } else {
            ProjectUtil.showShort(AddCarDialogActivity.this, "请检查网络后重试");
        }
    }

    private void setView() {
        mPlateView.setInputListener(this);
        mPlateView.setKeyboardContainerLayout(mContainer);
        mPlateView.hideLastView();
        // Created here so remindMessage's isShowing check has a dialog object before the first
        // message.
        dialag = new RemindDialag(this);


    }

    @Override
    public void CallBackApiAnyObj(boolean isSuccess, String message, Object obj, String Type) {
        // The reply can arrive after the screen is destroyed; returning early keeps it from
        // touching views or showing dialogs then.
        if (isDestroyed()) {
            return;
        }
        RoundProcessDialog.dismissLoading();
        if (isSuccess) {
            // Type names the request being answered; only "carBillList" is handled.
            switch (Type) {
                case "carBillList":
                    CarBillObj carBill = (CarBillObj) obj;
                    // An empty inUuid means there is no bill to pay; otherwise NewsActivity opens
                    // with the inUuid and type "pay" under request code 1, which onActivityResult
                    // matches.
                    if (!carBill.inUuid.equals("")) {
                        Intent intent = new Intent(this, NewsActivity.class);
                        intent.putExtra("inUuid", carBill.inUuid);
                        intent.putExtra("type", "pay");
                        startActivityForResult(intent, 1);
                    } else {
                        remindMessage("暂无需要支付的订单");
                    }
                    pay.setEnabled(true);
                    break;
                default:
                    break;
            }


        } else {
            remindMessage(message);
            pay.setEnabled(true);
        }
    }

    /**
     * Most recent reminder dialog; remindMessage replaces it for each new message.
     */
    private RemindDialag dialag = null;

    private void remindMessage(String message) {
        RoundProcessDialog.dismissLoading();
        // Empty messages are skipped, and no second reminder opens while one is still showing.
        if (!message.equals("") && !dialag.isShowing()) {
            dialag = new RemindDialag(AddCarDialogActivity.this, R.style.loading_dialog, "提示", message,
                    false, true, null, "确定");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1, the bill screen, closes this screen; other results
        // leave it open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    onBackPressed();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the JumpAnimation exit step before finishing.
        JumpAnimation.DynamicDown(this);
        finish();
    }

    /**
     * LicensePlateView1 keeps its input in static fields shared by every instance, so they are
     * reset here: input position, edit text, buffer and each cell's text; otherwise a later
     * instance would start with the old plate.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //设置mEtCarnumberTextViews的值为空
        LicensePlateView1.updateViewPosition = 0; //还原当前输入的EditText的位置
        LicensePlateView1.editText.setText("");
        LicensePlateView1.stringBuffer.delete(0, LicensePlateView1.stringBuffer.length()); //清空StringBuffer里面的值
        LicensePlateView1.stringBuffer = new StringBuffer();
        for (int i = 0; i < LicensePlateView1.TextViews.length; i++) {
            LicensePlateView1.TextViews[i].setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields through the ButterKnife binding.
        knife.unbind();
    }

    @Override
    public void inputComplete(String content) {
        setData(content);
    }

    @Override
    public void deleteContent() {

    }

    private void setData(String content) {
    }
}
