package cn.rongcloud.calllib.api;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public abstract class RCSingleCallPreParams {

    public abstract boolean currentUserIsUsingOldCall();

    public abstract RCHasCallStatus getCurrentUserHasCallStatus();

    public abstract String getOnCallDeviceId();

    public abstract String getRoomIdOfOldCall();

    public abstract boolean invitedUserOnTheBlacklist();

    public abstract boolean invitedUserSupportsNewCall();
}
