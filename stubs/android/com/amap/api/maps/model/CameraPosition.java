// Stand-in for AMap's camera state (the real SDK needs native code and AMap's servers): where the
// map looks and at what zoom.
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
