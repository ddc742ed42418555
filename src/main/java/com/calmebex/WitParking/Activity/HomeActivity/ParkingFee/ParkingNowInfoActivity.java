/*
 * Shows the details of one parking bill. The CarBillObj passed in the launching Intent sets the
 * status label at once. `detail()` then asks `HomeBusiness` for fresh details by `inUuid`, and the
 * reply reaches `callBackApiAnyObj` under the name "detail", where `setData` fills in the times,
 * parked duration, berth, plate, place and amount. The pay button passes the Intent's bill object,
 * with `payAmount` refreshed only in the "list" case, to `CashierActivity`.
 */
package com.calmebex.WitParking.Activity.HomeActivity.ParkingFee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.BussinessLayer.HomeBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.databinding.ActivityParkingnowInfoBinding;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ParkingNowInfoActivity extends BaseActivity implements CallBackApiAnyObjDelegate {

    private ActivityParkingnowInfoBinding binding;

    /**
     * Replaced in `getData` by the Intent's object. Later only `payAmount` is copied into it from
     * the fetched details, and this object is what the pay button sends on.
     */
    private CarBillObj carBillObj = new CarBillObj();

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is drawn under the status bar, which is why `setview` later sizes a spacer
        // view to the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityParkingnowInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(ParkingNowInfoActivity.this);

        // `getData` must run before `detail()`, because the request reads `carBillObj.inUuid`,
        // which is only set here.
        getData();
        setview();
        setListener();

        detail();
    }

    private void getData() {
        // The "CarBillObj" extra is required, since the lines below read its fields directly.
        carBillObj = (CarBillObj) getIntent().getSerializableExtra("CarBillObj");
        binding.tvTitle.setText(getIntent().getStringExtra("tv_title"));
        // Maps the status code to a label. Type 2, and any code outside 0 to 6, leaves `toPaid` as
        // the layout set it, and only type 5 also changes `tvPaid`.
        if (carBillObj.paymentType == 0) {
            binding.toPaid.setText("待支付");
        } else if (carBillObj.paymentType == 1) {
            binding.toPaid.setText("待出场");
        } else if (carBillObj.paymentType == 2) {
            // 类型 2 不显示状态文字
        } else if (carBillObj.paymentType == 3) { //已支付  离场车辆
            binding.toPaid.setText("已支付");
        } else if (carBillObj.paymentType == 4) {
            binding.toPaid.setText("免费时长范围内");
        } else if (carBillObj.paymentType == 5) {
            binding.toPaid.setText("待结清");
            binding.tvPaid.setText("您有一笔欠费待支付，请及时完成支付");
        } else if (carBillObj.paymentType == 6) {
            binding.toPaid.setText("包月");
        }
    }

    @SuppressLint("SetTextI18n")
    private void setData(CarBillObj carBillObj) {
        // Time fields hold epoch milliseconds as text, parsed with `Long.valueOf` and formatted in
        // the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!carBillObj.accessInTime.equals("")) {
            Date dateP = new Date(Long.valueOf(carBillObj.accessInTime));
            binding.accessInTime.setText(sdf.format(dateP));
        }

        // An exit time is shown only for type 3. Every other type shows "-", even when
        // `accessOutTime` is filled.
        if (carBillObj.paymentType == 3) {
            Date dateC = new Date(Long.valueOf(carBillObj.accessOutTime));
            binding.accessOutTime.setText(sdf.format(dateC));
        } else {
            binding.accessOutTime.setText("-");
        }

        // The duration is computed only when an entry time exists. Hyphens are stripped before
        // parsing, and 0 is passed in place of the exit time when it is empty.
        if (!carBillObj.accessInTime.equals("")) {
            KeyValueObj key = new KeyValueObj();
            try {
                if (!carBillObj.accessOutTime.equals("")) {
                    key = Constant.currentTime(Long.valueOf(carBillObj.accessOutTime.replace("-", "")), Long.valueOf(carBillObj.accessInTime.replace("-", "")));
                } else {
                    key = Constant.currentTime(Long.valueOf(0), Long.valueOf(carBillObj.accessInTime.replace("-", "")));
                }
            } catch (ParseException e) {
                // If parsing fails, `key` stays the freshly built `KeyValueObj` and is still
                // passed to `park`.
                e.printStackTrace();
            }
            park(binding.parktime, key);
        } else {
            // With no entry time, the `rlAccessOutTime` row is hidden instead of a duration being
            // shown.
            binding.rlAccessOutTime.setVisibility(View.GONE);
        }
        binding.berthNumber.setText(carBillObj.berthNumber);
        binding.licensePlate.setText(carBillObj.licensePlate);

        if (!carBillObj.payEndTime.equals("")) {
            Date dateE = new Date(Long.valueOf(carBillObj.payEndTime));
            binding.payEndTime.setText(sdf.format(dateE));
        } else {
            binding.rlPayEndTime.setVisibility(View.GONE);
        }

        binding.name.setText(carBillObj.parkingName);                   //车场名

        binding.address.setText(carBillObj.parkingRegion);              //地点
        // This row is only ever made visible here, never hidden, so an empty berth number leaves
        // it as the layout set it.
        if (!carBillObj.berthNumber.equals("")) {
            binding.rlBerthNumber.setVisibility(View.VISIBLE);
        }
        // For example, a `payAmount` whose text is "5.5" contains a point, so all three views show
        // the "0.00" form "5.50". A value printed as "5" has no point and is shown as is, with no
        // decimals.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String p = decimalFormat.format(carBillObj.payAmount);
        int ponitIndex = String.valueOf(carBillObj.payAmount).indexOf(".");
        if (ponitIndex != -1) {
            binding.tvPay.setText(p);
            binding.actualPrice.setText(p);                         //实付金额汇总
            binding.paymentAmount.setText("¥" + p);
        } else {
            binding.actualPrice.setText(String.valueOf(carBillObj.payAmount));                       //实付金额汇总
            binding.tvPay.setText(String.valueOf(carBillObj.payAmount));
            binding.paymentAmount.setText("¥" + carBillObj.payAmount);               //实付金额汇总
        }

    }

    /**
     * Builds the duration text from `value1` (天), `value2` (小时) and `value3` (分钟), leaving out
     * empty parts. For example, "", "2", "15" gives "2小时15分钟". If all three are empty, no branch
     * matches and the text is left unchanged.
     */
    private void park(TextView parktime, KeyValueObj key) {
        if (key.value1.equals("") && key.value2.equals("") && !key.value3.equals("")) {
            parktime.setText(key.value3 + "分钟");
        } else if (key.value1.equals("") && !key.value2.equals("") && !key.value3.equals("")) {
            parktime.setText(key.value2 + "小时" + key.value3 + "分钟");
        } else if (!key.value1.equals("") && !key.value2.equals("") && !key.value3.equals("")) {
            parktime.setText(key.value1 + "天" + key.value2 + "小时" + key.value3 + "分钟");
        } else if (key.value1.equals("") && !key.value2.equals("") && key.value3.equals("")) {
            parktime.setText(key.value2 + "小时");
        } else if (!key.value1.equals("") && key.value2.equals("") && key.value3.equals("")) {
            parktime.setText(key.value1 + "天");
        } else if (!key.value1.equals("") && !key.value2.equals("") && key.value3.equals("")) {
            parktime.setText(key.value1 + "天" + key.value2 + "小时");
        } else if (!key.value1.equals("") && key.value2.equals("") && !key.value3.equals("")) {
            parktime.setText(key.value1 + "天" + key.value3 + "分钟");
        }
    }

    private void setview() {
        // Gives the spacer view the status bar's height so the content below starts under the bar.
        int statusBarH = Constant.getStatusBarHeight(ParkingNowInfoActivity.this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarH);
        binding.statusbarView.setLayoutParams(lp);
    }

    private void setListener() {
        binding.rlReturn.setOnClickListener(new View.OnClickListener() { //返回按钮
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParkingNowInfoActivity.this, CashierActivity.class);
                intent.putExtra("CarBillObj", carBillObj);
                // Request code 1. `onActivityResult` only calls super, so the cashier's result
                // causes no refresh here.
                startActivityForResult(intent, 1);
            }
        });
    }

    /***********
     * 停车详情
     ***********/
    public void detail() {
        // Without a network only a toast is shown, so the detail fields stay empty. When the
        // request is sent, the loading dialog shown here is dismissed in `callBackApiAnyObj`.
        if (NetWork.isNetworkAvailable(ParkingNowInfoActivity.this)) {
            RoundProcessDialog.showLoading(ParkingNowInfoActivity.this);
            new HomeBusiness(ParkingNowInfoActivity.this).detail(carBillObj.inUuid);
        } else {
            ProjectUtil.showShort(ParkingNowInfoActivity.this, "请检查网络后重试");
        }

    }


    @Override
    public void callBackApiAnyObj(boolean success, String message, Object obj, String apiName) {
        // The reply can arrive after the screen has closed. Returning early avoids touching views
        // or dialogs of a destroyed activity.
        if (isDestroyed()) return;
        RoundProcessDialog.dismissLoading();
        if (success) {
            switch (apiName) {
                case "detail":
                    CarBillObj cc = (CarBillObj) obj;
                    // With the "list" extra set to true, the fetched amount is copied so the pay
                    // button sends it. All other fields keep the Intent's values.
                    if (getIntent().getBooleanExtra("list", false)) {
                        carBillObj.payAmount = cc.payAmount;
                    }
                    // The views are filled from the fetched object `cc`, not from `carBillObj`.
                    setData(cc);
                    break;

            }
        } else remindMessage(message);
    }

    /**
     * 提示框
     */
    private void remindMessage(String str) {
        RoundProcessDialog.dismissLoading();
        // An empty message shows no dialog.
        if (!str.equals("")) {
            RemindDialog remindDialog = new RemindDialog(
                    ParkingNowInfoActivity.this, R.style.loading_dialog,
                    "提示", str, false, true, null, "确定");
            remindDialog.Ok().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remindDialog.Dismiss();
                    RoundProcessDialog.dismissLoading();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The screen is finished and only then is the back transition run.
        finish();
        JumpAnimation.DynamicBack(ParkingNowInfoActivity.this);

    }
}
