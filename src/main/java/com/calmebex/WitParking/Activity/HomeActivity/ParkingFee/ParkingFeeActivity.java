/*
 * Hosts two swipeable tabs, current parking and unpaid bills, under a tab strip, and passes
 * network replies and activity results on to both tab fragments. setFragment builds the titles and
 * fragments in matching order, and MyPagerAdapter serves them to the ViewPager. instantiateItem
 * swaps in the fragment instances the pager actually uses. Selecting a page asks that tab's list
 * to refresh. Each reply goes to both tabs, which keep only their own tag, and an error is shown
 * once here while the tabs receive it with an empty message.
 */
package com.calmebex.WitParking.Activity.HomeActivity.ParkingFee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TabTitleObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.databinding.ActivityParkingfeeBinding;

import java.util.ArrayList;

public class ParkingFeeActivity extends BaseActivity implements CallBackApiAnyObjDelegate {
    private ActivityParkingfeeBinding binding;
    /**
     * Titles and fragments are kept in the same order, so index i of one matches index i of the
     * other. The page listener and the pager adapter both rely on this.
     */
    private final ArrayList<TabTitleObj> mTitles = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private ParkingNowFragment parkingNowFragment;
    /**
     * Public, and reassigned in instantiateItem so it points at the fragment the pager shows.
     */
    public ParkingArrearsFragment parkingArrearsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏显示，浅色状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //使用ViewBinding初始化布局
        binding = ActivityParkingfeeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //进入动画
        JumpAnimation.Dynamic(this);

        //设置布局
        setview();
        //设置tabLayout视图
        setFragment(new ArrayList<>());

        //设置监听器
        setListener();
        //设置背景颜色
        binding.rl.setBackgroundColor(getResources().getColor(R.color.bg_color));
    }

    /**
     * setFragment
     */
    private void setFragment(ArrayList<TabTitleObj> abs) {
        //添加正在停车
        TabTitleObj title1 = new TabTitleObj();
        title1.title = "正在停车";
        // Key "0" marks the current-parking tab. The page listener treats any other key as the
        // arrears tab.
        title1.key = "0";
        mTitles.add(title1);
        //添加欠费补缴
        TabTitleObj title2 = new TabTitleObj();
        title2.title = "欠费补缴";
        title2.key = "1";
        mTitles.add(title2);
        //添加到list
        parkingNowFragment = ParkingNowFragment.getInstance();
        // Fragments are added in the same order as the titles: index 0 is current parking and
        // index 1 is arrears.
        mFragments.add(parkingNowFragment);
        parkingArrearsFragment = ParkingArrearsFragment.getInstance();
        mFragments.add(parkingArrearsFragment);
        //设置adpter
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(myPagerAdapter);
        // The tab strip is tied to the pager only after the pager has its adapter.
        binding.tabLayout.setViewPager(binding.viewPager);
        // The screen opens on the current-parking tab.
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * 设置布局
     */
    private void setview() {
        // The height is the status bar's, taken from Constant, so the spacer fills exactly the
        // strip that the fullscreen flag leaves under the bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(layoutParams);
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        //返回
        binding.rlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow goes through the same path as the system back key.
                onBackPressed();
            }
        });
        // TabLayout 切换事件
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                //判断key
                boolean value = mTitles.get(i).key.equals("0");
                if (value) {//正在停车
                    ParkingNowFragment parkingNowFragment = (ParkingNowFragment) mFragments.get(i);
                    //刷新数据
                    if (parkingNowFragment.binding != null) {
                        // binding is null before the tab's view is made, and in that case no
                        // refresh is requested.
                        parkingNowFragment.binding.recyclerView.refresh();
                    }
                } else {
                    ParkingArrearsFragment parkingArrearsFragment = (ParkingArrearsFragment) mFragments.get(i);
                    //刷新数据
                    if (parkingArrearsFragment.binding != null) {
                        // Same check for the arrears tab, whose binding is also cleared when its
                        // view is destroyed.
                        parkingArrearsFragment.binding.recyclerView.refresh();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    /**
     * 接口接收参数
     */
    @Override
    public void callBackApiAnyObj(boolean success, String error, Object obj, String tag) {
        // Replies that arrive after the activity is destroyed are dropped.
        if (isDestroyed()) {
            return;
        }
        if (success) {
            //回调方法
            if (parkingNowFragment != null) {
                // Both tabs receive every reply, and each one acts only on its own tag.
                parkingNowFragment.callBackApiAnyObj(success, error, obj, tag);
            }
            if (parkingArrearsFragment != null) {
                parkingArrearsFragment.callBackApiAnyObj(success, error, obj, tag);
            }
        } else {
            // Failures are shown once here; the tabs get them with no message, only to end their
            // loading.
            if (parkingNowFragment != null) {
                // The empty message stops the fragments from showing their own dialogs, so each
                // error appears once.
                parkingNowFragment.callBackApiAnyObj(success, "", obj, tag);
            }
            if (parkingArrearsFragment != null) {
                parkingArrearsFragment.callBackApiAnyObj(success, "", obj, tag);
            }
            // Closes the loading dialog, then shows the error if it is not empty.
            remindMessage(error);
        }
    }

    /**
     * 弹出框提示
     */
    private void remindMessage(String error) {
        RoundProcessDialog.dismissLoading();
        // An empty message needs no dialog, so the method returns here.
        if (error.equals("")) {
            return;
        }
        RemindDialog dialag = new RemindDialog(this, R.style.loading_dialog, "提示", error, false, true, null, "确定");
        dialag.Ok().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialag.Dismiss();
                RoundProcessDialog.dismissLoading();
            }
        });
    }

    /**
     * onActivityResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (parkingNowFragment != null) {
            // Each tab is passed every result, whatever its request code. Both tabs only redraw
            // their lists in response.
            parkingNowFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (parkingArrearsFragment != null) {
            parkingArrearsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // After the base class handles back, the activity is finished and the exit animation is
        // played.
        super.onBackPressed();
        finish();
        //进入退出动画
        JumpAnimation.DynamicBack(this);
    }

    /**
     * Serves the tab fragments from mFragments and their titles from mTitles by position, so both
     * lists must stay the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Two pages, one for each fragment added in setFragment.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position).title;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class can return a fragment the FragmentManager already holds, such as one
            // restored after the activity was recreated, rather than the one in mFragments.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Storing it back keeps the list and both fields pointing at the fragments on screen,
            // so refreshes and forwarded replies reach them.
            mFragments.set(position, fragment);
            if (fragment instanceof ParkingNowFragment) {
                parkingNowFragment = (ParkingNowFragment) fragment;
            } else if (fragment instanceof ParkingArrearsFragment) {
                parkingArrearsFragment = (ParkingArrearsFragment) fragment;
            }
            return fragment;
        }
    }
}
