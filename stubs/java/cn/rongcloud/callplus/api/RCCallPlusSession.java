package cn.rongcloud.callplus.api;

import java.util.List;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public abstract class RCCallPlusSession {

    public abstract String getCallId();

    public abstract RCCallPlusType getCallType();

    public abstract String getCallerUserId();

    public abstract RCCallPlusEncryption getEncryption();

    public abstract String getInvitorUserId();

    public abstract RCCallPlusMediaType getMediaType();

    public abstract List<RCCallPlusUser> getRemoteUserList();

    public abstract RCCallPlusSessionStatus getState();

    public abstract String getSyncData();
}
