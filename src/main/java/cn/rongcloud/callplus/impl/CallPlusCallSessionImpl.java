/*
 * Presents a calllib RCRTCRongCallSession as an RCCallPlusSession by forwarding each query to the
 * wrapped session and converting calllib types to callplus types. Every getter first checks for a
 * null session and then returns a fixed default: an empty string for ids and sync data, 0 for
 * times, PRIVATE, AUDIO, NONE, an unencrypted RCCallPlusEncryption, an empty user list, false for
 * isSelfHangup and the text "null" for toString. The no-argument constructor leaves the session
 * null, so such an instance only ever returns these defaults. getRemoteUserList wraps each call
 * user as CallPlusUserImpl and uses repetition to drop repeated user ids.
 */
package cn.rongcloud.callplus.impl;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCInviteUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusEncryption;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusSessionStatus;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUser;

import java.util.ArrayList;
import java.util.List;

/**
 * RCCallPlus 通话会话类实现
 */
public final class CallPlusCallSessionImpl extends RCCallPlusSession {

    private RCRTCRongCallSession mCallSession;

    public CallPlusCallSessionImpl() {
    }

    public CallPlusCallSessionImpl(RCRTCRongCallSession mCallSession) {
        this.mCallSession = mCallSession;
    }

    /**
     * Scans the users already collected, one by one. On a match it logs the duplicate id through
     * CallReportUtil.libError and returns true so the caller skips that user. For users a, b, a
     * the result is a, b, with one log entry for the second a.
     */
    private boolean repetition(String userId, List<RCCallPlusUser> datas) {
        for (RCCallPlusUser user : datas) {
            if (TextUtils.equals(user.getUserId(), userId)) {
                CallReportUtil.libError("CallProcessLog", "userId|desc", new Object[]{userId, "CallPlusCallSessionImpl#getRemoteUserList()->repetition"});
                return true;
            }
        }
        return false;
    }

    public long getActiveCallLocalTime() {
        return mCallSession == null ? 0 : mCallSession.getActiveCallLocalTime();
    }

    public long getCallFirstFrameTime() {
        return mCallSession == null ? 0 : mCallSession.getCallFirstFrameTime();
    }

    @Override
    public String getCallId() {
        return mCallSession == null ? "" : mCallSession.getCallId();
    }

    public long getCallStartTime() {
        return mCallSession == null ? 0 : mCallSession.getCallStartTime();
    }

    @Override
    public RCCallPlusType getCallType() {
        RCCallPlusType defaultCallType = RCCallPlusType.PRIVATE;
        // Falls back to PRIVATE when either the session or its type is missing; otherwise it maps
        // by the calllib type's value.
        if (mCallSession == null || mCallSession.getCallType() == null) {
            return defaultCallType;
        }
        return RCCallPlusType.setValue(mCallSession.getCallType().getValue());
    }

    @Override
    public String getCallerUserId() {
        return mCallSession == null ? "" : mCallSession.getCallingUserId();
    }

    public long getEnCallLocalTime() {
        return mCallSession == null ? 0 : mCallSession.getEnCallLocalTime();
    }

    @Override
    public RCCallPlusEncryption getEncryption() {
        // Starts as not encrypted with an empty key and is replaced only when the session has
        // secret chat info, copying its flag and key.
        RCCallPlusEncryption encryption = new RCCallPlusEncryption(false, "");
        if (mCallSession != null) {
            RCSecretChat secretChat = mCallSession.getSecretChat();
            if (secretChat != null) {
                encryption = new RCCallPlusEncryption(secretChat.isSecretChat(), secretChat.getSecretChatKey());
            }
        }
        return encryption;

    }

    public String getExtra() {
        // Requires the wrapped session to be a CallSessionImpl, as getState and toString also do;
        // another implementation fails the cast.
        return mCallSession == null ? "" : ((CallSessionImpl) mCallSession).getExtra();
    }

    @Override
    public String getInvitorUserId() {
        if (mCallSession != null) {
            RCInviteUser inviteUser = mCallSession.getInviteUser();
            // An absent invite user also yields an empty string.
            if (inviteUser != null)
                return inviteUser.getInviteUserId();
        }
        return "";
    }

    @Override
    public RCCallPlusMediaType getMediaType() {
        RCCallPlusMediaType defaultMediaType = RCCallPlusMediaType.AUDIO;
        // Defaults to AUDIO when no session or no media type is available.
        if (mCallSession == null || mCallSession.getMediaType() == null) {
            return defaultMediaType;
        }
        return RCCallPlusMediaType.getMediaType(mCallSession.getMediaType().getValue());
    }

    @Override
    public List<RCCallPlusUser> getRemoteUserList() {
        List<RCCallPlusUser> data = new ArrayList<>();
        if (null != mCallSession) {
            List<RCCallUser> users = mCallSession.getCallUsers();
            for (RCCallUser user : users) {
                if (repetition(user.getUserId(), data))
                    continue;
                data.add(new CallPlusUserImpl(user));
            }
        }
        return data;
    }

    public long getStartCallLocalTime() {
        return mCallSession == null ? 0 : mCallSession.getStartCallLocalTime();
    }

    @Override
    public RCCallPlusSessionStatus getState() {
        RCCallPlusSessionStatus defaultSessionStatus = RCCallPlusSessionStatus.NONE;
        // The status is read through a CallSessionImpl cast, and a null status reads as NONE.
        if (mCallSession == null || ((CallSessionImpl) mCallSession).getCallSessionStatus() == null) {
            return defaultSessionStatus;
        }
        return RCCallPlusSessionStatus.getCallSessionStatus(((CallSessionImpl) mCallSession).getCallSessionStatus().getValue());
    }

    @Override
    public String getSyncData() {
        return mCallSession == null ? "" : mCallSession.getSyncData();
    }

    public boolean isSelfHangup() {
        return mCallSession != null && mCallSession.isSelfHangup();
    }

    @Override
    public String toString() {
        return mCallSession == null ? "null" : ((CallSessionImpl) mCallSession).toString();
    }
}
