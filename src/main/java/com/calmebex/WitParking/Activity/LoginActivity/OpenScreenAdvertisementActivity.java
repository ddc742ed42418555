/*
 * Shows a launch advertisement and then hands off to the main screen. The image comes from the CRM
 * service, keyed by the `fileUuid` of the `AdvertisingMarketingObj` passed in the intent. A
 * `Timer` ticks once a second on a background thread, posts each tick to the UI thread, and counts
 * `currentTime` down on the skip label. `stopTimer` is the single exit: the last tick, the skip
 * label, the ad image and the ad button all reach it. It then calls `start`, which opens
 * `MainActivity`, also opens the ad page in `H5Activity` when the image or button was tapped, and
 * finishes this screen.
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

/**
 * 开屏广告
 */
public class OpenScreenAdvertisementActivity extends BaseActivity {
    private ActivityOpenScreenBinding binding;
    private TimerTask task;
    private Timer timer;
    /**
     * Countdown length in seconds; the default of 5 is replaced by `customFrequencyValue` when an
     * advertisement object is present.
     */
    private int currentTime = 5;
    /**
     * Set only by taps on the image or the ad button, so `start` also opens the advertisement
     * page; the skip label leaves it false.
     */
    private boolean isOpenScreen = false;
    private AdvertisingMarketingObj marketing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // May be null, in which case `initView` returns early and the layout keeps its placeholder
        // content with the default 5-second countdown.
        marketing = (AdvertisingMarketingObj) getIntent().getSerializableExtra("marketing");
        // The timer and task must exist before `startTimer` schedules them.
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
                stopTimer();
            }
        });
        binding.imgOpenScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpenScreen = true;
                stopTimer();
            }
        });
        binding.jumpToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopTimer();
            }
        });
    }

    private void initView() {
        if (marketing == null) {
            return;
        }
        String url = UrlBusiness.GetCRMService() + "/app/api/objs/ParkPic/" + marketing.fileUuid;
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.start_img)
                .into(binding.imgOpenScreen);
        binding.buttonText.setText(marketing.buttonText);
        // For example, a value of "3" gives a three-second countdown with the label "跳过(3)", which
        // later ticks show as "跳过2", "跳过1", "跳过0".
        currentTime = Integer.parseInt(marketing.customFrequencyValue);
        binding.jumpToHome.setText("跳过(" + currentTime + ")");
    }


    private void startTimer() {
        try {
            // First tick after one second, then every second.
            timer.schedule(task, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            // `Timer.schedule` throws if the task was already scheduled or the timer cancelled, so
            // a fresh timer and task pair is built before retrying once.
            initTimer();
            timer.schedule(task, 1000, 1000);
        }
    }

    class MyTask extends TimerTask {
        @Override
        public void run() {
            // `TimerTask` runs on the timer's own thread, so label changes and navigation are
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With 3 left the ticks give 2, 1, then 0, and reaching 0 stops the timer and
                    // navigates; the else branch only runs if the countdown was already 0 when the
                    // tick arrived.
                    if (currentTime > 0) {
                        currentTime--;
                        if (currentTime == 0) {
                            binding.jumpToHome.setText("跳过" + currentTime);
                            stopTimer();
                        } else {
                            binding.jumpToHome.setText("跳过" + currentTime);
                        }
                    } else {
                        binding.jumpToHome.setText("跳过");
                        stopTimer();
                    }
                }
            });

        }
    }

    private void initTimer() {
        timer = new Timer();
        task = new MyTask();
    }

    private void stopTimer() {
        // After the first call has nulled `timer`, later calls return here, so a tap arriving
        // after the last tick cannot start the next screens twice.
        if (null == timer) {
            return;
        }
        timer.cancel();
        timer = null;
        task = null;
        currentTime = 0;
        start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer when the screen is destroyed before the countdown ends, so no tick
        // runs afterwards.
        if (null != timer) {
            timer.cancel();
            timer = null;
            task = null;
        }
    }

    private void start() {
        // The main screen is started before the ad page, so the ad page sits above it and leaving
        // it returns to the main screen.
        startActivity(new Intent(OpenScreenAdvertisementActivity.this, MainActivity.class));
        if (isOpenScreen && marketing != null) {
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("type", "加载广告");
            intent.putExtra("openScreenUrl", marketing.httpUrl);
            startActivity(intent);
        }
        finish();
    }
}
