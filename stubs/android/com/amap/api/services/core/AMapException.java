// Stand-in for AMap's search error (the real SDK needs AMap's servers); the stand-in search never
// throws it.
package com.amap.api.services.core;

public class AMapException extends Exception {
}
