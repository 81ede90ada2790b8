/*
 * Stand-in for RongCloud IMLib's io.rong.push.notification.PushNotificationMessage (not served
 * here): one push notification, with its push id and the app's own data.
 */
package io.rong.push.notification;

public class PushNotificationMessage {
    private String pushId;
    private String pushData;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }
}
