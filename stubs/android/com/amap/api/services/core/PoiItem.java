// Stand-in for AMap's point of interest (the real SDK needs AMap's servers); the stand-in search
// finds none, so none is ever built by it.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final LatLonPoint point;
    private final String cityName;
    private final String snippet;

    public PoiItem(String title, LatLonPoint point, String cityName, String snippet) {
        this.title = title;
        this.point = point;
        this.cityName = cityName;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getCityName() {
        return cityName;
    }

    public String getSnippet() {
        return snippet;
    }
}
