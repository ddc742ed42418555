// Stand-in for AMap's marker icon handle (the real SDK needs native code and AMap's servers):
// nothing draws markers here, so it keeps only the resource or the view it was made from.
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    final int resId;
    final View view;

    BitmapDescriptor(int resId, View view) {
        this.resId = resId;
        this.view = view;
    }
}
