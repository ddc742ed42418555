/*
 * Wraps the app's parking, vehicle, charging-station, favourites, certification, points and
 * third-party account HTTP endpoints for a single Activity. Each call runs on its own new thread.
 * Every public method builds a query string or a JSON body and calls HttpClient synchronously on
 * that worker thread. It then reads a response envelope with success, msg and data keys and hands
 * the outcome back through runOnUiThread to the Activity, cast to CallBackApiAnyObjDelegate, along
 * with a string tag naming the call. All results arrive through that one callback method and
 * several requests can be in flight with no ordering between them, so the receiver tells them
 * apart only by the tag. Some queries read coordinates and page size from static fields of
 * TitlePersonnelObj, and currentUser writes the account code back there.
 */
package com.calmebex.WitParking.BussinessLayer;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AuthInfoObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AuthenticationObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarOwnerObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarOwnerOpenObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarStateObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CertificationDetailObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargeGunListObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MarketObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MemberDetailObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MycarObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.UserObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.UserPointsObj;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Service.HttpClient;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state in fields, so one instance can start any number of overlapping
 * requests; each request's success flag, message and result object live in locals of its own
 * worker thread and are handed over only through the UI-thread callback.
 */
public class MyBusiness {
    /**
     * Serves both as the context passed to HttpClient and as the callback target. It is cast to
     * CallBackApiAnyObjDelegate only when a result is delivered, so an Activity that does not
     * implement that interface fails with ClassCastException inside the posted UI-thread task, not
     * when this object is built or a method is called.
     */
    private final Activity context;

    public MyBusiness(Activity context) {
        this.context = context;
    }

