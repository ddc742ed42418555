// Stand-in for AMap's navigation-page request (the real SDK needs native code and AMap's
// servers): start (null for my location), waypoints, end and mode; the stand-in navigation opens
// nothing and only keeps the end.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    private final Poi end;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType type) {
        this.end = end;
    }

    public Poi getEndPoi() {
        return end;
    }
}
