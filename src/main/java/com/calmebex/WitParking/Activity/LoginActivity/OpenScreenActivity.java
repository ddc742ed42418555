/*
 * Shows a splash advert described by the "marketing" extra. It counts down from the advert's own
 * value and then opens MainActivity. Tapping the image or its button sets isOpenScreen before
 * stopping the timer, so start also opens H5Activity with the advert's httpUrl. The timer, task
 * and currentTime work the same way as the web-advert countdown: ticks every second on the UI
 * thread, and stopTimer is the single way forward. onCreate must create the timer before
 * startTimer, and initView sets currentTime before the first tick 1 s later.
 */
package com.calmebex.WitParking.Activity.LoginActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.Activity.MainActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AdvertisingMarketingObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;
import com.calmebex.WitParking.databinding.ActivityOpenScreenBinding;

import java.util.Timer;
import java.util.TimerTask;

public class OpenScreenActivity extends BaseActivity {

    private ActivityOpenScreenBinding binding;
    private TimerTask task;//时间轴
    private Timer timer;
    private int currentTime = 5;
    /**
     * Set only by taps on the advert. start() reads it to decide whether to open the advert page.
     */
    private boolean isOpenScreen = false;
    private AdvertisingMarketingObj marketing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        marketing= (AdvertisingMarketingObj) getIntent().getSerializableExtra("marketing");
        initTimer();
        initView();
        startTimer();

        initListener();
    }

    private void initListener() {
        binding.buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpenScreen = true;
                stopTimer();//停止时间轴
            }
        });
        binding.imgOpenScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpenScreen = true;
                stopTimer();//停止时间轴
            }
        });
        binding.jumpToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopTimer();//停止时间轴
            }
        });
    }

    private void initView() {

        // Without marketing data, the layout's image and the default 5-second count stay, and any
        // tap only opens MainActivity.
        if (marketing == null)return;
        Glide.with(this).load(UrlBusiness.GetCRMService()+"/app/api/objs/ParkPic/" + marketing.fileUuid)
                .placeholder(R.drawable.start_img)
                .into(binding.imgOpenScreen);

        binding.buttonText.setText(marketing.buttonText);
        // customFrequencyValue must be an integer string, or parseInt throws. For example "3"
        // shows "跳过(3)", then the ticks show "跳过2", "跳过1" and "跳过0", and the screen moves on.
        currentTime = Integer.parseInt(marketing.customFrequencyValue);
        binding.jumpToHome.setText("跳过("+currentTime+")");
    }

    private void startTimer() {// 开始时间轴
        try {
            // Any failure to schedule is retried once with a new timer and task pair.
            timer.schedule(task, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            initTimer();
            timer.schedule(task, 1000, 1000);
        }
    }
    private void initTimer() {// 初始化时间轴
        timer = new Timer();
        task = new OpenScreenActivity.MyTask();//计时任务
    }
    private void stopTimer() {// 停止时间轴
        if (timer == null) return;//已停止
        timer.cancel();
        timer = null;
        task = null;
        currentTime = 0;//时间为0，并开启新的页面
        start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer without calling stopTimer, so destroying the screen another way opens
        // nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
            task = null;
        }
    }
    private void start() {// 开启新的页面
        startActivity(new Intent(this, MainActivity.class));
        // MainActivity is started first, so the advert page is launched after it and sits above
        // it.
        if (isOpenScreen && marketing != null){
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("type","加载广告");
            intent.putExtra("openScreenUrl",marketing.httpUrl);
            startActivity(intent);
        }
        finish();//销毁当前页面
    }

    class MyTask extends TimerTask {// 时间轴线程

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When the count is already 0 or below, for example when customFrequencyValue
                    // was "0", the first tick shows "跳过" and moves on.
                    if(currentTime > 0){
                        currentTime--;
                        if(currentTime == 0){//当时间为零后处理
                            binding.jumpToHome.setText("跳过" + currentTime);//currentTime = 0
                            stopTimer();//停止时间轴
                        }else{
                            binding.jumpToHome.setText("跳过" + currentTime);
                        }
                    }else {//当时间小于等于0后处理
                        binding.jumpToHome.setText("跳过");
                        stopTimer();//停止时间轴
                    }
                }
            });
        }
    }
}
