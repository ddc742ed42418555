/*
 * Completes a WeChat payment. The SDK passes the pay result to onResp. If h5 is set, onResp stores
 * the error code in static TitlePersonnelObj state; otherwise a successful payment starts a server
 * chain through PayBusiness. PayBusiness reports each request back through callBackApiAnyObj under
 * its method name. "accelerate" leads to "check", and "check" repeats while payResult is 1, then
 * opens CashierCompleteActivity or shows the outcome and leaves. The order's inUuid is read from
 * TitlePersonnelObj throughout and cleared when the chain stops.
 */
package com.calmebex.WitParking.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calmebex.WitParking.Activity.HomeActivity.ParkingFee.CashierCompleteActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.BussinessLayer.PayBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.BusinessConst;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler, CallBackApiAnyObjDelegate {

	private static final String TAG = "WXPayEntryActivity";
	//支付执行生命周期
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI api = WXAPIFactory.createWXAPI(this, BusinessConst.WX_APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// A non-empty h5 skips the server chain: the raw errCode is left in
		// TitlePersonnelObj.errCode for other code to read and the activity closes.
		if (!TitlePersonnelObj.h5.equals("")) {
			TitlePersonnelObj.errCode = resp.errCode;
			finish();
		} else {
			if (resp.errCode == 0) {//支付成功，开始加速
				if (NetWork.isNetworkAvailable(this)) {
					RoundProcessDialog.showLoading(this);
					// The loading dialog shown above stays up across accelerate and each check,
					// and is dismissed by the branches that stop the chain.
					new PayBusiness(this).accelerate(TitlePersonnelObj.inUuid);
				} else {
					onBackPressed();
					ProjectUtil.showShort(this, "请检查网络后重试");
				}
			} else {
				onBackPressed();
				ProjectUtil.showShort(this, "支付失败");
			}
		}
	}

	@Override
	public void callBackApiAnyObj(boolean result, String errMsg, Object anyObj, String methodName) {
		// Replies can arrive after an exit path has already finished the activity, and none of the
		// dialog or navigation work below should run then.
		if (isDestroyed()) {
			return;
		}
		if (result) {
			switch (methodName) {
				case "accelerate"://开始加速
					if (NetWork.isNetworkAvailable(this)) {
						new PayBusiness(this).check(TitlePersonnelObj.inUuid);
					} else {
						RoundProcessDialog.dismissLoading();
						onBackPressed();
						ProjectUtil.showShort(this, "请检查网络后重试");
					}
					break;
				case "check"://查询支付结果
					CarBillObj carbillObj = (CarBillObj) anyObj;
					//0,无支付订单，1,支付中，2,支付完成，3,支付失败，4,取消支付，5,订单废弃
					if (carbillObj.payResult == 2) {//支付完成
						RoundProcessDialog.dismissLoading();
						ProjectUtil.showShort(this, "支付成功");
						Intent it = new Intent(this, CashierCompleteActivity.class);
						// The extra captures inUuid now, before the clearing below sets the static
						// field to empty.
						it.putExtra("inUuid", TitlePersonnelObj.inUuid);
						it.putExtra("payAmount", carbillObj.payAmount);
						startActivityForResult(it, 1);
						finish();
					} else if (carbillObj.payResult == 0) {//无支付订单
						RoundProcessDialog.dismissLoading();
						ProjectUtil.showShort(this, "无支付订单");
						onBackPressed();
					} else if (carbillObj.payResult == 1) {//支付中
						ProjectUtil.showShort(this, "支付中");
						// Payment still in progress: the next check is sent at once, with no
						// delay, and break skips the clearing below so polling keeps its inUuid.
						// Example: replies 1, 1, 2 send three checks and then open the cashier
						// screen.
						if (NetWork.isNetworkAvailable(this)) {
							new PayBusiness(this).check(TitlePersonnelObj.inUuid);
							break;
						} else {
							RoundProcessDialog.dismissLoading();
							onBackPressed();
							ProjectUtil.showShort(this, "请检查网络后重试");
						}
					} else if (carbillObj.payResult == 3) {//支付失败
						RoundProcessDialog.dismissLoading();
						ProjectUtil.showShort(this, "支付失败");
						onBackPressed();
					}else if (carbillObj.payResult==4){//取消支付
						RoundProcessDialog.dismissLoading();
						ProjectUtil.showShort(this,"取消支付");
						onBackPressed();
					}else if (carbillObj.payResult==5){//订单废弃
						RoundProcessDialog.dismissLoading();
						ProjectUtil.showShort(this,"订单废弃");
						onBackPressed();
					}
					// Both ids are cleared after every check response that does not poll again,
					// including unknown payResult values.
					TitlePersonnelObj.inUuid = "";
					TitlePersonnelObj.payUuid = "";
					break;
			}
		} else {
			// A failed request of either kind stops the chain, so the ids are dropped before the
			// message is shown.
			TitlePersonnelObj.inUuid = "";
			TitlePersonnelObj.payUuid = "";
			remindMessage(errMsg);
		}
	}

	//提示提示信息
	private void remindMessage(String errMsg) {
		RoundProcessDialog.dismissLoading();
		// An empty message skips the dialog, so that failure only dismisses the loading spinner.
		if (!errMsg.equals("")) {
			RemindDialog dialog = new RemindDialog(this, R.style.loading_dialog, "提示", errMsg, false, true, null, "确定");
			dialog.Ok().setOnClickListener(v -> {
				dialog.Dismiss();
				RoundProcessDialog.dismissLoading();
			});
		}
	}

	@Override
	public void onBackPressed() {
		// This is the common exit path for the failure branches: it finishes the activity and
		// plays the back transition.
		finish();
		JumpAnimation.DynamicBack(this);
	}
}
