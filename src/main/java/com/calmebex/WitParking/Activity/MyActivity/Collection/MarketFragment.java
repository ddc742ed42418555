/*
 * Shows the user's saved aftermarket entries as a paged, pull-to-refresh list. A pull-down resets
 * the page offset and reloads, and reaching the end raises the offset and asks for the next page.
 * Each request goes through MyBusiness with the offset as text, and callBackApiAnyObj handles the
 * reply under the key "marketlist". setAdapter then replaces or extends dataArray, shows or hides
 * the empty view and keeps load-more on only while full pages of ten arrive. offset, refreshType
 * and mCurrentCounter are shared by the listeners, the request and the callback, so a failed
 * load-more steps the offset back.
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
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MarketObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Adapter.MarketListAdapter;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.databinding.FragmentMarketBinding;

import java.util.ArrayList;

public class MarketFragment extends Fragment implements CallBackApiAnyObjDelegate {

    private MarketListAdapter adapter;
    /**
     * Number of items received since the last pull-down, passed to refreshComplete as the loaded
     * count.
     */
    private int mCurrentCounter;
    /**
     * Zero-based page index sent with each request; a pull-down resets it to 0 and each load-more
     * adds one.
     */
    private int offset = 0;
    /**
     * "down" means the next reply replaces the list, "up" means it is appended as a further page.
     */
    private String refreshType = "down";
    private ArrayList<MarketObj> dataArray = new ArrayList<MarketObj>();
    /**
     * Package-private so CollectionActivity can reach the list; null before onCreateView and after
     * onDestroyView.
     */
    FragmentMarketBinding binding;

    public static MarketFragment getInstance() {
        MarketFragment mMarketFragment = new MarketFragment();
        return mMarketFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMarketBinding.inflate(inflater, container, false);
        setView();
        setListener();
        // A first load runs only when ProjectUtil.needLogin returns false; otherwise the list
        // stays empty until a refresh.
        if (!ProjectUtil.needLogin(getActivity())) {
            Rearmarketlist();
        }
        // The inflated root is detached from any parent it still has before the pager gets it.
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

        // Text of the empty view shown when no entries are saved.
        binding.tvEmpty.setText("暂无收藏的车后市场");
    }

    private void setListener() {
        binding.recyclerView.setOnRefreshListener(() -> {
            offset = 0;
            refreshType = "down";
            mCurrentCounter = 0;
            Rearmarketlist();
        });
        binding.recyclerView.setOnLoadMoreListener(() -> {
            // The offset is advanced before the request and stepped back if that page cannot be
            // fetched, so the next try asks for the same page.
            refreshType = "up";
            offset++;
            Rearmarketlist();
        });
    }

    public void Rearmarketlist() {
        if (NetWork.isNetworkAvailable(getActivity())) {
            MyBusiness mMyBusiness = new MyBusiness(getActivity());
            String offsetStr = String.valueOf(offset);
            mMyBusiness.rearMarketlist(offsetStr);
        } else {
            ProjectUtil.showShort(getActivity(), "请检查网络后重试");
            // With no network no request is sent: a load-more undoes its offset step and
            // refreshComplete stops the spinner with the count unchanged.
            if (refreshType.equals("up")) {
                offset--;
            }
            binding.recyclerView.refreshComplete(mCurrentCounter);
        }
    }

    private void setAdapter(ArrayList<MarketObj> array) {
        if (binding == null) {
            return;
        }
        if (dataArray == null) {
            dataArray = new ArrayList<MarketObj>();
        } else {
            // A pull-down reply replaces the list; a load-more reply is added after the items
            // already there.
            if (refreshType.equals("down")) {
                dataArray.clear();
            }
        }
        dataArray.addAll(array);
        if (dataArray.size() > 0) {
            binding.rlEmpty.setVisibility(View.GONE);
        } else {
            binding.rlEmpty.setVisibility(View.VISIBLE);
        }
        // Counts only the new items, so pages of 10 and then 4 leave it at 14.
        mCurrentCounter += array.size();
        // After a load-more the existing adapter already shows dataArray, so a notify is enough;
        // otherwise a new adapter is built and wrapped in LRecyclerViewAdapter before being set on
        // the list.
        if (adapter != null) {
            if (refreshType.equals("up")) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new MarketListAdapter(getActivity(), dataArray);
                LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
            }
        } else {
            adapter = new MarketListAdapter(getActivity(), dataArray);
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
        }
        // Load-more stays on only while each page so far came back full: with offset 1, 20 items
        // keep it on (20 >= 20) and 15 items turn it off (15 < 20).
        boolean isMore = (dataArray.size() >= (offset + 1) * 10) ? true : false;
        binding.recyclerView.setLoadMoreEnabled(isMore);
        binding.recyclerView.refreshComplete(mCurrentCounter);
    }

    @Override
    public void callBackApiAnyObj(boolean isSuccess, String status, Object object, String url) {
        // Replies that arrive after the host activity is gone are dropped.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (isSuccess) {
            switch (url) {
                case "marketlist":
                    RoundProcessDialog.dismissLoading();
                    ArrayList<MarketObj> array = (ArrayList<MarketObj>) object;
                    // An empty reply still passes through setAdapter, so a pull-down with no
                    // results clears the list and shows the empty view.
                    if (array.size() > 0) {
                        setAdapter(array);
                    } else {
                        setAdapter(new ArrayList<MarketObj>());
                    }
                    break;
                // After a saved entry is removed the list is refreshed, then a toast confirms the
                // removal.
                case "deletemarket":
                    if (binding != null) {
                        binding.recyclerView.refresh();
                    }
                    ProjectUtil.showShort(getActivity(), "取消收藏成功");
                    break;
            }
        } else if ("marketlist".equals(url) && refreshType.equals("up")) {
            // A failed load-more keeps the loaded items and steps back to the last page.
            offset--;
            if (binding != null) {
                binding.recyclerView.refreshComplete(mCurrentCounter);
            }
            remindMessage(status);
        } else if ("marketlist".equals(url) || "deletemarket".equals(url)) {
            // On other failures of this tab's own requests the list is shown empty and the status
            // text is offered in a dialog.
            dataArray.clear();
            adapter = new MarketListAdapter(getActivity(), dataArray);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (binding != null) {
                // Any activity result reloads the list when the view still exists.
                binding.recyclerView.refresh();
        }
    }

    /**
     * An empty status only closes the loading dialog; other text is shown in a one-button dialog
     * whose button closes it.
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
     * Finishes the host activity and plays the back transition; it assumes the fragment is still
     * attached, since getActivity() is dereferenced.
     */
    public void onBackPressed() {
        /**
         * 调用Activity的finish()方法
         */
        getActivity().finish();
        /**
         * 设置滑动退出动画
         */
        JumpAnimation.DynamicBack(getActivity());
    }

}
