// Stand-in for AMap's navigation page entry point (the real SDK needs native code, a GPS device
// and AMap's servers): showRouteActivity opens nothing and reports nothing to the callback; it
// keeps the last route asked for, as the route page would show it.
package com.amap.api.navi;

import android.content.Context;

public final class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    private AmapNaviParams lastRoute;

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastRoute = params;
    }

    /** The route last asked for, or null. */
    public AmapNaviParams lastRoute() {
        return lastRoute;
    }
}
