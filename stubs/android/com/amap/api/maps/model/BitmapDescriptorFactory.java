// Stand-in for AMap's icon factory (the real SDK needs native code and AMap's servers): the
// plain map draws no icons, so any resource or view gives a handle and nothing is rendered.
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }
}
