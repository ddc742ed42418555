// Stand-in for AMap's location-source interface (the real SDK needs native code and AMap's
// servers): the map activates its source when the location layer is enabled.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
