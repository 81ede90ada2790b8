/*
 * Stand-in for RongCloud IMLib's io.rong.push.RongPushClient (not served here): holds the app's push
 * listener. This host has no push service, so no push reaches it on its own.
 */
package io.rong.push;

public class RongPushClient {
    public static PushEventListener pushEventListener;

    public static void setPushEventListener(PushEventListener listener) {
        pushEventListener = listener;
    }
}
