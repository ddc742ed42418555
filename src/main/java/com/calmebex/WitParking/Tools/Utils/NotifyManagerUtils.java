/*
 * Reads whether the user lets this app post notifications and, when not, opens the system settings
 * page where they can turn them on.
 */
package com.calmebex.WitParking.Tools.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 消息通知开关
 */
public class NotifyManagerUtils {

    public static boolean isNotifyEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system page where the user turns this app's notifications on.
     */
    public static void openNotificationSettingsForApp(Context context) {
        Intent intent;
        // From Android O (API 26) the per-app notification page takes the package name as an
        // extra; older releases only have the app details page, addressed by a "package:" URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }
}
