/*
 * Shows one parking order's details. onCreate reads the "inUuid" extra and requests the record
 * from HomeBusiness. When callBackApiAnyObj receives the "detail" result, it fills the views from
 * the CarBillObj and starts a countdown. The countdown lives in currentTime, a seconds counter
 * shared by the Timer task and by stopTimer; the task posts each tick to the UI thread, and
 * onPause and onBackPressed call stopTimer to cancel it. Record timestamps are read as epoch
 * milliseconds and shown as yyyy-MM-dd HH:mm:ss, and park renders stay lengths from
 * Constant.currentTime.
 */
package com.calmebex.WitParking.Activity.HomeActivity.ParkingFee;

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
import com.calmebex.WitParking.databinding.ActivityOrderDetailsBinding;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class OrderDetailsActivity extends BaseActivity implements CallBackApiAnyObjDelegate {
    private ActivityOrderDetailsBinding binding;
    /**
     * Countdown in seconds, starting at 900 (15 minutes); it is decremented once per tick on the
     * UI thread and set to 0 by stopTimer.
     */
    private int currentTime = 900;
    /**
     * Timer and task are rebuilt by initTimer on every start, because a cancelled java.util.Timer
     * cannot schedule again.
     */
    private Timer timer;
    private TimerTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws the layout behind the status bar with dark status icons; setview then sizes
        // statusbarView to the bar height so the content starts below the bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityOrderDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(this);
        getData();
        setview();
        setListener();
    }

    private void getData() {
        Intent intent = getIntent();
        String inUuid = intent.getStringExtra("inUuid");
        detail(inUuid);
    }

    private void setData(CarBillObj carBillObj) {
        //进场时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // accessInTime must hold epoch milliseconds as digits; an empty string leaves the entry
        // time view untouched.
        if (!carBillObj.accessInTime.equals("")) {
            Date curTime = new Date(Long.valueOf(carBillObj.accessInTime));
            String time = formatter.format(curTime);
            binding.accessInTime.setText(time);
        }
        // Only paymentType 3 shows a formatted exit time; every other type shows "-".
        if (carBillObj.paymentType == 3){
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
                // With an exit time, the duration is taken between exit and entry; otherwise 0 is
                // passed in place of the exit time. Hyphens are stripped so only digits reach
                // Long.valueOf.
                if (!carBillObj.accessOutTime.equals("")){
                    obj = Constant.currentTime(Long.valueOf(carBillObj.accessOutTime.replace("-", "")), Long.valueOf(carBillObj.accessInTime.replace("-", "")));
                } else {
                    obj = Constant.currentTime(Long.valueOf(0), Long.valueOf(carBillObj.accessInTime.replace("-", "")));
                }
            } catch (ParseException e) {
                // On ParseException, obj keeps the KeyValueObj created above, and park still runs
                // with it.
                e.printStackTrace();
            }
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
        }
        binding.name.setText(carBillObj.parkingName);
        binding.address.setText(carBillObj.parkingRegion);
        // The berth row is only ever made visible, so when the berth number is empty the row keeps
        // its visibility from the layout.
        if (!carBillObj.berthNumber.equals("")){
            binding.rlBerthNumber.setVisibility(View.VISIBLE);
        }
        //金钱
        DecimalFormat df  = new DecimalFormat("0.00");
        String p = df.format(carBillObj.payAmount);
        // When the amount's string form has a decimal point, the two-decimal form is shown (5.5
        // becomes "5.50"); otherwise the raw value is shown (5 stays "5").
        if (String.valueOf(carBillObj.payAmount).indexOf(".") != -1){
            binding.actualPrice.setText(p);
            binding.paymentAmount.setText("¥"+p);
        } else {
            binding.actualPrice.setText(String.valueOf(carBillObj.payAmount));
            binding.paymentAmount.setText("¥"+carBillObj.payAmount);
        }
    }

    //停车时长
    private void park(TextView textView, KeyValueObj keyValueObj) {
        // Treats value1, value2 and value3 as days, hours and minutes and skips the empty parts;
        // for example "", "2", "5" gives "2小时5分钟". If all three are empty, no branch matches and
        // the view keeps its previous text.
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
                // RESULT_OK is set before going back so that the launching activity receives it.
                setResult(RESULT_OK);
                OrderDetailsActivity.this.onBackPressed();
            }
        });

    }

    public void detail(String inUuid){
        // Without a network, only a toast is shown; no request is made and no timer starts.
        if (NetWork.isNetworkAvailable(OrderDetailsActivity.this)) {
            RoundProcessDialog.showLoading(OrderDetailsActivity.this);
            HomeBusiness homeActivity = new HomeBusiness(OrderDetailsActivity.this);
            homeActivity.detail(inUuid);
        } else {
            ProjectUtil.showShort(OrderDetailsActivity.this, "请检查网络后重试");
        }
    }

    @Override
    public void callBackApiAnyObj(boolean isSuccess, String remind, Object data, String apiAction) {
        // The response may arrive after the activity is destroyed; returning early avoids touching
        // its views or dialogs.
        if (isDestroyed()) {
            return;
        }
        RoundProcessDialog.dismissLoading();
        if (isSuccess) {
            switch (apiAction) {
                case "detail": {
                    setData((CarBillObj) data);

                    // The countdown starts only after a successful detail load; any other
                    // apiAction is ignored.
                    startTimer();
                }
                break;
            }
        } else {
            remindMessage(remind);
        }
    }
    private void remindMessage(String msg) {
        RoundProcessDialog.dismissLoading();
        // An empty message only closes the loading dialog and shows nothing else.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The timer is cancelled before finishing, so no further ticks are scheduled once the
        // screen closes.
        stopTimer();
        finish();
        JumpAnimation.DynamicBack(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen cancels the countdown and sets it to zero.
        stopTimer();
    }

    /**
     * 初始化并启动定时器
     */
    private void startTimer(){

        initTimer();
        try {
            // The first tick comes after one second, then one every second. schedule throws
            // IllegalStateException if the timer was cancelled or the task was already scheduled;
            // the handler then builds a fresh pair and retries once.
            timer.schedule(task, 1000, 1000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            initTimer();
            timer.schedule(task, 1000, 1000);
        }
    }

    /**
     * 创建定时任务和定时器
     */
    private void initTimer() {
        task = new MyTask();
        timer = new Timer();
    }

    class MyTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread, so currentTime and the views are only changed there.
                    currentTime--;

                    if (currentTime>60){
                        // Whole minutes come from integer division: 899 gives 14 and 899−840 = 59,
                        // shown as "14分59秒". At exactly 60 this branch is skipped and "60秒" is
                        // shown.
                        Integer i = Integer.valueOf(new DecimalFormat("0").format(currentTime/60));
                        binding.time.setText(i+"分"+(currentTime-60*i)+"秒");
                    } else {
                        // Clamping keeps the label from ever showing a negative count.
                        if (currentTime<=0){
                            currentTime = 0;
                        }
                        binding.time.setText(currentTime +"秒");

                    }


                    // At zero, the timer is cancelled and the countdown block is hidden.
                    if (currentTime==0){
                        stopTimer();

                        binding.djs.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * 停止定时器并清零倒计时
     */
    private void stopTimer() {
        // The task reference is dropped along with the cancelled timer; initTimer recreates both
        // on the next start.
        if (timer != null) {
            timer.cancel();
            task = null;
        }
        currentTime = 0;
    }
}
