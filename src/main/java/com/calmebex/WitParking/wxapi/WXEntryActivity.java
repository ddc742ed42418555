/*
 * Receives WeChat SDK callbacks for this app. The activity builds an IWXAPI with the app id and
 * hands it the launching intent, and the SDK then calls onReq or onResp. A successful login passes
 * its authorization code to subscribers as a WeChatAuthEvent over EventBus, and a successful
 * mini-program launch shows a toast. Every response ends with a WeChatBindEvent post and finish().
 */
package com.calmebex.WitParking.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Service.BusinessConst;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.event.WeChatAuthEvent;
import com.calmebex.WitParking.Tools.Utils.event.WeChatBindEvent;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
	private static final String TAG = "WXEntryActivity";
	/**
	 * Created in onCreate and reused by onNewIntent, so onCreate must have run before a new intent
	 * can be handled.
	 */
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, BusinessConst.WX_APP_ID, false);
		try {
			Intent intent = getIntent();
			// If handleIntent throws, the exception is only printed, no callback runs and finish()
			// is never reached.
			api.handleIntent(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent instead of the one the
		// activity was created with.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		baseReq.getType();
		Log.i(TAG, "onReq:" + baseReq.getType());
	}

	@Override
	public void onResp(BaseResp baseResp) {
		// The chosen string id is used only for the log line below and does not change what gets
		// posted.
		int result = 0;
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				result = R.string.errcode_deny;
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result = R.string.errcode_cancel;
				break;
			case BaseResp.ErrCode.ERR_UNSUPPORT:
				result = R.string.errcode_unsupported;
				break;
			case BaseResp.ErrCode.ERR_OK:
				result = R.string.errcode_success;
				break;
			default:
				result = R.string.errcode_unknown;
				break;
		}

		Log.i(TAG, "onResp: " + getString(result));

		if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
			if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
				WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
				String extraData = String.format("openid=%s\nextMsg=%s\nerrStr=%s", launchMiniProResp.openId, launchMiniProResp.extMsg, launchMiniProResp.errStr);
				ProjectUtil.showLong(this, "支付分授权成功");
				Log.i(TAG, "小程序回调:" + extraData);
				finish();
			} else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
				// This code is what subscribers of WeChatAuthEvent receive.
				String code = ((SendAuth.Resp) baseResp).code; // 获取授权CODE
				EventBus.getDefault().post(new WeChatAuthEvent(code));
			}
		}
		// Posted for every response, including denied, cancelled and unknown error codes, so
		// subscribers cannot tell success from this event alone.
		EventBus.getDefault().post(new WeChatBindEvent(true));
		finish();
	}
}
