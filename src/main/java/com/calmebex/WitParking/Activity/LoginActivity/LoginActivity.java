/*
 * Runs phone login by SMS code. On start it clears the stored user entities and fetches an image
 * captcha. The captcha reply gives a key (`k`) and a data-URI image. With a phone number and the
 * captcha answer, the user asks for an SMS, which sends that key. With the 6-digit SMS code and
 * the terms box ticked, the user logs in. Every reply comes back through `callBackApiAnyObj`,
 * chosen by API name. A successful login stores the user, posts login and white-list events,
 * clears two preference flags and closes with RESULT_OK.
 */
package com.calmebex.WitParking.Activity.LoginActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ImageCodeObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.UserObj;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.BussinessLayer.LoginBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.CloseUniversalKey;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.GetTimeUtil;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.SPUtils;
import com.calmebex.WitParking.Tools.Utils.event.LoginEvent;
import com.calmebex.WitParking.Tools.Utils.event.WhiteListUpdateEvent;
import com.calmebex.WitParking.databinding.ActivityLoginBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机登录
 */

public class LoginActivity extends BaseActivity implements CallBackApiAnyObjDelegate {

	private ActivityLoginBinding binding ;

	/**
	 * Tracks the terms checkbox. It is flipped both by the checkbox and by taps on the terms text,
	 * and the login button reads it.
	 */
	private Boolean isSelect = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

