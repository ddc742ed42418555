/*
 * Builds a swipeable menu in which each page is a five-column grid of menu entries, one page per
 * inner list of groups. Tapping an entry switches on its menu_name. Two labels post EventBus
 * events, and an unmatched label shows a toast. Every other listed label must first pass the
 * Utils.isFastClick and ProjectUtil.needLogin checks, then opens H5Activity with the label as its
 * "type" extra. instantiateItem returns the grid view itself as the page key, which is why
 * isViewFromObject can compare by identity and destroyItem can cast the key back to a View.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MenusObj;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.Tools.Utils.event.HomeTabUpdateEvent;
import com.calmebex.WitParking.Tools.Utils.event.NearLocationUpdateEvent;
import com.calmebex.WitParking.Tools.Utils.event.ShareParkUpdateEvent;
import com.calmebex.WitParking.Tools.View.ApplicationGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * PagerAdapter whose pages are created on demand by the ViewPager through instantiateItem and
 * released through destroyItem, so it keeps no page other than those the pager asks for.
 */
public class MenuPagerAdapter extends PagerAdapter {


    /**
     * Every grid view made by instantiateItem is appended here in creation order. destroyItem
     * removes the destroyed page's view from this list.
     */
    private final List<ApplicationGridView> views = new ArrayList<>();
    /**
     * Outer list is the page list and each inner list holds that page's entries in grid order; for
     * example three inner lists give three pages. The reference is stored as given.
     */
    private final List<List<MenusObj>> groups;
    /**
     * Used as the context for the toast and the login check, and as the activity that starts
     * H5Activity and so receives its result under request code 1.
     */
    private final Activity activity;

