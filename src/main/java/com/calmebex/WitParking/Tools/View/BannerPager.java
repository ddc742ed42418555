/*
 * Shows an auto-rotating strip of images in a ViewPager with a RadioGroup indicator kept in step
 * by a page change listener. A Timer task posts to the UI thread every 5 s, counting currentTime
 * down and moving to the next page, wrapping to the first, when it reaches 0. Touching the pager
 * cancels the timer and sets stop; lifting the finger restarts it with a short countdown. Clicking
 * an image reports the current page index to BannerClickListener. The context must be an Activity,
 * since the timer task casts it to post to the UI thread.
 */
package com.calmebex.WitParking.Tools.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告位
 */
public class BannerPager extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * Index in this list equals the page position used by the adapter and the indicator.
     */
    private final List<ImageView> mViewList = new ArrayList<>();
    private ViewPager vp_banner;
    private RadioGroup rg_indicator;
    private BannerClickListener mListener;
    private Timer timer;//定时器控制循环轮播
    private TimerTask task;
    /**
     * Countdown in timer ticks: starting at 3 with ticks at 1 s, 6 s and 11 s, the first move
     * comes at 11 s, then every ninth tick (45 s).
     */
    private int currentTime = 3;

    /**
     * Written on touch and read inside the posted UI-thread runnable; while true, ticks neither
     * count down nor move pages.
     */
    private Boolean stop = false;//停止广告
    private final Context mContext;

    public BannerPager(Context context) {
        this(context, null);
    }

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public void start() {
        startTimer();
    }

    public void stop() {
        stopTimer();
    }

    public void setImage(List<KeyValueObj> ls) {
        // Each indicator button is a 15 dp square.
        int indicatorSize = Utils.dp2px(mContext, 15);
        mViewList.clear();
        for (int i = 0; i < ls.size(); i++) {
            Bitmap bitmap = ls.get(i).bitmap;
            ImageView img = new ImageView(mContext);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            img.setLayoutParams(layoutParams);
            // FIT_XY stretches each bitmap to fill the page, ignoring its aspect ratio.
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageBitmap(bitmap);
            img.setOnClickListener(this);
            mViewList.add(img);
        }

        vp_banner.setAdapter(new ImageAdapter());
        vp_banner.setOnTouchListener(this);
        vp_banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                setSelectedButton(position);
            }
        });


        // One indicator button is made per image, so page positions and indicator child indexes
        // line up.
        rg_indicator.removeAllViews();

        for (int i = 0; i < ls.size(); i++) {
            RadioButton radioButton = new RadioButton(mContext);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(indicatorSize, indicatorSize);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setButtonDrawable(R.drawable.indicator_selector);
            rg_indicator.addView(radioButton);
        }

        // With zero or one image the indicator is hidden.
        if (ls.size() <= 1) {
            rg_indicator.setVisibility(View.GONE);
        } else {
            rg_indicator.setVisibility(View.VISIBLE);
        }
        vp_banner.setCurrentItem(0);
        // With an empty list getChildAt(0) returns null and the cast in setSelectedButton would
        // fail, so selection is skipped.
        if (!ls.isEmpty()) {
            setSelectedButton(0);
        }
    }

    /**
     * k must be a valid indicator child index, which holds while it is a page position from
     * setImage's list.
     */
    private void setSelectedButton(int k) {
        ((RadioButton) rg_indicator.getChildAt(k)).setChecked(true);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.banner_pager, null);
        vp_banner = (ViewPager) view.findViewById(R.id.vp_banner);
        rg_indicator = (RadioGroup) view.findViewById(R.id.rg_indicator);
        addView(view);
    }

    /**
     * 开始轮播图切换
     */
    private void startTimer() {
        // A cancelled Timer cannot be rescheduled and a TimerTask can be scheduled only once, so
        // each start builds fresh ones.
        initTimer();
        try {
            // The first run is after 1000 ms, then every 5000 ms.
            timer.schedule(task, 1000, 5000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // On IllegalStateException, new timer and task objects are built and scheduled once
            // more.
            initTimer();
            timer.schedule(task, 1000, 5000);
        }

    }

    private void initTimer() {
        task = new MyTask();
        timer = new Timer();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            task = null;
        }
        // With the countdown at 0, a plain start() moves pages on its very first tick, 1 s later.
        currentTime = 0;
    }

    class MyTask extends TimerTask {
        @Override
        public void run() {
            ((Activity) mContext).runOnUiThread(new Runnable() { // UI thread
                @Override
                public void run() {
                    if (!stop) {
                        currentTime--;
                        if (currentTime <= 0) {
                            int currentItem = vp_banner.getCurrentItem() + 1;
                            // With 3 images at index 2, the next index 3 is not below 3, so it
                            // wraps to 0.
                            if (currentItem >= mViewList.size()) {// 如果到了最后一张，就回到第一张
                                currentItem = 0;
                            }
                            vp_banner.setCurrentItem(currentItem);
                            // After every timed move the countdown restarts at 9 ticks.
                            currentTime = 9;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked image is the one on screen, so the current item is its position.
        int position = vp_banner.getCurrentItem();
        if (mListener != null) {
            mListener.onBannerClick(position);
        }
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewList.size();
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // position + 1 <= size means position is still a valid index after setImage has
            // shortened the list.
            if ((position + 1) <= mViewList.size()) {
                container.removeView(mViewList.get(position));
            }
        }


        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            // The view itself is the page key, so isViewFromObject can compare by identity.
            return mViewList.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0,@NonNull Object arg1) {
            return arg0 == arg1;
        }
    }

    public void setOnBannerListener(BannerClickListener listener) {
        this.mListener = listener;
    }

    public interface BannerClickListener {
        void onBannerClick(int position);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
            stopTimer();
            stop = true;
            break;

        case MotionEvent.ACTION_DOWN:
            stopTimer();
            stop = true;
            // Re-selects the page already showing.
            vp_banner.setCurrentItem(vp_banner.getCurrentItem());
            break;

        case MotionEvent.ACTION_UP:
            stop = false;
            // Lifting the finger gives a 3-tick countdown before the next timed move.
            currentTime = 3;
            startTimer();
            break;
        default:
            // Any other action, including ACTION_CANCEL, leaves the timer and stop flag as they
            // are.
            break;

        }
        // Returning false lets the ViewPager still handle the event, so swiping keeps working.
        return false;
    }
}
