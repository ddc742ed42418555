/*
 * Fetches bill data from the parking backend on background threads and hands the outcome to the
 * hosting screen. Each public method starts a new thread, builds a query string and calls
 * HttpClient.get with an address from UrlBusiness. It reads the reply's success flag with
 * org.json, maps the payload with Gson, and then posts one callBackApiAnyObj call onto the UI
 * thread tagged "undone", "detail" or "arrears" so the receiver can tell replies apart. The only
 * shared state is the context, which must be both an Activity and a CallBackApiAnyObjDelegate.
 * Calls are independent, so replies from overlapping calls can arrive in any order.
 */
package com.calmebex.WitParking.BussinessLayer;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Service.HttpClient;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeBusiness {
    /**
     * Used for the HTTP call and as the callback target. The casts to Activity and
     * CallBackApiAnyObjDelegate throw ClassCastException unless the object is both.
     */
    private final Context context;

    public HomeBusiness(Context context) {
        this.context = context;
    }

    /**
     * Requests one page of bills from UrlBusiness.undone(), sized by TitlePersonnelObj.pageSize,
     * and appends the page text as given. The callback receives an empty list unless the reply was
     * a success that contained data.
     */
    public void undone(String page) {
        new Thread(() -> {
            // Example: if pageSize were 10, page "2" would give "&pageSize=10&page=2".
            String param = "&pageSize=" + TitlePersonnelObj.pageSize + "&page=" + page;
            String result = HttpClient.get(UrlBusiness.undone(), param, context);
            ArrayList<CarBillObj> carBillObjs = new ArrayList<>();
            // These defaults are what gets reported when the reply is missing or cannot be parsed:
            // failure, an empty message and an empty list.
            boolean hasSuccess = false;
            String message = "";
            if (result != null) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    if (resultJson.has("success")) {
                        // getString renders a JSON boolean as text, and parseBoolean accepts only
                        // "true" in any letter case. So true or "TRUE" count as success, while "1"
                        // or "yes" count as failure.
                        boolean isSuccess = Boolean.parseBoolean(resultJson.getString("success"));
                        hasSuccess = isSuccess;
                        if (isSuccess) {
                            if (resultJson.has("data")) {
                                // The payload is nested: the outer data is an object whose own
                                // data field holds the bill array. Gson maps that array to
                                // CarBillObj items through the TypeToken's full generic type.
                                JSONObject dataJson = resultJson.getJSONObject("data");
                                Gson gson = new Gson();
                                Type listType = new TypeToken<ArrayList<CarBillObj>>() {
                                }.getType();
                                carBillObjs = gson.fromJson(dataJson.getString("data"), listType);
                            }
                        } else {
                            // On failure the server's msg becomes the message. If msg is absent,
                            // getString throws and control lands in the catch.
                            message = resultJson.getString("msg");
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged. The finally block still reports with whatever
                    // values were set before the exception, so a success flag that was already set
                    // can arrive together with an empty list.
                    e.printStackTrace();
                } finally {
                    // These are copied into effectively final locals so the anonymous Runnable can
                    // capture them.
                    boolean finalResult = hasSuccess;
                    String finalMessage = message;
                    ArrayList obj = carBillObjs;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessage, obj, "undone");
                        }
                    });
                }
            } else {
                // With no reply at all, the result is always failure with an empty message and an
                // empty list.
                boolean finalResult = hasSuccess;
                ArrayList obj = carBillObjs;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, "", obj, "undone");
                    }
                });
            }
        }).start();
    }

    /**
     * Loads a single bill by its identifier and reports it with the tag "detail". The callback
     * always gets a non-null CarBillObj, either the parsed one or a freshly constructed one.
     */
    public void detail(String inUuid) {
        new Thread(() -> {
            // Unlike the paged calls, this query string has no leading ampersand.
            String param = "inUuid=" + inUuid;
            String result = HttpClient.get(UrlBusiness.detail(), param, context);
            CarBillObj obj = new CarBillObj();
            boolean hasSuccess = false;
            String message = "";
            if (result != null) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    if (resultJson.has("success")) {
                        boolean isSuccess = Boolean.parseBoolean(resultJson.getString("success"));
                        hasSuccess = isSuccess;
                        if (isSuccess) {
                            if (resultJson.has("data")) {
                                Gson gson=new Gson();
                                // Here data is the bill object itself, not a nested page wrapper.
                                obj=gson.fromJson(resultJson.getString("data"),CarBillObj.class);
                                if (obj == null) {
                                    // a null bill is reported as a failure
                                    hasSuccess = false;
                                    // It is replaced so the callback still receives an object
                                    // rather than null.
                                    obj = new CarBillObj();
                                } else if (obj.paymentType==-1){
                                    // a voided bill is reported as a failure
                                    hasSuccess = false;
                                    // The parsed bill is still passed to the callback alongside
                                    // this message.
                                    message="已作废";
                                }
                            }
                        } else {
                            message = resultJson.getString("msg");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    boolean finalResult = hasSuccess;
                    String finalMessage = message;
                    CarBillObj carBillObj=obj;
                    ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessage, carBillObj, "detail"));
                }
            } else {
                // With no reply, the flag stays false and the message stays empty.
                boolean finalResult = hasSuccess;
                String finalMessage = message;
                CarBillObj carBillObj=obj;
                ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessage, carBillObj, "detail"));
            }
        }).start();
    }


    /**
     * Same flow as undone, but it calls UrlBusiness.arrears() and uses the tag "arrears". The
     * reply shape, defaults and failure handling are identical.
     */
    public void arrears(String page) {
        new Thread(() -> {
            String param = "&pageSize=" + TitlePersonnelObj.pageSize + "&page=" + page;
            String result = HttpClient.get(UrlBusiness.arrears(), param, context);
            ArrayList<CarBillObj> carBillObjs = new ArrayList<>();
            boolean hasSuccess = false;
            String message = "";
            if (result != null) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    if (resultJson.has("success")) {
                        boolean isSuccess = Boolean.parseBoolean(resultJson.getString("success"));
                        hasSuccess = isSuccess;
                        if (isSuccess) {
                            if (resultJson.has("data")) {
                                JSONObject dataJson = resultJson.getJSONObject("data");
                                Gson gson = new Gson();
                                Type listType = new TypeToken<ArrayList<CarBillObj>>() {
                                }.getType();
                                carBillObjs = gson.fromJson(dataJson.getString("data"), listType);
                            }
                        } else {
                            message = resultJson.getString("msg");
                        }
                    }
                } catch (JSONException e) {
                    // Only logged; the finally block still delivers the flag, message and list
                    // gathered so far.
                    e.printStackTrace();
                } finally {
                    boolean finalResult = hasSuccess;
                    String finalMessage = message;
                    ArrayList obj = carBillObjs;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessage, obj, "arrears");
                        }
                    });
                }
            } else {
                boolean finalResult = hasSuccess;
                ArrayList obj = carBillObjs;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, "", obj, "arrears");
                    }
                });
            }
        }).start();
    }
}
