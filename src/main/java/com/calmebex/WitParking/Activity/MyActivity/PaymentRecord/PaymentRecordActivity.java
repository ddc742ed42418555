/*
 * Shows the user's parking payment records as a paged pull-to-refresh list, and opens a detail
 * screen for a tapped record. finished() sends the page index in offset to MyBusiness.finish. The
 * result comes back through callBackApiAnyObj, which passes it to setAdapter on success or rolls
 * back the page on failure. The fields offset, refreshType and mCurrentCounter are shared between
 * the listeners that set them before a request and the handlers that read them when the response
 * lands, so a listener must set them before calling finished().
 */
package com.calmebex.WitParking.Activity.MyActivity.PaymentRecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Adapter.PaymentRecordListAdapter;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Other.RecyclerItemClickListener;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.databinding.ActivityPaymentRecordBinding;

import java.util.ArrayList;

/**
 * 消费记录 车场缴费记录
 */
public class PaymentRecordActivity extends BaseActivity implements CallBackApiAnyObjDelegate {

    //binding
    private ActivityPaymentRecordBinding binding;

    private PaymentRecordListAdapter adapter;

    /**
     * Backing list for the adapter. Pull-down replaces its contents and load-more appends to it,
     * and click positions index into it.
     */
    private ArrayList<CarBillObj> dataArray = new ArrayList<>();

    /**
     * Passed to refreshComplete after each response. It is reset to 0 on pull-down and otherwise
     * grows by the size of each page received.
     */
    private int mCurrentCounter;
    /**
     * Zero-based page index sent to the server. Load-more raises it before the request, and an
     * offline or failed load-more lowers it again so the same page is asked for next time.
     */
    private int offset = 0;
    /**
     * Either "down" (first load or pull-down, replace the list) or "up" (load-more, append). It is
     * read when the response arrives to decide how to merge the new page.
     */
    private String refreshType = "down";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//黑色字体
        binding = ActivityPaymentRecordBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        JumpAnimation.Dynamic(this);

        setview();
        setListener();
        // Initial load: refreshType starts as "down" and offset as 0, so this fetches the first
        // page and builds the adapter.
        finished();
    }

    private void setview() {
        // The flags set in onCreate draw the layout under the status bar, so this spacer view is
        // sized to the status bar height to keep the content below it.
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(ll);
        // A one-column grid, so the records lay out as a plain vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setRefreshProgressStyle(-1);
        binding.recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        binding.recyclerView.setLoadingMoreProgressStyle(22);
        binding.recyclerView.setPullRefreshEnabled(true);
    }

    private void setListener() {
        //返回
        binding.rlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //刷新
        binding.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                refreshType = "down";
                mCurrentCounter = 0;
                finished();
            }
        });
        //加载更多
        binding.recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                refreshType = "up";
                // Moves to the next page. finished() or callBackApiAnyObj undoes this if the
                // request cannot be sent or fails.
                offset++;
                finished();
            }
        });
        //item点击
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is taken by the pull-to-refresh header row and the last by the
                // load-more footer, so data items are 1 to dataArray.size() and map to
                // dataArray[position-1].
                if (position>0 && position<=dataArray.size()){
                    CarBillObj carBillObj = dataArray.get(position-1);
                    Intent intent = new Intent(PaymentRecordActivity.this,PaymentRecordInfoActivity.class);
                    intent.putExtra("CarBillObj",carBillObj);
                    // The record travels under the key "CarBillObj", which
                    // PaymentRecordInfoActivity reads back as a Serializable.
                    startActivityForResult(intent,1);
                }
            }
        }));
    }

    //车场缴费记录
    public void finished() {
        // When offline, no request is made and no loading dialog is shown, so the list's refresh
        // or load-more indicator has to be stopped here instead.
        if (NetWork.isNetworkAvailable(this)) {//判断网络
            RoundProcessDialog.showLoading(this);
            MyBusiness MyBusiness = new MyBusiness(this);
            // The result is handled in callBackApiAnyObj under apiName "finish".
            MyBusiness.finish(String.valueOf(offset));
        } else {
            if (refreshType.equals("up")) {
                offset--;
            }
            binding.recyclerView.refreshComplete(mCurrentCounter);
            ProjectUtil.showShort(this, "请检查网络后重试");
        }
    }

    private void setAdapter(ArrayList<CarBillObj> list) {
        if (dataArray == null) {
            dataArray = new ArrayList<>();
        } else if (refreshType.equals("down")) {//下拉刷新
            dataArray.clear();
        }
        dataArray.addAll(list);

        if (dataArray.size() > 0) {
            binding.rlEmpty.setVisibility(View.GONE);
        } else {
            binding.rlEmpty.setVisibility(View.VISIBLE);
        }
        mCurrentCounter += list.size();
        // A load-more only needs the existing adapter, which already holds dataArray, to redraw. A
        // refresh or first load builds a fresh adapter inside a new LRecyclerViewAdapter wrapper,
        // which supplies the header and footer rows.
        if (adapter != null) {
            if (refreshType.equals("up")) {//加载更多
                adapter.notifyDataSetChanged();
            } else {//刷新
                adapter = new PaymentRecordListAdapter(this, dataArray,0);
                LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                binding.recyclerView.setAdapter(lRecyclerViewAdapter);
            }
        } else {
            adapter = new PaymentRecordListAdapter(this, dataArray,0);
            LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            binding.recyclerView.setAdapter(lRecyclerViewAdapter);
        }
        // Load-more stays on only while every page so far was full.
        binding.recyclerView.setLoadMoreEnabled(dataArray.size() < (offset + 1) * 10 ? false : true);
        // Stops the refresh or load-more indicator on the success path; the failure paths call
        // this themselves.
        binding.recyclerView.refreshComplete(mCurrentCounter);
    }

    @Override
    public void callBackApiAnyObj(boolean success, String res, Object obj, String apiName) {
        // A response can arrive after the screen has closed, and the views and dialogs are not
        // touched then.
        if (this.isDestroyed()) {
            return;
        }
        RoundProcessDialog.dismissLoading();
        if (success) {
            switch (apiName) {
                case "finish":
                    // A "finish" payload is taken to be a list of CarBillObj; the cast is
                    // unchecked.
                    ArrayList<CarBillObj> list = (ArrayList) obj;
                    setAdapter(list);
                    break;
            }
        } else {
            // Rolls back the page that a failed load-more advanced, so the next scroll asks for it
            // again.
            if (refreshType.equals("up")) {
                offset--;
            }
            binding.recyclerView.refreshComplete(mCurrentCounter);
            remindMessage(res);
        }
    }

    private void remindMessage(String res) {
        RoundProcessDialog.dismissLoading();
        // An empty message shows nothing; any other text opens a one-button dialog.
        if (!res.equals("")) {
            RemindDialog dialag = new RemindDialog(this, R.style.loading_dialog, "提示", res, false, true, null, "确定");
            dialag.Ok().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialag.Dismiss();
                    RoundProcessDialog.dismissLoading();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the activity finishes and plays the reverse transition.
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }
}
