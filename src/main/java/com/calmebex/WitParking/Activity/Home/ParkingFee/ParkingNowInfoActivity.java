/*
 * Shows the details of one parking bill. The CarBillObj passed in the Intent sets the title and
 * the status label first. detail() then requests fresh details by the bill's inUuid, and
 * callBackApiAnyObj fills the screen through setData when a "detail" reply succeeds. The
 * carBillObj field is shared state: it is read from the Intent, its payAmount may be overwritten
 * by the reply, and the pay button hands it to CashierActivity. Failed replies are shown in a
 * dialog by remindMessage.
 */
package com.calmebex.WitParking.Activity.Home.ParkingFee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

/**
 * Implements CallBackApiAnyObjDelegate so that the network reply started by detail() comes back to
 * callBackApiAnyObj on this screen.
 */
public class ParkingNowInfoActivity extends BaseActivity implements CallBackApiAnyObjDelegate {
    private ActivityParkingnowInfoBinding binding;
    /**
     * This placeholder is replaced in getData by the "CarBillObj" extra, so callers must always
     * pass that extra; its fields are read straight away.
     */
    private CarBillObj carBillObj = new CarBillObj();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏背景状态
        binding = ActivityParkingnowInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(ParkingNowInfoActivity.this);//动画效果
        // getData must run before detail(), because detail() sends carBillObj.inUuid, which only
        // exists once the Intent extra has been read.
        getData();//获取上一个界面传来的数据
        setview();//设置状态栏
        setListener();//设置监听
        detail();//车辆信息详情
    }

    private void getData() {// 获取上一个界面传来的数据
        carBillObj = (CarBillObj) getIntent().getSerializableExtra("CarBillObj");
        binding.tvTitle.setText(getIntent().getStringExtra("tv_title"));//标题
        // Maps the status code to a label. Code 2 and any unlisted code leave toPaid with whatever
        // text the layout gives it.
        if (carBillObj.paymentType == 0) {// 0-待支付
            binding.toPaid.setText("待支付");
        } else if (carBillObj.paymentType == 1){// 1-待出场
            binding.toPaid.setText("待出场");
        } else if (carBillObj.paymentType == 2){// 2-不改变状态文字
        } else if (carBillObj.paymentType == 3){// 3-已支付
            binding.toPaid.setText("已支付");
        } else if (carBillObj.paymentType == 4){// 4-免费时长范围内
            binding.toPaid.setText("免费时长范围内");
        } else if (carBillObj.paymentType == 5){// 5-待结清
            binding.toPaid.setText("待结清");
            // Only the unpaid-arrears case (5) also replaces the tvPaid notice text.
            binding.tvPaid.setText("您有一笔欠费待支付，请及时完成支付");
        } else if (carBillObj.paymentType == 6){// 6-包月
            binding.toPaid.setText("包月");
        }
    }
    /**
     * Time fields are epoch-millisecond numbers held as strings, turned into dates with
     * Long.valueOf and Date(long). An empty string means the value is absent, and the matching row
     * is hidden or shows "-".
     */
    private void setData(CarBillObj obj) {// 设置数据
        // 入场时间和出场时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!obj.accessInTime.equals("")) {
            Date d = new Date(Long.valueOf(obj.accessInTime));
            binding.accessInTime.setText(format.format(d));
        }
        // Only a paid bill (3) shows a real exit time. Every other status shows "-", even when
        // accessOutTime is set.
        if (obj.paymentType==3) {
            Date d2 = new Date(Long.valueOf(obj.accessOutTime));
            binding.accessOutTime.setText(format.format(d2));
        }else {
            binding.accessOutTime.setText("-");
        }
        // 停车时长
        if (!obj.accessInTime.equals("")) {
            KeyValueObj three = new KeyValueObj();
            try {
                if (!obj.accessOutTime.equals("")) {
                    // With an exit time, the duration is taken from exit and entry. Without one, 0
                    // is passed in place of the exit time. Any "-" characters are removed before
                    // Long.valueOf parses the strings.
                    three = Constant.currentTime(Long.valueOf(obj.accessOutTime.replace("-","")), Long.valueOf(obj.accessInTime.replace("-","")));
                } else {
                    three = Constant.currentTime(Long.valueOf(0), Long.valueOf(obj.accessInTime.replace("-","")));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            park(binding.parktime,three);
        } else {
            // With no entry time there is nothing to measure, so rlAccessOutTime is hidden instead
            // of showing a duration.
            binding.rlAccessOutTime.setVisibility(View.GONE);
        }
        // 车位号和车牌号
        binding.berthNumber.setText(obj.berthNumber);
        binding.licensePlate.setText(obj.licensePlate);
        // 最迟缴费时间
        if (!obj.payEndTime.equals("")) {
            Date d2 = new Date(Long.valueOf(obj.payEndTime));
            binding.payEndTime.setText(format.format(d2));
        } else {
            binding.rlPayEndTime.setVisibility(View.GONE);
        }
        // 停车场名称和位置
        binding.name.setText(obj.parkingName);
        binding.address.setText(obj.parkingRegion);
        // The berth row is made visible only for a non-empty berth number. Otherwise it keeps the
        // visibility set in the layout.
        if (!obj.berthNumber.equals("")) {
            binding.rlBerthNumber.setVisibility(View.VISIBLE);
        }
        // If the text of payAmount contains a decimal point, all three price views show the
        // two-decimal form, for example 3.5 becomes "3.50". Otherwise the raw value is shown as
        // is.
        String strPrice = new DecimalFormat("0.00").format(obj.payAmount);
        if(String.valueOf(obj.payAmount).indexOf(".")!=-1){
            binding.tvPay.setText(strPrice);
            binding.actualPrice.setText(strPrice);
            binding.paymentAmount.setText("¥" + strPrice);
        }else{
            binding.actualPrice.setText(String.valueOf(obj.payAmount));
            binding.tvPay.setText(String.valueOf(obj.payAmount));
            binding.paymentAmount.setText("¥" + obj.payAmount);
        }
    }
    /**
     * Joins the day, hour and minute parts (value1, value2, value3) and leaves out the empty ones.
     * For example "", "2", "15" gives "2小时15分钟". If all three are empty, no branch matches and the
     * view keeps its old text.
     */
    private void park(TextView time, KeyValueObj three) {// 设置时间
        if (three.value1.equals("") && three.value2.equals("") && !three.value3.equals("")) {
            time.setText(three.value3 + "分钟");
        } else if (three.value1.equals("") && !three.value2.equals("") && !three.value3.equals("")) {
            time.setText(three.value2 + "小时" + three.value3 + "分钟");
        } else if (!three.value1.equals("") && !three.value2.equals("") && !three.value3.equals("")) {
            time.setText(three.value1+"天"+three.value2 + "小时" + three.value3 + "分钟");
        } else if (three.value1.equals("") && !three.value2.equals("") && three.value3.equals("")) {
            time.setText(three.value2 + "小时");
        } else if (!three.value1.equals("") && three.value2.equals("") && three.value3.equals("")) {
            time.setText(three.value1 + "天");
        } else if (!three.value1.equals("") && !three.value2.equals("") && three.value3.equals("")) {
            time.setText(three.value1 + "天"+three.value2 + "小时");
        }else if (!three.value1.equals("") && three.value2.equals("") && !three.value3.equals("")) {
            time.setText(three.value1 + "天"+three.value3 + "分钟" );
        }
    }

    /**
     * The window is laid out FULLSCREEN under the status bar, so this spacer is sized to the
     * status-bar height to push the content below it.
     */
    private void setview() {// 设置状态栏
        RelativeLayout.LayoutParams view = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(view);
    }
    private void setListener() {// 设置监听
        binding.rlReturn.setOnClickListener(new View.OnClickListener() {// 返回按键
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Hands over carBillObj. When the "list" extra is set, its payAmount may already have been
        // replaced by the detail reply. onActivityResult only calls super, so nothing on this
        // screen reacts to request code 1.
        binding.pay.setOnClickListener(new View.OnClickListener() {// 去支付
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ParkingNowInfoActivity.this, CashierActivity.class);//从ParkingNowInfoActivity类去CashierActivity类
                intent.putExtra("CarBillObj", carBillObj);//将车辆数据模型传过去
                startActivityForResult(intent, 1);//启动一个Activity，但期望返回一个结果，请求码为1
            }
        });
    }
    /**
     * When offline, only a toast is shown and no request is sent. When online, the loading dialog
     * shown here is closed in callBackApiAnyObj.
     */
    public void detail() {
        if(NetWork.isNetworkAvailable(ParkingNowInfoActivity.this)) {
            RoundProcessDialog.showLoading(ParkingNowInfoActivity.this);//弹出正在加载进度界面
            new HomeBusiness(this).detail(carBillObj.inUuid);//详情
        } else {
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }
    @Override
    public void callBackApiAnyObj(boolean isSuccess, String message, Object data, String status) {
        // The reply can arrive after the screen is gone, so views and dialogs are not touched
        // then.
        if (isDestroyed()) return;//如果当前activity已销毁就返回
        RoundProcessDialog.dismissLoading();//关闭正在加载进度界面
        if(isSuccess) {
            // Only the "detail" status is handled. Any other successful status just closes the
            // loading dialog.
            switch (status) {
                case "detail":
                    CarBillObj obj = (CarBillObj) data;// 车辆数据模型
                    // The fresh amount is copied into carBillObj only when the caller set the
                    // "list" extra. The screen itself is always filled from the reply object.
                    if (getIntent().getBooleanExtra("list", false)) {
                        carBillObj.payAmount = obj.payAmount;
                    }
                    setData(obj);
            }
        } else{// 提示信息
            remindMessage(message);
        }
    }
    private void remindMessage(String message){//提示信息
        RoundProcessDialog.dismissLoading();//关闭正在加载进度界面
        // An empty message shows no dialog at all.
        if(!message.equals("")){
            RemindDialog dialag = new RemindDialog(this, R.style.loading_dialog, "提示", message , false, true, null, "确定");
            dialag.Ok().setOnClickListener(new View.OnClickListener() {//确认键
                @Override
                public void onClick(View v) {
                    dialag.Dismiss();//关闭确认弹窗
                    RoundProcessDialog.dismissLoading();//关闭正在加载进度界面
                }
            });
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {// CashierActivity类返回的数据
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {// 重写
        super.onBackPressed();
        finish();//销毁当前activity
        JumpAnimation.DynamicBack(ParkingNowInfoActivity.this);//动画效果
    }
}
