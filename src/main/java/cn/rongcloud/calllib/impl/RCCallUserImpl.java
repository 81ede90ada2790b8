/*
 * Holds one call participant's state: user id, per-user session status, end reason, target info
 * and an attached video view. It is built either from explicit values or from a JSON object. User
 * id and target info are fixed at construction, while status, end reason and video view can be
 * replaced through setters. Media streams are not stored here: each stream lookup asks the shared
 * RCCallClientImpl instance using this user's id.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCTargetInfo;
import cn.rongcloud.calllib.api.RCTargetType;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

import org.json.JSONObject;

public class RCCallUserImpl extends RCCallUser {

    private final RCTargetInfo mTargetInfo;
    /**
     * Stays -1 unless the JSON constructor finds a "changed" key; the value-based constructor
     * never sets it.
     */
    private int changed = -1;
    private final String userId;
    private RCCallUserSessionStatus userSessionStatus;
    private RCRTCVideoView mVideoView;
    private RCCallReason mEndCallReason;

    public RCCallUserImpl(
            String userId,
            RCCallUserSessionStatus userSessionStatus,
            RCCallReason endCallReason,
            RCTargetInfo targetInfo) {
        this.userId = userId;
        this.userSessionStatus = userSessionStatus;
        // Both constructors pass the end reason through CallUtils.convertCallReason, whereas
        // setEndCallReason stores its argument unconverted.
        this.mEndCallReason = CallUtils.convertCallReason(endCallReason);
        this.mTargetInfo = targetInfo;
    }

    public RCCallUserImpl(JSONObject jsonObject) {
        this.userId = jsonObject.optString("userId");
        this.userSessionStatus = RCCallUserSessionStatus.getCallUserSessionStatus(jsonObject.optInt("sessionStatus"));
        // The has() check keeps -1 as the marker for an absent key, since optInt without a default
        // would return 0 for a missing "changed".
        if (jsonObject.has("changed")) {
            this.changed = jsonObject.optInt("changed");
        } else {
            this.changed = -1;
        }
        // A missing sysStatus becomes -1 before RCCallReason.valueOf maps it to a reason.
        int status = jsonObject.optInt("sysStatus", -1);
        RCCallReason tmp = RCCallReason.valueOf(status);
        this.mEndCallReason = CallUtils.convertCallReason(tmp);
        String targetId = jsonObject.optString("targetId");
        // A missing targetId or targetType reads as an empty string and 0, so on this path a
        // target info object is always created, never left null.
        int targetType = jsonObject.optInt("targetType");
        this.mTargetInfo = new RCTargetInfo(targetId, RCTargetType.setValue(targetType));
    }

    public int getChanged() {
        return changed;
    }

    @Override
    public RCCallReason getEndCallReason() {
        return mEndCallReason;
    }

    @Override
    public RCRTCInputStream getStream(final String streamId, final RCRTCMediaType mediaType) {
        // Looks the stream up through the client singleton at call time, so the result reflects
        // the client's current state rather than anything held by this object.
        return RCCallClientImpl.getInstance().getStream(userId, streamId, mediaType);
    }

    @Override
    public List<RCRTCInputStream> getStreams() {
        return RCCallClientImpl.getInstance().getStreams(getUserId());
    }

    @Override
    public RCTargetInfo getTargetInfo() {
        return mTargetInfo;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public RCCallUserSessionStatus getUserSessionStatus() {
        return userSessionStatus;
    }

    @Override
    public RCRTCVideoView getVideoView() {
        return mVideoView;
    }

    public void setEndCallReason(RCCallReason callReason) {
        this.mEndCallReason = callReason;
    }

    public void setUserSessionStatus(RCCallUserSessionStatus userSessionStatus) {
        this.userSessionStatus = userSessionStatus;
    }

    @Override
    public void setVideoView(RCRTCVideoView videoView) {
        mVideoView = videoView;
    }


    @Override
    public String toString() {
        return "{" + "userId='" + userId + '\'' +
                ", userSessionStatus=" + (userSessionStatus == null ? "null" : userSessionStatus.name()) +
                ", changed=" + changed +
                ", RCEndCallReason='" + (mEndCallReason == null ? "null" : mEndCallReason.name()) +
                ", RCTargetInfo='" + (mTargetInfo == null ? "null" : mTargetInfo.toString()) + '\'' +
                '}';
    }
}
