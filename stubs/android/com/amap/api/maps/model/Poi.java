// Stand-in for AMap's named place, which gives navigation its start and end (the real SDK needs
// native code and AMap's servers); the stand-in navigation opens nothing, so it keeps nothing.
package com.amap.api.maps.model;

public class Poi {

    public Poi(String name, LatLng coordinate, String poiId) {
    }
}
