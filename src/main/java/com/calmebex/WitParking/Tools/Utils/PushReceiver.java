/*
 * JPush receiver that hands each notification event to the base class. It writes a debug log under
 * the tag TTTT when a notification arrives, is opened or is dismissed. getNotification adds
 * nothing to the default behavior.
 */
package com.calmebex.WitParking.Tools.Utils;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class PushReceiver extends JPushMessageReceiver {

    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        return super.getNotification(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // The log line is written before the base class handles the open.
        Log.d("TTTT", "Opened");
        super.onNotifyMessageOpened(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.d("TTTT", "Arrived");
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.d("TTTT", "Dismiss");
        super.onNotifyMessageDismiss(context, notificationMessage);
    }
}
