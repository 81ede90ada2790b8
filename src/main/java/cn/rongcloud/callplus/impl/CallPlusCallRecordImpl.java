/*
 * Adapts a call record from the calllib layer into the immutable RCCallPlusCallRecord form that
 * callplus callers read. One constructor copies every field of an RCRecord. The other builds a
 * record for a call that has not ended: it takes the owner from the current IM user, fixes the end
 * time at 0, leaves secret chat and end reason null, and works out the call direction itself.
 * Getters return stored values unchanged, or translate calllib enums to callplus enums through
 * their getValue() results. When a stored enum is null, direction, call type and media type come
 * back as null, while session status, user session status and end reason come back as NONE.
 */
package cn.rongcloud.callplus.impl;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallDirection;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusDirection;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusReason;
import cn.rongcloud.callplus.api.RCCallPlusSessionStatus;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUserSessionStatus;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

/**
 * RCCallPlus 通话记录类实现
 */
public class CallPlusCallRecordImpl extends RCCallPlusCallRecord {
    /**
     * 通话唯一ID
     */
    private final String mCallId;

    /**
     * 通话记录所属用户 Id(即通话记录是哪个用户的)
     */
    private final String mUserId;

    /**
     * 单人或者多人会话
     */
    private final RCCallType mCallType;

    /**
     * 会话模式: 语音或视频
     */
    private final RCRTCMediaType mMediaType;

    /**
     * 加密通话信息
     */
    private final RCSecretChat mSecretChat;

    /**
     * 发起者ID
     */
    private final String mCallingUserId;

    /**
     * 通话开始时间
     */
    private final long mStartTime;

    /**
     * 通话结束时间；未结束的通话该值为 0
     */
    private final long mEndTime;

    /**
     * 通话时长
     */
    private final long mDuration;

    /**
     * 同步时间
     */
    private final long mSyncTime;

    /**
     * 参与通话者ID的列表
     */
    private final List<String> mCallUserIds;

    /**
     * 通话状态
     * <p>
     * 参照 {@link RCCallSessionStatus}
     */
    private final RCCallSessionStatus mCallSessionStatus;

    /**
     * 通话用户状态
     * <p>
     * 参照 {@link RCCallUserSessionStatus}
     */
    private final RCCallUserSessionStatus mCallUserSessionStatus;

    /**
     * 呼叫方向
     */
    private final RCCallDirection mCallDir;

    /**
     * 通话创建时间
     */
    private final long mSessionCreationTime;

    /**
     * 如果通话已经结束，给出当前结束原因
     * <p>
     * 参照 {@link RCCallReason}
     */
    private final RCCallReason mEndCallReason;

    /**
     * 第一帧视频渲染的时间
     */
    private final long firstFrameTime;

    /**
     * 同步数据
     */
    private final String mSyncData;

    /**
     * Copies each getter of record straight into the matching final field, so record must be
     * non-null. Any nulls the source holds are kept, and the enum getters later turn them into
     * null or NONE.
     */
    public CallPlusCallRecordImpl(RCRecord record) {
        this.mCallId = record.getCallId();
        this.mUserId = record.getUserId();
        this.mCallType = record.getCallType();
        this.mMediaType = record.getMediaType();
        this.mSecretChat = record.getSecretChat();
        this.mCallingUserId = record.getCallingUserId();
        this.mStartTime = record.getStartTime();
        this.mEndTime = record.getEndTime();
        this.mDuration = record.getDuration();
        this.mSyncTime = record.getSyncTime();
        this.mCallUserIds = record.getCallUserIds();
        this.mCallSessionStatus = record.getCallSessionStatus();
        this.mCallUserSessionStatus = record.getCallUserSessionStatus();
        this.mCallDir = record.getCallDir();
        this.mSessionCreationTime = record.getSessionCreationTime();
        this.mEndCallReason = record.getEndCallReason();
        this.firstFrameTime = record.getFirstFrameTime();
        this.mSyncData = record.getSyncData();
    }


