/*
 * Builds a read-only snapshot of a call that has not ended from a single JSON object. The
 * constructor reads each field once, mapping numeric codes to enum types through their lookup
 * methods, and the overridden getters return exactly what was stored. Absent numeric keys read as
 * zero and absent strings as empty, except for the session status. toString prints a null enum as
 * the text null instead of failing on name().
 */
package cn.rongcloud.calllib.impl;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotEndedCallRecordImpl extends RCNotEndedCallRecord {

    private final String callId;
    private final RCCallType mCallType;
    private final RCRTCMediaType mMediaType;
    private final RCCallSessionStatus callSessionStatus;
    private final long syncTime;
    /**
     * Filled only by the constructor; getCallUserIds hands out this same list instance rather than
     * a copy.
     */
    private final List<String> callUserIds = new ArrayList<>();
    private final long crtTime;
    private final String callingUserId;
    private final int targetType;
    private final String targetId;
    private final long firstFrameTime;
    private final long mDuration;
    private final long startTime;
    private final String mSyncData;
    private final RCCallUserSessionStatus mCurrentUserStatus;

    public NotEndedCallRecordImpl(JSONObject json) {
        callId = json.optString("callId");
        mCallType = RCCallType.setValue(json.optInt("callType"));
        // Defaults to -1 instead of the zero the other codes get, so a missing status reaches the
        // enum lookup as a distinct value rather than as code 0.
        callSessionStatus = RCCallSessionStatus.getCallSessionStatus(json.optInt("callStatus", -1));
        mMediaType = RCRTCMediaType.getMediaType(json.optInt("mediaType"));
        syncTime = json.optLong("syncTime");
        crtTime = json.optLong("crtTime");
        callingUserId = json.optString("callingUserId");
        // The user-level status is kept apart from the session status read above, and it is the
        // one field that toString leaves out.
        mCurrentUserStatus = RCCallUserSessionStatus.getCallUserSessionStatus(json.optInt("userSessionStatus"));
        targetType = json.optInt("targetType");
        targetId = json.optString("targetId");
        firstFrameTime = json.optLong("firstFrameTime");
        startTime = json.optLong("startTime");
        mDuration = json.optLong("duration");
        // optJSONArray gives null when the key is missing or holds something other than an array,
        // which leaves the list empty.
        final JSONArray array = json.optJSONArray("callUserIds");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                final String userId = array.optString(i);
                // Empty entries are dropped, so for ["a", "", "b"] the list becomes [a, b], with
                // the remaining ids kept in their order.
                if (!TextUtils.isEmpty(userId)) {
                    callUserIds.add(userId);
                }
            }
        }
        // The innerExtra key is exposed to callers as sync data through getSyncData.
        mSyncData = json.optString("innerExtra");
    }

    @Override
    public String getCallId() {
        return callId;
    }

    @Override
    public RCCallSessionStatus getCallSessionStatus() {
        return callSessionStatus;
    }

    @Override
    public RCCallType getCallType() {
        return mCallType;
    }

    @Override
    public List<String> getCallUserIds() {
        return callUserIds;
    }

    @Override
    public String getCallingUserId() {
        return callingUserId;
    }

    @Override
    public RCCallUserSessionStatus getCurrentUserSessionStatus() {
        return mCurrentUserStatus;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public long getFirstFrameTime() {
        return firstFrameTime;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mMediaType;
    }

    @Override
    public long getSessionCreationTime() {
        // Returns the crtTime value parsed from the JSON as the session creation time.
        return crtTime;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public String getSyncData() {
        return mSyncData;
    }

    @Override
    public long getSyncTime() {
        return syncTime;
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    @Override
    public int getTargetType() {
        return targetType;
    }

    @Override
    public String toString() {
        return "NotEndedCallRecordImpl{" +
                "callId='" + callId + '\'' +
                "SyncData='" + mSyncData + '\'' +
                ", mCallType=" + (mCallType == null ? "null" : mCallType.name()) +
                ", mMediaType=" + (mMediaType == null ? "null" : mMediaType.name()) +
                ", callSessionStatus=" + (callSessionStatus == null ? "null" : callSessionStatus.name()) +
                ", syncTime=" + syncTime +
                ", callUserIds=" + callUserIds.toString() +
                ", crtTime=" + crtTime +
                ", callingUserId=" + callingUserId +
                ", targetType=" + targetType +
                ", targetId=" + targetId +
                ", firstFrameTime=" + firstFrameTime +
                ", duration=" + mDuration +
                ", startTime=" + startTime +
                '}';
    }
}
