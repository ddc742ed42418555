/*
 * Shows the details of one parking payment. The record passed in from the list supplies payUuid,
 * MyBusiness.finishDetail fetches the full record, and callBackApiAnyObj hands the returned object
 * to setData, which fills the views. The screen is filled from the server response, not from the
 * record in the intent. So with no network, a failed request or a null payUuid, the fields keep
 * their layout defaults. setData turns millisecond timestamps into formatted dates and passes the
 * length of stay to park, which words it.
 */
package com.calmebex.WitParking.Activity.MyActivity.PaymentRecord;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.databinding.ActivityPaymentRecordInfoBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PaymentRecordInfoActivity extends BaseActivity implements CallBackApiAnyObjDelegate {
    //binding
    private ActivityPaymentRecordInfoBinding binding;

    /**
     * Only its payUuid is used, to request the details. getData replaces this default with the
     * record from the intent.
     */
    private CarBillObj carBillObj = new CarBillObj();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//黑色字体
        binding = ActivityPaymentRecordInfoBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        JumpAnimation.Dynamic(this);
        getData();
        setview();
        setListener();
        finishDetail();
    }

    private void getData() {
        // The key must match the one PaymentRecordActivity uses. If the extra is missing, an empty
        // record is used instead.
        carBillObj = (CarBillObj) getIntent().getSerializableExtra("CarBillObj");
        if (carBillObj==null) {
            carBillObj = new CarBillObj();
        }
    }

    /**
     * The parameter is the server response and shadows the field, which stays as the record from
     * the intent.
     */
    private void setData(CarBillObj carBillObj) {
        // Timestamps are epoch milliseconds and are formatted in the device's default time zone.
        SimpleDateFormat summ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // accessInTime is a numeric string or empty; an empty value leaves the field as it is.
        if (!carBillObj.accessInTime.equals("")) {
            long loa = Long.valueOf(carBillObj.accessInTime);
            Date dd = new Date(loa);
            binding.accessInTime.setText(summ.format(dd));
        }

        // The exit time is shown only for paymentType 3, and then accessOutTime must be a numeric
        // string for Long.valueOf. Any other type shows "-".
        if (carBillObj.paymentType == 3){
            long loa2 = Long.valueOf(carBillObj.accessOutTime);
            Date dd2 = new Date(loa2);
            binding.accessOutTime.setText(summ.format(dd2));
        }else{
            binding.accessOutTime.setText("-");
        }

        if (!carBillObj.accessInTime.equals("")){
            KeyValueObj keyValueObj = new KeyValueObj();
            try {
                if (!carBillObj.accessOutTime.equals("")){
                    // Hyphens are stripped before parsing. currentTime gets the exit time first
                    // and the entry time second, and a record with no exit time passes 0 in place
                    // of the exit time.
                    keyValueObj = Constant.currentTime(Long.valueOf(carBillObj.accessOutTime.replace("-","")), Long.valueOf(carBillObj.accessInTime.replace("-","")));
                }else{
                    keyValueObj = Constant.currentTime(0L, Long.valueOf(carBillObj.accessInTime.replace("-","")));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            park(binding.parktime, keyValueObj);
        }
        binding.licensePlate.setText(carBillObj.licensePlate);

        if (!carBillObj.payEndTime.equals("")){
            long long1 = Long.valueOf(carBillObj.payEndTime);
            Date date1 = new Date(long1);
            binding.payEndTime.setText(summ.format(date1));
        }
        // The amount is shown as received, prefixed with the yuan sign.
        binding.paymentAmount.setText("¥"+carBillObj.paymentAmount);
        binding.name.setText(carBillObj.parkingName);
        binding.address.setText(carBillObj.parkingRegion);
        // The berth row is made visible only when a berth number exists; otherwise it keeps its
        // layout visibility.
        if (!carBillObj.berthNumber.equals("")){
            binding.rlBerthNumber.setVisibility(View.VISIBLE);
            binding.berthNumber.setText(carBillObj.berthNumber);
        }
    }

    //停车时长
    private void park(TextView park, KeyValueObj keyValueObj) {
        // 天 小时 分钟
        if (keyValueObj.value1.equals("") && keyValueObj.value2.equals("") && !keyValueObj.value3.equals("")) {
            // value1, value2 and value3 hold days, hours and minutes, and each non-empty part is
            // printed with its unit. For example, "", "2", "5" gives 2小时5分钟, and "1", "", "30"
            // gives 1天30分钟.
            park.setText(keyValueObj.value3 + "分钟");
        } else if (keyValueObj.value1.equals("") && !keyValueObj.value2.equals("") && !keyValueObj.value3.equals("")) {
            park.setText(keyValueObj.value2 + "小时" + keyValueObj.value3 + "分钟");
        } else if (!keyValueObj.value1.equals("") && !keyValueObj.value2.equals("") && !keyValueObj.value3.equals("")) {
            park.setText(keyValueObj.value1 + "天" + keyValueObj.value2 + "小时" + keyValueObj.value3 + "分钟");
        }

        // 天 小时
        else if (keyValueObj.value1.equals("") && !keyValueObj.value2.equals("") && keyValueObj.value3.equals("")) {
            park.setText(keyValueObj.value2 + "小时");
        } else if (!keyValueObj.value1.equals("") && keyValueObj.value2.equals("") && keyValueObj.value3.equals("")) {
            park.setText(keyValueObj.value1 + "天");
        } else if (!keyValueObj.value1.equals("") && !keyValueObj.value2.equals("") && keyValueObj.value3.equals("")) {
            park.setText(keyValueObj.value1 + "天" + keyValueObj.value2 + "小时");
        }

        // 或者 天 分钟
        else if (!keyValueObj.value1.equals("") && keyValueObj.value2.equals("") && !keyValueObj.value3.equals("")) {
            // This is the last of seven cases. When all three parts are empty no branch matches,
            // and the view keeps its previous text.
            park.setText(keyValueObj.value1 + "天" + keyValueObj.value3 + "分钟");
        }
    }


    private void setview() {
        // Sizes the status-bar spacer, because the flags in onCreate draw the layout under the
        // status bar.
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(ll);
    }

    private void setListener() {
        //返回
        binding.rlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    //车场缴费详单
    public void finishDetail() {
        // Without a payUuid there is nothing to look up, so no request is sent and no message is
        // shown.
        if (carBillObj.payUuid != null) {
            if (NetWork.isNetworkAvailable(this)) {//判断网络
                RoundProcessDialog.showLoading(this);
                MyBusiness MyBusiness = new MyBusiness(this);
                // The result is handled in callBackApiAnyObj under apiName "finishDetail".
                MyBusiness.finishDetail(carBillObj.payUuid);
            } else {
                ProjectUtil.showShort(this, "请检查网络后重试");
            }
        }
    }

    @Override
    public void callBackApiAnyObj(boolean success, String res, Object obj, String apiName) {
        // A response that arrives after the screen has closed is ignored.
        if (this.isDestroyed()) {
            return;
        }
        RoundProcessDialog.dismissLoading();
        if (success) {
            switch (apiName) {
                case "finishDetail":
                    // This local response object shadows the field of the same name, which stays
                    // unchanged.
                    CarBillObj carBillObj = (CarBillObj) obj;
                    setData(carBillObj);
                    break;
            }
        } else {
            remindMessage(res);
        }
    }

    private void remindMessage(String res) {
        RoundProcessDialog.dismissLoading();
        // Only a non-empty error text opens the one-button dialog.
        if (!res.equals("")) {
            RemindDialog dialag = new RemindDialog(this, R.style.loading_dialog, "提示", res, false, true, null, "确定");
            dialag.Ok().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialag.Dismiss();
                    RoundProcessDialog.dismissLoading();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the activity finishes and plays the reverse transition.
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }
}
