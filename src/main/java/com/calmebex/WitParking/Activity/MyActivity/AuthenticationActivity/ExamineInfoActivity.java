/*
 * Shows the review history of one certification request, identified by the "uuid" intent extra, in
 * a single-column list. On creation it requests the detail through MyBusiness, and
 * callBackApiAnyObj rebuilds dataArray from the reply. A pending request gets an extra synthesized
 * row, and a rejected one reveals the resubmit button. Resubmitting sends plates starting with
 * "皖B" to a direct commitCertificationWanB call and other plates to ManualAuditActivity. A failed
 * direct call falls back to AuthenticationActivity, and infoObj holds the latest detail reply that
 * the resubmit path reads.
 */
package com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AuthenticationObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CertificationDetailObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Adapter.ExamineInfoAdapter;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.databinding.ActivityExamineInfoBinding;

import java.util.ArrayList;

//审核详情
public class ExamineInfoActivity extends BaseActivity implements CallBackApiAnyObjDelegate {
    private ActivityExamineInfoBinding binding;
    /**
     * Final list handed to ExamineInfoAdapter at setup. Each detail reply clears and refills it in
     * place instead of replacing it.
     */
    private final ArrayList<CertificationDetailObj> dataArray = new ArrayList<>();
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Latest certificationDetail reply; stays null until the first successful reply arrives.
     */
    private CertificationDetailObj infoObj;
    private String uuid = "";
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityExamineInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(this);
        setView();
        setListener();
        certificationDetail();
    }

    private void setView(){
        // A missing extra becomes "", which is still passed to certificationDetail.
        uuid = (getIntent().getStringExtra("uuid") == null)?"":getIntent().getStringExtra("uuid");
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(para);
        binding .recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        ExamineInfoAdapter adapter = new ExamineInfoAdapter(dataArray);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
        binding.recyclerView.setRefreshProgressStyle(-1);
        binding.recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        binding.recyclerView.setLoadingMoreProgressStyle(22);
        // Both gestures are turned off here. The refresh and load-more listeners registered in
        // setListener call certificationDetail only when the list triggers them.
        binding.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerView.setLoadMoreEnabled(false);
    }

    private void setListener(){
        // Shared by both launch paths, ManualAuditActivity and AuthenticationActivity. Whatever
        // result code comes back is forwarded to this screen's caller before it closes.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            //认证结果回调
            setResult(result.getResultCode());
            finish();
        });

        //返回
        binding.rlReturn.setOnClickListener(view -> onBackPressed());
        //刷新
        binding.recyclerView.setOnRefreshListener(this::certificationDetail);
        binding.recyclerView.setOnLoadMoreListener(this::certificationDetail);
        //重新提交
        binding.llReload.setOnClickListener(view -> {
            if (Utils.isFastClick()){//防双击
                if (infoObj.licensePlate != null && !infoObj.licensePlate.equals("")){
                    // Checks the plate's first two characters. For "皖B12345" substring(0,2) is
                    // "皖B", so the direct check runs; "苏A12345" goes to manual review.
                    if (infoObj.licensePlate.substring(0,2).contains("皖B")){//皖B车牌认证
                        verifyWanB(infoObj.licensePlate);
                    }else {//人工认证
                        Intent intent = new Intent(this, ManualAuditActivity.class);
                        intent.putExtra("licensePlate",infoObj.licensePlate);
                        launcher.launch(intent);
                    }
                }
            }
        });
    }

    //认证详情
    private void certificationDetail() {
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(this);
            MyBusiness business = new MyBusiness(this);
            business.certificationDetail(uuid);
        } else {
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    //提交皖B车牌认证
    private void verifyWanB(String licensePlate){
        if (NetWork.isNetworkAvailable(this)){
            RoundProcessDialog.showLoading(this);
            MyBusiness business = new MyBusiness(this);
            business.commitCertificationWanB(licensePlate);
        }else {
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    @Override
    public void callBackApiAnyObj(boolean isSuccess, String message, Object object, String apiName){
        // Unlike AuthenticationActivity, this returns before dismissing the loader when the
        // activity is already destroyed.
        if (this.isDestroyed()){
            return;
        }
        RoundProcessDialog.dismissLoading();
        if (isSuccess){
            switch (apiName){
                case "certificationDetail":{
                    infoObj = (CertificationDetailObj)object;
                    dataArray.clear();
                    // Status 0 puts a synthesized row with status 100 first, carrying the reply's
                    // time and opinion, and leaves llReload's visibility as it was. With two
                    // records in recordVOList the list then shows three rows.
                    if (infoObj.approvalStatus == 0){//待审核
                        CertificationDetailObj obj = new CertificationDetailObj();
                        obj.updateTime = infoObj.updateTime;
                        obj.approvalStatus = 100;
                        obj.approvalOpinion = infoObj.approvalOpinion;
                        dataArray.add(obj);
                    }else {
                        // Only status 2 shows the resubmit button; every other non-zero status
                        // hides it.
                        if (infoObj.approvalStatus == 2){//审核驳回
                            binding.llReload.setVisibility(View.VISIBLE);
                        }else {
                            binding.llReload.setVisibility(View.GONE);
                        }
                    }
                    binding.recyclerView.refreshComplete(10);
                    // recordVOList must be non-null. The adapter is refreshed on every reply, as
                    // the pending row alone or an emptied list changes it too.
                    if (!infoObj.recordVOList.isEmpty()){
                        dataArray.addAll(infoObj.recordVOList);
                    }
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                }
                case "commitCertificationWanB":{
                    AuthenticationObj obj = (AuthenticationObj)object;
                    // "500" opens AuthenticationActivity through launcher with the plate from
                    // infoObj and then closes this screen. "200" shows a toast, reports -1 and
                    // closes. Any other code leaves the screen unchanged.
                    if (obj.resultCode.equals("500")){//失败
                        Intent intent = new Intent(this, AuthenticationActivity.class);
                        intent.putExtra("licensePlate",infoObj.licensePlate);
                        launcher.launch(intent);
                        finish();
                    }else if (obj.resultCode.equals("200")){//成功
                        ProjectUtil.showShort(this,"认证成功");
                        setResult(-1);
                        finish();
                    }
                    break;
                }
            }
        }else {
            remindMessage(message);
        }
    }

    private void remindMessage(String message) {
        // The loader is dismissed both here and again when the dialog's button is tapped. An empty
        // message shows no dialog.
        RoundProcessDialog.dismissLoading();
        if (!message.equals("")){
            RemindDialog dialog = new RemindDialog(this,
                    R.style.loading_dialog,"提示", message,
                    false,true,null,"确定");
            dialog.Ok().setOnClickListener(view -> {
                dialog.Dismiss();
                RoundProcessDialog.dismissLoading();
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports 0 (RESULT_CANCELED) to the caller, then plays the back transition.
        setResult(0);
        finish();
        JumpAnimation.DynamicBack(this);
    }

}