    // 用户车辆列表
    public void userCarList() {
        // Starts a new thread because HttpClient.get returns the response body synchronously. The
        // callback therefore always arrives later, through runOnUiThread, and never during this
        // call. Calling this twice starts two independent requests whose callbacks may arrive in
        // either order.
        new Thread(() -> {
            String url = UrlBusiness.userCarList();
            String result = HttpClient.get(url,"",context);

            // These defaults are what the receiver gets when HttpClient returns null: success
            // false, an empty message and an empty list rather than a null list. The null case
            // skips parsing and falls straight through to the normal delivery at the end.
            boolean success = false;
            String msg = "";
            ArrayList<MycarObj> obj = new ArrayList<>();

            if (result != null) {
                // Set to true only after the whole envelope has been read. The finally block and
                // the early return below both test it, so exactly one callback is posted per
                // request, whether parsing completes or stops partway.
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        // getString renders a JSON boolean as its text, and Boolean.parseBoolean
                        // accepts only "true" in any letter case. So "success": true or "TRUE"
                        // gives true, while 1, "yes" or any other value gives false.
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        if (success && jsonObject.has("data")) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            // The car list sits one level deeper, at data.data. If the inner key
                            // is absent, the list stays empty while success stays true, so an
                            // empty list alone does not mean the request failed.
                            if (object.has("data")) {
                                obj = new Gson().fromJson(object.getString("data"), new TypeToken<ArrayList<MycarObj>>() {}.getType());;
                            }
                        }
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        // The lambda can capture only effectively final locals, and success and
                        // obj are reassigned above, so their current values are copied into fresh
                        // variables first.
                        boolean finalSuccess = success;
                        ArrayList<MycarObj> finalObj = obj;
                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "userCarList"));
                    }
                }
                // Without this return, the normal callback below would fire as well, and the
                // receiver would get two results for one request.
                if (!parsed) {
                    return;
                }
            }
            // Reached either after a full parse or with a null response, in which case the
            // defaults declared above are delivered with success false.
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            ArrayList<MycarObj> finalObj1 = obj;
            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "userCarList"));
        }).start();
    }

    // 用户车辆设置默认
    public void setUserCarDefault(String licensePlate) {
        new Thread(() -> {

            // The body is a single JSON member built by ProjectUtil.Splice from the plate exactly
            // as passed in, then wrapped in braces to form an object.
            String items = ProjectUtil.Splice("licensePlate", licensePlate);

            String body = "{" + items + "}";

            // Posts the body with an application/json content type. A null result is handled the
            // same way as for the GET calls: no parsing, defaults delivered.
            String result = HttpClient.GkPost2(UrlBusiness.setUserCarDefault(), body, context,"application/json");

            boolean success = false;
            String msg = "";
            ArrayList<MycarObj> obj = new ArrayList<>();

            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        // Reads a car list from data.data exactly as userCarList does. When the
                        // response carries no list, the receiver gets an empty one under the tag
                        // setUserCarDefault.
                        if (success && jsonObject.has("data")) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            if (object.has("data")) {
                                obj = new Gson().fromJson(object.getString("data"), new TypeToken<ArrayList<MycarObj>>() {}.getType());;
                            }
                        }
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        ArrayList<MycarObj> finalObj = obj;
                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "setUserCarDefault"));
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            ArrayList<MycarObj> finalObj1 = obj;
            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "setUserCarDefault"));
        }).start();
    }

    // 新增车辆
    public void addUserCar(String licensePlate,Integer newEnergy,Integer plateColor) {
        new Thread(() -> {
            // Joins three members with ", ": the plate through Splice, and newEnergy and
            // plateColor through spliceInt. The braces added on the next line make the three
            // members one JSON object.
            String items = ProjectUtil.Splice("licensePlate", licensePlate)+", "+ ProjectUtil.spliceInt("newEnergy", newEnergy)+", "+ ProjectUtil.spliceInt("plateColor", plateColor);
            String body = "{" + items + "}";
            String result = HttpClient.GkPost2(UrlBusiness.addUserCar(), body, context,"application/json");
            boolean success = false;
            String msg = "";
            ArrayList<MycarObj> obj = new ArrayList<>();
            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only the success flag and message are read. Any data in the response is
                    // ignored, so the receiver always gets the empty list under the tag
                    // addUserCar.
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));

                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        ArrayList<MycarObj> finalObj = obj;
                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "addUserCar"));
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            ArrayList<MycarObj> finalObj1 = obj;
            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "addUserCar"));
        }).start();
    }

    // 删除车辆
    public void delUserCar(String licensePlate) {
        // Same request and parsing flow as addUserCar, written with anonymous Runnable classes
        // instead of lambdas. The two forms behave the same, and the final copies are still needed
        // for the inner classes to capture the values.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String items = ProjectUtil.Splice("licensePlate", licensePlate);
                String body = "{" + items + "}";
                String result = HttpClient.GkPost2(UrlBusiness.delUserCar(), body, context,"application/json");
                boolean success = false;
                String msg = "";
                ArrayList<MycarObj> obj = new ArrayList<>();
                // When the server returns nothing, the receiver gets success false and an empty
                // list under the tag delUserCar, the same as after a parsed failure with no
                // message.
                if (result != null) {
                    boolean parsed = false;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("success")) {
                            success = Boolean.parseBoolean(jsonObject.getString("success"));

                        }
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        parsed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // 解析中断时回调
                        if (!parsed) {
                            boolean finalSuccess = success;
                            ArrayList<MycarObj> finalObj = obj;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "delUserCar");
                                }
                            });
                        }
                    }
                    if (!parsed) {
                        return;
                    }
                }
                boolean finalSuccess1 = success;
                String finalMsg1 = msg;
                ArrayList<MycarObj> finalObj1 = obj;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "delUserCar");
                    }
                });
            }
        }).start();
    }

    public void getPlateInfo(String licensePlate) {
        new Thread(()-> {
            // Sends the plate as the only query parameter, appended as given.
            String query = "licensePlate=" + licensePlate;
            String result = HttpClient.get(UrlBusiness.licensePlate(),query,context);
            // Filled field by field from data, so any field missing from the response keeps the
            // value CarStateObj's constructor gives it, and on failure the receiver gets this
            // default-constructed object.
            CarStateObj state = new CarStateObj();
            boolean success = false;
            String msg = "";
            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        if (success) {
                            if (jsonObject.has("data")) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                // Each string field is copied only when its key is present.
                                // Android's JSONObject.getString turns a JSON null into the text
                                // "null", which is mapped to "" here. For example, "parkingCode":
                                // null becomes "", while "parkingCode": "B12" stays "B12".
                                if (object.has("parkingRegion")) {
                                    state.parkingRegion = object.getString("parkingRegion");
                                    if (state.parkingRegion.equals("null")) {
                                        state.parkingRegion = "";
                                    }
                                }

                                if (object.has("parkingCode")) {
                                    state.parkingCode = object.getString("parkingCode");
                                    if (state.parkingCode.equals("null")) {
                                        state.parkingCode = "";
                                    }
                                }

                                if (object.has("parkingName")) {
                                    state.parkingName = object.getString("parkingName");
                                    if (state.parkingName.equals("null")) {
                                        state.parkingName = "";
                                    }
                                }

                                if (object.has("licensePlate")) {
                                    state.licensePlate = object.getString("licensePlate");
                                    if (state.licensePlate.equals("null")) {
                                        state.licensePlate = "";
                                    }
                                }

                                if (object.has("inUuid")) {
                                    state.inUuid = object.getString("inUuid");
                                    if (state.inUuid.equals("null")) {
                                        state.inUuid = "";
                                    }
                                }

                                // The numeric fields accept JSON numbers or numeric strings. A
                                // JSON null or non-numeric text makes getDouble, getInt or getLong
                                // throw JSONException. Parsing then ends, and the fallback
                                // callback delivers success true with only the fields read up to
                                // that point.
                                if (object.has("payAmount")) {
                                    state.payAmount = object.getDouble("payAmount");
                                }


                                if (object.has("paymentType")) {
                                    state.paymentType = object.getInt("paymentType");
                                }

                                if (object.has("payTime")) {
                                    state.payTime = object.getLong("payTime");
                                }

                                if (object.has("accessInTime")) {
                                    state.accessInTime = object.getLong("accessInTime");
                                }

                                if (object.has("traceType")) {
                                    state.traceType = object.getInt("traceType");
                                }

                                if (object.has("traceTime")) {
                                    state.traceTime = object.getInt("traceTime");
                                }
                            }
                        }else {
                            if (jsonObject.getString("msg").contains("找不到停车记录")) {
                            }
                        }
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();

                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        CarStateObj finalObj = state;
                        // Both callbacks here use the tag plateInfo, not the method name, so a
                        // receiver must match on that exact string.
                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "plateInfo"));
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            CarStateObj finalObj1 = state;
            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "plateInfo"));
        }).start();
    }

    /**
     * 当前用户信息
     */
    public void currentUser() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Takes no parameters: the URL comes from UrlBusiness and the query string is
                // empty.
                String url = UrlBusiness.currentUser();
                String result = HttpClient.get(url,"",context);

                boolean success = false;
                String msg = "";
                UserObj obj = new UserObj();

                {
                    if (result != null) {
                        boolean parsed = false;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("success")) {
                                success = Boolean.parseBoolean(jsonObject.getString("success"));
                                if (success && jsonObject.has("data")) {
                                    // Gson maps the whole data object onto UserObj. Without
                                    // success or data, the receiver gets the default-constructed
                                    // UserObj instead.
                                    obj = new Gson().fromJson(jsonObject.getString("data"), UserObj.class);
                                    // Stores the account code in a static field so it outlives
                                    // this request. It is written on the worker thread before the
                                    // callback is posted, so the currentUser callback handler can
                                    // already read the new value.
                                    TitlePersonnelObj.accountCode = obj.accountCode;//用户唯一编码User code
                                }
                            } 
                            
                            if (jsonObject.has("msg")) {
                                msg = jsonObject.getString("msg");
                            }
                            parsed = true;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // 解析中断时回调
                            if (!parsed) {
                                boolean finalSuccess = success;
                                UserObj finalObj = obj;
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "currentUser");
                                    }
                                });
                            }
                        }
                        if (!parsed) {
                            return;
                        }
                    }
                    boolean finalSuccess1 = success;
                    String finalMsg1 = msg;
                    UserObj finalObj1 = obj;
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "currentUser");
                        }
                    });
                }
            }
        }).start();
    }

    // 会员详情
    public void memberDetail() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = UrlBusiness.memberDetail();
                // Posts an empty body with a JSON content type, so no parameters are sent with
                // this request.
                String result = HttpClient.GkPost2(url, "" , context,"application/json");

                boolean success = false;
                String msg = "";
                MemberDetailObj detail = new MemberDetailObj();

                {
                    if (result != null) {
                        boolean parsed = false;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("success")) {
                                success = Boolean.parseBoolean(jsonObject.getString("success"));
                                if (success && jsonObject.has("data")) {
                                    // data maps directly onto MemberDetailObj. If success is false
                                    // or data is absent, the receiver gets the default-constructed
                                    // detail object under the tag memberDetail.
                                    detail = new Gson().fromJson(jsonObject.getString("data"), MemberDetailObj.class);
                                }
                            }
                            if (jsonObject.has("msg")) {
                                msg = jsonObject.getString("msg");
                            }
                            parsed = true;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // 解析中断时回调
                            if (!parsed) {
                                boolean finalSuccess = success;
                                MemberDetailObj finalObj = detail;
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "memberDetail");
                                    }
                                });
                            }
                        }
                        if (!parsed) {
                            return;
                        }
                    }
                    boolean finalSuccess1 = success;
                    String finalMsg1 = msg;
                    MemberDetailObj finalObj1 = detail;
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "memberDetail");
                        }
                    });
                }
            }
        }).start();
    }

    // 用户停车场收藏列表分页
    public void queryAccountParkCollectList(String page) {
        new Thread(() -> {
            // Latitude, longitude and page size come from static TitlePersonnelObj fields, read
            // when this thread runs rather than when the method was called. A location update in
            // between is therefore what gets sent. page is appended exactly as the caller passed
            // it.
            String query = "latitude=" + TitlePersonnelObj.lat
                    + "&longitude=" + TitlePersonnelObj.lng
                    + "&pageSize=" + TitlePersonnelObj.pageSize
                    + "&page=" + page;
            String result = HttpClient.get(UrlBusiness.queryAccountParkCollectList(), query,context);

            boolean success = false;
            String msg = "";
            ArrayList<NearParkObj> obj = new ArrayList<>();
            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        if (success && jsonObject.has("data")) {
                            // There is no check for the inner data key here. If data lacks a data
                            // member, getString throws and the fallback callback is sent with
                            // success true and an empty list.
                            JSONObject object = jsonObject.getJSONObject("data");
                            // The anonymous TypeToken subclass carries the element type
                            // NearParkObj into Gson. Without it, the erased ArrayList type would
                            // make Gson build generic maps instead of NearParkObj items.
                            obj = new Gson().fromJson(object.getString("data"), new TypeToken<ArrayList<NearParkObj>>() {
                            }.getType());
                            ;
                        }
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        ArrayList<NearParkObj> finalObj = obj;
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "queryAccountParkCollectList");
                            }
                        });
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            ArrayList<NearParkObj> finalObj1 = obj;
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "queryAccountParkCollectList");
                }
            });
        }).start();
    }

    // 用户停车场收藏详情
    public void queryCarParkDetail(String uuid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Adds the current user code, looked up from etms_user_ouManager on this worker
                // thread using the Activity as context, to the stored coordinates and the park
                // uuid.
                String query = "latitude=" + TitlePersonnelObj.lat
                        + "&longitude=" + TitlePersonnelObj.lng
                        + "&uuid=" + uuid + "&userCode="+etms_user_ouManager.getInstance().userCode(context);

                String result = HttpClient.get(UrlBusiness.queryCarParkDetail(), query,context);

                String msg = "";
                boolean success = false;
                NearParkObj obj = new NearParkObj();
                if (result != null) {
                    boolean parsed = false;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("success")) {
                            success = Boolean.parseBoolean(jsonObject.getString("success"));
                            if (success && jsonObject.has("data")) {
                                // data maps onto a single NearParkObj. On failure, the receiver
                                // gets the default-constructed object under the tag
                                // queryCarParkDetail.
                                obj = new Gson().fromJson(jsonObject.getString("data"), NearParkObj.class);
                            }
                        }
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        parsed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // 解析中断时回调
                        if (!parsed) {
                            boolean finalSuccess = success;
                            NearParkObj finalObj = obj;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "queryCarParkDetail");
                                }
                            });
                        }
                    }
                    if (!parsed) {
                        return;
                    }
                }
                boolean finalSuccess1 = success;
                String finalMsg1 = msg;
                NearParkObj finalObj1 = obj;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "queryCarParkDetail");
                    }
                });
            }
        }).start();
    }

    // 用户充电桩收藏列表分页
    public void queryAccountCollectChgNodeList(String page) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Uses the same paging query as the park favourites list, with coordinates and
                // page size read from TitlePersonnelObj when the thread runs, but sends it to the
                // charging-node favourites endpoint.
                String query = "latitude=" + TitlePersonnelObj.lat
                        + "&longitude=" + TitlePersonnelObj.lng
                        + "&pageSize=" + TitlePersonnelObj.pageSize
                        + "&page=" + page;
                String result = HttpClient.get(UrlBusiness.queryAccountCollectChgNodeList(), query,context);

                boolean success = false;
                String msg = "";
                ArrayList<ChargingObj> obj = new ArrayList<>();
                if (result != null) {
                    boolean parsed = false;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("success")) {
                            success = Boolean.parseBoolean(jsonObject.getString("success"));
                            if (success && jsonObject.has("data")) {
                                // As with the park list, the inner data key is read without a
                                // presence check. A success response without it throws, and the
                                // receiver gets success true with an empty ChargingObj list.
                                JSONObject object = jsonObject.getJSONObject("data");
                                obj = new Gson().fromJson(object.getString("data"), new TypeToken<ArrayList<ChargingObj>>() {
                                }.getType());
                                ;
                            }
                        }
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        parsed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // 解析中断时回调
                        if (!parsed) {
                            boolean finalSuccess = success;
                            ArrayList<ChargingObj> finalObj = obj;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "queryAccountCollectChgNodeList");
                                }
                            });
                        }
                    }
                    if (!parsed) {
                        return;
                    }
                }
                boolean finalSuccess1 = success;
                String finalMsg1 = msg;
                ArrayList<ChargingObj> finalObj1 = obj;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "queryAccountCollectChgNodeList");
                    }
                });
            }
        }).start();
    }

    // 用户充电桩收藏详情
    public void queryChgNodeDetail(String uuid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends coordinates, the node uuid and the user code looked up on this thread,
                // mirroring queryCarParkDetail for a charging node.
                String query = "latitude=" + TitlePersonnelObj.lat
                        + "&longitude=" + TitlePersonnelObj.lng
                        + "&uuid=" + uuid + "&userCode="+etms_user_ouManager.getInstance().userCode(context);

                String result = HttpClient.get(UrlBusiness.queryChgNodeDetail(), query,context);

                String msg = "";
                boolean success = false;
                ChargingObj obj = new ChargingObj();
                if (result != null) {
                    boolean parsed = false;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("success")) {
                            success = Boolean.parseBoolean(jsonObject.getString("success"));
                            if (success && jsonObject.has("data")) {
                                // data maps onto one ChargingObj. This object type is also what
                                // ChargeGunBySource takes as its input.
                                obj = new Gson().fromJson(jsonObject.getString("data"), ChargingObj.class);
                            }
                        }
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        parsed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // 解析中断时回调
                        if (!parsed) {
                            boolean finalSuccess = success;
                            ChargingObj finalObj = obj;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "queryChgNodeDetail");
                                }
                            });
                        }
                    }
                    if (!parsed) {
                        return;
                    }
                }
                boolean finalSuccess1 = success;
                String finalMsg1 = msg;
                ChargingObj finalObj1 = obj;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "queryChgNodeDetail");
                    }
                });
            }
        }).start();
    }

    // 车位充电桩站根据第三方数据源查询可用充电枪列表
    public void ChargeGunBySource(ChargingObj charging) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query depends on the station's data source. Only dataSource 1 adds
                // externalId and operatorId. Any other value sends just nodeUuid and dataSource.
                String query = "";
                if (charging.dataSource == 1) {
                    // Stays empty when externalId is null, so the request then carries externalId=
                    // with no value.
                    String encodedString = "";
                    try {
                        if (charging.externalId != null) {
                            // Encodes externalId as a URL form value so reserved characters
                            // survive inside the query. For example, "A B/1" is sent as A+B%2F1.
                            // The uuid and operator are appended as they are.
                            encodedString = URLEncoder.encode(charging.externalId, "utf-8");
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    query = "nodeUuid=" + charging.uuid + "&dataSource=" + charging.dataSource + "&externalId=" + encodedString + "&operatorId=" + charging.operator;

                } else {
                    query = "nodeUuid=" + charging.uuid + "&dataSource=" + charging.dataSource;
                }

                String result = HttpClient.get(UrlBusiness.ChargeGunBySource(), query,context);

                boolean success = false;
                String msg = "";
                ChargeGunListObj obj = new ChargeGunListObj();
                if (result != null) {
                    boolean parsed = false;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("success")) {
                            success = Boolean.parseBoolean(jsonObject.getString("success"));
                            if (success && jsonObject.has("data")) {
                                // data maps onto a single ChargeGunListObj wrapper, not a bare
                                // list. On failure, the receiver gets the default-constructed
                                // wrapper under the tag ChargeGunBySource.
                                obj = new Gson().fromJson(jsonObject.getString("data"), ChargeGunListObj.class);
                            }
                        }
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        parsed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // 解析中断时回调
                        if (!parsed) {
                            boolean finalSuccess = success;
                            ChargeGunListObj finalObj = obj;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "ChargeGunBySource");
                                }
                            });
                        }
                    }
                    if (!parsed) {
                        return;
                    }
                }
                boolean finalSuccess1 = success;
                String finalMsg1 = msg;
                ChargeGunListObj finalObj1 = obj;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "ChargeGunBySource");
                    }
                });
            }
        }).start();
    }

    //查询完单列表
    public void finish(String page) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends only paging parameters: page size from TitlePersonnelObj and the page
                // passed by the caller. No coordinates are included for this list.
                String query = "&pageSize=" + TitlePersonnelObj.pageSize
                        + "&page=" + page;
                String result = HttpClient.get(UrlBusiness.finish(), query, context);

                boolean success = false;
                String msg = "";
                ArrayList<CarBillObj> obj = new ArrayList<>();
                if (result != null) {
                    boolean parsed = false;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("success")) {
                            success = Boolean.parseBoolean(jsonObject.getString("success"));
                            if (success && jsonObject.has("data")) {
                                // The bill list is read from data.data without a presence check on
                                // the inner key. A missing key throws, and the receiver gets
                                // success true with an empty list.
                                JSONObject object = jsonObject.getJSONObject("data");
                                obj = new Gson().fromJson(object.getString("data"), new TypeToken<ArrayList<CarBillObj>>() {
                                }.getType());
                                ;
                            }
                        }
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        parsed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // 解析中断时回调
                        if (!parsed) {
                            boolean finalSuccess = success;
                            ArrayList<CarBillObj> finalObj = obj;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "finish");
                                }
                            });
                        }
                    }
                    if (!parsed) {
                        return;
                    }
                }
                boolean finalSuccess1 = success;
                String finalMsg1 = msg;
                ArrayList<CarBillObj> finalObj1 = obj;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "finish");
                    }
                });
            }
        }).start();
    }

    //查询完单详情
    public void finishDetail(String payUuid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Identifies the record only by payUuid, appended to the query as given.
                String query = "payUuid=" + payUuid;

                String result = HttpClient.get(UrlBusiness.finishDetail(), query, context);

                boolean success = false;
                String msg = "";
                CarBillObj obj = new CarBillObj();
                if (result != null) {
                    boolean parsed = false;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("success")) {
                            success = Boolean.parseBoolean(jsonObject.getString("success"));
                            if (success && jsonObject.has("data")) {
                                // Android's getString renders a JSON null data value as "null",
                                // which Gson turns into a null object; the check below catches
                                // that case. For example, {"success":true,"data":null} reaches the
                                // receiver as success false with a fresh CarBillObj.
                                obj = new Gson().fromJson(jsonObject.getString("data"), CarBillObj.class);
                                if (obj == null) {
                                    // a null bill is reported as a failure
                                    success = false;
                                    obj = new CarBillObj();
                                }
                            }
                        }
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        parsed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // 解析中断时回调
                        if (!parsed) {
                            boolean finalSuccess = success;
                            CarBillObj finalObj = obj;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "finishDetail");
                                }
                            });
                        }
                    }
                    if (!parsed) {
                        return;
                    }
                }
                boolean finalSuccess1 = success;
                String finalMsg1 = msg;
                CarBillObj finalObj1 = obj;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "finishDetail");
                    }
                });
            }
        }).start();
    }

    /**
     * 用户停车场收藏
     */
    public void addAccountParkCollect(String parkUuid) {
        new Thread(new Runnable() {
            @Override
            public void run() {


                // The body is one parkUuid member wrapped in braces. The response carries only a
                // flag and a message.
                String items = ProjectUtil.Splice("parkUuid", parkUuid);

                String body = "{" + items + "}";

                String result = HttpClient.GkPost2(UrlBusiness.addAccountParkCollect(), body, context,"application/json");
                boolean success = false;
                String msg = "";
                // This list is never filled. It only gives the receiver a non-null object under
                // the tag addAccountParkCollect.
                ArrayList<String> obj = new ArrayList<>();
                if (result != null) {
                    boolean parsed = false;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("success")) {
                            // Any data in the response is ignored. The receiver learns the outcome
                            // only from success and msg.
                            success = Boolean.parseBoolean(jsonObject.getString("success"));

                        }
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        parsed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // 解析中断时回调
                        if (!parsed) {
                            boolean finalSuccess = success;
                            ArrayList<String> finalObj = obj;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "addAccountParkCollect");
                                }
                            });
                        }
                    }
                    if (!parsed) {
                        return;
                    }
                }
                boolean finalSuccess1 = success;
                String finalMsg1 = msg;
                ArrayList<String> finalObj1 = obj;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "addAccountParkCollect");
                    }
                });
            }
        }).start();
    }
    /**
     * 用户停车场收藏移除
     */
    public void deleteAccountParkCollect(String parkUuid) {
        new Thread(new Runnable() {
            @Override
            public void run() {


                // Builds the same single-member body as addAccountParkCollect, but sends it to the
                // removal endpoint.
                String items = ProjectUtil.Splice("parkUuid", parkUuid);

                String body = "{" + items + "}";

                // Posted as JSON. A null result yields success false and an empty list under the
                // tag deleteAccountParkCollect.
                String result = HttpClient.GkPost2(UrlBusiness.deleteAccountParkCollect(), body, context, "application/json");
                boolean success = false;
                String msg = "";
                ArrayList<String> obj = new ArrayList<>();
                if (result != null) {
                    boolean parsed = false;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("success")) {
                            success = Boolean.parseBoolean(jsonObject.getString("success"));

                        }
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        parsed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // 解析中断时回调
                        if (!parsed) {
                            boolean finalSuccess = success;
                            ArrayList<String> finalObj = obj;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "deleteAccountParkCollect");
                                }
                            });
                        }
                    }
                    if (!parsed) {
                        return;
                    }
                }
                boolean finalSuccess1 = success;
                String finalMsg1 = msg;
                ArrayList<String> finalObj1 = obj;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "deleteAccountParkCollect");
                    }
                });
            }
        }).start();
    }

    /**
     * 用户充电桩收藏
     */
    public void addAccountCollectChgNodeDetail(String nodeUuid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The body carries the node uuid under the key nodeUuid, mirroring the park
                // favourite calls for charging nodes.
                String items = ProjectUtil.Splice("nodeUuid", nodeUuid);

                String body = "{" + items + "}";

                String result = HttpClient.GkPost2(UrlBusiness.addAccountCollectChgNodeDetail(), body, context, "application/json");
                boolean success = false;
                String msg = "";
                ArrayList<String> obj = new ArrayList<>();
                if (result != null) {
                    boolean parsed = false;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only success and msg matter here. The empty list is passed along solely
                        // so the callback object is non-null.
                        if (jsonObject.has("success")) {
                            success = Boolean.parseBoolean(jsonObject.getString("success"));

                        }
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        parsed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // 解析中断时回调
                        if (!parsed) {
                            boolean finalSuccess = success;
                            ArrayList<String> finalObj = obj;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "addAccountCollectChgNodeDetail");
                                }
                            });
                        }
                    }
                    if (!parsed) {
                        return;
                    }
                }
                boolean finalSuccess1 = success;
                String finalMsg1 = msg;
                ArrayList<String> finalObj1 = obj;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "addAccountCollectChgNodeDetail");
                    }
                });
            }
        }).start();
    }

    /**
     * 用户充电桩收藏移除
     */
    public void deleteAccountCollectChgNodeDetail(String nodeUuid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Builds the same nodeUuid body as addAccountCollectChgNodeDetail, for the removal
                // endpoint.
                String items = ProjectUtil.Splice("nodeUuid", nodeUuid);
                String body = "{" + items + "}";
                String result = HttpClient.GkPost2(UrlBusiness.deleteAccountCollectChgNodeDetail(), body, context, "application/json");
                boolean success = false;
                String msg = "";
                ArrayList<String> obj = new ArrayList<>();
                if (result != null) {
                    boolean parsed = false;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("success")) {
                            // The outcome reaches the receiver only as success and msg under the
                            // tag deleteAccountCollectChgNodeDetail.
                            success = Boolean.parseBoolean(jsonObject.getString("success"));

                        }
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                        parsed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // 解析中断时回调
                        if (!parsed) {
                            boolean finalSuccess = success;
                            ArrayList<String> finalObj = obj;
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "deleteAccountCollectChgNodeDetail");
                                }
                            });
                        }
                    }
                    if (!parsed) {
                        return;
                    }
                }
                boolean finalSuccess1 = success;
                String finalMsg1 = msg;
                ArrayList<String> finalObj1 = obj;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "deleteAccountCollectChgNodeDetail");
                    }
                });
            }
        }).start();
    }


    /**
     * 提交认证信息
     */
    public void commitCertification(String licensePlate,String vehicleIdentificationNumber) {
        new Thread(() -> {
            // Joins two string members, plate and vehicleIdentificationNumber, with ", " and
            // passes both through Splice unchanged.
            String items = ProjectUtil.Splice("licensePlate", licensePlate)+", "+ ProjectUtil.Splice("vehicleIdentificationNumber", vehicleIdentificationNumber);
            String body = "{" + items + "}";
            String result = HttpClient.GkPost2(UrlBusiness.commitCertification(), body, context,"application/json");
            boolean success = false;
            String msg = "";
            // Starts as null rather than an empty object. On a null response, a failure, missing
            // data or an interrupted parse, the receiver gets null under the tag
            // commitCertification and must check for it.
            AuthenticationObj obj = null;
            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        if (success) {
                            if (jsonObject.has("data")) {
                                // data maps onto AuthenticationObj only when success is true and
                                // the key is present.
                                obj = new Gson().fromJson(jsonObject.getString("data"), AuthenticationObj.class);
                            }
                        }

                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        AuthenticationObj finalObj = obj;

                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "commitCertification"));
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            AuthenticationObj finalObj1 = obj;

            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "commitCertification"));
        }).start();
    }

    /**
     * Submits only the plate, to a different certification endpoint than commitCertification. Here
     * the default result is an empty AuthenticationObj, so the receiver never gets null unless the
     * response data is itself JSON null.
     */
    public void commitCertificationWanB(String licensePlate) {
        new Thread(() -> {

            String items = ProjectUtil.Splice("licensePlate", licensePlate);

            String body = "{" + items + "}";

            String result = HttpClient.GkPost2(UrlBusiness.commitCertificationwb(), body, context,"application/json");
            boolean success = false;
            String msg = "";
            AuthenticationObj obj = new AuthenticationObj();
            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        if (success) {
                            if (jsonObject.has("data")) {
                                obj = new Gson().fromJson(jsonObject.getString("data"), AuthenticationObj.class);
                            }
                        }

                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        AuthenticationObj finalObj = obj;
                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "commitCertificationWanB"));
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            AuthenticationObj finalObj1 = obj;
            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "commitCertificationWanB"));
        }).start();
    }

    // 取回提交认证信息
    public void retrieveCertification(String fileUrl,String licensePlate) {
        new Thread(() -> {
            // The two members are joined with "," and no space; JSON parsers ignore that
            // whitespace difference. The file URL and plate are passed to Splice unchanged.
            String items = ProjectUtil.Splice("fileUrl", fileUrl)+","+ProjectUtil.Splice("licensePlate", licensePlate);

            String body = "{" + items + "}";

            String result = HttpClient.GkPost2(UrlBusiness.retrieveCertification(), body, context,"application/json");
            boolean success = false;
            String msg = "";
            // Null by default, so the receiver gets null for a failure, a null response or an
            // interrupted parse.
            MycarObj obj = null;
            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        if (success){
                            // Reads data without checking the key exists. A success response
                            // without data makes getString throw JSONException, and the fallback
                            // then delivers success true with a null car.
                            obj = new Gson().fromJson(jsonObject.getString("data"), MycarObj.class);

                        }
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        MycarObj finalObj = obj;
                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "retrieveCertification"));
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            MycarObj finalObj1 = obj;
            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "retrieveCertification"));
        }).start();
    }

    // 车辆认证详情
    public void certificationDetail(String relationUuid) {
        new Thread(() -> {
            // Identifies the certification only by relationUuid, appended as given.
            String query = "relationUuid=" + relationUuid;
            String result = HttpClient.get(UrlBusiness.certificationDetail(), query,context);
            CertificationDetailObj obj = new CertificationDetailObj();
            boolean success = false;
            String msg = "";
            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        if (success && jsonObject.has("data")) {
                            // data maps onto CertificationDetailObj. Otherwise the
                            // default-constructed object goes to the receiver under the tag
                            // certificationDetail.
                            obj = new Gson().fromJson(jsonObject.getString("data"), CertificationDetailObj.class);
                        }
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        CertificationDetailObj finalObj = obj;
                        context.runOnUiThread(()-> {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "certificationDetail");
                        });
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            CertificationDetailObj finalObj1 = obj;
            context.runOnUiThread(()-> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "certificationDetail"));
        }).start();
    }

    //查询市场列表
    public void rearMarketlist(String page) {
        new Thread(() -> {
            // Uses the parameter names lat and lng, not latitude and longitude, with values from
            // the same static TitlePersonnelObj fields and the caller's page.
            String query =
                    "lat=" + TitlePersonnelObj.lat +
                            "&lng=" + TitlePersonnelObj.lng +
                            "&pageSize=" + TitlePersonnelObj.pageSize +
                            "&page=" + page;

            String result = HttpClient.get(UrlBusiness.marketlist(), query, context);

            boolean success = false;
            String msg = "";
            ArrayList<MarketObj> obj = new ArrayList<>();
            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        if (success && jsonObject.has("data")) {

                            // Here data is itself the array, one level shallower than the
                            // data.data lists of the favourites and order calls.
                            obj = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<MarketObj>>() {
                            }.getType());
                            ;
                        }
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        ArrayList<MarketObj> finalObj = obj;
                        // Both callbacks use the tag marketlist, not the method name.
                        context.runOnUiThread(() -> {
                            ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "marketlist");
                        });
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            ArrayList<MarketObj> finalObj1 = obj;
            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "marketlist"));
        }).start();
    }

    public void deletemarket(String uuid) {
        new Thread(() -> {

            // The body is a single uuid member; no other fields are sent.
            String items = ProjectUtil.Splice("uuid", uuid);

            String body = "{" + items + "}";

            String result = HttpClient.GkPost2(UrlBusiness.deletemarket(), body, context,"application/json");
            boolean success = false;
            String msg = "";

            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        // On failure, msg is read with getString without a presence check. A
                        // failure envelope lacking msg therefore throws, and the fallback callback
                        // sends success false. When msg exists, the check below reads the same key
                        // again, leaving msg unchanged.
                        if (!success) {
                            msg = jsonObject.getString("msg");
                        }

                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        String finalMsg = msg;
                        // This call has no payload object, so both callbacks pass null as the
                        // object argument.
                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, finalMsg, null, "deletemarket"));
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, null, "deletemarket"));
        }).start();
    }

    // 用户积分
    public void userPointsUrl() {
        new Thread(() -> {
            // Fetches the points record with no parameters; the query string is empty.
            String url = UrlBusiness.userPoints();
            String result = HttpClient.get(url,"",context);


            boolean success = false;
            String msg = "";
            UserPointsObj obj = new UserPointsObj();

            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        if (success) {
                            if (jsonObject.has("data")) {
                                // data maps onto UserPointsObj. Without data, the receiver gets
                                // the default-constructed object.
                                obj = new Gson().fromJson(jsonObject.getString("data"), UserPointsObj.class);
                            }
                        }else {
                            // Reads msg on failure without a presence check. A failure envelope
                            // without msg throws here, and the fallback callback then sends
                            // success false.
                            msg = jsonObject.getString("msg");
                        }
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        String finalMsg = msg;
                        UserPointsObj finalObj = obj;

                        // Both callbacks use the tag integralUrl, not the method name, and this
                        // fallback forwards msg instead of an empty string.
                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, finalMsg, finalObj, "integralUrl"));
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            UserPointsObj finalObj1 = obj;

            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "integralUrl"));
        }).start();
    }

    //查询乐惠积分
    public void getLehuiPoints() {
        new Thread(() -> {
            // Sends no parameters. The callback uses the tag lehuiPoints, which differs from the
            // method name.
            String url = UrlBusiness.lehuiPoints();

            String result = HttpClient.get(url,"",context);

            boolean success = false;
            String msg = "";

            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        // Only success and msg are read. Both callbacks pass null as the object,
                        // so no points value from data reaches the receiver.
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                    }

                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;

                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", null, "lehuiPoints"));
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;

            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, null, "lehuiPoints"));
        }).start();
    }

    // 第三方用户已绑定授权信息
    public void perThirdUser() {
        new Thread(() -> {
            // Requests the bound third-party authorisations with no parameters.
            String url = UrlBusiness.perThirdUser();
            String result = HttpClient.get(url,"",context);

            boolean success = false;
            String msg = "";
            ArrayList<AuthInfoObj> obj = new ArrayList<>();

            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        if (success && jsonObject.has("data")) {
                            // Here data is itself the array of AuthInfoObj. Otherwise the receiver
                            // gets an empty list under the tag perThirdUser.
                            obj = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<AuthInfoObj>>() {
                            }.getType());
                        }
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        ArrayList<AuthInfoObj> finalObj = obj;
                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "perThirdUser"));
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            ArrayList<AuthInfoObj> finalObj1 = obj;
            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "perThirdUser"));

        }).start();
    }

    // 第三方平台车主账户
    public void carOwner() {

        new Thread(() -> {
            // Requests the third-party owner account with no parameters.
            String url = UrlBusiness.carOwner();
            String result = HttpClient.get(url,"",context);

            boolean success = false;
            String msg = "";
            CarOwnerObj obj = new CarOwnerObj();

            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        // Unlike the other readers, data is parsed whether or not success is true,
                        // so a failure response that still carries data fills obj.
                        if (jsonObject.has("data")) {
                            obj = new Gson().fromJson(jsonObject.getString("data"), CarOwnerObj.class);
                        }
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        // Only the data list held inside CarOwnerObj is forwarded, not the
                        // wrapper. When nothing was parsed, this is whatever list the
                        // default-constructed CarOwnerObj holds.
                        ArrayList finalObj = obj.data;

                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", finalObj, "carOwner"));
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            // Passes the raw ArrayList to the receiver under the tag carOwner, whatever element
            // type Gson produced for CarOwnerObj.data.
            ArrayList finalObj1 = obj.data;
            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, finalObj1, "carOwner"));
        }).start();
    }

    // 通过授权码绑定第三方用户
    public void perThirdUserBindByCode(String authCode) {
        new Thread(() -> {

            // thirdType is sent through Splice as the string form of 7, like the authorisation
            // code.
            String items = ProjectUtil.Splice("authCode", authCode)+", "+ProjectUtil.Splice("thirdType", String.valueOf(7));

            String body = "{" + items + "}";
            String result = HttpClient.GkPost2(UrlBusiness.perThirdUserBindByCode(), body, context,"application/json");

            boolean success = false;
            String msg = "";
            if (result != null) {
                boolean parsed = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        // When a code key is present, it overrides the boolean: success becomes
                        // true only if the code's text is exactly "200". For example,
                        // {"success":true,"code":500} gives false and
                        // {"success":false,"code":"200"} gives true. code is consulted only when
                        // the envelope also has success.
                        if (jsonObject.has("code")){
                            success = jsonObject.getString("code").equals("200");
                        }
                    }
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.getString("msg");
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        // No payload object is passed; the receiver gets only the flag and, on a
                        // full parse, the message.
                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess, "", null, "perThirdUserBindByCode"));
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg1 = msg;
            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context).callBackApiAnyObj(finalSuccess1, finalMsg1, null, "perThirdUserBindByCode"));
        }).start();
    }

    // 预开闸
    public void carOwnerOpen(String plateNo) {
        new Thread(() -> {
            String query = "";
            try {
                // plateNo must not be null, because URLEncoder.encode then throws
                // NullPointerException on the worker thread before any request or callback. The
                // plate is encoded as UTF-8 form data, so a space becomes + and non-ASCII
                // characters become percent-encoded bytes. payWay and openSign are fixed values.
                query = "plateNo=" + URLEncoder.encode(plateNo, "UTF-8") + "&payWay=3&openSign=true";

            } catch (UnsupportedEncodingException e) {
                // Java requires every platform to support UTF-8, so this rethrow does not occur.
                // If it did, the thread would end without any callback.
                throw new RuntimeException(e);
            }

            String result = HttpClient.get(UrlBusiness.carOwnerOpen(), query, context);
            boolean success = false;
            String msg = "";
            CarOwnerOpenObj obj = new CarOwnerOpenObj();

            if (result != null) {
                boolean parsed = false;
                // 尝试将返回的字符串解析为 JSON 对象
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // 检查是否包含 "success" 字段
                    if (jsonObject.has("success")) {
                        success = Boolean.parseBoolean(jsonObject.getString("success"));
                        // On success with data, the data object is parsed into CarOwnerOpenObj;
                        // otherwise the default-constructed object is kept.
                        if (success && jsonObject.has("data")) {
                            // 如果有 "data" 字段，使用 Gson 解析为 CarOwnerOpenObj 对象
                            obj = new Gson().fromJson(jsonObject.getString("data"), CarOwnerOpenObj.class);
                        }

                        // msg is read only when the envelope has success. A response without
                        // success reaches the receiver with success false and an empty message,
                        // even if it carries msg.
                        if (jsonObject.has("msg")) {
                            msg = jsonObject.getString("msg");
                        }
                    }
                    parsed = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // 解析中断时回调
                    if (!parsed) {
                        boolean finalSuccess = success;
                        CarOwnerOpenObj finalObj = obj;
                        context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context)
                                .callBackApiAnyObj(finalSuccess, "", finalObj, "carOwnerOpen"));
                    }
                }
                if (!parsed) {
                    return;
                }
            }
            boolean finalSuccess1 = success;
            String finalMsg = msg;
            CarOwnerOpenObj finalObj1 = obj;
            // Delivers the result under the tag carOwnerOpen. On a null response this is success
            // false, an empty message and the default CarOwnerOpenObj.
            context.runOnUiThread(() -> ((CallBackApiAnyObjDelegate) context)
                    .callBackApiAnyObj(finalSuccess1, finalMsg, finalObj1, "carOwnerOpen"));
        }).start();
    }

}
