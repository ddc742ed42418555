// Stand-in for AMap's marker icon handle (the real SDK needs native code and AMap's servers):
// nothing draws markers here, so it holds no picture.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
