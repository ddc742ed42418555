/*
 * Adapter for the AMap navigation INaviInfoCallback that leaves the other callbacks empty and
 * returns null from the custom view hooks. It exposes just two abstract hooks: onStartNavi passes
 * the navigation type on to startNavi, and onArriveDestination passes its flag on to arrive. A
 * subclass therefore needs to implement only those two methods and inherits no-op handling for
 * everything else.
 */
package com.calmebex.WitParking.Tools.Utils;

import android.view.View;

import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;

public abstract class NaviCallback implements INaviInfoCallback {
    private static final String TAG = "NaviCallback";


    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onGetNavigationText(String Str) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation Location) {

    }

    @Override
    public void onStartNavi(int NavigationType) {
        // Passes the type on unchanged, so startNavi sees exactly the value the SDK supplies.
        startNavi(NavigationType);
    }

    public abstract void startNavi(int NavigationType);

    @Override
    public void onArriveDestination(boolean isOK) {
        // arrive receives the SDK's isOK flag as is.
        arrive(isOK);
    }

    public abstract void arrive(boolean isOK);

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onStopSpeaking() {

    }
}