    public MenuPagerAdapter(List<List<MenusObj>> groups, Activity activity) {
        this.groups = groups;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null groups yields zero pages, so the pager never calls instantiateItem and groups.get
        // is never reached.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // Identity comparison works because instantiateItem returns the same view it adds to the
        // container.
        return arg0 == arg1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Both the grid's adapter and the click listener use this one list, so a tapped grid
        // position indexes the same entry that was drawn there.
        final List<MenusObj> list = groups.get(position);
        ApplicationGridView meiTuanClassificationGridView = new ApplicationGridView(container.getContext());
        meiTuanClassificationGridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Fixed at five columns; a page of 8 entries lays out as one row of 5 and one of 3.
        meiTuanClassificationGridView.setNumColumns(5);
        // A transparent selector means no visible highlight is drawn on pressed or selected cells.
        meiTuanClassificationGridView.setSelector(android.R.color.transparent);
        meiTuanClassificationGridView.setPadding(0, 0, 0, 0);
        meiTuanClassificationGridView.setAdapter(new ApplicationGridViewAdapter(list));
        // index is the tapped cell's position in this page's list. Switching on a String calls
        // hashCode on it, so a null menu_name throws NullPointerException here.
        meiTuanClassificationGridView.setOnItemClickListener((parent, view, index, id) -> {
            switch (list.get(index).menu_name) {
                // These first two labels skip the fast-click and login checks. They post the same
                // HomeTabUpdateEvent, with the first element of MainTextViewArray, and then a
                // second event carrying an empty string, in that order.
                case "停车充电":
                    EventBus.getDefault().post(new HomeTabUpdateEvent(Constant.ConValue.MainTextViewArray[0]));
                    EventBus.getDefault().post(new NearLocationUpdateEvent(""));
                    break;
                case "共享车场":
                    EventBus.getDefault().post(new HomeTabUpdateEvent(Constant.ConValue.MainTextViewArray[0]));
                    EventBus.getDefault().post(new ShareParkUpdateEvent(""));
                    break;
                case "停车预约":
                    // Continues only when isFastClick returns true; otherwise the tap is dropped
                    // with no feedback.
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    // When login is needed, the login flow starts and the tap is not replayed
                    // afterwards, so the user must tap the entry again.
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    // The extra carries the same text as the case label, so renaming a menu entry
                    // means changing both the case and the extra to keep H5Activity receiving a
                    // value it knows.
                    Intent intent2 = new Intent(activity, H5Activity.class);
                    intent2.putExtra("type", "停车预约");
                    // Every launch in this switch uses request code 1, so the activity's result
                    // handler cannot tell from the code alone which entry opened the page.
                    ActivityCompat.startActivityForResult(activity, intent2, 1, null);
                    break;
                // Same sequence as the case above: fast-click check, login check, then launch
                // H5Activity. Only the "type" extra differs, and this holds for each case through
                // the last one before default.
                case "错时包月":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent3 = new Intent(activity, H5Activity.class);
                    intent3.putExtra("type", "错时包月");
                    ActivityCompat.startActivityForResult(activity, intent3, 1, null);
                    break;
                case "车场包月":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent4 = new Intent(activity, H5Activity.class);
                    intent4.putExtra("type", "车场包月");
                    ActivityCompat.startActivityForResult(activity, intent4, 1, null);
                    break;
                case "商场优惠":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent5 = new Intent(activity, H5Activity.class);
                    intent5.putExtra("type", "商场优惠");
                    ActivityCompat.startActivityForResult(activity, intent5, 1, null);
                    break;
                case "省钱套餐":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent6 = new Intent(activity, H5Activity.class);
                    intent6.putExtra("type", "省钱套餐");
                    ActivityCompat.startActivityForResult(activity, intent6, 1, null);
                    break;
                case "洗车领券":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent7 = new Intent(activity, H5Activity.class);
                    intent7.putExtra("type", "洗车领券");
                    ActivityCompat.startActivityForResult(activity, intent7, 1, null);
                    break;
                case "充电领券":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent8 = new Intent(activity, H5Activity.class);
                    intent8.putExtra("type", "充电领券");
                    ActivityCompat.startActivityForResult(activity, intent8, 1, null);
                    break;
                case "车后市场":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent9 = new Intent(activity, H5Activity.class);
                    intent9.putExtra("type", "车后市场");
                    ActivityCompat.startActivityForResult(activity, intent9, 1, null);
                    break;
                case "就诊优惠":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent10 = new Intent(activity, H5Activity.class);
                    intent10.putExtra("type", "就诊优惠");
                    ActivityCompat.startActivityForResult(activity, intent10, 1, null);
                    break;
                case "停车缴费":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent11 = new Intent(activity, H5Activity.class);
                    intent11.putExtra("type", "停车缴费");
                    ActivityCompat.startActivityForResult(activity, intent11, 1, null);
                    break;
                case "模考预约":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent12 = new Intent(activity, H5Activity.class);
                    intent12.putExtra("type", "模考预约");
                    ActivityCompat.startActivityForResult(activity, intent12, 1, null);
                    break;
                case "新闻资讯":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent13 = new Intent(activity, H5Activity.class);
                    intent13.putExtra("type", "新闻资讯");
                    ActivityCompat.startActivityForResult(activity, intent13, 1, null);
                    break;
                case "交管查询":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent14 = new Intent(activity, H5Activity.class);
                    intent14.putExtra("type", "交管查询");
                    ActivityCompat.startActivityForResult(activity, intent14, 1, null);
                    break;
                case "便民停车":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent15 = new Intent(activity, H5Activity.class);
                    intent15.putExtra("type", "便民停车");
                    ActivityCompat.startActivityForResult(activity, intent15, 1, null);
                    break;
                case "智慧寻车":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent16 = new Intent(activity, H5Activity.class);
                    intent16.putExtra("type", "智慧寻车");
                    ActivityCompat.startActivityForResult(activity, intent16, 1, null);
                    break;
                case "领取卡券":
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    if (ProjectUtil.needLogin(activity)) {
                        ProjectUtil.login(activity);
                        return;
                    }
                    Intent intent17 = new Intent(activity, H5Activity.class);
                    intent17.putExtra("type", "领取卡券");
                    ActivityCompat.startActivityForResult(activity, intent17, 1, null);
                    break;
                // Any name not listed, including one that differs only by spacing, lands here and
                // shows a long toast instead of navigating.
                default:
                    Toast.makeText(activity, "敬请期待", Toast.LENGTH_LONG).show();
                    break;
            }
        });
        // The view must be added to the container before it is returned, because the pager only
        // records the returned object as the page key and never adds the view itself.
        container.addView(meiTuanClassificationGridView);
        // Recorded so that destroyItem can drop it again; the list grows and shrinks with the
        // pages the pager keeps alive.
        views.add(meiTuanClassificationGridView);
        return meiTuanClassificationGridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view passed in as object from the container and from views.
        container.removeView((View) object);
        // Because object is typed Object, this calls List.remove(Object), which matches by equals,
        // rather than the remove(int) index overload.
        views.remove(object);
    }
}
