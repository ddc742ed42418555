package com.calmebex.WitParking.Tools.Service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.UpLoadObj;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegatePhoto;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * get and GkPost2 block and return the reply body, or null when there is no reply or it is not an
 * HTTP success; they run on the Business classes' own threads. getPhoto and uploadImage start their
 * own thread and report on the UI thread. Each call carries the stored login token in the userToken
 * header. A reply {"success":false,"code":401} means the backend holds no session for it: the
 * FORCE_OFFLINE broadcast then asks the open screen to log in again.
 */
public class HttpClient {

    private static final String TOKEN_HEADER = "userToken";
    private static final String FORCE_OFFLINE = "com.calmebex.WitParking.FORCE_OFFLINE";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * params is a query string without "?", possibly empty or starting with "&".
     */
    public static String get(String url, String params, Context context) {
        return execute(new Request.Builder().url(url + "?" + params), context);
    }

    public static String GkPost2(String url, String body, Context context, String contentType) {
        return execute(new Request.Builder().url(url).post(RequestBody.create(MediaType.parse(contentType), body)), context);
    }

    /**
     * Reports the Bitmap with the tag "bitmap", the position and the url as given.
     */
    public static void getPhoto(String url, Activity activity, int position) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    byte[] bytes = response.body().bytes();
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            Bitmap finalBitmap = bitmap;
            activity.runOnUiThread(() -> ((CallBackApiAnyObjDelegatePhoto) activity).CallBackApiAnyObjPhoto(
                    finalBitmap != null, finalBitmap != null ? "" : "图片加载失败", finalBitmap, "bitmap", position, url));
        }).start();
    }

    /**
     * Posts the file as the multipart field "file" to UrlBusiness.fileUpload() and reports the
     * UpLoadObj from data with the tag "FileUpload".
     */
    public static void uploadImage(File file, Activity activity) {
        new Thread(() -> {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file))
                    .build();
            String resultStr = execute(new Request.Builder().url(UrlBusiness.fileUpload()).post(body), activity);
            boolean isSuccess = false;
            String messageStr = "";
            UpLoadObj obj = new UpLoadObj();
            if (resultStr != null) {
                try {
                    JSONObject jb = new JSONObject(resultStr);
                    if (jb.has("success")) {
                        isSuccess = Boolean.parseBoolean(jb.getString("success"));
                        if (isSuccess) {
                            if (jb.has("data")) {
                                obj = new Gson().fromJson(jb.getString("data"), UpLoadObj.class);
                            }
                        } else {
                            messageStr = jb.getString("msg");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            boolean finalResult = isSuccess;
            String finalMessageStr = messageStr;
            UpLoadObj finalObj = obj;
            activity.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) activity).callBackApiAnyObj(finalResult, finalMessageStr, finalObj, "FileUpload"));
        }).start();
    }

    public static String genRandomNumber() {
        return String.valueOf(100000 + new SecureRandom().nextInt(900000));
    }

    /**
     * The random number, the time and the login token, joined with "_"; the caller encrypts it
     * with AppSm2Util.
     */
    public static String getSecureCode(String random, Context context) {
        return random + "_" + System.currentTimeMillis() + "_" + etms_user_ouManager.getInstance().userToken(context);
    }

    private static String execute(Request.Builder builder, Context context) {
        try {
            String token = etms_user_ouManager.getInstance().userToken(context);
            if (token != null && !token.isEmpty()) {
                builder.header(TOKEN_HEADER, token);
            }
            try (Response response = client.newCall(builder.build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                String result = response.body().string();
                if (isNotLoggedIn(result)) {
                    // The receivers are registered NOT_EXPORTED, so the broadcast names the app.
                    Intent intent = new Intent(FORCE_OFFLINE);
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
                return result;
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNotLoggedIn(String result) {
        try {
            JSONObject jb = new JSONObject(result);
            return !jb.optBoolean("success") && jb.optInt("code") == 401;
        } catch (JSONException e) {
            return false;
        }
    }
}
