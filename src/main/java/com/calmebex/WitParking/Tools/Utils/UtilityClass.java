package com.calmebex.WitParking.Tools.Utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window setup shared by the base screens. It only changes window flags, so it may run before
 * super.onCreate.
 */
public class UtilityClass {

    /**
     * Lets the window draw the system bar backgrounds, so the screens' own transparent status and
     * navigation bar colours take effect.
     */
    public static void initWindow(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
