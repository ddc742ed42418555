// Stand-in for AMap's navigation page entry point (the real SDK needs native code, a GPS device
// and AMap's servers): showRouteActivity opens nothing and reports nothing to the callback.
package com.amap.api.navi;

import android.content.Context;

public final class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
    }
}
