/*
 * Applies paired enter and exit transition animations to an activity switch. Each method casts the
 * given context to Activity, so a non-activity context throws ClassCastException. Call one right
 * after startActivity or finish so the transition takes effect.
 */
package com.calmebex.WitParking.Tools.Other;

import android.app.Activity;
import android.content.Context;

import com.calmebex.WitParking.R;

public class JumpAnimation {

    //后退动画
    public static void DynamicBack(Context context) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    //前进动画
    public static void Dynamic(Context context) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    //从上拉动画
    public static void DynamicTop(Context context) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(R.anim.slide_top_from, R.anim.slide_top_to);
    }
    //从下拉动画
    public static void DynamicDown(Context context) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(R.anim.slide_down_to, R.anim.slide_down_from);
    }
}
