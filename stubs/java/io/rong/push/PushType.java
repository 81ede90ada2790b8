/*
 * Stand-in for RongCloud IMLib's io.rong.push.PushType (not served here): the channel a push came by.
 */
package io.rong.push;

public enum PushType {
    RONG
}
