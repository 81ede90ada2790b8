/*
 * Stand-in for RongCloud IMLib's io.rong.push.PushEventListener (not served here): the app's answer
 * to push notifications and push tokens.
 */
package io.rong.push;

import android.content.Context;

import io.rong.push.notification.PushNotificationMessage;

public interface PushEventListener {
    boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    void onThirdPartyPushState(PushType pushType, String action, long resultCode);

    void onTokenReceived(PushType pushType, String token);

    void onTokenReportResult(PushType reportType, int code, PushType finalType, String finalToken);
}
