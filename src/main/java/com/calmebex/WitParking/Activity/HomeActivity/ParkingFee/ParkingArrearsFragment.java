/*
 * Shows the paged list of unpaid parking bills in one tab and opens a bill's payment page when a
 * row is tapped. arrears() asks HomeBusiness for a page, and the reply comes back through
 * callBackApiAnyObj, which the host activity forwards to both tabs. Only the "arrears" tag is
 * handled here, and setAdapter merges that page into dataArray. The refresh and load-more
 * listeners set offset, refreshType and mCurrentCounter before each request, and the reply and
 * failure paths read them back.
 */
package com.calmebex.WitParking.Activity.HomeActivity.ParkingFee;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.HomeBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Adapter.ParkingArrearsAdapter;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Other.RecyclerItemClickListener;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.databinding.FragmentParkingNowBinding;

import java.util.ArrayList;

public class ParkingArrearsFragment extends Fragment implements CallBackApiAnyObjDelegate {
    /**
     * Package-private so the host activity can ask this list to refresh when the tab is selected.
     * It is set to null once the view is destroyed, and the activity checks for that.
     */
    FragmentParkingNowBinding binding;
    private ParkingArrearsAdapter adapter;//adapter
    //分页参数
    private int mCurrentCounter;
    /**
     * offset is a zero-based page index sent as a string, not a row count. mCurrentCounter is the
     * number of rows loaded so far and is passed to refreshComplete.
     */
    private int offset = 0;
    /**
     * Either "down" (refresh, which replaces the list) or "up" (load more, which appends to it).
     * setAdapter and both failure paths branch on it.
     */
    private String refreshType = "down";/*刷新类型*/
    /**
     * Null until the first successful reply. The adapter is built on this same list, so it is
     * changed in place rather than replaced.
     */
    private ArrayList<CarBillObj> dataArray;//欠费记录

    public static ParkingArrearsFragment getInstance() {
        ParkingArrearsFragment sf = new ParkingArrearsFragment();
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //使用ViewBinding初始化布局
        binding = FragmentParkingNowBinding.inflate(inflater, container, false);

        //设置布局
        setView();

        //设置监听器
        setListener();

        //获取欠费补缴
        arrears();

        //若根视图已有父布局，先从父布局中移除
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        // A view that already has a parent cannot be added to another one, so the root is detached
        // before it is returned.
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view is not held. Callers test binding for null before touching
        // the list.
        binding = null;
    }

