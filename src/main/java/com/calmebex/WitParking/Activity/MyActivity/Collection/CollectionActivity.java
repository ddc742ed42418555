/*
 * Shows the user's saved items as three swipeable tabs in one ViewPager: parking lots, charging
 * points and aftermarket. Each tab is a fragment with its own list. onCreate lays out the screen
 * and builds the tab titles and fragments into two index-aligned lists. It then attaches the pager
 * adapter and opens the tab chosen by the "count" extra. Selecting a page refreshes that tab's
 * list, and API callbacks and activity results reaching the activity are passed to each tab
 * fragment held in the three fields, which the adapter keeps pointed at the live instances.
 */
package com.calmebex.WitParking.Activity.MyActivity.Collection;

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
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.databinding.ActivityCollectionBinding;

import java.util.ArrayList;

public class CollectionActivity extends BaseActivity implements CallBackApiAnyObjDelegate {

    /**
     * Current instance of each tab, set in setFragment and replaced in
     * MyPagerAdapter.instantiateItem, so the forwarding below reaches the fragment the pager
     * actually shows.
     */
    private ParkingFragment parkingFragment;
    private ChargingFragment chargingFragment;
    private MarketFragment marketFragment;
    private ActivityCollectionBinding binding;
    /**
     * Parallel to mFragments: entry i gives the title and key ("0", "1", "2") of fragment i, and
     * onPageSelected casts by that key, so both lists must be filled in the same order.
     */
    private final ArrayList<TabTitleObj> mTitles = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpAnimation.Dynamic(this);
        // Lays the content out behind the status bar with dark status icons; setview then gives
        // statusbarView the bar's height so the rest of the layout starts below it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //状态栏
        setview();
        // getData sets the adapter and the start page before setListener adds the page-change
        // listener, so the initial setCurrentItem does not trigger a refresh, and both need
        // binding from the lines above.
        getData();
        setListener();
    }

    private void setview() {
        binding.rl.setBackgroundColor(getResources().getColor(R.color.bg_color));
        RelativeLayout.LayoutParams StatusBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(StatusBarParams);
    }

    private void getData() {
        // Tab to open, 0, 1 or 2; a missing extra yields 100, which setFragment maps to the first
        // tab.
        Integer intExtra = getIntent().getIntExtra("count", 100);
        ArrayList<TabTitleObj> titles = new ArrayList<TabTitleObj>();
        setFragment(titles, intExtra);
    }

    private void setFragment(ArrayList<TabTitleObj> list, Integer which) {
        TabTitleObj tabTitleObj = new TabTitleObj();
        tabTitleObj.title = "停车场";
        tabTitleObj.key = "0";
        mTitles.add(tabTitleObj);

        TabTitleObj tabTitleObj1 = new TabTitleObj();
        tabTitleObj1.title = "充电网点";
        tabTitleObj1.key = "1";
        mTitles.add(tabTitleObj1);

        TabTitleObj tabTitleObj2 = new TabTitleObj();
        tabTitleObj2.title = "车后市场";
        tabTitleObj2.key = "2";
        mTitles.add(tabTitleObj2);

        //创建Fragment
        parkingFragment = ParkingFragment.getInstance();
        mFragments.add(parkingFragment);

        chargingFragment = ChargingFragment.getInstance();
        mFragments.add(chargingFragment);

        marketFragment = MarketFragment.getInstance();
        mFragments.add(marketFragment);

        //ViewPager设置Adapter
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(myPagerAdapter);

        //将ViewPager和TabLayout绑定在一起
        binding.tabLayout.setViewPager(binding.viewPager);

        // Only 0, 1 and 2 pick their own tab, so count 2 opens the aftermarket tab, while the
        // default 100 or a negative value falls through to the first.
        if (which == 0) {
            binding.viewPager.setCurrentItem(0);
        } else if (which == 1) {
            binding.viewPager.setCurrentItem(1);
        } else if (which == 2) {
            binding.viewPager.setCurrentItem(2);
        } else {
            binding.viewPager.setCurrentItem(0);
        }
    }

    private void setListener() {
        binding.rlReturn.setOnClickListener(v -> { onBackPressed(); });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The key, not the page class, decides the cast; a null binding means that page's
                // view is not created yet or was destroyed, so there is no list to refresh.
                String key = mTitles.get(position).key;
                switch (key) {
                    case "0":
                        ParkingFragment parkingFragment = (ParkingFragment) mFragments.get(position);
                        if (parkingFragment.binding != null) {
                            parkingFragment.binding.recyclerView.refresh();
                        }
                        break;
                    case "1":
                        ChargingFragment chargingFragment = (ChargingFragment) mFragments.get(position);
                        if (chargingFragment.binding != null) {
                            chargingFragment.binding.recyclerView.refresh();
                        }
                        break;
                    case "2":
                        MarketFragment marketFragment = (MarketFragment) mFragments.get(position);
                        if (marketFragment.binding != null) {
                            marketFragment.binding.recyclerView.refresh();
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * FragmentPagerAdapter keeps its fragments in the FragmentManager, so after the activity is
     * recreated it can hand back restored fragments without calling getItem.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        //设置标题栏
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
            // super returns the fragment the FragmentManager already holds for this position when
            // there is one, which need not be the instance made in setFragment; storing it in
            // mFragments and in the matching field keeps onPageSelected, callBackApiAnyObj and
            // onActivityResult working on the attached fragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            if (fragment instanceof ParkingFragment) {
                parkingFragment = (ParkingFragment) fragment;
            } else if (fragment instanceof ChargingFragment) {
                chargingFragment = (ChargingFragment) fragment;
            } else if (fragment instanceof MarketFragment) {
                marketFragment = (MarketFragment) fragment;
            }
            return fragment;
        }
    }

    @Override
    public void callBackApiAnyObj(boolean isSuccess, String status, Object object, String url) {
        // Replies that arrive after the activity is destroyed are dropped.
        if (isDestroyed()) {
            return;
        }
        // Each reply is offered to every tab; the parking and market tabs act only on their own
        // url keys and ignore the rest.
        if (parkingFragment != null) {
            parkingFragment.callBackApiAnyObj(isSuccess, status, object, url);
        }
        if (chargingFragment != null) {
            chargingFragment.callBackApiAnyObj(isSuccess, status, object, url);
        }
        if (marketFragment != null) {
            marketFragment.callBackApiAnyObj(isSuccess, status, object, url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the request code, every tab receives the result; the parking and market tabs
        // respond by refreshing their list when their view exists.
        if (parkingFragment != null) {
            parkingFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (chargingFragment != null) {
            chargingFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (marketFragment != null) {
            marketFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }

}
