/*
 * Shows the user's saved parking lots as a paged, pull-to-refresh list. A pull-down resets the
 * page offset to 0 and reloads, and load-more raises it by one and fetches the next page. Both
 * paths go through queryAccountParkCollectList, which sends the offset to MyBusiness, and
 * callBackApiAnyObj handles the reply under the key "queryAccountParkCollectList". setAdapter
 * merges the reply into dataArray, toggles the empty view and decides whether more pages may
 * follow. offset, refreshType and mCurrentCounter are shared state across these steps, so each
 * failure path has to undo a load-more's offset step.
 */
package com.calmebex.WitParking.Activity.MyActivity.Collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Adapter.ParkingListAdapter;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.databinding.FragmentParkingInfoBinding;

import java.util.ArrayList;

public class ParkingFragment extends Fragment implements CallBackApiAnyObjDelegate {

    /**
     * Starts null and is created on the first reply or failure, then cleared or appended to, but
     * never replaced.
     */
    private ArrayList<NearParkObj> dataArray;
    private ParkingListAdapter adapter;
    /**
     * Items received since the last pull-down, reported to refreshComplete as the loaded count.
     */
    private int mCurrentCounter;
    /**
     * Zero-based page index sent with each request.
     */
    private int offset = 0;
    /**
     * Chooses how the next reply is merged: "down" replaces the list, "up" appends to it.
     */
    private String refreshType = "down";
    /**
     * Package-private so CollectionActivity can refresh the list; null before onCreateView and
     * after onDestroyView.
     */
    FragmentParkingInfoBinding binding;

    public static ParkingFragment getInstance() {
        ParkingFragment mParkingFragment = new ParkingFragment();
        return mParkingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentParkingInfoBinding.inflate(inflater, container, false);
        setView();
        setListener();
        // The list is loaded at view creation only when ProjectUtil.needLogin returns false.
        if (!ProjectUtil.needLogin(getActivity())) {
            queryAccountParkCollectList();
        }
        // Detaches the root from any parent it still has, because the pager adds it to its own
        // container.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void setView() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.recyclerView.setRefreshProgressStyle(-1);
        binding.recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        binding.recyclerView.setLoadingMoreProgressStyle(22);
        binding.recyclerView.setPullRefreshEnabled(true);
    }

    private void setListener() {
        // A pull-down starts over from the first page and resets the item count.
        binding.recyclerView.setOnRefreshListener(() -> {
            offset = 0;
            refreshType = "down";
            mCurrentCounter = 0;
            queryAccountParkCollectList();
        });

        // The offset is raised before the request and lowered again if the page cannot be fetched,
        // so a retry asks for the same page.
        binding.recyclerView.setOnLoadMoreListener(() -> {
            refreshType = "up";
            offset++;
            queryAccountParkCollectList();
        });
    }

    public void queryAccountParkCollectList() {
        if (NetWork.isNetworkAvailable(getActivity())) {
            MyBusiness mMyBusiness = new MyBusiness(getActivity());
            String offsetStr = String.valueOf(offset);
            mMyBusiness.queryAccountParkCollectList(offsetStr);
        } else {
            ProjectUtil.showShort(getActivity(), "请检查网络后重试");
            // With no network nothing is sent: a load-more's offset step is undone and
            // refreshComplete ends the spinner with the count unchanged.
            if (refreshType.equals("up")) {
                offset--;
            }
            binding.recyclerView.refreshComplete(mCurrentCounter);
        }
    }

