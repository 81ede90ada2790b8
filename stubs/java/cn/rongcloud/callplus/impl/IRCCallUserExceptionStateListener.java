package cn.rongcloud.callplus.impl;

/* Stand-in for the RongCloud CallPlus listener of this name (the SDK is not served): told when the
 * current user's call ended abnormally elsewhere. */
public interface IRCCallUserExceptionStateListener {

    void onExceptionState();
}