    /**
     * 设置布局
     */
    private void setView() {
        // One column, so the grid acts as a plain vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // 设置下拉刷新开始视图
        binding.recyclerView.setRefreshProgressStyle(-1);
        // 设置下拉刷新箭头
        binding.recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        // 设置加载更多样式
        binding.recyclerView.setLoadingMoreProgressStyle(22);
        // 是否支持下拉刷新
        binding.recyclerView.setPullRefreshEnabled(true);
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        //下拉刷新数据
        binding.recyclerView.setOnRefreshListener(() -> {
            // A pull-down starts again from page 0 and clears the row count, so the reply replaces
            // the list instead of appending to it.
            offset = 0;
            refreshType = "down";
            mCurrentCounter = 0;
            //请求接口
            arrears();
        });
        //上拉加载
        binding.recyclerView.setOnLoadMoreListener(() -> {
            // Asks for the next page. If the request is not sent or fails, offset is stepped back
            // so the same page is requested next time.
            refreshType = "up";
            offset = offset + 1;
            //请求接口
            arrears();
        });
        //跳转欠费补缴订单
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (View view, int position) -> {
            // Position 0 is not a data row, nor is the load-more footer after the last one, so
            // data rows are 1 to dataArray.size() and map to dataArray index position - 1.
            if (position > 0 && position <= dataArray.size()) {
                //获取车辆信息
                CarBillObj obj = dataArray.get(position - 1);
                //跳转欠费补缴页面
                Intent intent = new Intent(getActivity(), ParkingArrearsActivity.class);
                // The whole bill is passed with request code 1. On return, onActivityResult only
                // redraws the rows and does not fetch them again.
                intent.putExtra("CarBillObj", obj);
                startActivityForResult(intent, 1);
            }
        }));
    }

    /**
     * 获取欠费补缴
     */
    public void arrears() {
        // With no network the request is skipped, so a load-more steps offset back and the
        // spinner is stopped.
        if (NetWork.isNetworkAvailable(getActivity())) {
            // The loading dialog shown here is closed in callBackApiAnyObj or in remindMessage.
            RoundProcessDialog.showLoading(getActivity());
            HomeBusiness business = new HomeBusiness(getActivity());
            business.arrears(String.valueOf(offset));
        } else {
            if (refreshType.equals("up")) {
                offset = offset - 1;
            }
            ProjectUtil.showShort(getActivity(), "请检查网络后重试");
            // Ends the pull or load spinner with the unchanged row count.
            binding.recyclerView.refreshComplete(mCurrentCounter);
        }
    }

    /**
     * 设置adpter
     */
    private void setAdapter(ArrayList<CarBillObj> array) {
        //添加新数据
        if (dataArray == null) {
            // The list is created on the first page only and kept afterwards, because the adapter
            // holds this same instance.
            dataArray = new ArrayList<>();
        } else if (refreshType.equals("down")) {//刷新
            // On refresh the old rows are dropped before the new page is added. On load-more they
            // stay, and the page is appended.
            dataArray.clear();
        }
        dataArray.addAll(array);
        //设置类型
        for (CarBillObj obj : dataArray) {
            // Every held row, including rows from earlier pages, is tagged with payment type 4
            // before the adapter draws it.
            obj.paymentType = 4;
        }
        //判断是否为空数据
        if (dataArray.size() > 0) {
            binding.rlEmpty.setVisibility(View.GONE);
        } else {
            // The empty view shows only when no rows are held at all, so an empty later page keeps
            // it hidden.
            binding.rlEmpty.setVisibility(View.VISIBLE);
        }
        //刷新列表数据
        mCurrentCounter += array.size();
        // Load-more only needs a redraw of the same list. A refresh or the first page builds a new
        // adapter and wrapper and sets them on the list.
        if (adapter != null) {
            if (refreshType.equals("up")) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new ParkingArrearsAdapter(getActivity(), dataArray);
                LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
            }
        } else {
            adapter = new ParkingArrearsAdapter(getActivity(), dataArray);
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
        }
        // Pages are taken to hold 10 rows, and load-more stays on only while the rows held reach
        // (offset + 1) * 10. For example, offset 0 with 10 rows gives 10 < 10, which is false, so
        // load-more stays on. Offset 1 with 15 rows gives 15 < 20, so load-more turns off.
        binding.recyclerView.setLoadMoreEnabled(dataArray.size() < (offset + 1) * 10 ? false : true);
        binding.recyclerView.refreshComplete(mCurrentCounter);
    }

    /**
     * onPause停止倒计时任务
     */
    @Override
    public void onPause() {
        super.onPause();
        // The adapter is null until the first page arrives, and then there are no countdowns to
        // stop.
        if (adapter != null) {
            //停止倒计时任务
            adapter.stopTimerall();
        }
    }

    /**
     * 接口接收参数
     */
    @Override
    public void callBackApiAnyObj(boolean success, String error, Object obj, String tag) {
        // The reply can arrive after the screen has gone. In that case nothing is touched.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        RoundProcessDialog.dismissLoading();
        if (success) {
            if ("arrears".equals(tag)) {
                // The activity forwards every reply to both tabs, so the tag picks out this tab's
                // data. obj is cast, unchecked, to a list of bills.
                setAdapter((ArrayList<CarBillObj>) obj);
            }
        } else {
            // The activity passes failures on with no message, so only this tab's loading ends.
            if ("arrears".equals(tag)) {
                if (refreshType.equals("up")) {
                    // Takes back the page step made by load-more, so a retry asks for the same
                    // page.
                    offset = offset - 1;
                }
                binding.recyclerView.refreshComplete(mCurrentCounter);
            }
            // Shows nothing when the error is empty, which is always the case for failures the
            // activity forwards.
            remindMessage(error);
        }
    }

    /**
     * onActivityResult
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新列表
        if (adapter != null) {
            // Redraws the held rows without a new request, whatever the request and result codes
            // are.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 弹出框提示
     */
    private void remindMessage(String error) {
        RoundProcessDialog.dismissLoading();
        // An empty message only closes the loading dialog.
        if (error.equals("")) {
            return;
        }
        // The OK button closes this dialog and the loading dialog.
        RemindDialog dialag = new RemindDialog(getActivity(), R.style.loading_dialog, "提示", error, false, true, null, "确定");
        dialag.Ok().setOnClickListener(v -> {
            dialag.Dismiss();
            RoundProcessDialog.dismissLoading();
        });
    }

    /**
     * Not a Fragment callback. It stops the adapter's timer, then finishes the host activity and
     * plays the exit animation.
     */
    public void onBackPressed() {
        if (adapter != null) {
            adapter.stopTimer();
        }
        getActivity().finish();
        //进入退出动画
        JumpAnimation.DynamicBack(getActivity());
    }
}
