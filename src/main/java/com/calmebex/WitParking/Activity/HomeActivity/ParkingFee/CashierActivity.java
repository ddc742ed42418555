/*
 * Checkout page for a parking bill: it reads a CarBillObj from the intent, shows the amount and
 * the parking region, and lets the user choose WeChat or Alipay. Choosing WeChat calls
 * PayBusiness.Payment with the bill's inUuid. The server's signed order comes back in
 * callBackApiAnyObj, which fills a WeChat PayReq, sends it through the WeChat SDK and closes the
 * page. The displayed amount, the bill id and the payment id are written to static fields of
 * TitlePersonnelObj so they outlive this activity, and CashierCompleteActivity later reads and
 * clears the amount.
 */
package com.calmebex.WitParking.Activity.HomeActivity.ParkingFee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calmebex.WitParking.Activity.BaseActivity.BaseWhiteActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.PayObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.BussinessLayer.PayBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.BusinessConst;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.databinding.ActivityCashierBinding;

import java.text.DecimalFormat;

public class CashierActivity extends BaseWhiteActivity implements CallBackApiAnyObjDelegate
{
    private ActivityCashierBinding binding;
    /**
     * setData replaces this with the intent's CarBillObj extra. The empty instance only covers the
     * time before that call.
     */
    private CarBillObj carBillObj = new CarBillObj();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityCashierBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        JumpAnimation.Dynamic(CashierActivity.this);     // 跳转动画
        setListener();
        setview();
        setData();
    }

    private void setData()
    {
        // 获取CarBillObj对象
        carBillObj = (CarBillObj) getIntent().getSerializableExtra("CarBillObj");
        DecimalFormat decimalFormat = new DecimalFormat("0.00");    // 保留两位小数设置
        // A null amount leaves the price view unchanged. Either way, the displayed text, not the
        // raw number, is what goes into TitlePersonnelObj.payAmount below.
        if (carBillObj.payAmount != null)                    // 显示金额
        {
            String totalCharge = decimalFormat.format(carBillObj.payAmount);
            // The two-decimal format is used only when the amount's string form contains a point:
            // 5.5 shows as 5.50, while a value that prints as 5 is shown as it is.
            if (String.valueOf(carBillObj.payAmount).indexOf(".") != -1)
                binding.price.setText(totalCharge);
            else
                binding.price.setText(String.valueOf(carBillObj.payAmount));
        }
        //保存金额到TitlePersonnelObj
        TitlePersonnelObj.payAmount = binding.price.getText().toString().trim();

        binding.adress.setText(carBillObj.parkingRegion);
    }

    private void setListener()
    {
        // 返回键
        binding.rlReturn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {onBackPressed(); }
        });

        // 微信
        binding.llWechat.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The two check boxes work as a single choice: tapping either row checks its own
                // box and unchecks the other.
                binding.checkAlipay.setChecked(false);
                binding.checkWechat.setChecked(true);
            }
        });

        // 支付宝
        binding.llAlipay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.checkWechat.setChecked(false);
                binding.checkAlipay.setChecked(true);
            }
        });

        // 点击支付按钮
        binding.pay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 支付宝
                if (binding.checkAlipay.isChecked())
                {
                    Toast.makeText(CashierActivity.this,"功能待开发",Toast.LENGTH_SHORT).show();
                }
                // 微信
                else if(binding.checkWechat.isChecked())
                {
                    // The bill's inUuid is the key the server uses to build the order.
                    Payment(carBillObj.inUuid); // 微信支付接口
                }
                else Toast.makeText(CashierActivity.this,"请选择支付方式",Toast.LENGTH_SHORT).show();
            }
        });

    }

    //微信支付接口
    private void Payment(String inUuid)
    {
        // When offline, only a toast appears. Otherwise a loading dialog stays up until
        // callBackApiAnyObj dismisses it.
        if(NetWork.isNetworkAvailable(CashierActivity.this))//判断网络是否连接
        {
            RoundProcessDialog.showLoading(CashierActivity.this);
            new PayBusiness(CashierActivity.this).Payment(inUuid);
        }
        else
        {
            ProjectUtil.showShort(CashierActivity.this,"请检查网络后重试");
        }
    }

    private void setview()
    {
        RelativeLayout.LayoutParams paramsemp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(paramsemp);
    }

    @Override
    public void callBackApiAnyObj(boolean success, String resultCode, Object object, String method)
    {
        // Replies can arrive after the page is destroyed, so they are ignored at that point.
        if (isDestroyed()) return;

        RoundProcessDialog.dismissLoading();
        if (success)
        {
            switch (method)
            {
                // 微信支付
                case "Payment":
                {
                    // The server reply supplies the prepay id (in packageMsg), the nonce, the
                    // timestamp, the signature and the sign type that WeChat needs.
                    PayObj payobj = (PayObj) object;

                    // Stored statically because this page closes right after handing off to
                    // WeChat.
                    TitlePersonnelObj.inUuid = carBillObj.inUuid;
                    TitlePersonnelObj.payUuid = payobj.payUuid;

                    IWXAPI WXApi;
                    WXApi = WXAPIFactory.createWXAPI(CashierActivity.this, BusinessConst.WX_APP_ID);

                    //判断是否安装了微信
                    //-----------------//
                    if (!WXApi.isWXAppInstalled())
                    {
                        // Without the WeChat client, the method returns early and the page stays
                        // open.
                        ProjectUtil.showShort(getApplicationContext(),"您还未安装微信客户端");
                        return;
                    }

                    //将应用appid注册到微信
                    //-----------------//
                    WXApi.registerApp(BusinessConst.WX_APP_ID);

                    // Each field comes either from BusinessConst or straight from the server reply
                    // without change. packageValue is the fixed text the WeChat SDK expects for
                    // app payments.
                    PayReq req = new PayReq();
                    req.appId = BusinessConst.WX_APP_ID;                      //appid
                    req.partnerId = BusinessConst.WX_PARTNER_ID;              //商户ID
                    req.prepayId = payobj.packageMsg;                               //预支付交易会话ID
                    req.packageValue = "Sign=WXPay";                                // 扩展字段,这里固定填写Sign=WXPay
                    req.nonceStr = payobj.nonceStr;                                 //随机字符串
                    req.timeStamp = payobj.timeStamp;                               //时间截
                    req.sign =   payobj.paySign;                                    //签名
                    req.signType =   payobj.signType;                               //签名方式

                    // sendReq hands control to the WeChat app. This page closes at once and does
                    // not wait for the payment outcome.
                    WXApi.sendReq(req);
                    onBackPressed();
                }
                    break;

            }

        }
        else remindMessage(resultCode);
    }

    // 提示消息
    private void remindMessage(String Message)
    {
        RoundProcessDialog.dismissLoading();
        // An empty message only clears the loading dialog, and no reminder is built.
        if (!Message.equals(""))
        {
            RemindDialog dialag = new RemindDialog(CashierActivity.this, R.style.loading_dialog, "提示", Message,
                    false, true, null, "确定");
            dialag.Ok().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialag.Dismiss();
                    RoundProcessDialog.dismissLoading();

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity that returns RESULT_OK closes this page too.
        if (resultCode == RESULT_OK)
            onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // Skips the superclass call, finishes directly and plays the back animation.
        finish();
        JumpAnimation.DynamicBack(CashierActivity.this);
    }

}
