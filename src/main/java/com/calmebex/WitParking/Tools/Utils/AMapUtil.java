package com.calmebex.WitParking.Tools.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;

/**
 * Driving navigation: in the app through the AMap navigation page, or handed to the Gaode (AMap)
 * or Baidu map app.
 */
public class AMapUtil {
    private static final String TAG = "AMapUtil";
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    /**
     * Routes from the start (0, 0 means "my location") to the end.
     */
    public static void navigation(Context context, double startLat, double startLng, String startName, double endLat, double endLng, String endName) {
        Poi start = startLat == 0 && startLng == 0 ? null : new Poi(startName, new LatLng(startLat, startLng), "");
        showRoute(context, start, new Poi(endName, new LatLng(endLat, endLng), ""));
    }

    /**
     * Routes from my location to a car park; the park's uuid is the destination's POI id.
     */
    public static void navigation(Context context, double endLat, double endLng, String endName, String parkUuid) {
        showRoute(context, null, new Poi(endName, new LatLng(endLat, endLng), parkUuid));
    }

    private static void showRoute(Context context, Poi start, Poi end) {
        AmapNaviPage.getInstance().showRouteActivity(context, new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), new NaviCallback() {
            @Override
            public void startNavi(int NavigationType) {
                Log.d(TAG, "startNavi: " + NavigationType);
            }

            @Override
            public void arrive(boolean isOK) {
                Log.d(TAG, "arrive: " + isOK);
            }
        });
    }

    public static boolean haveGaodeMap(Context context) {
        return isInstalled(context, GAODE_PACKAGE);
    }

    public static boolean havebaiduMap(Context context) {
        return isInstalled(context, BAIDU_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the Gaode app's route to the place in obj: value1 longitude, value2 latitude, value3
     * name.
     */
    public static void openGaodeMapToGuide(Context context, KeyValueObj obj) {
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&dlat=" + obj.value2 + "&dlon=" + obj.value1 + "&dname=" + Uri.encode(obj.value3) + "&dev=0&t=0");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(GAODE_PACKAGE));
    }

    /**
     * Opens the Baidu app's driving route. Coordinates come longitude first, as KeyValueObj holds
     * them; a start of 0, 0 means "my location".
     */
    public static void openBaiDuNavi(Context context, double startLng, double startLat, String startName, double endLng, double endLat, String endName) {
        String origin = startLat == 0 && startLng == 0 ? "" : "origin=latlng:" + startLat + "," + startLng + "|name:" + Uri.encode(startName) + "&";
        Uri uri = Uri.parse("baidumap://map/direction?" + origin + "destination=latlng:" + endLat + "," + endLng
                + "|name:" + Uri.encode(endName) + "&coord_type=gcj02&mode=driving&src=" + Uri.encode(context.getPackageName()));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(BAIDU_PACKAGE));
    }
}
