package cn.rongcloud.callplus.api;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public abstract class RCCallPlusUser {

    public abstract boolean cameraEnable();

    public abstract String getUserId();

    public abstract RCCallPlusUserSessionStatus getUserSessionStatus();

    public abstract boolean microphoneEnable();
}