		binding = ActivityLoginBinding.inflate(getLayoutInflater());
		View view = binding.getRoot();
		setContentView(view);
		JumpAnimation.Dynamic(LoginActivity.this);
		initData();
		setview();
		setListener();
	}

	private void initData() {
		// Both buttons start disabled. Only the TextWatchers below turn them on.
		binding.loginCode.setEnabled(false);
		binding.login.setEnabled(false);
		binding.loginPhone.addTextChangedListener( new phoneEditChangedListener() );
		binding.loginImageInput.addTextChangedListener( new imageEditChangedListener() );
		binding.loginCodeInput.addTextChangedListener( new codeEditChangedListener() );
		// Stored user rows are deleted as soon as this screen opens, so they are gone even if the
		// user backs out.
		etms_user_ouManager.getInstance().deleteAllEntities( this );
		LoginGetImageCode();
	}

	private void setview() {
		int statusBarH = Constant.getStatusBarHeight( LoginActivity.this );
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, statusBarH);
		binding.statusbarView.setLayoutParams( lp );

		SpannableStringBuilder style = new SpannableStringBuilder( "请阅读并同意《服务条款》和《隐私权政策》" );
		ClickableSpan weather = new ClickableSpan() { //点击事件
			@Override
			public void onClick( @NonNull View widget) {
				Intent intent = new Intent(LoginActivity.this, PrivacyActivity.class);
				intent.putExtra("type", "用户服务协议");
				startActivity(intent);
			}
			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				ds.setUnderlineText(false);
			}
		};

		ClickableSpan Pri = new ClickableSpan() { //点击事件
			@Override
			public void onClick( @NonNull View widget ) {
				Intent intent = new Intent(LoginActivity.this, PrivacyActivity.class);
				intent.putExtra("type", "隐私政策");
				startActivity(intent);
			}
			public void updateDrawState(@NonNull TextPaint ds) {
				ds.setUnderlineText(false);
			}
		};
		// Offsets count characters of the text above. 6 to 12 covers 《服务条款》 and 13 to 20 covers
		// 《隐私权政策》, with 和 at 12 left out. They must change if the text changes.
		style.setSpan(weather, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(Pri, 13, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5AC8FA"));
		ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#5AC8FA"));
		style.setSpan(foregroundColorSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(foregroundColorSpan2, 13, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Without `LinkMovementMethod`, the ClickableSpans would receive no taps.
		binding.tv.setMovementMethod(LinkMovementMethod.getInstance());
		binding.tv.setText(style);
 	}

	private void setListener() {
		binding.check.setOnClickListener( view -> {
			if (isSelect){
				isSelect = false;
				binding.check.setChecked(false);
			}else {
				isSelect = true;
				binding.check.setChecked(true);
			}
		});

		binding.tv.setOnClickListener( view -> {
			// `LinkMovementMethod` moves the selection onto a tapped span, so -1 at both ends
			// means the tap fell outside both links.
			if (binding.tv.getSelectionStart()==-1&&binding.tv.getSelectionEnd()==-1){  //点击的不是链接时才切换勾选
				if (isSelect){
					isSelect = false;
					binding.check.setChecked(false);
				}else {
					isSelect = true;
					binding.check.setChecked(true);
				}
			}
		});

		binding.rlReturn.setOnClickListener( view -> {
			onBackPressed();
		});

		binding.login.setOnClickListener( view -> {
			CloseUniversalKey.Close(this);
			if (isSelect) {
				// Only the phone number and SMS code are sent. The captcha key went with the SMS
				// request.
				LoginSms(binding.loginPhone.getText().toString().trim(), binding.loginCodeInput.getText().toString().trim());
			}else {
				ProjectUtil.showShort(LoginActivity.this, "请先阅读并同意《服务条款》《隐私权政策》");
			}
		});

		binding.loginCode.setOnClickListener( view -> {
			String phone = binding.loginPhone.getText().toString().trim();
			String imageCode = binding.loginImageInput.getText().toString().trim();
			// This only checks that both fields are non-empty. The watchers already keep the
			// button disabled until the phone has at least 7 characters.
			if (phone.length() != 0 && imageCode.length() != 0) {
				LoginSendSMS(phone, imageCode);
			} else {
				Toast.makeText( LoginActivity.this,"请输入正确的手机号码或图像验证码",Toast.LENGTH_SHORT ).show();
			}
		});
		binding.loginImageCode.setOnClickListener( view -> {
			// A tap loads a new captcha, and its reply replaces `imageCodeKey`.
			LoginGetImageCode();
		});
	}

	/**********
	 *
	 * 图像验证码
	 ***************/
	private void LoginGetImageCode() {
		if (NetWork.isNetworkAvailable(LoginActivity.this)) {
			new LoginBusiness(LoginActivity.this).LoginGetImageCode();
		} else {
			ProjectUtil.showShort(LoginActivity.this, "请检查网络后重试");
		}
	}

	/**********
	 *
	 * 获取验证码
	 ***************/
	private String imageCodeKey = "";
	/**
	 * `imageCodeKey` is empty until the first captcha reply arrives, and it is overwritten by each
	 * later one. It must be sent with the phone number and the typed captcha answer.
	 */
	private void LoginSendSMS( String phone, String imageCode ) {
		if (NetWork.isNetworkAvailable(LoginActivity.this)) {
			RoundProcessDialog.showLoading(LoginActivity.this);
			new LoginBusiness(LoginActivity.this).LoginSendSMS(phone, imageCode, imageCodeKey);
		} else {
			ProjectUtil.showShort(LoginActivity.this, "请检查网络后重试");
		}
	}
	
	/***********
	 * 登录
	 ***********/
	private void LoginSms( String phone, String smsCode) {
		if (NetWork.isNetworkAvailable(LoginActivity.this)) {
			RoundProcessDialog.showLoading(LoginActivity.this);
			new LoginBusiness(LoginActivity.this).LoginSms(phone, smsCode);
		} else {
			ProjectUtil.showShort(LoginActivity.this, "请检查网络后重试");
		}
	}

	/***********
	 * 统计调用
	 ***********/
	private void dayActiveStatistic() {
		// Sent only with a network and when `ProjectUtil.needLogin` reports false. Failure is not
		// reported to the user.
		if (NetWork.isNetworkAvailable(LoginActivity.this) && !ProjectUtil.needLogin(LoginActivity.this)) {
			new LoginBusiness(LoginActivity.this).dayActiveStatistic();
		}
	}

	@Override
	public void callBackApiAnyObj( boolean success, String message, Object obj, String apiName) {
		// Replies may come after the screen is destroyed. Returning avoids touching its views.
		if (isDestroyed())return;
		RoundProcessDialog.dismissLoading();
		if (success) {
			switch (apiName) {
				case "LoginGetImageCode":     //获取图像验证码并显示
					ImageCodeObj cc = (ImageCodeObj) obj;
					imageCodeKey = cc.k;

					String Base64String = cc.snapPicture;
					Log.d("Base64String", cc.snapPicture );
					try {
						// 验证Base64字符串的格式，提取Base64编码数据
						Pattern pattern = Pattern.compile("^data.(.*?);base64,");
						Matcher matcher = pattern.matcher(Base64String);
						if (matcher.find()) {
							Base64String = Base64String.replace(matcher.group(), "");

							// 解码Base64编码数据
							byte[] decodedBytes = Base64.decode( Base64String, Base64.DEFAULT);
							// `decodeByteArray` returns null for bytes it cannot decode, which
							// clears the image view.
							Bitmap decodedBitmap = BitmapFactory.decodeByteArray( decodedBytes, 0, decodedBytes.length);
							binding.loginImageCode.setImageBitmap(decodedBitmap);
						}
					} catch (IllegalArgumentException e) {
						Log.e("Base64Decode", "Base64 decoding failed", e);
					} catch (OutOfMemoryError e) {
						Log.e("Base64Decode", "Out of memory during Base64 decoding" , e);
					}
					break;
				case "LoginSendSMS":
					ProjectUtil.showShort(this, "短信验证码已发");
					GetTimeUtil time = new GetTimeUtil();
					// Starts `GetTimeUtil`'s countdown on the send-code button.
					time.startCountdown( binding.loginCode );
					break;
				case "LoginSms":
					// The user is stored before the events are posted and before
					// `dayActiveStatistic` checks `needLogin`.
					saveUser((UserObj) obj);
					EventBus.getDefault().post(new LoginEvent(LoginEvent.Type.LOGIN,true));
					EventBus.getDefault().post(new WhiteListUpdateEvent("getWhiteList"));
					// Clears both preference flags so they start over for this login.
					SPUtils.getInstance().remove("hasShowPermisionDialog");
					SPUtils.getInstance().remove("hasShowNotificationDialog");
					// The result is set before `finish` so the caller receives RESULT_OK.
					setResult(RESULT_OK);
					finish();
					JumpAnimation.DynamicBack( LoginActivity.this );
					ProjectUtil.showShort(this, "登录成功");
					dayActiveStatistic();
					break;
			}
		} else {
			// An empty failure message gets a default text only for "LoginSms" and "LoginSendSMS".
			// Other API names show the toast with the empty text.
			if (message.isEmpty()){
				if (apiName.equals("LoginSms")){
					message = "登录失败";
				}else if (apiName.equals("LoginSendSMS")){
					message = "获取验证码失败";
				}
			}
			Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
		}
	}

	private void saveUser( UserObj obj) {
		// Fills `accountTel` from the phone field, `isRead` with "true" and `accountName` with "1"
		// before saving. The delete before save leaves only this one user row, and the list from
		// `getEntities` is not used.
		obj.accountTel = binding.loginPhone.getText().toString().trim();
		obj.isRead = "true";
		obj.accountName = "1";

		etms_user_ouManager.getInstance().initDataTable(this);
		etms_user_ouManager.getInstance().deleteAllEntities(this);
		etms_user_ouManager.getInstance().saveEntity(this, obj);
		etms_user_ouManager.getInstance().getEntities(this);
	}

	/**
	 * 提示框
	 */
	private void remindMessage( String str) {
		// An empty text shows no dialog.
		if (!str.equals("")) {
			RemindDialog remindDialog = new RemindDialog(
					LoginActivity.this, R.style.loading_dialog,
					"提示", str, false, true, null, "确定");
			remindDialog.Ok().setOnClickListener(view -> {
				remindDialog.Dismiss();
			});
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Reports RESULT_CANCELED for a back press, unlike the RESULT_OK of a successful login.
		setResult(RESULT_CANCELED);
		finish();
		JumpAnimation.DynamicBack(LoginActivity.this);
	}

	// 输入框监视器
	class phoneEditChangedListener implements TextWatcher {

		@Override
		public void beforeTextChanged( CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged( CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable et) {
			// Applies the same rule as the captcha watcher: a phone of at least 7 characters and a
			// non-empty captcha. Checking both fields from either watcher means the order of
			// typing doesn't matter.
			if (et.length()>=7&& binding.loginImageInput.getText().length()>0){
				binding.loginCode.setTextColor(Color.parseColor("#FF8D46"));
				binding.loginCode.setEnabled(true);
			}else {
				binding.loginCode.setTextColor(Color.parseColor("#BFBFBF"));
				binding.loginCode.setEnabled(false);
			}
		}
	}
	class imageEditChangedListener implements TextWatcher {

		@Override
		public void beforeTextChanged( CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged( CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable et) {
			// Enables sending the code (orange) when the captcha is non-empty and the phone has at
			// least 7 characters. Otherwise the button is greyed and disabled.
			if (et.length()>0&& binding.loginPhone.getText().length()>=7){
				binding.loginCode.setTextColor(Color.parseColor("#FF8D46"));
				binding.loginCode.setEnabled(true);
			}else {
				binding.loginCode.setTextColor(Color.parseColor("#BFBFBF"));
				binding.loginCode.setEnabled(false);
			}
		}
	}
	class codeEditChangedListener implements TextWatcher {

		@Override
		public void beforeTextChanged( CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged( CharSequence s, int start, int before, int count) {
			// Login is enabled only at exactly 6 characters with a captcha entered. For example,
			// typing a 7th character disables it again, and the phone field is not checked here.
			if (s.length()==6&& binding.loginImageInput.getText().length()>0){
				binding.login.setBackgroundResource(R.drawable.green_btn);
				binding.login.setEnabled(true);
			}else {
				binding.login.setBackgroundResource(R.drawable.bg_login_btn);
				binding.login.setEnabled(false);
			}
		}

		@Override
		public void afterTextChanged(Editable et) {
			// Repeats the check from `onTextChanged` once the edit is done, so both callbacks
			// always agree on the button state.
			if (et.length()==6&& binding.loginImageInput.getText().length()>0){
				binding.login.setBackgroundResource(R.drawable.green_btn);
				binding.login.setEnabled(true);
			}else {
				binding.login.setBackgroundResource(R.drawable.bg_login_btn);
				binding.login.setEnabled(false);
			}
		}
	}
	
}
