package com.calmebex.WitParking.Tools.Utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动
 */
public class RxVibrateTool {

    private static Vibrator vibrator;

    /**
     * 震动一次
     *
     * @param context      上下文
     * @param milliseconds 震动时间 静态
     */
    public static void vibrateOnce(Context context, int milliseconds) {
        // Needs the VIBRATE permission. Duration is in milliseconds, e.g. 200 from RxBeepTool.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
