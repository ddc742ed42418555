// Stand-in for AMap's location client, the device's position (the real SDK needs native code and
// AMap's servers). startLocation reports, on the main looper, the position in the system
// property witparking.location ("lat,lng" or "lat,lng,city") with error code 0; without it, or
// when it does not parse, a location with a nonzero error code, as a device without a fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final int NO_FIX = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable report = () -> {
        if (listener != null) {
            listener.onLocationChanged(readLocation());
        }
    };

    public AMapLocationClient(Context context) throws Exception {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readLocation() {
        String setting = System.getProperty("witparking.location", "");
        String[] parts = setting.split(",", 3);
        if (parts.length >= 2) {
            try {
                double lat = Double.parseDouble(parts[0].trim());
                double lng = Double.parseDouble(parts[1].trim());
                String city = parts.length == 3 ? parts[2].trim() : "";
                return new AMapLocation(AMapLocation.LOCATION_SUCCESS, lat, lng, city, city);
            } catch (NumberFormatException e) {
                // falls through to no fix
            }
        }
        return new AMapLocation(NO_FIX, 0, 0, "", "");
    }
}
