// Stand-in for a JPush notification (not served here): the stand-in push service delivers none.
package cn.jpush.android.api;

public class NotificationMessage {
}
