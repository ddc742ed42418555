package com.calmebex.WitParking.Tools.Utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Click debounce, unit conversion, process, location and broadcast helpers.
 */
public class Utils {
    /**
     * Two accepted clicks are at least this many milliseconds apart.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when the click may proceed; false when it follows the last accepted one too fast.
     */
    public static boolean isFastClick() {
        long curClickTime = SystemClock.elapsedRealtime();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The name of the process with this pid, or null when it can't be read.
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String processName = reader.readLine();
            if (processName != null) {
                processName = processName.trim();
                int end = processName.indexOf('\0');
                if (end >= 0) {
                    processName = processName.substring(0, end);
                }
            }
            return processName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Whether location services (GPS or network) are switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The app's own broadcasts and the system's are received unexported; the download manager's
     * DOWNLOAD_COMPLETE comes from the download provider, another app, so that receiver is
     * exported.
     */
    public static void registerBroadcast(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        int flags = filter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                ? ContextCompat.RECEIVER_EXPORTED : ContextCompat.RECEIVER_NOT_EXPORTED;
        ContextCompat.registerReceiver(context, receiver, filter, flags);
    }

    /**
     * True when the screen is no longer in the foreground for good (finishing or destroyed), so a
     * late network callback must be dropped.
     */
    public static boolean isForeground(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
