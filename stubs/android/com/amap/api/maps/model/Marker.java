// Stand-in for AMap's marker (the real SDK needs native code and AMap's servers): an entry in its
// map's marker list until removed, with its options (the icon) and the caller's object; no
// info window is drawn.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> owner;
    private final MarkerOptions options;
    private Object object;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void showInfoWindow() {
    }

    public void remove() {
        owner.remove(this);
    }

    public void destroy() {
        remove();
    }
}
