/*
 * Splash screen that fades in and, after 800 ms, decides where to go. Devices below API 23 get
 * only an exit dialog. Otherwise a stored isRead flag tells whether the terms were accepted: if
 * not, a consent dialog with links to the user agreement and privacy policy is shown, and agreeing
 * stores the flag and opens MainActivity; if so, an opening-screen advertisement is requested when
 * online. The reply in callBackApiAnyObj opens the advertisement while it has not expired and
 * MainActivity on expiry or failure.
 */
package com.calmebex.WitParking.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.LoginActivity.OpenScreenAdvertisementActivity;
import com.calmebex.WitParking.Activity.LoginActivity.PrivacyActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AdvertisingMarketingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_isRead;
import com.calmebex.WitParking.BussinessLayer.LoginBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.PrivacyAgreementDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.databinding.ActivityStartBinding;

import java.util.ArrayList;
import java.util.Date;

public class StartActivity extends BaseActivity implements CallBackApiAnyObjDelegate {
    private ActivityStartBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(this);
        setview();
        // The delay matches the 800 ms fade in setview, so the decision comes once the fade-in has
        // played.
        new Handler().postDelayed(this::isRead, 800);
    }

    private void isRead() {
        // Below API 23 the single button only finishes the activity, so the app cannot be entered.
        if (Build.VERSION.SDK_INT < 23){
            SpannableStringBuilder spannable = new SpannableStringBuilder("您的系统版本过低基于安全考虑暂无法使用本软件!");
            PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(this, R.style.loading_dialog,
                    "提示",
                    spannable,false,true,"","退出");
            dialog.Ok().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }else {
        boolean isOFFLine = false;
        //保存是否第一次打开
        ArrayList<KeyValueObj> list = etms_user_isRead.getInstance().getEntities(StartActivity.this);
        if (list.size() > 0){
            // A null or empty flag counts as not accepted; any other value counts as accepted and
            // moves on to the opening screen.
            if (list.get(0).isRead == null || list.get(0).isRead.equals("")){
                isOFFLine = false;
            }else {
                isOFFLine = true;
                //开展页
                openScreenDetail();
            }
        }else {
            isOFFLine = false;
            // With no rows at all the table is initialized first; a row with an empty flag shows
            // the dialog without initializing.
            etms_user_isRead.getInstance().initDataTable(StartActivity.this);
        }
        if (!isOFFLine){
            String text = "本软件尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本软件会按照本隐私权政策的规定使用和披露您的个人信息。但本软件将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下本软件不会将这些信息对外披露或向第三方提供，并且本软件会不时更新本隐私权政策。您可以阅读《用户协议》和《隐私政策》了解详细信息。在同意本软件服务使用协议之时，即视为您已经同意本隐私权政策全部内容。\n";
            SpannableStringBuilder spannable = new SpannableStringBuilder(text);
            ClickableSpan clickableSpanUserAgreement = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(StartActivity.this,PrivacyActivity.class);
                    intent.putExtra("type","用户服务协议");
                    startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(StartActivity.this,PrivacyActivity.class);
                    intent.putExtra("type","隐私政策");
                    startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            // Offsets 162–168 and 169–175 cover the 《用户协议》 and 《隐私政策》 titles, six characters each
            // with 和 at 168; any edit to the text before them must shift these numbers.
            spannable.setSpan(clickableSpanUserAgreement, 162, 168, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(clickableSpanPrivacy, 169, 175, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Two color span instances are needed because setting one span object again on the
            // same Spannable only moves it.
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#5AC8FA"));
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#5AC8FA"));
            spannable.setSpan(foregroundColorSpan1,162,168, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(foregroundColorSpan2,169,175, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(this, R.style.loading_dialog,
                    "使用条款和隐私政策",
                    spannable,true,true,
                    "暂不使用","同意");
            // The flag is saved before navigating, so the next launch takes the opening-screen
            // path.
            dialog.Ok().setOnClickListener(view -> {
                KeyValueObj v = new KeyValueObj();
                v.isRead = "true";
                etms_user_isRead.getInstance().saveEntity(this,v);
                start();
                dialog.Dismiss();
            });
            dialog.Cancel().setOnClickListener(view -> finish());
            }
        }
    }

    private void setview() {
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                Constant.getStatusBarHeight(StartActivity.this));
        // The placeholder takes the status bar's height so content starts below the bar that the
        // fullscreen layout draws under.
        binding.statusbarView.setLayoutParams(params2);

        //创建渐显动画
        AlphaAnimation disappear = new AlphaAnimation(0.1f, 1.0f);
        //800ms内完成渐变
        disappear.setDuration(800);
        binding.rl.startAnimation(disappear);

    }
    private void start(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }



    /**************************************** BussinessLayer ******************************************/
    /**
     * 开展页
     */
    private void openScreenDetail(){
        // Offline goes straight to MainActivity; online, the result arrives in callBackApiAnyObj
        // under "openScreenDetail".
        if (NetWork.isNetworkAvailable(StartActivity.this)){
            new LoginBusiness(StartActivity.this).openScreenDetail();
        }else {
            start();
        }
    }
    /**
     * 联网成功,有开屏 跳转开屏
     */
    private void advertisement(AdvertisingMarketingObj v){
        Intent intent = new Intent(StartActivity.this, OpenScreenAdvertisementActivity.class);
        intent.putExtra("marketing",v);
        startActivity(intent);
        finish();
    }
    @Override
    public void callBackApiAnyObj(boolean isSuccess, String message, Object obj, String apiName) {
        if (isDestroyed()) {
            return;
        }
        RoundProcessDialog.dismissLoading();
        if (isSuccess){
            if (apiName.equals("openScreenDetail")){
                AdvertisingMarketingObj v = (AdvertisingMarketingObj) obj;
                long time = new Date().getTime();
                // endTime is compared with the current epoch milliseconds: an endTime 1000 ms
                // ahead of now shows the advertisement, while one equal to now or earlier opens
                // MainActivity.
                if (v.endTime>time){
                    //开启页 - 并跳转app page
                    advertisement(v);
                }else {
                    start();
                }
            }
        }else {
            // Any failed reply, whatever its API name, falls back to MainActivity so the splash
            // does not stay on screen.
            start();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing before DynamicBack lets the custom back transition play as the activity
        // closes.
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }
}
