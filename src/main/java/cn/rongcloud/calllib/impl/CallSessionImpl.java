/*
 * Holds the client-side state of one call: its id, type, media, invite and secret-chat info,
 * overall status, the cached per-user list, and local and server timestamps. The user cache is the
 * shared state that most methods read or change: lookups scan it by user id, updateUserInfo and
 * the invite methods add to or change it, and the two JSON sync methods compare server user
 * records with it to raise status-change events. The two sync methods apply server JSON to the
 * session, set the overall status from the payload, and hand the local user's record and any
 * dialog entries to CallUtils.
 */
package cn.rongcloud.calllib.impl;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCInviteUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCTargetInfo;
import cn.rongcloud.calllib.api.RCTargetType;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.signal.GroupCallExtraManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallSessionImpl extends RCRTCRongCallSession {

    /**
     * Client-side call id, separate from mCallId; it is only set through setClientCallId and stays
     * null until then.
     */
    private String mClientCallId;
    /**
     * Cached call participants; lookups use the first entry whose user id matches. The full
     * constructors replace this with the caller's list reference, so the session and the caller
     * share one list after that.
     */
    private List<RCCallUser> mCallUserArrayList = new ArrayList<>();
    private RCCallSessionStatus mCallSessionStatus = RCCallSessionStatus.NONE;//默认是 NONE
    /**
     * Flag read through needCompensateHangup; nothing in this class sets it except its own setter.
     */
    private boolean mNeedCompensateHangup = false; // 是否需要补偿
    public boolean isFromPush = false;
    /**
     * Local timestamps for call start, activation and end; they start at 0, come from the
     * constructors or setters, and this class never computes them itself.
     */
    private long mStartCallLocalTime = 0;
    private long mActiveCallLocalTime = 0;
    private long mEndCallLocalTime = 0;
    private boolean mIsSelfHangup = false;

    /**
     * Server-side start time, kept apart from the local times and set only through
     * setCallServerStartTime.
     */
    private long mCallServerStartTime = 0;

    /**
     * Final, so the call id is fixed at construction; the no-argument constructor sets it to the
     * empty string.
     */
    private final String mCallId;
    private RCInviteUser mInviteUserInfo;
    private RCCallType mCallType;
    private RCRTCMediaType mMediaType;
    private RCSecretChat mSecretChat;
    private String mSyncData;
    private String mExtra;
    private String mCallingUserId;

    private long mCallStartTime;
    private long mCallFirstFrameTime;

    @Override
    public long getActiveCallLocalTime() {
        return mActiveCallLocalTime;
    }

    @Override
    public long getCallFirstFrameTime() {
        return mCallFirstFrameTime;
    }

    @Override
    public long getStartCallLocalTime() {
        return mStartCallLocalTime;
    }

    @Override
    public long getEnCallLocalTime() {
        return mEndCallLocalTime;
    }

    public boolean needCompensateHangup() {
        return mNeedCompensateHangup;
    }

    @Override
    public long getCallStartTime() {
        return mCallStartTime;
    }

    @Override
    public boolean isSelfHangup() {
        return mIsSelfHangup;
    }

    /**
     * Returns the status of the first non-null cached user whose id matches, or NONE when no entry
     * matches. Each matching entry must be an RCCallUserImpl, because the cast fails otherwise.
     */
    public RCCallUserSessionStatus getUserSessionStatus(String userId) {
        RCCallUserSessionStatus callUserSessionStatus = RCCallUserSessionStatus.NONE;
        for (RCCallUser callUser : mCallUserArrayList) {
            if (callUser == null) {
                continue;
            }
            if (!TextUtils.equals(callUser.getUserId(), userId)) {
                continue;
            }
            return ((RCCallUserImpl) callUser).getUserSessionStatus();
        }
        return callUserSessionStatus;
    }

    @Override
    public RCCallReason getReason(String userId) {
        RCCallReason callReason = RCCallReason.NONE;
        for (RCCallUser callUser : mCallUserArrayList) {
            if (callUser == null) {
                continue;
            }
            if (!TextUtils.equals(callUser.getUserId(), userId)) {
                continue;
            }
            return ((RCCallUserImpl) callUser).getEndCallReason();
        }
        return callReason;
    }

    /**
     * Sets the status and end reason of the first matching cached user and returns true only if
     * either value differed before. An unknown user is appended with no target info, yet the
     * result is still false. For example, a cached user in CONNECTED with reason NONE and a new
     * pair of CONNECTED and NONE gives false with no change.
     */
    public boolean updateUserInfo(String userId,
                                  RCCallUserSessionStatus callUserSessionStatus, RCCallReason callReason) {
        boolean isUpdateUserInfo = false;
        boolean isHaveUserData = false;
        for (RCCallUser callUser : mCallUserArrayList) {
            if (callUser == null) {
                continue;
            }
            if (!TextUtils.equals(callUser.getUserId(), userId)) {
                continue;
            }
            isHaveUserData = true;
            RCCallUserSessionStatus userCacheCallSessionStatus = callUser.getUserSessionStatus();
            RCCallReason userCacheEndCallReason = callUser.getEndCallReason();
            // Values are compared through getValue(), so a change to either the status or the
            // reason counts as an update and is logged with both the old and the new pair.
            if (userCacheCallSessionStatus.getValue() != callUserSessionStatus.getValue() ||
                    userCacheEndCallReason.getValue() != callReason.getValue()) {
                RCCallUserImpl callUserImpl = (RCCallUserImpl) callUser;
                callUserImpl.setUserSessionStatus(callUserSessionStatus);
                callUserImpl.setEndCallReason(callReason);
                isUpdateUserInfo = true;
                CallReportUtil.libStatus("CallProcessLog",
                        "desc|userId|currentSessionStatus|currentCallReason|newSessionStatus|newCallReason",
                        "updateUserCacheStatus", userId
                        , userCacheCallSessionStatus, userCacheEndCallReason
                        , callUserSessionStatus, callReason);
            }
            // Stops after the first match, so a duplicate entry for the same user id is never
            // updated.
            break;
        }
        if (!isHaveUserData) {
            RCCallUserImpl callUserImpl = new RCCallUserImpl(userId, callUserSessionStatus, callReason,null);
            mCallUserArrayList.add(callUserImpl);
        }
        return isUpdateUserInfo;
    }

    /**
     * Linear scan by user id; each entry's getUserId() is dereferenced directly, so the list must
     * hold no entries without an id.
     */
    private boolean containUser(List<RCCallUser> hangupList, String userId) {
        boolean ret = false;
        for (RCCallUser callUser : hangupList) {
            if (callUser.getUserId().equals(userId)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * 每隔30s用服务器数据更新一次本地数据。
     */
    public void pullKvMsgToUpdateCallSessionEvery30s(String callId, String callData, RCCallClientImpl mCallClient) {
        CallReportUtil.libStatus("CallProcessLog",
                "desc", "pullKvMsgToUpdateCallSessionEvery30s()");

        try {
            JSONObject pullKvMsgDataObj = new JSONObject(callData);
            this.mInviteUserInfo = new InviteUserInfoImpl(pullKvMsgDataObj);
            // A missing callType reads as 0 through optInt, so it maps to PRIVATE; any other
            // number means GROUP. mediaType works the same way: 0, or missing, is AUDIO and
            // anything else is VIDEO.
            this.mCallType = pullKvMsgDataObj.optInt("callType") == 0
                    ? RCCallType.PRIVATE : RCCallType.GROUP;
            this.mMediaType = pullKvMsgDataObj.optInt("mediaType") == 0
                    ? RCRTCMediaType.AUDIO : RCRTCMediaType.VIDEO;
            this.mSecretChat = new RCSecretChat(pullKvMsgDataObj);
            this.mCallSessionStatus = RCCallSessionStatus
                    .getCallSessionStatus(pullKvMsgDataObj.optInt("callStatus", -1));
            this.mCallingUserId = pullKvMsgDataObj.optString("callingUserId");
            // The raw extra string goes to GroupCallExtraManager for each remote user whose state
            // changed; mExtra itself is not overwritten here.
            String extra = pullKvMsgDataObj.optString("extra");
            JSONArray callDialogEntitys = pullKvMsgDataObj.optJSONArray("callDialogEntitys");
            // A missing callDialogEntitys array gives a size of 0, so the dialog loop at the end
            // does nothing.
            int callDialogEntitysSize = callDialogEntitys != null ? callDialogEntitys.length() : 0;

            JSONArray callSessionUsersArray = pullKvMsgDataObj.optJSONArray("callSessionUsers");
            // An empty or missing user array is only logged; processing continues with a length of
            // 0, so no user events are sent.
            if (callSessionUsersArray == null || callSessionUsersArray.length() == 0) {
                CallReportUtil.libError("CallProcessLog",
                        "callId|value|desc", callId, callData, "pullKvMsgToUpdateCallSessionEvery30s(). callSessionUsers is empty");
            }

            int callSessionUsersArrayLength = 0;
            if (callSessionUsersArray != null) {
                callSessionUsersArrayLength = callSessionUsersArray.length();
            }

            //服务器数据中是否包含当前用户
            boolean isContainSelfUserInfo = false;
            for (int i = 0; i < callSessionUsersArrayLength; i++) {
                JSONObject callUserObj = callSessionUsersArray.getJSONObject(i);
                String tempUserId = callUserObj.optString("userId");
                if (TextUtils.equals(tempUserId, IMManager.getInstance().getCurrentUserId())) {
                    isContainSelfUserInfo = true;
                    break;
                }
            }

            RCCallUserImpl localCallUser = null;
            // Second pass: the current user's record becomes localCallUser; every other record is
            // compared with the cache or added to it.
            for (int i = 0; i < callSessionUsersArrayLength; i++) {
                JSONObject callUserObj = callSessionUsersArray.getJSONObject(i);
                String tempUserId = callUserObj.optString("userId");
                if (TextUtils.equals(tempUserId, IMManager.getInstance().getCurrentUserId())) {
                    // If the current user appears more than once, the last record wins, and it is
                    // reported once after the loop.
                    localCallUser = new RCCallUserImpl(callUserObj);
                } else {
                    RCCallUserSessionStatus serverCallUserSessionStatus = RCCallUserSessionStatus
                            .getCallUserSessionStatus(callUserObj.optInt("sessionStatus", -1));
                    boolean isFind = false;
                    //从本地缓存中比较 CallSessionUser
                    for (RCCallUser callUser : mCallUserArrayList) {
                        if (!TextUtils.equals(callUser.getUserId(), tempUserId)) {
                            continue;
                        }
                        isFind = true;
                        // On a status mismatch the event carries the server status but the cached
                        // end reason; the cached entry itself is not changed in this branch.
                        if (serverCallUserSessionStatus != callUser.getUserSessionStatus()) {

                            CallReportUtil.libStatus("CallProcessLog",
                                    "callId|userId|serverUserStatus|endCallReason|desc"
                                            , callId
                                            , tempUserId
                                            , serverCallUserSessionStatus.getValue()
                                            , callUser.getEndCallReason().name()
                                            , "pullKvMsgToUpdateCallSessionEvery30s(). User status is inconsistent");

                            GroupCallExtraManager.getInstance().parsePUllKvRemoteUserStateChangeExtra(extra, callId, tempUserId,
                                    serverCallUserSessionStatus, callUser.getEndCallReason());
                            CallUtils.sendReceiveUserStatusChangeEvent(mCallClient, callId,
                                    tempUserId, serverCallUserSessionStatus.getValue(), callUser.getEndCallReason(),
                                    isContainSelfUserInfo);
                        }
                    }
                    // A remote user absent from the cache is added. Its end reason comes from the
                    // top-level sysStatus field, with -1 when absent, and its target info from the
                    // top-level targetId and targetType, not from the user record.
                    if (!isFind) {
                        //把 CallReason 转换成真实的 CallSessionUser 的结束原因。
                        RCCallReason endCallReason = RCCallReason.valueOf(pullKvMsgDataObj
                                .optInt("sysStatus", -1));
                        String myTargetId = pullKvMsgDataObj.optString("targetId");
                        int myTargetType = pullKvMsgDataObj.optInt("targetType");
                        RCCallUserImpl callUser = new RCCallUserImpl(tempUserId,
                                serverCallUserSessionStatus, endCallReason,
                                new RCTargetInfo(myTargetId, RCTargetType.setValue(myTargetType)));
                        mCallUserArrayList.add(callUser);

                        CallReportUtil.libStatus("CallProcessLog",
                                "callId|userId|serverUserStatus|endCallReason|desc"
                                        , callId
                                        , tempUserId
                                        , serverCallUserSessionStatus.getValue()
                                        , endCallReason.name()
                                        , "pullKvMsgToUpdateCallSessionEvery30s(). user not found");

                        GroupCallExtraManager.getInstance().parsePUllKvRemoteUserStateChangeExtra(extra, callId,
                                tempUserId, serverCallUserSessionStatus, endCallReason);
                        CallUtils.sendReceiveUserStatusChangeEvent(mCallClient, callId,
                                tempUserId, serverCallUserSessionStatus.getValue(), endCallReason,
                                isContainSelfUserInfo);
                    }
                }
            }

            // The local user's change is reported only after all remote users are processed, and
            // only if the snapshot contained the current user.
            if (localCallUser != null) {
                CallUtils.localUserStatusChange(mCallClient, callId, localCallUser);
            }

            //下发dialog消息
            if (callDialogEntitysSize > 0 && callDialogEntitys != null) {
                for (int i = 0; i < callDialogEntitysSize; i++) {
                    JSONObject callDialog = callDialogEntitys.optJSONObject(i);
                    if (callDialog == null) {
                        continue;
                    }
                    CallUtils.dialogDownCall(mCallClient, callDialog.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog",
                    "key|value|desc", "pullKvMsgEvery30s", callData, e);
        }
    }

    /**
     * Applies a network compensation payload. Unlike the periodic pull, it updates only the
     * overall status, sends status-change events, and reports the local user; it never adds users
     * to the cache and never forwards extras or dialogs.
     */
    public void receiveNetworkCompensationToUpdateCallSession(String callId, String callData,
            RCCallClientImpl mCallClient) {
        try {
            JSONObject pullKvMsgDataObj = new JSONObject(callData);
            // 缺少 callStatus 时抛出异常
            pullKvMsgDataObj.getInt("callStatus");
            this.mCallSessionStatus = RCCallSessionStatus
                    .getCallSessionStatus(pullKvMsgDataObj.optInt("callStatus", -1));
            JSONArray callSessionUsersArray = pullKvMsgDataObj.optJSONArray("callSessionUsers");
            if (callSessionUsersArray == null || callSessionUsersArray.length() == 0) {
                CallReportUtil.libError("networkCompensationData",
                        "callId|value|desc", callId, callData, "receiveNetworkCompensationMainLineProcess(). callSessionUsers is empty");
            }

            int callSessionUsersArrayLength = 0;
            if (callSessionUsersArray != null) {
                callSessionUsersArrayLength = callSessionUsersArray.length();
            }

            //服务器数据中是否包含当前用户
            boolean isContainSelfUserInfo = false;
            // Same self-presence pre-scan as in the pull method, so the flag is known before any
            // remote event is sent.
            for (int i = 0; i < callSessionUsersArrayLength; i++) {
                JSONObject callUserObj = callSessionUsersArray.getJSONObject(i);
                String tempUserId = callUserObj.optString("userId");
                if (TextUtils.equals(tempUserId, IMManager.getInstance().getCurrentUserId())) {
                    isContainSelfUserInfo = true;
                    break;
                }
            }

            RCCallUserImpl localCallUser = null;
            for (int i = 0; i < callSessionUsersArrayLength; i++) {
                JSONObject callUserObj = callSessionUsersArray.getJSONObject(i);
                String tempUserId = callUserObj.optString("userId");
                if (TextUtils.equals(tempUserId, IMManager.getInstance().getCurrentUserId())) {
                    localCallUser = new RCCallUserImpl(callUserObj);
                } else {
                    RCCallUserSessionStatus serverCallUserSessionStatus = RCCallUserSessionStatus
                            .getCallUserSessionStatus(callUserObj.optInt("sessionStatus", -1));
                    boolean isFind = false;
                    //从本地缓存中比较 CallSessionUser
                    for (RCCallUser callUser : mCallUserArrayList) {
                        if (!TextUtils.equals(callUser.getUserId(), tempUserId)) {
                            continue;
                        }
                        isFind = true;
                        if (serverCallUserSessionStatus != callUser.getUserSessionStatus()) {

                            CallReportUtil.libStatus("networkCompensationData",
                                    "callId|userId|serverUserStatus|endCallReason|desc"
                                            , callId
                                            , tempUserId
                                            , serverCallUserSessionStatus.getValue()
                                            , callUser.getEndCallReason().name()
                                            , "receiveNetworkCompensationToUpdateCallSession(). User status is inconsistent");

                            CallUtils.sendReceiveUserStatusChangeEvent(mCallClient, callId,
                                    tempUserId, serverCallUserSessionStatus.getValue(), callUser.getEndCallReason(),
                                    isContainSelfUserInfo);
                        }
                    }
                    // A remote user missing from the cache is only logged with the
                    // sysStatus-derived reason; no entry is created and no event is sent.
                    if (!isFind) {
                        //把 CallReason 转换成真实的 CallSessionUser 的结束原因。
                        RCCallReason endCallReason = RCCallReason.valueOf(pullKvMsgDataObj
                                .optInt("sysStatus", -1));

                        CallReportUtil.libStatus("networkCompensationData",
                                "callId|userId|serverUserStatus|endCallReason|desc"
                                        , callId
                                        , tempUserId
                                        , serverCallUserSessionStatus.getValue()
                                        , endCallReason.name()
                                        , "receiveNetworkCompensationToUpdateCallSession(). user not found");
                    }
                }
            }

            if (localCallUser != null) {
                CallUtils.localUserStatusChange(mCallClient, callId, localCallUser);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CallReportUtil.libError("networkCompensationData",
                    "callId|json|desc", callId, callData, "receiveNetworkCompensationToUpdateCallSession()." + e);
        }
    }

    @Override
    public String getSyncData() {
        return mSyncData;
    }

    /**
     * Empty session: the id is empty, the user list is a fresh empty list, the status is NONE and
     * the other fields keep their defaults.
     */
    public CallSessionImpl() {
        mCallId = "";
    }

    /**
     * Unpacks a wrapper whose slots run, in fixed order, through id, invite user, call type, media
     * type, secret chat, extra, user list, calling user, push flag, call status and sync data in
     * slots 0 to 10. Each slot is cast to the expected type, so any other order fails at runtime.
     */
    public CallSessionImpl(MsgObjectWraper msgObjectWraper, long callStartTime,
                           long mCallFirstFrameTime, long startCallLocalTime,
                           long activeCallLocalTime, long enCallLocalTime, boolean isSelfHangup) {
        this.mCallId = (String) msgObjectWraper.getData(0);
        this.mInviteUserInfo = (RCInviteUser) msgObjectWraper.getData(1);
        // The int casts unbox the wrapper's objects, so a missing or non-Integer value in slots 2,
        // 3 or 9 throws instead of falling back to a default.
        this.mCallType = RCCallType.setValue((int) msgObjectWraper.getData(2));
        this.mMediaType = RCRTCMediaType.getMediaType((int) msgObjectWraper.getData(3));
        this.mSecretChat = (RCSecretChat) msgObjectWraper.getData(4);
        this.mExtra = (String) msgObjectWraper.getData(5);
        // The wrapper's list is stored directly and not copied, so later changes through either
        // reference are seen by both.
        this.mCallUserArrayList = (List<RCCallUser>) msgObjectWraper.getData(6);
        this.mCallingUserId = (String) msgObjectWraper.getData(7);
        this.isFromPush = (boolean) msgObjectWraper.getData(8);
        this.mCallSessionStatus = RCCallSessionStatus
                .getCallSessionStatus((int) msgObjectWraper.getData(9));
        this.mSyncData = (String) msgObjectWraper.getData(10);
        this.mCallStartTime = callStartTime;
        this.mCallFirstFrameTime = mCallFirstFrameTime;
        this.mStartCallLocalTime = startCallLocalTime;
        this.mActiveCallLocalTime = activeCallLocalTime;
        this.mEndCallLocalTime = enCallLocalTime;
        this.mIsSelfHangup = isSelfHangup;
    }

    /**
     * Field-by-field counterpart of the wrapper constructor; callType, mediaType and callStatus
     * arrive as ints and are mapped to their enums here.
     */
    public CallSessionImpl(String callId, RCInviteUser inviteUserInfo,
            int callType, int mediaType, RCSecretChat secretChat,
            String extra, List<RCCallUser> callUserList, String callingUserId,
            boolean isFromPush, int callStatus, long callStartTime, long mCallFirstFrameTime,
            long startCallLocalTime, long activeCallLocalTime, long enCallLocalTime,
            boolean isSelfHangup, String syncData) {
        mCallId = callId;
        mInviteUserInfo = inviteUserInfo;
        mCallType = RCCallType.setValue(callType);
        mMediaType = RCRTCMediaType.getMediaType(mediaType);
        mSecretChat = secretChat;
        mExtra = extra;
        // callUserList is stored as given, without a copy.
        mCallUserArrayList = callUserList;
        mCallingUserId = callingUserId;
        this.isFromPush = isFromPush;
        mCallSessionStatus = RCCallSessionStatus.getCallSessionStatus(callStatus);
        mCallStartTime = callStartTime;
        this.mCallFirstFrameTime = mCallFirstFrameTime;
        this.mStartCallLocalTime = startCallLocalTime;
        this.mActiveCallLocalTime = activeCallLocalTime;
        this.mEndCallLocalTime = enCallLocalTime;
        this.mIsSelfHangup = isSelfHangup;
        this.mSyncData = syncData;
    }

    /***
     * 发起邀请成功后，增加和更新远端用户信息。
     */
    public void addInviteSuccessRemoteUser(List<RCCallUser> addCallUserList) {
        if (mCallUserArrayList == null || addCallUserList == null) {
            return;
        }
        int size = mCallUserArrayList.size();
        int listSize = addCallUserList.size();
        if (size <= 0 || listSize <= 0) {
            return;
        }

        // Matching indexes are collected first, in ascending order, so the cache is not changed
        // while it is being scanned.
        List<Integer> removeIndexList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (containUser(addCallUserList, mCallUserArrayList.get(i).getUserId())) {
                removeIndexList.add(i);
            }
        }

        int removeIndexListSize = removeIndexList.size();
        if (removeIndexListSize > 0) {
            // 从后往前删除，避免下标偏移
            for (int i = removeIndexListSize - 1; i >= 0; i--) {
                int removeIndex = removeIndexList.get(i);
                // removeIndex is a primitive int, so remove(int) drops by position rather than
                // searching for an Integer object.
                mCallUserArrayList.remove(removeIndex);
            }
        }

        // Added users end up after all the remaining cached users, in the order they were
        // supplied.
        mCallUserArrayList.addAll(addCallUserList);
    }

    /***
     * 发起邀请成功后，增加和更新远端用户信息。
     */
    public void addInviteSuccessRemoteUser(ArrayList<RCUserData> addCallUserList) {
        // The new users are collected apart and appended at the end, so the cache is not changed
        // while it is being scanned.
        ArrayList<RCCallUser> localCallUserList = new ArrayList<>(addCallUserList.size());

        boolean isInside;
        // A user id repeated in addCallUserList is added twice, since each check looks only at the
        // cache, not at users collected in this call.
        for (RCUserData rcUserData : addCallUserList) {
            isInside = false;
            for (RCCallUser localCallUser : mCallUserArrayList) {
                if (TextUtils.equals(rcUserData.getUserId(), localCallUser.getUserId())) {
                    isInside = true;
                    break;
                }
            }

            if (!isInside) {
                RCCallUserImpl callUser = new RCCallUserImpl(rcUserData.getUserId(),
                        RCCallUserSessionStatus.INVITED, RCCallReason.INVITED, rcUserData.getTargetInfo());
                localCallUserList.add(callUser);
            }
        }

        mCallUserArrayList.addAll(localCallUserList);
    }

    public void setCallServerStartTime(long startCallServerTime) {
        mCallServerStartTime = startCallServerTime;
    }

    public long getCallServerStartTime() {
        return mCallServerStartTime;
    }

    public void setCallType(RCCallType mCallType) {
        this.mCallType = mCallType;
    }

    public void setStartCallLocalTime(long startCallLocalTime) {
        mStartCallLocalTime = startCallLocalTime;
    }
    public void setActiveCallLocalTime(long activeCallLocalTime) {
        mActiveCallLocalTime = activeCallLocalTime;
    }
    public void setCallFirstFrameTime(long callFirstFrameTime) {this.mCallFirstFrameTime = callFirstFrameTime;}
    public void setEndCallLocalTime(long enCallLocalTime) {
        mEndCallLocalTime = enCallLocalTime;
    }

    public void setNeedCompensateHangup(boolean needCompensateHangup) {
        mNeedCompensateHangup = needCompensateHangup;
    }

    public void setIsSelfHangup(boolean isSelfHangup) {
        mIsSelfHangup = isSelfHangup;
    }

    public void setCallStartTime(long callStartTime) {
        mCallStartTime = callStartTime;
    }

    public void setMediaType(RCRTCMediaType mMediaType) {
        this.mMediaType = mMediaType;
    }

    @Override
    public String getCallId() {
        return mCallId;
    }

    @Override
    public RCInviteUser getInviteUser() {
        // Never returns null: a missing invite user becomes a new InviteUserInfoImpl built from
        // two empty strings.
        if (mInviteUserInfo == null) {
            return new InviteUserInfoImpl("", "");
        }
        return mInviteUserInfo;
    }

    @Override
    public RCCallType getCallType() {
        return mCallType;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mMediaType;
    }

    @Override
    public RCSecretChat getSecretChat() {
        // Never returns null: a missing secret chat becomes a fresh RCSecretChat built with false
        // and an empty string.
        if (mSecretChat == null) {
            return new RCSecretChat(false, "");
        }
        return mSecretChat;
    }

    @Override
    public String getExtra() {
        return mExtra;
    }

    @Override
    public List<RCCallUser> getCallUsers() {
        // Returns a new list, so callers can't add to or remove from the cache, though the user
        // objects in it are shared.
        return new ArrayList<>(mCallUserArrayList);
    }

    @Override
    public boolean isFromPush() {
        return isFromPush;
    }

    @Override
    public String getClientCallId() {
        return mClientCallId;
    }

    public void setClientCallId(String mClientCallId) {
        this.mClientCallId = mClientCallId;
    }

    @Override
    public String getCallingUserId() {
        return mCallingUserId;
    }

    @Override
    public RCCallSessionStatus getCallSessionStatus() {
        return mCallSessionStatus;
    }

    /**
     * Every status change goes to the process log with the call id and the new status name.
     */
    public void setCallSessionStatus(RCCallSessionStatus callSessionStatus) {
        mCallSessionStatus = callSessionStatus;

        // mCallSessionStatus.name() is called with no null check here, unlike in toString.
        CallReportUtil.libStatusPrint("CallProcessLog",
                "callId|desc", mCallId, "setCallSessionStatus : " + mCallSessionStatus.name());
    }

    @Override
    public void setVideoView(String userId, RCRTCVideoView videoView) {
        for (RCCallUser callUser : mCallUserArrayList) {
            if (TextUtils.equals(callUser.getUserId(), userId)) {
                callUser.setVideoView(videoView);
                break;
            }
        }
    }

    @Override
    public RCRTCVideoView getVideoView(String userId) {
        for (RCCallUser callUser : mCallUserArrayList) {
            if (TextUtils.equals(callUser.getUserId(), userId)) {
                return callUser.getVideoView();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[ ");
        for (RCCallUser callUser : mCallUserArrayList) {
            builder.append(callUser.toString()).append(" , ");
        }
        builder.append(" ]");
        return "CallSessionImpl{" +
                "callId='" + mCallId + '\'' +
                "mCallSessionStatus='" + (mCallSessionStatus == null ?
                "null" : mCallSessionStatus.name()) + '\'' +
                ", InviteUser='" + (mInviteUserInfo == null ?
                "null" : mInviteUserInfo.toString()) + '\'' +
                ", callType=" + mCallType +
                ", mediaType=" + mMediaType +
                ", SecretChat=" + (mSecretChat == null ?
                "null" : mSecretChat.toString()) +
                ", SyncData=" + mSyncData +
                ", extra='" + mExtra + '\'' +
                ", callUserProfileList=" + builder.toString() + '\'' +
                ", callingUserId=" + mCallingUserId + '\'' +
                ", ClientCallId=" + mClientCallId +
                ", mCallStartTime=" + mCallStartTime +
                ", mCallFirstFrameTime=" + mCallFirstFrameTime +
                ", mStartCallLocalTime=" + mStartCallLocalTime +
                ", mActiveCallLocalTime=" + mActiveCallLocalTime +
                ", mEnCallLocalTime=" + mEndCallLocalTime +
                ", mIsSelfHangup=" + mIsSelfHangup + '\'' +
                '}';
    }
}
