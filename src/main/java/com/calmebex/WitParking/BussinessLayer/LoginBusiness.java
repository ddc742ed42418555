/*
 * Runs each backend request of the login and start-up flow on its own new thread, then hands the
 * result back on the UI thread. Every method follows the same path: build the query string or JSON
 * body, make a blocking HttpClient call, and read the reply envelope. The envelope has a "success"
 * flag, a "data" payload on success and a "msg" text on failure. Every method except logout ends
 * in one callBackApiAnyObj call whose last argument names the request, so a single delegate can
 * tell the replies apart. The only shared state is the context, which must be both an Activity and
 * a CallBackApiAnyObjDelegate.
 */
package com.calmebex.WitParking.BussinessLayer;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AdvertisingMarketingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ImageCodeObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.UpdateObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.UserObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.WhiteListObj;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Service.HttpClient;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.event.LoginEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginBusiness {


    /**
     * Used for three things: as the argument to HttpClient, as the Activity whose runOnUiThread
     * delivers results, and as the callback target. Each method casts it without checking, so any
     * other kind of Context throws ClassCastException when a result is delivered.
     */
    private final Context context;

    /**
     * Callers must pass the screen that implements CallBackApiAnyObjDelegate, because every reply
     * is cast to that type and sent back to this context.
     */
    public LoginBusiness(Context context) {
        this.context = context;
    }

    /**
     * Fetches an image code and reports an ImageCodeObj with the tag "LoginGetImageCode"; the
     * returned key and code are the inputs LoginSendSMS needs.
     */
    public void LoginGetImageCode() {
        new Thread(new Runnable() {
            public void run() {
                // Blocking network call, which is why it runs on this worker thread rather than
                // the UI thread; a null result is treated as no reply at all.
                String resultStr = HttpClient.get(UrlBusiness.LoginGetImageCode(), "", context);
                Log.d("network log", String.format("URL:%s \n params:%s \n resultStr: %s", UrlBusiness.LoginGetImageCode(), " ", resultStr));
                // Defaults reported when the call or parsing fails: false, an empty message and an
                // empty ImageCodeObj, so the callback never receives a null payload from this
                // method.
                boolean isSuccess = false;
                String messageStr = "";
                ImageCodeObj array = new ImageCodeObj();
                if (resultStr != null) {
                    try {
                        JSONObject jb = new JSONObject(resultStr);
                        // Unlike the other methods, this one does not check has("success") first,
                        // so a reply without that key throws JSONException and is reported as a
                        // failure with an empty message. getString also accepts a JSON boolean,
                        // and parseBoolean maps anything other than "true" (case ignored) to
                        // false.
                        isSuccess = Boolean.parseBoolean(jb.getString("success"));
                        if (isSuccess) {
                            if (jb.has("data")) {
                                // The data field is read as text and parsed again with Gson into
                                // the typed object; when "data" is absent the empty default object
                                // is sent instead.
                                array = new Gson().fromJson(jb.getString("data"), new TypeToken<ImageCodeObj>() {
                                }.getType());
                            }
                        } else {
                            // A failure reply without "msg" throws here, so the message falls back
                            // to "".
                            messageStr = jb.getString("msg");
                        }

                    } catch (JSONException e) {
                        // JSON errors are only logged; the finally block still delivers whatever
                        // state was reached before the throw.
                        e.printStackTrace();
                    } finally {
                        // These copies exist because the Runnable can only capture effectively
                        // final locals, and isSuccess, messageStr and array are reassigned above.
                        // The finally block guarantees one callback per parsed reply, even when
                        // parsing throws.
                        boolean finalResult = isSuccess;
                        String finalMessageStr = messageStr;
                        ImageCodeObj finalArray = array;
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "LoginGetImageCode");
                            }
                        });
                    }
                } else {
                    // A null reply skips parsing and delivers the untouched defaults, so the
                    // caller sees false with an empty message and cannot tell a network failure
                    // from an unreadable reply.
                    boolean finalResult = isSuccess;
                    String finalMessageStr = messageStr;
                    ImageCodeObj finalArray = array;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "LoginGetImageCode");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Requests an SMS code for a mobile number, sending the image code and its key along with it.
     * The callback is tagged "LoginSendSMS", and its payload is always an empty ArrayList, because
     * only the flag and message matter here.
     */
    public void LoginSendSMS(String mobile, String imageCode, String imageCodeKey) {
        new Thread(new Runnable() {
            public void run() {
                // Hand-builds a JSON object from ProjectUtil.Splice fragments joined by ", "
                // inside braces, in the order verifyImgCode, verifyImgKey, mobile.
                String params = "{" +
                        ProjectUtil.Splice("verifyImgCode", imageCode) + ", "
                        + ProjectUtil.Splice("verifyImgKey", imageCodeKey) + ", "
                        + ProjectUtil.Splice("mobile", mobile) + "}";

                // Posted as application/json; the URL, the body and the raw reply are written to
                // the debug log on the next line.
                String resultStr = HttpClient.GkPost2(UrlBusiness.LoginSendSMS(), params, context, "application/json");
                Log.d("network log", String.format("URL:%s \n params:%s \n resultStr: %s", UrlBusiness.LoginSendSMS(), params, resultStr));
                boolean isSuccess = false;
                String messageStr = "";
                // Raw ArrayList that is never filled; it only gives the callback a non-null
                // payload.
                ArrayList array = new ArrayList();
                if (resultStr != null) {
                    try {
                        JSONObject jb = new JSONObject(resultStr);
                        // A reply with no "success" key leaves isSuccess false and messageStr
                        // empty without throwing.
                        if (jb.has("success")) {
                            isSuccess = Boolean.parseBoolean(jb.getString("success"));
                            if (isSuccess) {
                                String data = jb.getString("data");
                                // Here "data" is itself an object holding a "send" flag, and it is
                                // parsed a second time as its own JSONObject. Example:
                                // {"success":true,"data":{"send":false,"msg":"m"}} reports false
                                // with message "m".
                                JSONObject jsonObject = new JSONObject(data);
                                // If "send" is absent, the top-level success value stays in force.
                                if (jsonObject.has("send")) {
                                    // the overall result follows the "send" flag
                                    isSuccess = Boolean.parseBoolean(jsonObject.getString("send"));
                                    if (!isSuccess) {
                                        messageStr = jsonObject.getString("msg");
                                    }
                                }

                            } else {
                                messageStr = jb.getString("msg");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        boolean finalResult = isSuccess;
                        String finalMessageStr = messageStr;
                        ArrayList finalArray = array;
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "LoginSendSMS");
                            }
                        });
                    }
                } else {
                    boolean finalResult = isSuccess;
                    String finalMessageStr = messageStr;
                    ArrayList finalArray = array;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "LoginSendSMS");
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * Logs in with an SMS code and reports the resulting UserObj with the tag "LoginSms". Note the
     * parameter roles: oneParam is sent as "mobile" and twoParam as "verifyCode".
     */
    public void LoginSms(String oneParam, String twoParam) {
        new Thread(() -> {
            // The fields are written in the order verifyCode, then mobile, so twoParam comes first
            // in the body even though it is the second argument.
            String params = "{" +
                    ProjectUtil.Splice("verifyCode", twoParam) + ", "
                    + ProjectUtil.Splice("mobile", oneParam) + "}";

            String resultStr = HttpClient.GkPost2(UrlBusiness.LoginSms(), params, context, "application/json");
            Log.d("network log", String.format("URL:%s \n params:%s \n resultStr: %s", UrlBusiness.LoginSms(), params, resultStr));
            boolean isSuccess = false;
            String messageStr = "";
            // On any failure the caller receives this empty UserObj, not null, so it must check
            // the flag before trusting the fields.
            UserObj array = new UserObj();
            if (resultStr != null) {
                try {
                    JSONObject jb = new JSONObject(resultStr);
                    if (jb.has("success")) {
                        isSuccess = Boolean.parseBoolean(jb.getString("success"));
                        if (isSuccess) {
                            if (jb.has("data")) {
                                // Gson maps the "data" text onto UserObj; only fields that match
                                // UserObj's structure are filled.
                                array = new Gson().fromJson(jb.getString("data"), new TypeToken<UserObj>() {
                                }.getType());
                            }

                        } else {
                            messageStr = jb.getString("msg");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    boolean finalResult = isSuccess;
                    String finalMessageStr = messageStr;
                    UserObj finalArray = array;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "LoginSms");
                        }
                    });
                }
            } else {
                boolean finalResult = isSuccess;
                String finalMessageStr = messageStr;
                UserObj finalArray = array;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "LoginSms");
                    }
                });
            }
        }).start();
    }

    /**
     * Posts an empty JSON body to the logout URL. It then announces the outcome twice on the UI
     * thread: as a LoginEvent on the default EventBus, then as a callback tagged "logout".
     */
    public void logout() {
        new Thread(new Runnable() {
            public void run() {
                // The body is an empty string sent with a JSON content type, so this call carries
                // no parameters of its own.
                String resultStr = HttpClient.GkPost2(UrlBusiness.logout(), "", context, "application/json");
                boolean isSuccess = false;
                String messageStr = "";
                // Never filled from the reply; logout only reads the flag and message, and the
                // empty UserObj keeps the callback payload non-null.
                UserObj array = new UserObj();
                if (resultStr != null) {
                    try {
                        JSONObject jb = new JSONObject(resultStr);
                        if (jb.has("success")) {
                            isSuccess = Boolean.parseBoolean(jb.getString("success"));
                            if (!isSuccess) {
                                messageStr = jb.getString("msg");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        boolean finalResult = isSuccess;
                        String finalMessageStr = messageStr;
                        UserObj finalArray = array;
                        ((Activity) context).runOnUiThread(() -> {
                            // The event goes out before the delegate callback, and it goes out on
                            // every path, including a null reply, where it carries false.
                            // Subscribers therefore hear about each logout attempt, not only the
                            // successful ones.
                            EventBus.getDefault().post(new LoginEvent(LoginEvent.Type.LOGOUT, finalResult));
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "logout");
                        });
                    }
                } else {
                    boolean finalResult = isSuccess;
                    String finalMessageStr = messageStr;
                    UserObj finalArray = array;
                    ((Activity) context).runOnUiThread(() -> {
                        EventBus.getDefault().post(new LoginEvent(LoginEvent.Type.LOGOUT, finalResult));
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "logout");
                    });
                }
            }
        }).start();
    }

    /**
     * Asks for upgrade configuration for this app and reports an UpdateObj with the tag
     * "queryVersionUpgradeConfigDetail".
     */
    public void queryVersionUpgradeConfigDetail() {
        new Thread(() -> {
            // Query string sent by GET. versionCode takes the value of
            // ProjectUtil.getVerName(context), and the other two values are fixed.
            String params = "platformId=1" + "&uniqueCode=com.calmebex.WitParking" + "&versionCode=" + ProjectUtil.getVerName(context);
            String resultStr = HttpClient.get(UrlBusiness.queryVersionUpgradeConfigDetail(), params, context);
            boolean isSuccess = false;
            String messageStr = "";
            UpdateObj array = new UpdateObj();
            if (resultStr != null) {
                try {
                    JSONObject jb = new JSONObject(resultStr);
                    if (jb.has("success")) {
                        isSuccess = Boolean.parseBoolean(jb.getString("success"));
                        if (isSuccess) {
                            if (jb.has("data")) {
                                // Gson fills the UpdateObj from the "data" text; with no "data"
                                // key the caller receives an empty UpdateObj alongside a true
                                // flag.
                                array = new Gson().fromJson(jb.getString("data"), new TypeToken<UpdateObj>() {
                                }.getType());
                            }
                        } else {
                            messageStr = jb.getString("msg");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    boolean finalResult = isSuccess;
                    String finalMessageStr = messageStr;
                    UpdateObj finalArray = array;
                    ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "queryVersionUpgradeConfigDetail"));
                }
            } else {
                boolean finalResult = isSuccess;
                String finalMessageStr = messageStr;
                UpdateObj finalArray = array;
                ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "queryVersionUpgradeConfigDetail"));
            }
        }).start();
    }

    /**
     * Same request, parameters and parsing as queryVersionUpgradeConfigDetail; only the callback
     * tag differs, "queryVersionUpgradeConfigDetail1", so a delegate can handle the two calls
     * differently.
     */
    public void queryVersionUpgradeConfigDetail1() {
        new Thread(() -> {
            // Must be kept in step with the parameters built in queryVersionUpgradeConfigDetail,
            // since both read the same URL.
            String params = "platformId=1" + "&uniqueCode=com.calmebex.WitParking" + "&versionCode=" + ProjectUtil.getVerName(context);
            String resultStr = HttpClient.get(UrlBusiness.queryVersionUpgradeConfigDetail(), params, context);
            boolean isSuccess = false;
            String messageStr = "";
            UpdateObj array = new UpdateObj();
            if (resultStr != null) {
                try {
                    JSONObject jb = new JSONObject(resultStr);
                    if (jb.has("success")) {
                        isSuccess = Boolean.parseBoolean(jb.getString("success"));
                        if (isSuccess) {
                            if (jb.has("data")) {
                                array = new Gson().fromJson(jb.getString("data"), new TypeToken<UpdateObj>() {
                                }.getType());
                            }
                        } else {
                            messageStr = jb.getString("msg");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    boolean finalResult = isSuccess;
                    String finalMessageStr = messageStr;
                    UpdateObj finalArray = array;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "queryVersionUpgradeConfigDetail1");
                        }
                    });
                }
            } else {
                boolean finalResult = isSuccess;
                String finalMessageStr = messageStr;
                UpdateObj finalArray = array;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "queryVersionUpgradeConfigDetail1");
                    }
                });
            }
        }).start();
    }

    /**
     * Fetches a single AdvertisingMarketingObj for the opening screen and reports it with the tag
     * "openScreenDetail".
     */
    public void openScreenDetail() {
        new Thread(new Runnable() {
            public void run() {
                String resultStr = HttpClient.get(UrlBusiness.openScreenDetail(), "", context);
                boolean isSuccess = false;
                String messageStr = "";
                AdvertisingMarketingObj array = new AdvertisingMarketingObj();
                if (resultStr != null) {
                    try {
                        // Only this method guards against an empty body. An empty string skips
                        // parsing without a JSONException, and the defaults are still delivered
                        // through the finally block.
                        if (!resultStr.isEmpty()) {
                            JSONObject jb = new JSONObject(resultStr);
                            if (jb.has("success")) {
                                isSuccess = Boolean.parseBoolean(jb.getString("success"));
                                if (isSuccess) {
                                    if (jb.has("data")) {
                                        // The one object in "data" is parsed with Gson; a missing
                                        // "data" key leaves the empty default.
                                        array = new Gson().fromJson(jb.getString("data"), new TypeToken<AdvertisingMarketingObj>() {
                                        }.getType());
                                    }
                                } else {
                                    messageStr = jb.getString("msg");
                                }
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        boolean finalResult = isSuccess;
                        String finalMessageStr = messageStr;
                        AdvertisingMarketingObj finalArray = array;
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "openScreenDetail");
                            }
                        });
                    }
                } else {
                    boolean finalResult = isSuccess;
                    String finalMessageStr = messageStr;
                    AdvertisingMarketingObj finalArray = array;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "openScreenDetail");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Fetches a list of AdvertisingMarketingObj items and reports it with the tag "bannerList";
     * the list is empty when the call or parsing fails.
     */
    public void bannerList() {
        new Thread(() -> {
            String resultStr = HttpClient.get(UrlBusiness.bannerList(), "", context);
            boolean isSuccess = false;
            String messageStr = "";
            ArrayList<AdvertisingMarketingObj> array = new ArrayList();
            if (resultStr != null) {
                try {
                    JSONObject jb = new JSONObject(resultStr);
                    if (jb.has("success")) {
                        isSuccess = Boolean.parseBoolean(jb.getString("success"));
                        if (isSuccess) {
                            if (jb.has("data")) {
                                // The list sits one level deeper, as text in data.data. Example:
                                // {"success":true,"data":{"data":[...]}} yields the array. If
                                // "data" is not an object, or has no inner "data", a JSONException
                                // is thrown and the empty list is reported with a true flag.
                                JSONObject jsonObject = jb.getJSONObject("data");
                                array = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<AdvertisingMarketingObj>>() {
                                }.getType());
                            }
                        } else {
                            messageStr = jb.getString("msg");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    boolean finalResult = isSuccess;
                    String finalMessageStr = messageStr;
                    ArrayList<AdvertisingMarketingObj> finalArray = array;
                    ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "bannerList"));
                }
            } else {
                boolean finalResult = isSuccess;
                String finalMessageStr = messageStr;
                ArrayList<AdvertisingMarketingObj> finalArray = array;
                ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "bannerList"));
            }
        }).start();
    }

    /**
     * Records a browse event and reports only the flag and message, with a null payload and the
     * tag "insertBrowse".
     */
    public void insertBrowse(int oneParam, int twoParam, String threeParam) {
        new Thread(() -> {
            // browseType and sourceType go through spliceInt for the int arguments, and uuid goes
            // through Splice for the string, in that order inside the braces.
            String params = "{" +
                    ProjectUtil.spliceInt("browseType", oneParam) + ", "
                    + ProjectUtil.spliceInt("sourceType", twoParam) + ", "
                    + ProjectUtil.Splice("uuid", threeParam) + "}";

            String resultStr = HttpClient.GkPost2(UrlBusiness.insertBrowse(), params, context, "application/json");
            boolean isSuccess = false;
            String messageStr = "";
            if (resultStr != null) {
                try {
                    JSONObject jb = new JSONObject(resultStr);
                    if (jb.has("success")) {
                        isSuccess = Boolean.parseBoolean(jb.getString("success"));
                        if (!isSuccess) {
                            messageStr = jb.getString("msg");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // The payload is null here rather than an empty object, so a delegate that
                    // reads the third argument must handle null for this tag.
                    boolean finalResult = isSuccess;
                    String finalMessageStr = messageStr;
                    ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, null, "insertBrowse"));
                }
            } else {
                boolean finalResult = isSuccess;
                String finalMessageStr = messageStr;
                ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, null, "insertBrowse"));
            }
        }).start();
    }

    /**
     * Fetches a single pop-up AdvertisingMarketingObj and reports it with the tag "popupDetail".
     */
    public void popupDetail() {
        new Thread(new Runnable() {
            public void run() {
                // The query always sends applicationPage=0; any other page value needs a new
                // parameter.
                String params = "applicationPage=" + "0";
                String resultStr = HttpClient.get(UrlBusiness.popupDetail(), params, context);
                boolean isSuccess = false;
                String messageStr = "";
                AdvertisingMarketingObj array = new AdvertisingMarketingObj();
                if (resultStr != null) {
                    try {
                        JSONObject jb = new JSONObject(resultStr);
                        if (jb.has("success")) {
                            isSuccess = Boolean.parseBoolean(jb.getString("success"));
                            if (isSuccess) {
                                if (jb.has("data")) {
                                    // As in openScreenDetail, the single object in "data" is
                                    // parsed straight into AdvertisingMarketingObj.
                                    array = new Gson().fromJson(jb.getString("data"), new TypeToken<AdvertisingMarketingObj>() {
                                    }.getType());
                                }
                            } else {
                                messageStr = jb.getString("msg");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        boolean finalResult = isSuccess;
                        String finalMessageStr = messageStr;
                        AdvertisingMarketingObj finalArray = array;
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "popupDetail");
                            }
                        });
                    }
                } else {
                    boolean finalResult = isSuccess;
                    String finalMessageStr = messageStr;
                    AdvertisingMarketingObj finalArray = array;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "popupDetail");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Reports a daily-active statistic by posting a fixed key. The callback, tagged
     * "dayActiveStatistic", carries only the flag, with an empty message and a null payload.
     */
    public void dayActiveStatistic() {
        new Thread(new Runnable() {
            public void run() {
                // The body is always the single pair with key "dayActive"; nothing from the caller
                // goes into it.
                String params = "{" +
                        ProjectUtil.Splice("key", "dayActive") + "}";

                String resultStr = HttpClient.GkPost2(UrlBusiness.dayActiveStatistic(), params, context, "application/json");
                boolean isSuccess = false;
                if (resultStr != null) {
                    try {
                        JSONObject jb = new JSONObject(resultStr);
                        if (jb.has("success")) {
                            // Any "msg" in the reply is never read, so a failure reaches the
                            // delegate as false with an empty message.
                            isSuccess = Boolean.parseBoolean(jb.getString("success"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block still sends exactly one callback when the reply is not
                        // valid JSON.
                        boolean finalResult = isSuccess;
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, "", null, "dayActiveStatistic");
                            }
                        });
                    }
                } else {
                    boolean finalResult = isSuccess;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, "", null, "dayActiveStatistic");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Fetches the whitelist entries for a fixed set of function codes and reports an ArrayList of
     * WhiteListObj with the tag "getWhiteList".
     */
    public void getWhiteList() {
        new Thread(() -> {
            // Literal JSON body listing four function codes; adding or removing a code means
            // editing this string, because it is not built with ProjectUtil.
            String params = "{\"funcCodeList\":[\"charge\",\"userpoint\",\"prepaidCard\",\"appPrepaidCard\"]}";
            String resultStr = HttpClient.GkPost2(UrlBusiness.whiteList(), params, context, "application/json");
            boolean isSuccess = false;
            String messageStr = "";
            ArrayList<WhiteListObj> array = new ArrayList();
            if (resultStr != null) {
                try {
                    JSONObject jb = new JSONObject(resultStr);
                    if (jb.has("success")) {
                        isSuccess = Boolean.parseBoolean(jb.getString("success"));
                        if (isSuccess) {
                            if (jb.has("data")) {
                                // Uses the same nested layout as bannerList, with the list read
                                // from the inner "data" field. If that field is missing or
                                // malformed, a JSONException leaves the empty list in place.
                                JSONObject jsonObject = jb.getJSONObject("data");
                                array = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<WhiteListObj>>() {
                                }.getType());
                            }
                        } else {
                            messageStr = jb.getString("msg");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    boolean finalResult = isSuccess;
                    String finalMessageStr = messageStr;
                    ArrayList<WhiteListObj> finalArray = array;
                    ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "getWhiteList"));
                }
            } else {
                boolean finalResult = isSuccess;
                String finalMessageStr = messageStr;
                ArrayList<WhiteListObj> finalArray = array;
                ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalArray, "getWhiteList"));
            }
        }).start();
    }
}
