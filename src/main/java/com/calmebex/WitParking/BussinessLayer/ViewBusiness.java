package com.calmebex.WitParking.BussinessLayer;

import android.content.Context;

/**
 * dp and px conversions for laying out views in code.
 */
public class ViewBusiness {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Kept as float: callers divide the result, e.g. (360 - 70) / 50 = 5.8.
     */
    public static float px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }
}
