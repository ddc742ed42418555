/*
 * Sends requests to the installed WeChat client through its open SDK: OAuth login, opening a mini
 * program, and app payment. Each sending method builds an IWXAPI for BusinessConst.WX_APP_ID and
 * returns early after ProjectUtil.showShort when the client is absent. Otherwise it registers the
 * app id, then fills and sends one request object. wxLaunchWeChatPayScore only formats a page path
 * from the car owner record and hands it to wxLaunchMiniProgram. The SDK reports outcomes later to
 * the app's response handler, not as return values.
 */
package com.calmebex.WitParking.Tools.Utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.OpenCarOwnerInfoVO;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.PayObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.Tools.Service.BusinessConst;

/**
 * @desc  WeChatUtils
 **/
public class WeChatUtils {
    private static final String TAG = "WeChatUtils";

    //微信登录
    public static void wxLogin(Context context){
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, BusinessConst.WX_APP_ID);
        if(!iwxapi.isWXAppInstalled()){
            //提醒用户没有按照微信客户端
            ProjectUtil.showShort(context.getApplicationContext(),"您还未安装微信客户端");
            return;
        }
        iwxapi.registerApp(BusinessConst.WX_APP_ID);

        final SendAuth.Req req = new SendAuth.Req();
        // The state string travels with the request and is echoed back in the auth response, where
        // it can be matched.
        req.scope = "snsapi_userinfo";
        req.state = "wx_oauth_authorization_state";
        iwxapi.sendReq(req);
    }

    /**
     * @desc  wxLaunchWeChatPayScore
     **/
    public static void wxLaunchWeChatPayScore(Context context, OpenCarOwnerInfoVO openCarOwnerInfoVO) {
        // Only the record itself is checked; String.format writes a null field as the text null in
        // the path.
        if(openCarOwnerInfoVO == null) {
            ProjectUtil.showShort(context.getApplicationContext(),"数据异常无法跳转微信");
            return;
        }
        // With mchid M1, openid O1, plate A123, color BLUE and scene S1, the query becomes
        // ?mchid=M1&openid=O1&plate_number=A123&plate_color=BLUE&trade_scene=S1.
        wxLaunchMiniProgram(context, "gh_518c42c65952", String.format("/pages/auth-creditpay/auth-creditpay?mchid=%s&openid=%s&plate_number=%s&plate_color=%s&trade_scene=%s", openCarOwnerInfoVO.mchid, openCarOwnerInfoVO.openid, openCarOwnerInfoVO.plateNumber, openCarOwnerInfoVO.plateColor, openCarOwnerInfoVO.tradeScene));
    }

    public static void wxLaunchMiniProgram(Context context, String userName, String path) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, BusinessConst.WX_APP_ID);
        if(!iwxapi.isWXAppInstalled()){
            //提醒用户没有按照微信客户端
            ProjectUtil.showShort(context.getApplicationContext(),"您还未安装微信客户端");
            return;
        }
        iwxapi.registerApp(BusinessConst.WX_APP_ID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        iwxapi.sendReq(req);
    }

    //微信支付
    public static void wxPay(Context context, PayObj payObj){
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, BusinessConst.WX_APP_ID);
        if(!iwxapi.isWXAppInstalled()){
            //提醒用户没有按照微信客户端
            ProjectUtil.showShort(context.getApplicationContext(),"您还未安装微信客户端");
            return;
        }
        // These static fields are written before sendReq, so they keep the pay marker and
        // payObj.inUuid whether or not the payment succeeds; payObj must be non-null from here.
        TitlePersonnelObj.h5="pay";
        TitlePersonnelObj.inUuid=payObj.inUuid;
        iwxapi.registerApp(BusinessConst.WX_APP_ID);
        PayReq req = new PayReq();
        req.appId = BusinessConst.WX_APP_ID;//appid
        req.partnerId = BusinessConst.WX_PARTNER_ID;//商户号
        req.prepayId = payObj.packageMsg;//预支付交易会话ID
        req.packageValue = "Sign=WXPay";//扩展字段
        req.nonceStr = payObj.nonceStr;//随机字符串
        req.timeStamp = payObj.timeStamp;//时间戳
        // WeChat checks sign against the other fields, so they must stay exactly as payObj
        // delivered them.
        req.sign = payObj.paySign;
        req.signType=payObj.signType;
        iwxapi.sendReq(req);
    }

}
