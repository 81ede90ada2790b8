/*
 * Declares the call session's accessors as abstract methods only, with no fields, so every value a
 * caller reads comes from whichever subclass builds the session.
 */
package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import java.util.List;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public abstract class RCRTCRongCallSession {

    public abstract long getActiveCallLocalTime();

    public abstract long getCallFirstFrameTime();

    public abstract String getCallId();

    public abstract RCCallSessionStatus getCallSessionStatus();

    public abstract long getCallStartTime();

    public abstract RCCallType getCallType();

    public abstract List<RCCallUser> getCallUsers();

    public abstract String getCallingUserId();

    public abstract String getClientCallId();

    public abstract long getEnCallLocalTime();

    public abstract String getExtra();

    public abstract RCInviteUser getInviteUser();

    public abstract RCRTCMediaType getMediaType();

    public abstract RCCallReason getReason(String userId);

    public abstract RCSecretChat getSecretChat();

    public abstract long getStartCallLocalTime();

    public abstract String getSyncData();

    public abstract RCRTCVideoView getVideoView(String userId);

    public abstract boolean isFromPush();

    public abstract boolean isSelfHangup();

    public abstract void setVideoView(String userId, RCRTCVideoView videoView);
}
