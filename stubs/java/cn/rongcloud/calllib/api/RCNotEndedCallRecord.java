package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import java.util.List;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public abstract class RCNotEndedCallRecord {

    public abstract String getCallId();

    public abstract RCCallSessionStatus getCallSessionStatus();

    public abstract RCCallType getCallType();

    public abstract List<String> getCallUserIds();

    public abstract String getCallingUserId();

    public abstract RCCallUserSessionStatus getCurrentUserSessionStatus();

    public abstract long getDuration();

    public abstract long getFirstFrameTime();

    public abstract RCRTCMediaType getMediaType();

    public abstract long getSessionCreationTime();

    public abstract long getStartTime();

    public abstract String getSyncData();

    public abstract long getSyncTime();

    public abstract String getTargetId();

    public abstract int getTargetType();
}
