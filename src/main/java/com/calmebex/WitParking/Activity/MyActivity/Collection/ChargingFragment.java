/*
 * Shows a paginated list of the user's favourite charging points, requested by page index through
 * MyBusiness. Pull-down resets to page 0 and replaces the list; load-more advances offset and
 * appends. refreshType records which gesture started the current request. callBackApiAnyObj passes
 * each page to setAdapter, which merges it, toggles the empty view and decides whether more pages
 * may load. On failure, a load-more steps offset back, while any other failure empties the list. A
 * deletion triggers a fresh reload.
 */
package com.calmebex.WitParking.Activity.MyActivity.Collection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Adapter.ChargingListAdapter;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.databinding.FragmentParkingInfoBinding;

import java.util.ArrayList;

public class ChargingFragment extends Fragment implements CallBackApiAnyObjDelegate {
    FragmentParkingInfoBinding binding;
    private ChargingListAdapter adapter;
    private ArrayList<ChargingObj> dataArray = new ArrayList<>();
    /**
     * Counts items received since the last pull-down and is passed to refreshComplete; a pull-down
     * resets it to 0.
     */
    private int mCurrentCounter;
    /**
     * Sent as a string page index. It is reset to 0 on pull-down, incremented on load-more and
     * decremented when a load-more fails.
     */
    private int offset = 0;//分页
    private String refreshType = "down";//下拉刷新 =down 上拉刷新= up

    public static ChargingFragment getInstance() {
        ChargingFragment fragment = new ChargingFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentParkingInfoBinding.inflate(inflater, container, false);
        setView();
        setListener();
        // The first page is requested only when ProjectUtil.needLogin returns false; otherwise the
        // list stays empty until a refresh.
        if (!ProjectUtil.needLogin(getActivity()))
            queryAccountCollectChgNodeList();
        // Detaches the root from any existing parent before handing it to the fragment manager.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Nulling the binding makes late callbacks skip view work: setAdapter and the failure
        // branch both check it.
        binding = null;
        super.onDestroyView();
    }

    private void setView() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.recyclerView.setRefreshProgressStyle(-1);
        binding.recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        binding.recyclerView.setLoadingMoreProgressStyle(22);
        binding.recyclerView.setPullRefreshEnabled(true);
        binding.tvEmpty.setText("暂无收藏的充电网点");
    }

    private void setListener() {
        // A pull-down restarts paging, so setAdapter will clear the old items and rebuild the
        // adapter.
        binding.recyclerView.setOnRefreshListener(() -> {
            offset = 0;
            refreshType = "down";
            mCurrentCounter = 0;
            queryAccountCollectChgNodeList();
        });
        binding.recyclerView.setOnLoadMoreListener(() -> {
            refreshType = "up";
            offset = offset + 1;
            queryAccountCollectChgNodeList();
        });
    }

    public void queryAccountCollectChgNodeList() {
        //网络检测
        boolean isNetAvailable = NetWork.isNetworkAvailable(getActivity());
        if (!isNetAvailable) {
            ProjectUtil.showShort(getActivity(), "请检查网络后重试");
            // Offline load-more undoes the offset increment so the next attempt asks for the same
            // page. refreshComplete stops the spinner either way.
            if (refreshType.equals("up"))
                offset = offset - 1;
            binding.recyclerView.refreshComplete(mCurrentCounter);
            return;
        }
        MyBusiness business = new MyBusiness(getActivity());
        business.queryAccountCollectChgNodeList(String.valueOf(offset));
    }

    @SuppressLint({"NotifyDataSetChanged"})
    private void setAdapter(ArrayList<ChargingObj> array) {
        if (binding == null) {
            return;
        }
        if (dataArray == null) {
            dataArray = new ArrayList<>();
        } else {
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

        // Adds the size of the page just received.
        mCurrentCounter += array.size();
        if (adapter == null) {
            adapter = new ChargingListAdapter(getActivity(), dataArray);
            LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            binding.recyclerView.setAdapter(lRecyclerViewAdapter);
        } else {
            if (refreshType.equals("up")) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new ChargingListAdapter(getActivity(), dataArray);
                LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                binding.recyclerView.setAdapter(lRecyclerViewAdapter);
            }
        }
        // Assumes 10 items per page: more pages are allowed only when the list holds at least
        // (offset+1)*10 items. For example, offset 1 with 20 items enables load-more, but 17 items
        // disables it.
        if (dataArray.size() >= (offset + 1) * 10) {
            binding.recyclerView.setLoadMoreEnabled(true);
        } else {
            binding.recyclerView.setLoadMoreEnabled(false);
        }
        binding.recyclerView.refreshComplete(mCurrentCounter);
    }

    @SuppressWarnings("all")
    @Override
    public void callBackApiAnyObj(boolean result, String errorMessage, Object anyObj, String apiName) {
        // Responses that arrive after the host activity is gone are dropped.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (result) {
            switch (apiName) {
                case "queryAccountCollectChgNodeList": //获取收藏的充电网点列表
                    RoundProcessDialog.dismissLoading();
                    ArrayList<ChargingObj> array = (ArrayList<ChargingObj>) anyObj;
                    // An empty page still goes through setAdapter, so a pull-down clears the list
                    // and shows the empty view.
                    if (array.size() > 0) {
                        setAdapter(array);
                    } else {
                        setAdapter(new ArrayList<ChargingObj>());
                    }
                    break;
                case "deleteAccountCollectChgNodeDetail":  //删除收藏详情
                    if (binding != null)
                        binding.recyclerView.refresh();
                    ProjectUtil.showShort(getActivity(), "取消收藏成功");
                    break;
                default:
                    break;
            }
        } else if ("queryAccountCollectChgNodeList".equals(apiName) || "deleteAccountCollectChgNodeDetail".equals(apiName)) {
            if ("queryAccountCollectChgNodeList".equals(apiName) && refreshType.equals("up")) {
                // A failed load-more keeps the loaded items and steps back to the last page.
                offset = offset - 1;
                if (binding != null)
                    binding.recyclerView.refreshComplete(mCurrentCounter);
            } else if (binding != null) {
                // On other failures of this tab's requests the list is emptied.
                dataArray.clear();
                adapter = new ChargingListAdapter(getActivity(), dataArray);
                LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                binding.recyclerView.setAdapter(lRecyclerViewAdapter);
                binding.rlEmpty.setVisibility(View.VISIBLE);
                binding.recyclerView.refreshComplete(0);
            }
            // Both failure paths end with the error dialog, which is shown only for a non-empty
            // message.
            remindMessage(errorMessage);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result, whatever its code, reloads the list.
        binding.recyclerView.refresh();
    }

    /**
     * 错误信息提示
     *
     * @param errorMessage 提示内容
     */
    private void remindMessage(String errorMessage) {
        // Loading is dismissed even when the message is empty and no dialog is shown.
        RoundProcessDialog.dismissLoading();
        if (!errorMessage.equals("")) {
            final RemindDialog dialag = new RemindDialog(getActivity(), R.style.loading_dialog, "提示", errorMessage, false, true, null, "确定");
            dialag.Ok().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialag.Dismiss();
                    RoundProcessDialog.dismissLoading();
                }
            });
        }
    }

    /**
     * Finishes the host activity with the back transition.
     */
    public void onBackPressed() {
        getActivity().finish();
        JumpAnimation.DynamicBack(getActivity());
    }
}