    public CallPlusCallRecordImpl(RCNotEndedCallRecord callRecord) {
        this.mCallId = callRecord.getCallId();
        // The owner is whichever user IMManager reports as current when this runs, not a value
        // read from callRecord.
        this.mUserId = IMManager.getInstance().getCurrentUserId();
        this.mCallType = callRecord.getCallType();
        this.mMediaType = callRecord.getMediaType();
        // This path sets no secret chat info; only the RCRecord constructor fills it.
        this.mSecretChat = null;
        this.mCallingUserId = callRecord.getCallingUserId();
        this.mStartTime = callRecord.getStartTime();
        // Zero marks the call as not yet ended, matching the rule on mEndTime.
        this.mEndTime = 0L;
        this.mDuration = callRecord.getDuration();
        this.mSyncTime = callRecord.getSyncTime();
        this.mCallUserIds = callRecord.getCallUserIds();
        this.mCallSessionStatus = callRecord.getCallSessionStatus();
        this.mCallUserSessionStatus = callRecord.getCurrentUserSessionStatus();
        // Direction is derived rather than read. A PRIVATE call is CALL_OUT only when the current
        // user id is non-empty and equals the caller, and CALL_IN otherwise; any other type, or a
        // null type, gives GROUP. For example, with current user u1, caller u1 gives CALL_OUT,
        // caller u2 gives CALL_IN, and an empty current user id also gives CALL_IN.
        if (this.mCallType != null && this.mCallType == RCCallType.PRIVATE) {
            if (!TextUtils.isEmpty(this.mUserId) && TextUtils.equals(this.mUserId, this.mCallingUserId)) {
                this.mCallDir = RCCallDirection.CALL_OUT;

            } else {
                this.mCallDir = RCCallDirection.CALL_IN;
            }
        } else {
            this.mCallDir = RCCallDirection.GROUP;
        }
        this.mSessionCreationTime = callRecord.getSessionCreationTime();
        // No end reason exists yet, so getEndCallReason reports NONE for every record built here.
        this.mEndCallReason = null;
        this.firstFrameTime = callRecord.getFirstFrameTime();
        this.mSyncData = callRecord.getSyncData();
    }

    @Override
    public RCCallPlusDirection getCallDirection() {
        // This can be null only when the source RCRecord supplied a null direction, since the
        // other constructor always assigns one.
        if (mCallDir == null) {
            return null;
        }
        return RCCallPlusDirection.getCallDirection(mCallDir.getValue());
    }

    @Override
    public String getCallId() {
        return mCallId;
    }

    @Override
    public RCCallPlusSessionStatus getCallSessionStatus() {
        // A missing status reads as NONE rather than null, so callers can switch on the result
        // without a null check.
        RCCallPlusSessionStatus sessionStatus = RCCallPlusSessionStatus.NONE;
        if (mCallSessionStatus == null) {
            return sessionStatus;
        }
        return RCCallPlusSessionStatus.getCallSessionStatus(mCallSessionStatus.getValue());
    }

    @Override
    public RCCallPlusType getCallType() {
        if (mCallType == null) {
            return null;
        }
        // Mapped through RCCallPlusType.setValue using the calllib type's value; a null type
        // yields null instead.
        return RCCallPlusType.setValue(mCallType.getValue());
    }

    @Override
    public List<String> getCallUserIds() {
        // Returns the list reference held since construction, so a caller's changes to it show in
        // later calls on this record.
        return mCallUserIds;
    }

    @Override
    public String getCallerUserId() {
        return mCallingUserId;
    }

    @Override
    public RCCallPlusUserSessionStatus getCurrentUserSessionStatus() {
        RCCallPlusUserSessionStatus status = RCCallPlusUserSessionStatus.NONE;
        if (mCallUserSessionStatus == null) {
            return status;
        }
        return RCCallPlusUserSessionStatus.getCallUserSessionStatus(mCallUserSessionStatus.getValue());
    }

    /**
     * 通话时长
     */
    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public RCCallPlusReason getEndCallReason() {
        // Defaults to NONE, which is what every not-ended record returns because its reason is
        // always null.
        RCCallPlusReason reason = RCCallPlusReason.NONE;
        if (mEndCallReason == null) {
            return reason;
        }
        return RCCallPlusReason.valueOf(mEndCallReason.getValue());
    }

    @Override
    public long getEndTime() {
        return mEndTime;
    }

    @Override
    public long getFirstFrameTime() {
        return firstFrameTime;
    }

    @Override
    public RCCallPlusMediaType getMediaType() {
        if (mMediaType == null) {
            return null;
        }
        // Translated through the calllib media type's value; null when the source gave no media
        // type.
        return RCCallPlusMediaType.getMediaType(mMediaType.getValue());
    }

    @Override
    public long getSessionCreationTime() {
        return mSessionCreationTime;
    }

    @Override
    public long getStartTime() {
        return mStartTime;
    }

    @Override
    public String getSyncData() {
        return mSyncData;
    }

    @Override
    public long getSyncTime() {
        return mSyncTime;
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String toString() {
        // Prints only the call id and leaves the other fields out of the text.
        return "RCCallPlusCallRecord{" +
                "callId='" + mCallId + '\'' +
                '}';
    }
}
