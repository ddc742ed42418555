// Stand-in for AMap's marker (the real SDK needs native code and AMap's servers): an entry in its
// map's marker list until removed, carrying the caller's object; no info window is drawn.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> owner;
    private Object object;

    public Marker(List<Marker> owner) {
        this.owner = owner;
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
