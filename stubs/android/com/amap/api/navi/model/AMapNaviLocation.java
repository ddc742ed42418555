// Stand-in for AMap's navigation position update (the real SDK needs native code and AMap's
// servers): the stand-in navigation never runs, so none is ever reported.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
