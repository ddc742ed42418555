/*
 * Sends parking-payment requests to the server on background threads and hands each result back on
 * the UI thread. Each public method starts a new Thread, builds parameters and calls HttpClient.
 * It then reads the success, data and msg fields of the JSON reply and calls callBackApiAnyObj on
 * the same context with a boolean result, a message, a result object and a tag naming the method.
 * Because the context is cast both ways, it must be an Activity that also implements
 * CallBackApiAnyObjDelegate. The methods return at once, and results arrive only through that
 * callback.
 */
package com.calmebex.WitParking.BussinessLayer;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.PayObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Service.HttpClient;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PayBusiness {
    /**
     * Serves three roles: the HTTP context, the Activity whose UI thread runs the callback, and
     * the callback target.
     */
    private final Context context;

    public PayBusiness(Context context) {
        this.context = context;
    }

    /**
     * POSTs a JSON body with inUuid, a paySource of "4" and a payType of "3". It reports under the
     * tag "Payment" with a PayObj.
     */
    public void Payment(final String inUuid) {
        new Thread(() -> {
            // The body is built by hand: ProjectUtil.Splice pieces joined by a comma and a space,
            // then wrapped in braces.
            String params = "{" + ProjectUtil.Splice("inUuid", inUuid);
            params = params + ", " + ProjectUtil.Splice("paySource", "4");
            params = params + ", " + ProjectUtil.Splice("payType", "3");
            params = params + "}";
            String webData = HttpClient.GkPost2(UrlBusiness.Payment(), params, context, "application/json");
            // These are the values reported when nothing better is parsed: false, an empty PayObj
            // and an empty message.
            boolean result = false;
            PayObj obj = new PayObj();
            String messageStr = "";
            // A null response skips parsing and falls through to the report further down with
            // these defaults.
            if (webData != null) {
                try {
                    JSONObject jsonObject = new JSONObject(webData);
                    // With no success key, the result stays false and the message stays empty.
                    if (jsonObject.has("success")) {
                        // The value is read as text, and parseBoolean accepts only "true" ignoring
                        // case, so JSON true gives true and anything else gives false.
                        result = Boolean.parseBoolean(jsonObject.getString("success"));
                        if (result) {
                            // On success, a missing data key leaves the empty PayObj in place.
                            if (jsonObject.has("data"))
                                obj = new Gson().fromJson(jsonObject.getString("data"), PayObj.class);
                        } else {
                            // getString throws if msg is absent; the catch logs the error, and the
                            // finally block still reports with an empty message.
                            messageStr = jsonObject.getString("msg");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // These are copied into effectively final locals because the Runnable below
                    // may capture only such variables.
                    boolean finalResult = result;
                    String finalMessageStr = messageStr;
                    PayObj finalObj = obj;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalObj, "Payment");
                        }
                    });
                }
                // Keeps the report further down from running a second time after the finally block
                // has already posted one.
                return;
            }
            // Reached only when webData is null, so the defaults are reported unchanged.
            boolean finalResult = result;
            String finalMessageStr = messageStr;
            PayObj finalObj = obj;
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalObj, "Payment");
                }
            });
        }).start();
    }

    /**
     * GETs with inUuid and the static TitlePersonnelObj.payUuid, which is read when the thread
     * runs, so whatever value is stored there at that moment is sent. It reports under
     * "accelerate" and uses only the success flag: the message is always empty and the object is
     * always a fresh CarBillObj.
     */
    public void accelerate(final String inUuid) {
        new Thread(() -> {
            String params = "inUuid=" + inUuid;
            params = params + "&payUuid=" + TitlePersonnelObj.payUuid;
            String webData = HttpClient.get(UrlBusiness.accelerate(), params, context);
            boolean result = false;
            // Declared final so the Runnables can capture it; it is never filled from the
            // response.
            final CarBillObj obj = new CarBillObj();
            if (webData != null) {
                try {
                    JSONObject jsonObject = new JSONObject(webData);
                    // If success is missing or parsing fails, the result stays false, and the
                    // finally block still reports.
                    if (jsonObject.has("success"))
                        result = Boolean.parseBoolean(jsonObject.getString("success"));
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    boolean finalResult = result;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, "", obj, "accelerate");
                        }
                    });
                }
                // Stops the second report further down after the finally block has already posted
                // one.
                return;
            }
            boolean finalResult = result;
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, "", obj, "accelerate");
                }
            });
        }).start();
    }

    /**
     * GETs the record for inUuid and reports under "check". On success it sends a CarBillObj
     * parsed from data; on failure it sends the server's msg. It handles the reply in the same way
     * as Payment.
     */
    public void check(final String inUuid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String params = "inUuid=" + inUuid;
                String webData = HttpClient.get(UrlBusiness.check(), params, context);
                boolean result = false;
                // Replaced only when success is true and a data key exists; otherwise the empty
                // object is reported.
                CarBillObj obj = new CarBillObj();
                String messageStr = "";
                if (webData != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(webData);
                        if (jsonObject.has("success")) {
                            result = Boolean.parseBoolean(jsonObject.getString("success"));
                            if (result) {
                                if (jsonObject.has("data"))
                                    obj = new Gson().fromJson(jsonObject.getString("data"), CarBillObj.class);
                            } else {
                                messageStr = jsonObject.getString("msg");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        boolean finalResult = result;
                        String finalMessageStr = messageStr;
                        CarBillObj finalObj = obj;
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalObj, "check");
                            }
                        });
                    }
                    // Prevents a duplicate callback, since the finally block has already posted
                    // one.
                    return;
                }
                // Reached only for a null response, giving false, an empty message and an empty
                // CarBillObj.
                boolean finalResult = result;
                String finalMessageStr = messageStr;
                CarBillObj finalObj = obj;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalObj, "check");
                    }
                });
            }
        }).start();

    }

    /**
     * Fetches bills for a plate and reports under "carBillList". The whole data value is parsed
     * into one CarBillObj.
     */
    public void carBillList(final String licensePlate, final String syncFlag, final int plateColor) {
        new Thread(() -> {
            String webData = "";
            String messageStr = "";
            // Removes every asterisk from the plate before sending, so "AB*12*3" becomes "AB123".
            String paramsLicensePlate = licensePlate.replace("*", "");
            String params;
            // A plateColor of -1 leaves the parameter out. Any other value, including 0, is
            // appended as plateColor.
            if (plateColor == -1) {
                params = "licensePlate=" + paramsLicensePlate + "&" + "syncFlag=" + syncFlag;
            } else {
                params = "licensePlate=" + paramsLicensePlate + "&" + "syncFlag=" + syncFlag + "&plateColor=" + plateColor;
            }
            // Overwrites the empty initial value, and may set webData to null, which the check
            // below handles.
            webData = HttpClient.get(UrlBusiness.carBillList(), params, context);
            boolean result = false;
            CarBillObj obj = new CarBillObj();
            if (webData != null) {
                try {
                    JSONObject jsonObject = new JSONObject(webData);
                    if (jsonObject.has("success")) {
                        result = Boolean.parseBoolean(jsonObject.getString("success"));
                        if (result) {
                            if (jsonObject.has("data"))
                                obj = new Gson().fromJson(jsonObject.getString("data"), CarBillObj.class);
                        } else {
                            // If msg is absent, getString throws, and the result is reported with
                            // an empty message.
                            messageStr = jsonObject.getString("msg");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    boolean finalResult = result;
                    String finalMessageStr = messageStr;
                    CarBillObj finalObj = obj;
                    ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalObj, "carBillList"));
                }
                // Without this return, a parsed response would trigger a second callback from the
                // lines below.
                return;
            }
            // Reached only when HttpClient.get returned null.
            boolean finalResult = result;
            String finalMessageStr = messageStr;
            CarBillObj finalObj = obj;
            ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessageStr, finalObj, "carBillList"));
        }).start();
    }
}
