/*
 * Hosts Flutter content and links its engine to native Android code through three method channels.
 * configureFlutterEngine registers plugins, creates the channels, forwards an optional page/arg
 * pair from the launching intent to Dart, then sends a base configuration map. Calls arriving from
 * Dart on flutterToNativeChannel are matched by substring on the method name to open an H5 page,
 * open the car screen, or log out. callBackApiAnyObj clears the locally stored user entities
 * whenever it is called.
 */
package com.calmebex.WitParking.Activity.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.Activity.MyActivity.MyCarActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.BussinessLayer.LoginBusiness;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.AppSm2Util;
import com.calmebex.WitParking.Tools.Service.HttpClient;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.crypto.InvalidCipherTextException;

public class BaseFlutterActivity extends FlutterActivity implements CallBackApiAnyObjDelegate {
    /**
     * All three channels are assigned in initMethodChannel and stay null until
     * configureFlutterEngine has run.
     */
    private MethodChannel flutterToNativeChannel;
    private MethodChannel nativeToFlutterChannel;
    private MethodChannel nativeConfigChannel;

    /**
     * Builds an intent that opens this activity on an engine already cached under engineId instead
     * of starting a new engine.
     */
    public static CachedEngineIntentBuilder withCachedEngine(String engineId) {
        return new FlutterActivity.CachedEngineIntentBuilder(BaseFlutterActivity.class, engineId);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        // Must run before the invokeMethod calls below, since it is what assigns the channel
        // fields they use.
        initMethodChannel(flutterEngine);
        // Only when the intent names a page: the page string becomes the Dart method name and arg,
        // which may be null, its argument.
        if (getIntent().getStringExtra("page") != null) {
            String page = getIntent().getStringExtra("page");
            String arg = getIntent().getStringExtra("arg");
            nativeToFlutterChannel.invokeMethod(page, arg);
        }
        // If building the config throws, the exception is only printed and Dart gets no base
        // config on this launch.
        try {
            nativeConfigChannel.invokeMethod("base", getBaseConfig());
        } catch (InvalidCipherTextException | InvalidKeyException | NoSuchAlgorithmException |
                 InvalidKeySpecException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gathers what Dart needs to reach the backend: fixed source and os tags, the CRM base URL,
     * the member code, the stored token, phone and name of the user, and a secure code built from
     * a fresh random number and passed through AppSm2Util.encrypt, which is where the checked
     * exceptions come from.
     */
    private Map getBaseConfig() throws InvalidCipherTextException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException {
        Map config = new HashMap();
        config.put("source", "androidApp");
        config.put("os", "android");
        config.put("baseUrl", UrlBusiness.GetCRMService());
        config.put("member", TitlePersonnelObj.accountCode);
        config.put("token", etms_user_ouManager.getInstance().userToken(this));
        config.put("accountTel", etms_user_ouManager.getInstance().accountTel(this));
        config.put("accountName", etms_user_ouManager.getInstance().accountName(this));
        config.put("secureCode", AppSm2Util.encrypt(HttpClient.getSecureCode(HttpClient.genRandomNumber(), this)));
        return config;
    }

    private void initMethodChannel(FlutterEngine flutterEngine) {
        flutterToNativeChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "flutterToNativeChannel");
        nativeToFlutterChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "nativeToFlutterChannel");
        nativeConfigChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "nativeConfigChannel");

        // The checks are separate ifs, not else-ifs, so one name can fire several actions: a name
        // such as "x/myCar" opens both H5Activity, with the whole name as its type, and
        // MyCarActivity. Each call, including one matching no check, is answered with
        // success(null).
        flutterToNativeChannel.setMethodCallHandler(
                (call, result) -> {
                    Log.d("TAG", "initMethodChannel: ");
                    if (call.method.contains(String.valueOf('/'))) {
                        Intent intent = new Intent(BaseFlutterActivity.this,H5Activity.class);
                        intent.putExtra("type", call.method);
                        startActivity(intent);
                    }
                    if (call.method.contains("myCar")) {
                        Intent intent = new Intent(BaseFlutterActivity.this, MyCarActivity.class);
                        startActivity(intent);
                    }
                    // logOff logs out and then leaves the screen through onBack; toLogin logs out
                    // but keeps this screen open.
                    if (call.method.contains("logOff")) {
                        new LoginBusiness(BaseFlutterActivity.this).logout();
                        onBack();
                    }
                    if (call.method.contains("toLogin")) {

                        new LoginBusiness(BaseFlutterActivity.this).logout();

                    }
                    result.success(null);
                }
        );
    }

    /**
     * The logout that logOff and toLogin start ends the session here too, whatever the server
     * answered.
     */
    @Override
    public void callBackApiAnyObj(boolean isSuccess, String msg, Object obj, String apiName) {
        // isSuccess, msg, obj and apiName are all ignored, so any callback routed here wipes the
        // stored user entities.
        etms_user_ouManager.getInstance().deleteAllEntities(this);
    }

    /**
     * Runs the default back handling, also calls finish, then plays the back transition from
     * JumpAnimation.
     */
    public void onBack() {
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }
}
