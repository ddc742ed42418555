// Stand-in for AMap's on-map controls settings (the real SDK needs native code and AMap's
// servers): the plain map view shows no controls, so the settings change nothing.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
