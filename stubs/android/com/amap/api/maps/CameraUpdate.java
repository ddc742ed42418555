// Stand-in for AMap's camera move (the real SDK needs native code and AMap's servers): a new
// target (null keeps the current one) and zoom.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
