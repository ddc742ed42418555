// Stand-in for AMap's navigation mode (the real SDK needs native code and AMap's servers).
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
