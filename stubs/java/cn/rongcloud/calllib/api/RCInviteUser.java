package cn.rongcloud.calllib.api;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public abstract class RCInviteUser {

    public abstract String getInviteUserId();

    public abstract String getInviteUserNickName();
}
