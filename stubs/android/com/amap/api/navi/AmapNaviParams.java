// Stand-in for AMap's navigation-page request (the real SDK needs native code and AMap's
// servers): start (null for my location), waypoints, end and mode; the stand-in navigation opens
// nothing, so the request keeps none of them.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType type) {
    }
}