    @Override
    public void callBackApiAnyObj(boolean isSuccess, String status, Object object, String url) {
        // Replies that arrive after the host activity is destroyed are ignored.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (isSuccess) {
            switch (url) {
                case "queryAccountParkCollectList":
                    RoundProcessDialog.dismissLoading();
                    ArrayList<NearParkObj> nearParkObjList = (ArrayList<NearParkObj>) object;
                    // An empty reply still goes through setAdapter so a pull-down with no results
                    // clears the list and shows the empty view.
                    if (nearParkObjList.size() > 0) {
                        setAdapter(nearParkObjList);
                    } else {
                        setAdapter(new ArrayList<NearParkObj>());
                    }
                    break;
                case "deleteAccountParkCollect":
                    // Removing a saved lot triggers a list refresh, then a toast confirms it.
                    if (binding != null) {
                        binding.recyclerView.refresh();
                    }
                    ProjectUtil.showShort(getActivity(), "取消收藏成功");
                    break;
            }
        } else if ("queryAccountParkCollectList".equals(url) && refreshType.equals("up")) {
            // A failed load-more keeps the loaded items and steps back to the last page.
            offset--;
            if (binding != null) {
                binding.recyclerView.refreshComplete(mCurrentCounter);
            }
            remindMessage(status);
        } else if ("queryAccountParkCollectList".equals(url) || "deleteAccountParkCollect".equals(url)) {
            // Other failures of this tab's requests leave an empty list with the empty view, then
            // offer the status text in a dialog.
            if (dataArray == null) {
                dataArray = new ArrayList<NearParkObj>();
            } else {
                dataArray.clear();
            }
            // The adapter is rebuilt even without a view, so it refers to the cleared list when
            // one is created.
            adapter = new ParkingListAdapter(getActivity(), dataArray);
            // the view may already be destroyed while the fragment is kept by the pager
            if (binding != null) {
                LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
                binding.rlEmpty.setVisibility(View.VISIBLE);
                binding.recyclerView.refreshComplete(0);
            }
            remindMessage(status);
        }
    }

    private void setAdapter(ArrayList<NearParkObj> nearParkObjList) {
        if (binding == null) {
            return;
        }
        // Creates the list on the first reply; afterwards a pull-down clears it and a load-more
        // keeps the earlier pages.
        if (dataArray == null) {
            dataArray = new ArrayList<NearParkObj>();
        } else {
            if (refreshType.equals("down")) {
                dataArray.clear();
            }
        }
        dataArray.addAll(nearParkObjList);
        if (dataArray.size() > 0) {
            binding.rlEmpty.setVisibility(View.GONE);
        } else {
            binding.rlEmpty.setVisibility(View.VISIBLE);
        }
        // Adds only this page's size, so two pulls of 10 and 3 items give 13.
        mCurrentCounter += nearParkObjList.size();
        // For a load-more with an adapter in place, the shared dataArray has grown and a notify
        // redraws it; any other case builds a new adapter wrapped in LRecyclerViewAdapter.
        if (adapter != null) {
            if (refreshType.equals("up")) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new ParkingListAdapter(getActivity(), dataArray);
                LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
            }
        } else {
            adapter = new ParkingListAdapter(getActivity(), dataArray);
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
        }
        // Load-more stays enabled only while the list holds at least ten items per requested page:
        // offset 0 with 10 items enables it, while offset 2 with 27 items (27 < 30) disables it.
        boolean isMore = (dataArray.size() >= (offset + 1) * 10) ? true : false;
        binding.recyclerView.setLoadMoreEnabled(isMore);
        binding.recyclerView.refreshComplete(mCurrentCounter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result reloads the list when the view exists.
        if (binding != null) {
            binding.recyclerView.refresh();
        }
    }

    /**
     * Always closes the loading dialog; a dialog is shown only when the status text is not empty.
     */
    private void remindMessage(String status) {
        RoundProcessDialog.dismissLoading();
        if (!status.equals("")) {
            final RemindDialog remindDialog = new RemindDialog(getActivity(), R.style.loading_dialog,
                    "提示", status, false, true, null, "确定");
            remindDialog.Ok().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    remindDialog.Dismiss();
                    RoundProcessDialog.dismissLoading();
                }
            });
        }
    }

    /**
     * Closes the host activity with the back transition; requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    public void onBackPressed() {
        /**
         * 调用Activity的finish()方法
         */
        requireActivity().finish();
        /**
         * 设置滑动退出动画
         */
        JumpAnimation.DynamicBack(getActivity());
    }

}
