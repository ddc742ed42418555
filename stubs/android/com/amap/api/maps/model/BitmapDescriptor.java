// Stand-in for AMap's marker icon handle (the real SDK needs native code and AMap's servers):
// nothing draws markers here, so it keeps only the view it was made from, if any.
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}
