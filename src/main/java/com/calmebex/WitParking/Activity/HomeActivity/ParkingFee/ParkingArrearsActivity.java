/*
 * Shows an arrears parking record. onCreate takes the CarBillObj passed in the intent, uses its
 * inUuid to request full details from HomeBusiness, and callBackApiAnyObj fills the views from the
 * returned record. Before display, the callback sets paymentType to 2, so setData takes the
 * arrears path, which reveals the first-payment, current-stay and payment-time rows. Timestamps
 * are epoch milliseconds formatted as yyyy-MM-dd HH:mm:ss, and park renders stay lengths from
 * Constant.currentTime as days, hours and minutes.
 */
package com.calmebex.WitParking.Activity.HomeActivity.ParkingFee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.calmebex.WitParking.databinding.ActivityParkingarrearsBinding;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ParkingArrearsActivity extends BaseActivity implements CallBackApiAnyObjDelegate {
    private ActivityParkingarrearsBinding binding;
    /**
     * Replaced in getData by the intent's "CarBillObj" extra; detail reads its inUuid, so getData
     * must run first.
     */
    private CarBillObj carBillObj = new CarBillObj();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityParkingarrearsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(this);
        getData();
        setview();
        setListener();

        // Runs after getData because the request needs carBillObj.inUuid.
        detail();
    }


    private void getData() {
        Intent intent = getIntent();
        // The caller must supply a serialized CarBillObj under this key; without it, carBillObj
        // becomes null.
        carBillObj = (CarBillObj) intent.getSerializableExtra("CarBillObj");
    }

    private void setData(CarBillObj carBillObj) {
        //进场时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // An empty accessInTime leaves the entry time view untouched; otherwise the value must be
        // epoch milliseconds as digits.
        if (!carBillObj.accessInTime.equals("")) {
            Date curTime = new Date(Long.valueOf(carBillObj.accessInTime));
            String time = formatter.format(curTime);
            binding.accessInTime.setText(time);
        }

        // The arrears layout relabels the amount as the first payment, shrinks its text, and
        // reveals the current-payment, stay-length and payment-time rows.
        if (carBillObj.paymentType == 2){//欠费

            KeyValueObj obj1 = new KeyValueObj();
            binding.parkmoney.setText("首次缴费金额");
            binding.paymentAmount.setTextSize(13);
            binding.rlThispay.setVisibility(View.VISIBLE);
            binding.tvParktime.setText("本次停车时长");
            binding.rlParktime.setVisibility(View.VISIBLE);
            binding.rlPaytime.setVisibility(View.VISIBLE);
            // parkTime is shown as it is, with a minutes suffix and no conversion.
            binding.thisParktime.setText(carBillObj.parkTime+"分钟");
            if (carBillObj.payTime.equals("")){
                binding.thisPaytime.setText("-");
            } else {
                binding.thisPaytime.setText(carBillObj.payTime);
            }
            //停车时间
            if (carBillObj.payTime != null && !carBillObj.payTime.equals("")){
                try {
                    KeyValueObj obj = Constant.currentTime(Long.valueOf(0), Long.valueOf(carBillObj.payTime));
                    park(binding.parktime,obj);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (carBillObj.paymentType == 3){
            // Exit time is formatted only for paymentType 3; any other type outside the arrears
            // branch shows "-".
            Date curTimeOut = new Date(Long.valueOf(carBillObj.accessOutTime));
            String timeOut = formatter.format(curTimeOut);
            binding.accessOutTime.setText(timeOut);
        } else {
            binding.accessOutTime.setText("-");
        }

        //停车时间
        if (!carBillObj.accessInTime.equals("")){
            KeyValueObj obj = new KeyValueObj();
            try {
                if (!carBillObj.accessOutTime.equals("")){
                    // Hyphens are removed so that only digits reach Long.valueOf; with no exit
                    // time, 0 is passed in its place.
                    obj = Constant.currentTime(Long.valueOf(carBillObj.accessOutTime.replace("-", "")), Long.valueOf(carBillObj.accessInTime.replace("-", "")));
                } else {
                    obj = Constant.currentTime(Long.valueOf(0), Long.valueOf(carBillObj.accessInTime.replace("-", "")));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Runs even when currentTime threw, using the KeyValueObj created above.
            park(binding.parktime,obj);
        }


        //停车位
        binding.berthNumber.setText(carBillObj.berthNumber);
        //车牌
        binding.licensePlate.setText(carBillObj.licensePlate);
        //支付时间
        if (!carBillObj.payEndTime.equals("")){
            Date payEndTime = new Date(Long.valueOf(carBillObj.payEndTime));
            String time1 = formatter.format(payEndTime);
            binding.payEndTime.setText(time1);
        } else {
            // Unlike the entry time, an empty payment end time shows "-" instead of leaving the
            // view unchanged.
            binding.payEndTime.setText("-");
        }

        binding.name.setText(carBillObj.parkingName);
        binding.address.setText(carBillObj.parkingRegion);
        // The berth row is only ever made visible, so an empty berth number keeps the layout's
        // default visibility.
        if (!carBillObj.berthNumber.equals("")){
            binding.rlBerthNumber.setVisibility(View.VISIBLE);
        }
        //金钱
        DecimalFormat df  = new DecimalFormat("0.00");
        String p = df.format(carBillObj.payAmount);
        // With a decimal point in the amount's string form, all three views show the two-decimal
        // form (5.5 gives "5.50"); otherwise they show the raw value (5 gives "5").
        if (String.valueOf(carBillObj.payAmount).indexOf(".") != -1){
            binding.tvPay.setText(p);
            binding.paymentAmount.setText("¥"+p);
            binding.thispay.setText("¥"+p);
        } else {
            binding.tvPay.setText(String.valueOf(carBillObj.payAmount));
            binding.thispay.setText("¥"+carBillObj.payAmount);
            binding.paymentAmount.setText("¥"+carBillObj.payAmount);
        }
    }

    //停车时长
    private void park(TextView textView, KeyValueObj keyValueObj) {
        // value1, value2 and value3 become days, hours and minutes, and empty parts are skipped;
        // for example "1", "", "30" gives "1天30分钟". All three empty matches no branch, so the view
        // keeps its text.
        if (keyValueObj.value1.equals("") && keyValueObj.value2.equals("") && !keyValueObj.value3.equals("")){
            textView.setText(keyValueObj.value3+"分钟");
        } else if (keyValueObj.value1.equals("") && !keyValueObj.value2.equals("") && !keyValueObj.value3.equals("")){
            textView.setText(keyValueObj.value2+"小时"+keyValueObj.value3+"分钟");
        }  else if (!keyValueObj.value1.equals("") && !keyValueObj.value2.equals("") && !keyValueObj.value3.equals("")){
            textView.setText(keyValueObj.value1+"天"+keyValueObj.value2+"小时"+keyValueObj.value3+"分钟");
        }else if (keyValueObj.value1.equals("") && !keyValueObj.value2.equals("") && keyValueObj.value3.equals("")){
            textView.setText(keyValueObj.value2+"小时");
        } else if (!keyValueObj.value1.equals("") && keyValueObj.value2.equals("") && keyValueObj.value3.equals("")){
            textView.setText(keyValueObj.value1+"天");
        } else if (!keyValueObj.value1.equals("") && !keyValueObj.value2.equals("") && keyValueObj.value3.equals("")){
            textView.setText(keyValueObj.value1+"天"+keyValueObj.value2+"小时");
        }else if (!keyValueObj.value1.equals("") && keyValueObj.value2.equals("") && !keyValueObj.value3.equals("")){
            textView.setText(keyValueObj.value1+"天"+keyValueObj.value3+"分钟");
        }
    }

    private void setview() {
        RelativeLayout.LayoutParams tv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(tv);
    }

    private void setListener() {
        binding.rlReturn.setOnClickListener(new View.OnClickListener() {
            //实现 当点击时调用
            public void onClick(View v) {
                ParkingArrearsActivity.this.onBackPressed();
            }
        });
        binding.pay.setOnClickListener(new View.OnClickListener() {
            //实现 当点击时调用
            public void onClick(View v) {

                Toast.makeText(ParkingArrearsActivity.this,"功能待开发",Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void detail(){
        // Without a network, only a toast appears and no request is sent.
        if (NetWork.isNetworkAvailable(ParkingArrearsActivity.this)) {
            // The loading dialog is closed in callBackApiAnyObj whether the request succeeds or
            // fails.
            RoundProcessDialog.showLoading(ParkingArrearsActivity.this);
            HomeBusiness homeActivity = new HomeBusiness(ParkingArrearsActivity.this);
            homeActivity.detail(carBillObj.inUuid);
        } else {
            ProjectUtil.showShort(ParkingArrearsActivity.this, "请检查网络后重试");
        }
    }


    @Override
    public void callBackApiAnyObj(boolean isSuccess, String remind, Object data, String apiAction) {
        // A response reaching a destroyed activity is dropped before any view or dialog is
        // touched.
        if (isDestroyed()) {
            return;
        }
        RoundProcessDialog.dismissLoading();
        if (isSuccess) {
            switch (apiAction) {
                case "detail": {
                    CarBillObj c = (CarBillObj) data;
                    // Forcing type 2 makes setData use the arrears layout whatever type the server
                    // returned.
                    c.paymentType = 2;
                    setData(c);
                }
                break;
            }
        } else {
            remindMessage(remind);
        }
    }
    private void remindMessage(String msg) {
        RoundProcessDialog.dismissLoading();
        // An empty failure message only closes the loading dialog; a non-empty one opens a dialog
        // whose OK button dismisses it.
        if (msg.equals("")) {
        } else {
            String normal = "确定";
            RemindDialog dialag = new RemindDialog(this, R.style.loading_dialog,"提示", msg, false, true, null, normal);
            dialag.Ok().setOnClickListener(new View.OnClickListener() {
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
        // finish follows super.onBackPressed, and then the back transition is applied.
        finish();
        JumpAnimation.DynamicBack(this);
    }
}
