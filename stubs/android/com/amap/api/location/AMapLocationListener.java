// Stand-in for AMap's location callback (the real SDK needs native code and AMap's servers).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
