package cn.rongcloud.callplus.api;

import java.util.List;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public abstract class RCCallPlusCallRecord {

    public abstract RCCallPlusDirection getCallDirection();

    public abstract String getCallId();

    public abstract RCCallPlusSessionStatus getCallSessionStatus();

    public abstract RCCallPlusType getCallType();

    public abstract List<String> getCallUserIds();

    public abstract String getCallerUserId();

    public abstract RCCallPlusUserSessionStatus getCurrentUserSessionStatus();

    public abstract long getDuration();

    public abstract RCCallPlusReason getEndCallReason();

    public abstract long getEndTime();

    public abstract long getFirstFrameTime();

    public abstract RCCallPlusMediaType getMediaType();

    public abstract long getSessionCreationTime();

    public abstract long getStartTime();

    public abstract String getSyncData();

    public abstract long getSyncTime();

    public abstract String getUserId();
}
