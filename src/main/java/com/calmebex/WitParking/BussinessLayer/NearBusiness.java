/*
 * Queries the backend for car parks and charging nodes near a coordinate, each call on its own
 * thread, and returns the results to the hosting screen on the UI thread. Every method builds a
 * query string from latitude, longitude and paging values, calls HttpClient.get with a UrlBusiness
 * address and reads the success flag with org.json. Gson then maps the nested data array into
 * NearParkObj or ChargingObj lists. For the two paged queries, the callback's string argument
 * carries the page count on success and the server message on failure. The context must be an
 * Activity that also implements CallBackApiAnyObjDelegate.
 */
package com.calmebex.WitParking.BussinessLayer;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Service.HttpClient;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NearBusiness {
    /**
     * Passed to HttpClient.get and cast for the UI-thread callback. The casts throw
     * ClassCastException unless it is both an Activity and a CallBackApiAnyObjDelegate.
     */
    private final Context context;

    public NearBusiness(Context context) {
        this.context = context;
    }

    /// <summary>
    /// 附近车场
    /// </summary>
    /// <param name="latitude">纬度</param>
    /// <param name="longitude">经度</param>
    /// <param name="parkType">车场的类型</param>
    /// <param name="page">页码</param>
    /// <param name="allowSharing">共享车位</param>
    /// <param name="shareWay">共享方式</param>
    public void queryNearbyCarParkList(Double latitude, Double longitude, int parkType, int page, int allowSharing, int shareWay) {
        // Filters are optional: a parkType or shareWay of -1, or any allowSharing other than 1,
        // leaves that parameter out of the query.
        new Thread(() -> {
            String forSharing;
            String pageSize;
            String returnPageCount = "";
            // page -1 requests everything in a single page
            if (page == -1) {
                // So page -1 sends page 0 with page size 688, and any other page is sent as is
                // with size 10.
                forSharing = "&page=" + 0;
                pageSize = "&pageSize=" + 688;
            } else {
                forSharing = "&page=" + page;
                pageSize = "&pageSize=" + 10;
            }
            // Example: parkType 2, allowSharing 0 and shareWay -1 append only "&parkType=2".
            String parkParam = parkType == -1 ? "" : "&parkType=" + parkType;
            String allowSharingParam = allowSharing == 1 ? "&allowSharing=" + allowSharing : "";
            String shareWayParam = shareWay == -1 ? "" : "&shareWay=" + shareWay;
            // The Doubles are turned into text by string concatenation, so 31.2 becomes "31.2" and
            // a null latitude or longitude becomes the text "null".
            String param = "latitude=" + latitude + "&longitude=" + longitude + forSharing + pageSize + parkParam + allowSharingParam + shareWayParam;
            String result = HttpClient.get(UrlBusiness.queryNearbyCarParkList(), param, context);
            boolean hasSuccess = false;
            ArrayList<NearParkObj> nearParkObjs = new ArrayList<>();
            if (result != null) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    if (resultJson.has("success")) {
                        boolean isSuccess = Boolean.parseBoolean(resultJson.getString("success"));
                        hasSuccess = isSuccess;
                        if (isSuccess) {
                            if (resultJson.has("data")) {
                                JSONObject dataJson = resultJson.getJSONObject("data");
                                // getInt throws if pageCount is absent or not numeric, which ends
                                // in the catch with the success flag already set. On success with
                                // pageCount 3, the string argument becomes "3".
                                returnPageCount = String.valueOf(dataJson.getInt("pageCount"));
                                Gson gson = new Gson();
                                Type listType = new TypeToken<ArrayList<NearParkObj>>() {
                                }.getType();
                                nearParkObjs = gson.fromJson(dataJson.getString("data"), listType);
                            }
                        } else {
                            // The same string slot carries the error text on failure, so the
                            // receiver must check the flag before reading the slot as a count.
                            returnPageCount = resultJson.getString("msg");
                        }
                    }
                } catch (JSONException e) {
                    // Only logged; the finally block still delivers whatever was gathered before
                    // the error.
                    e.printStackTrace();
                } finally {
                    boolean finalResult = hasSuccess;
                    String obj = returnPageCount;
                    ArrayList nearParkObj = nearParkObjs;
                    ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, obj, nearParkObj, "queryNearbyCarParkList"));
                }
            } else {
                // With no reply, the callback reports failure with an empty string and an empty
                // list.
                boolean finalResult = hasSuccess;
                String obj = returnPageCount;
                ArrayList nearParkObj = nearParkObjs;
                ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, obj, nearParkObj, "queryNearbyCarParkList"));
            }
        }).start();
    }

    /// <summary>
    /// 主页查询附近车场
    /// </summary>
    /// <param name="latitude">纬度</param>
    /// <param name="longitude">经度</param>
    public void queryHomeNearCarParkList(Double latitude, Double longitude) {
        // Always asks for the first page of 20 entries, with no filters.
        new Thread(() -> {
            String forSharing = "&page=" + 0;
            String pageSize = "&pageSize=" + 20;
            String param = "latitude=" + latitude + "&longitude=" + longitude + forSharing + pageSize;
            String result = HttpClient.get(UrlBusiness.queryHomeNearCarParkList(), param, context);
            ArrayList<NearParkObj> nearParkObjs = new ArrayList<>();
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
                                Type listType = new TypeToken<ArrayList<NearParkObj>>() {
                                }.getType();
                                // As with the other lists, the array sits in the inner data field
                                // of the outer data object.
                                nearParkObjs = gson.fromJson(dataJson.getString("data"), listType);
                            }
                        } else {
                            // This query reports no page count, so its string argument is only the
                            // server message or empty.
                            message = resultJson.getString("msg");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // The tag sent here is "queryHomeNearParkList", which differs from the method
                    // name, so receivers must match this exact string.
                    boolean finalResult = hasSuccess;
                    String finalMessage = message;
                    ArrayList nearParkObj = nearParkObjs;
                    ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessage, nearParkObj, "queryHomeNearParkList"));
                }
            } else {
                boolean finalResult = hasSuccess;
                String finalMessage = message;
                ArrayList nearParkObj = nearParkObjs;
                ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, finalMessage, nearParkObj, "queryHomeNearParkList"));
            }
        }).start();
    }

    /// <summary>
    /// 附近充电节点
    /// </summary>
    /// <param name="latitude">纬度</param>
    /// <param name="longitude">经度</param>
    /// <param name="page">页码</param>
    public void queryChgNodeList(Double latitude, Double longitude, int page) {
        // Uses TitlePersonnelObj.pageSize rather than a fixed size, and passes the page number
        // through unchanged.
        new Thread(() -> {
            String forSharing = "&page=" + page;
            String pageSize = "&pageSize=" + TitlePersonnelObj.pageSize;
            String param = "latitude=" + latitude + "&longitude=" + longitude + forSharing + pageSize;
            String result = HttpClient.get(UrlBusiness.queryChgNodeList(), param, context);
            ArrayList<ChargingObj> chargingObjs = new ArrayList<>();
            boolean hasSuccess = false;
            String returnPageCount = "";
            if (result != null) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    if (resultJson.has("success")) {
                        boolean isSuccess = Boolean.parseBoolean(resultJson.getString("success"));
                        hasSuccess = isSuccess;
                        if (isSuccess) {
                            if (resultJson.has("data")) {
                                JSONObject dataJson = resultJson.getJSONObject("data");
                                // Same rule as the car park list: a missing or non-numeric
                                // pageCount throws into the catch after the flag has been set.
                                returnPageCount = String.valueOf(dataJson.getInt("pageCount"));
                                Gson gson = new Gson();
                                Type listType = new TypeToken<ArrayList<ChargingObj>>() {
                                }.getType();
                                chargingObjs = gson.fromJson(dataJson.getString("data"), listType);
                            }
                        } else {
                            // On failure the error text takes the page-count slot.
                            returnPageCount = resultJson.getString("msg");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    boolean finalResult = hasSuccess;
                    String obj = returnPageCount;
                    ArrayList chargingObj = chargingObjs;
                    ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, obj, chargingObj, "queryChgNodeList"));
                }
            } else {
                // With no reply, the callback reports failure with an empty string and an empty
                // list.
                boolean finalResult = hasSuccess;
                String obj = returnPageCount;
                ArrayList chargingObj = chargingObjs;
                ((Activity) context).runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalResult, obj, chargingObj, "queryChgNodeList"));
            }
        }).start();
    }
}
