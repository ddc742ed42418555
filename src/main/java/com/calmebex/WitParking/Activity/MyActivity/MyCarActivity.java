/*
 * Shows the signed-in user's cars in a pull-to-refresh list and marks the cars whose quiet payment
 * is opened. Every request goes through a new MyBusiness with this activity as its delegate, and
 * every answer comes back to callBackApiAnyObj, which branches on the identifying string. Loading
 * the car list leads into carOwner, whose answer sets quietPay on the matching cars by plate, so
 * the list has to be filled before that status arrives. WeChat authorization and binding arrive as
 * EventBus events, which the activity receives from setListener until onDestroy.
 */
package com.calmebex.WitParking.Activity.MyActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.HomeActivity.AddCarActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.AuthenticationActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AuthInfoObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AuthenticationObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarOwnerOpenObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarOwnerStatusVOList;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MycarObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.OwnerInfo;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Adapter.MyCarListAdapter;
import com.calmebex.WitParking.Tools.Adapter.WeXinAuth;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.WeChatUtils;
import com.calmebex.WitParking.Tools.Utils.event.WeChatAuthEvent;
import com.calmebex.WitParking.Tools.Utils.event.WeChatBindEvent;
import com.calmebex.WitParking.databinding.ActivityMyCarBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCarActivity extends BaseActivity implements CallBackApiAnyObjDelegate {

    public static final String TAG = "MyCarActivity";
    /**
     * Passed to refreshComplete after every API answer to end the pull-refresh indicator.
     */
    public static final int PAGE_SIZE = 10;

    private ActivityMyCarBinding binding;

    /**
     * Handed to MyCarListAdapter when it is built. Being final, it is cleared and refilled on
     * reload rather than replaced. The add-car limit and the empty placeholder both read its size.
     */
    private final ArrayList<MycarObj> dataArray = new ArrayList<>();

    private MyCarListAdapter adapter;

    public ActivityResultLauncher<Intent> launcher;     //跳转其他界面，返回此界面刷新数据
    /**
     * True when ProjectUtil.needLogin reports that no login is needed. It decides whether the
     * first requests are sent and whether pull-to-refresh is enabled.
     */
    boolean login = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpAnimation.Dynamic(this);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityMyCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be set before setview, which reads login to switch pull-refresh on or off.
        login = !ProjectUtil.needLogin(this); //判断是否需要登录
        setview();
        setListener();

        // Without a login no request is sent, so the list stays empty and the empty placeholder
        // keeps its layout state.
        if (login){
            userCarList();      //初始化我的车辆列表
            perThirdUser();     //初始化微信授权信息
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void setview(){
        binding.rl.setBackgroundColor(getResources().getColor(R.color.bg_color,getTheme()));

        // -1 is MATCH_PARENT. The spacer takes the status-bar height because the window is laid
        // out under the status bar by LAYOUT_FULLSCREEN.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(param);

        // A span count of 1 makes the grid a single-column list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,1));
        binding.recyclerView.setRefreshProgressStyle(-1);
        binding.recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        binding.recyclerView.setLoadingMoreProgressStyle(22);
        adapter = new MyCarListAdapter(this, dataArray);
        binding.recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        binding.recyclerView.setPullRefreshEnabled(login); //下拉刷新  未登录时禁用刷新操作
        // userCarList takes no page argument and each refresh reloads the whole list, so load-more
        // stays off.
        binding.recyclerView.setLoadMoreEnabled(false);
        // The outer swiper is disabled so that only the LRecyclerView's own pull gesture triggers
        // a refresh.
        binding.swiper.setEnabled(false); //禁用刷新

    }

    private void setListener(){
        EventBus.getDefault().register(this);
        // registerForActivityResult has to run while the activity is being created, which is why
        // it is called from onCreate. The callback ignores the result code, so the list reloads
        // even when the add screen is left without saving.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                o -> userCarList()       //从添加车辆界面返回就刷新数据
        );

        binding.recyclerView.setOnRefreshListener(this::userCarList);       //下拉刷新
        binding.rlReturn.setOnClickListener(v -> onBackPressed());          //返回事件
        binding.addCar.setOnClickListener(v -> {                            //添加车辆
            // Login is checked again at click time instead of reading the login field.
            if (ProjectUtil.needLogin(this)){
                ProjectUtil.login(this);
            }else {
                // Opening the add screen is refused once the list holds five cars.
                if (dataArray.size() == 5){
                    Toast.makeText(this, "最多可以添加5辆车", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, AddCarActivity.class);
                launcher.launch(intent);
            }
        });
    }

    /*************************    API     *******************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatBind(WeChatBindEvent event){
        // A completed WeChat bind only triggers a reload of the car list.
        userCarList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatAuth(WeChatAuthEvent event){
        // The code from the auth event is sent to the server. Its answer arrives as
        // "perThirdUserBindByCode".
        perThirdUserBindByCode(event.authCode);
    }

    //获取我的车辆列表
    private void userCarList(){
        // Each request first checks connectivity. When offline it shows a toast and sends nothing,
        // so no callback follows.
        if (NetWork.isNetworkAvailable(this)) {
            new MyBusiness(this).userCarList();
        } else {
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    //查看微信授权状态列表
    public void perThirdUser(){
        if (NetWork.isNetworkAvailable(this)) {
            new MyBusiness(this).perThirdUser();
        } else {
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    //查看微信无感支付开通
    public void carOwner(){
        if (NetWork.isNetworkAvailable(this)) {
            new MyBusiness(this).carOwner();
        } else {
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    //通过微信授权码绑定微信用户
    public void perThirdUserBindByCode(String code){
        if (NetWork.isNetworkAvailable(this)) {
            // The loading dialog is shown only for the bind and open requests. callBackApiAnyObj
            // dismisses it first thing for every answer.
            RoundProcessDialog.showLoading(this);
            new MyBusiness(this).perThirdUserBindByCode(code);
        } else {
            // When offline during binding, the screen is closed as well as showing the toast.
            onBackPressed();
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    //无感支付开通
    public void carOwnerOpen(String platenumber){
        if (NetWork.isNetworkAvailable(this)) {
            RoundProcessDialog.showLoading(this);
            new MyBusiness(this).carOwnerOpen(platenumber);
        } else {
            ProjectUtil.showShort(this,"请检查网络后重试");
        }
    }

    /*************************    接收api反馈    *******************************/
    @Override
    public void callBackApiAnyObj(boolean isSuccess, String msg, Object obj, String identifying) {
        // Loading and the refresh indicator are ended for every answer, failures included. Failed
        // answers get no other handling here.
        RoundProcessDialog.dismissLoading();
        binding.recyclerView.refreshComplete(PAGE_SIZE);
        if (isDestroyed()) {
            return;
        }
        if (isSuccess) {
            switch (identifying) {
                case "userCarList": {
                    // The cast relies on the business layer passing an ArrayList of MycarObj for
                    // this identifier.
                    ArrayList<MycarObj> array = (ArrayList<MycarObj>) obj;
                    dataArray.clear();
                    dataArray.addAll(array);
                    adapter.notifyDataSetChanged();
                    dataSetChanged();
                    // The status request is chained here so the quietPay flags land on the freshly
                    // loaded objects. The clear above would discard any flags set earlier.
                    carOwner();
                } break;
                case "delUserCar":{
                    // The adapter removes the car it recorded when the delete started.
                    // dataSetChanged then shows the placeholder if that was the last car.
                    adapter.removeDeleteObj();
                    ProjectUtil.showShort(this,"删除成功");
                    dataSetChanged();
                }break;
                case "setUserCarDefault":{
                    adapter.updateDefault();
                    ProjectUtil.showShort(this,"设置成功");
                }break;
                case "perThirdUser":{
                    ArrayList<AuthInfoObj> array = (ArrayList<AuthInfoObj>) obj;
                    if (array == null || array.isEmpty()){
                        return;
                    }
                    for (AuthInfoObj item : array){
                        // The user counts as authorized once any entry has channelType 12 and a
                        // non-empty openId. When no entry matches, the adapter state is left as it
                        // was.
                        if (item.channelType == 12 && item.openId != null && item.openId.length() > 0){
                            adapter.setUserAuth(WeXinAuth.AUTHORIZED);
                            break;
                        }
                    }
                }break;
                case "perThirdUserBindByCode":{
                    // Confirming opens quiet payment for the plate returned by adapter.getPlate().
                    RemindDialog dialog = new RemindDialog(this, R.style.loading_dialog, "绑定用户成功", "是否继续开通无感支付?",
                            true, true, "取消", "去开通");
                    dialog.Ok().setOnClickListener(v -> {
                        carOwnerOpen(adapter.getPlate());
                        dialog.Dismiss();
                    });
                    dialog.Cancel().setOnClickListener(v -> {
                        dialog.Dismiss();
                    });
                }break;
                case "carOwner":{
                    if (obj == null) return;
                    //用于显示无感支付标识
                    ArrayList<OwnerInfo> list = (ArrayList<OwnerInfo>) obj;
                    //按车牌号索引当前车辆列表
                    HashMap<String ,MycarObj> hashMap = new HashMap<>();
                    // Cars are indexed by licensePlate, so if two cars share a plate the later one
                    // wins.
                    for (MycarObj carObj : dataArray){
                        hashMap.put(carObj.licensePlate, carObj);
                    }
                    // An empty status list leaves every car's flag unchanged. Flags are only ever
                    // set to true here and never cleared.
                    if (list.isEmpty()) return;
                    for (OwnerInfo info : list){
                        MycarObj obj1 = hashMap.get(info.plateNo);
                        if (obj1 != null){
                            for (CarOwnerStatusVOList info1 : info.carOwnerStatusVOList){
                                // The first qualifying entry sets the flag and redraws that row.
                                // For example, with cars [A, B] and an entry for B having
                                // openStatus 2 and openType 10, B.quietPay becomes true and
                                // position 1 is refreshed.
                                if (info1.openStatus == 2 && info1.openType == 10){
                                    obj1.quietPay = true;       //改为true  显示无感支付小图标
                                    adapter.notifyItemChanged(dataArray.indexOf(obj1));
                                    break;
                                }
                            }
                        }
                    }
                }break;
                case "carOwnerOpen":{
                    CarOwnerOpenObj infoObj = ((CarOwnerOpenObj)obj);
                    // Hands the returned openCarOwnerInfoVO to WeChatUtils to open WeChat.
                    WeChatUtils.wxLaunchWeChatPayScore(this,infoObj.openCarOwnerInfoVO);
                }break;
                case "commitCertificationWanB":{
                    AuthenticationObj infoObj = ((AuthenticationObj)obj);
                    // resultCode is compared as a string. "500" opens AuthenticationActivity for
                    // the plate in adapter.verifyingLicensePlate, "200" refreshes the list, and
                    // any other code does nothing.
                    if (infoObj.resultCode.equals("500")){
                        //资料不完善，跳转完善资料界面
                        Intent intent = new Intent(this, AuthenticationActivity.class);
                        intent.putExtra("licensePlate",adapter.verifyingLicensePlate);
                        startActivity(intent);
                    }else if (infoObj.resultCode.equals("200")){
                        ProjectUtil.showShort(this,"认证成功");
                        // refresh() starts a pull-refresh, whose listener calls userCarList.
                        binding.recyclerView.refresh();
                    }
                }break;
            }
        }
    }

    private void dataSetChanged(){
        // Toggles the empty placeholder after loads and deletes.
        if (dataArray.size() > 0){
            binding.llEmptyCar.setVisibility(View.GONE);
        }else {
            binding.llEmptyCar.setVisibility(View.VISIBLE);
        }
    }

    //提示消息处理
    public void remindMessage(String message){
        // An empty message shows no dialog.
        if (!message.equals("")){
            RemindDialog dialog = new RemindDialog(this, R.style.loading_dialog, "提示",
                    message,false, true, null, "确定");
            dialog.Ok().setOnClickListener(v -> dialog.Dismiss());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows super, then DynamicBack plays the closing animation.
        finish();
        JumpAnimation.DynamicBack(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This handles only request code 1 through the older result path, separate from launcher.
        // login becomes whether the result was RESULT_OK, and pull-refresh follows it.
        if (requestCode == 1){
            login = resultCode == Activity.RESULT_OK;
            binding.recyclerView.setPullRefreshEnabled(login);
            // The list is reloaded only on RESULT_OK. Any other result leaves the list as it is.
            if (resultCode == Activity.RESULT_OK){
                userCarList();
            }
        }
    }
}
