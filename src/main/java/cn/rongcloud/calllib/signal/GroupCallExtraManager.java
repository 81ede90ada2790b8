/*
 * Keeps a cache of per-user extra strings for group calls, keyed first by callId and then by
 * userId. Each entry also records the user's session status and call reason. Three parse methods
 * fill the cache from signaling JSON: status-down payloads store any listed user matching the
 * extra's userId, invite payloads store only users whose status is INVITED, and pulled-KV payloads
 * store caller-supplied status and reason. getExtra is the only consumer: it returns an extra only
 * if the stored callId, status and reason all match, and removes the entry once it has been
 * returned.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.signal.bean.CallExtraInfo;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GroupCallExtraManager {

    public static class Holder {
        static GroupCallExtraManager manager = new GroupCallExtraManager();

        private Holder() {}
    }

    public static GroupCallExtraManager getInstance() {
        return Holder.manager;
    }

    /**
     * The private constructor leaves getInstance as the only way to reach the shared cache.
     */
    private GroupCallExtraManager() {}

    // callId -> (userId -> CallExtraInfo)
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, CallExtraInfo>> mConcurrentHashMap = new ConcurrentHashMap<>(5);

    /**
     * Returns "" on any miss or mismatch and leaves the entry in place. On a full match it removes
     * the entry, so a second identical call returns "". For example, if the entry was stored as
     * INVITED/NONE, a call asking for ACCEPTED gets "" and the entry remains.
     */
    public String getExtra(
            String callId, String userId, RCCallUserSessionStatus status, RCCallReason reason) {
        Log.d(
                "GroupCallExtraManager",
                "getExtra-->callId: "
                        + callId
                        + " ,userId: "
                        + userId
                        + " ,status: "
                        + (status == null ? "null" : status.name())
                        + ", reason: "
                        + (reason == null ? "null" : reason.name()));
        ConcurrentHashMap<String, CallExtraInfo> concurrentHashMap =
                mConcurrentHashMap.get(callId);
        // No entry was ever cached for this call, or every parse for it failed before storing.
        if (concurrentHashMap == null) {
            Log.e("GroupCallExtraManager", "getExtra()->callId is not in the cache");
            return "";
        }

        CallExtraInfo callExtraInfo = concurrentHashMap.get(userId);
        if (callExtraInfo == null) {
            Log.e("GroupCallExtraManager", "getExtra()->callExtraInfo is empty");
            return "";
        }

        String extraCallId = callExtraInfo.getCallId();
        // Entries are filed under their own callId, so this check fails only if the stored
        // CallExtraInfo carries a different id than its key.
        if (!TextUtils.equals(callId, extraCallId)) {
            CallReportUtil.libError("CallProcessLog" , "callId|extraCallId|desc" ,
                    callId , extraCallId , "parseStatusDownCall()-->callId error");
            return "";
        }

        RCCallUserSessionStatus extraUserSessionStatus = callExtraInfo.getUserSessionStatus();
        // Compares by identity. A null status matches only a null stored status.
        if (status != extraUserSessionStatus) {
            CallReportUtil.libError("CallProcessLog" , "status|extraUserSessionStatus|desc" ,
                    status == null ? "null" : status.name() , extraUserSessionStatus == null ? "null" :
                            extraUserSessionStatus.name() , "parseStatusDownCall()-->RCCallUserSessionStatus error");
            return "";
        }

        RCCallReason endCallReason = callExtraInfo.getEndCallReason();
        // The log records status values, not reasons, so the mismatching reasons do not appear in
        // it.
        if (reason != endCallReason) {
            Log.e("GroupCallExtraManager", "getExtra()->RCCallReason error");
            CallReportUtil.libError("CallProcessLog" , "status|extraUserSessionStatus|desc" ,
                    status == null ? "null" : status.name() , extraUserSessionStatus == null ? "null" :
                            extraUserSessionStatus.name() , "parseStatusDownCall()-->RCCallReason error");
            return "";
        }
        // Only the user entry is removed. The per-call map remains in the cache even when it
        // becomes empty.
        concurrentHashMap.remove(userId);
        return callExtraInfo.getExtra();
    }

    /**
     * Expects top-level callId, a field named extra that holds a JSON string with userId and extra
     * inside it, and a callSessionUsers array. The inner extra is parsed a second time.
     */
    public void parseStatusDownCall(String extra) {
        try {
            JSONObject jsonObject = new JSONObject(extra);
            String callId = jsonObject.optString("callId");

            JSONObject extraJson = null;
            if (jsonObject.has("extra")) {
                String extraStr = jsonObject.optString("extra");
                // If the extra field is not valid JSON, this throws, and the catch at the end logs
                // the error.
                extraJson = new JSONObject(extraStr);
            }
            // A payload with no extra field stores nothing and logs nothing.
            if (extraJson != null) {
                String userId = extraJson.optString("userId");
                String tempExtra = extraJson.optString("extra");
                if (TextUtils.isEmpty(userId)) {
                    CallReportUtil.libError("CallProcessLog" , "desc" , "parseStatusDownCall()-->extraUserId is empty");
                    return;
                }

                if (TextUtils.isEmpty(tempExtra)) {
                    CallReportUtil.libError("CallProcessLog" , "desc" , "parseStatusDownCall()-->extra is empty");
                    return;
                }

                JSONArray callUsersArray = jsonObject.optJSONArray("callSessionUsers");

                if (callUsersArray == null || callUsersArray.length() <= 0) {
                    CallReportUtil.libError("CallProcessLog" , "desc" , "parseStatusDownCall()-->callSessionUsers is empty");
                    return;
                }

                // Scans every session user. If the same userId appears more than once, the later
                // entry overwrites the earlier one.
                for (int i = 0; i < callUsersArray.length(); i++) {
                    JSONObject userJson = callUsersArray.getJSONObject(i);
                    String tempUserId = userJson.optString("userId");
                    if (TextUtils.equals(userId, tempUserId)) {
                        RCCallUserSessionStatus sessionStatus =
                                RCCallUserSessionStatus.getCallUserSessionStatus(
                                        userJson.optInt("sessionStatus"));
                        // A missing sysStatus becomes -1 before it goes through
                        // RCCallReason.valueOf and CallUtils.convertCallReason.
                        int sysStatus = userJson.optInt("sysStatus", -1);
                        RCCallReason rcCallReason = RCCallReason.valueOf(sysStatus);
                        RCCallReason callStatus = CallUtils.convertCallReason(rcCallReason);
                        CallExtraInfo callExtraInfo =
                                new CallExtraInfo(callId, tempUserId, tempExtra, sessionStatus , callStatus);
                        Log.d("GroupCallExtraManager" , "parseStatusDownCall-->callExtraInfo\uff1a " + callExtraInfo.toString());
                        ConcurrentHashMap<String, CallExtraInfo> concurrentHashMapTemp =
                                mConcurrentHashMap.get(callId);
                        // The first user stored for a call creates that call's inner map. Later
                        // users are added to the existing map.
                        if (concurrentHashMapTemp == null) {
                            ConcurrentHashMap<String, CallExtraInfo> concurrentHashMap =
                                    new ConcurrentHashMap<>(16);
                            concurrentHashMap.put(tempUserId, callExtraInfo);
                            mConcurrentHashMap.put(callId, concurrentHashMap);
                        }else {
                            concurrentHashMapTemp.put(tempUserId , callExtraInfo);
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a non-object array element, ends the loop. Entries already
            // stored stay cached.
            CallReportUtil.libError("CallProcessLog" , "desc" , "parseStatusDownCall()-->exception: " + e.getMessage());
        }
    }

    /**
     * Same payload shape and flow as parseStatusDownCall, but a matching user is cached only while
     * their session status is INVITED.
     */
    public void parsePubInviteCall(String extra) {
        try {
            JSONObject jsonObject = new JSONObject(extra);
            String callId = jsonObject.optString("callId");
            JSONObject extraJson = null;
            if (jsonObject.has("extra")) {
                String extraStr = jsonObject.optString("extra");
                extraJson = new JSONObject(extraStr);
            }
            if (extraJson != null) {
                String userId = extraJson.optString("userId");
                String tempExtra = extraJson.optString("extra");
                if (TextUtils.isEmpty(userId)) {
                    CallReportUtil.libError("CallProcessLog" , "desc" , "parsePubInviteCall()-->extraUserId is empty");
                    return;
                }

                if (TextUtils.isEmpty(tempExtra)) {
                    CallReportUtil.libError("CallProcessLog" , "desc" , "parsePubInviteCall()-->extra is empty");
                    return;
                }

                JSONArray callUsersArray = jsonObject.optJSONArray("callSessionUsers");

                if (callUsersArray == null || callUsersArray.length() <= 0) {
                    CallReportUtil.libError("CallProcessLog" , "desc" , "parsePubInviteCall()-->callSessionUsers is empty");
                    return;
                }

                for (int i = 0; i < callUsersArray.length(); i++) {
                    JSONObject userJson = callUsersArray.getJSONObject(i);
                    String tempUserId = userJson.optString("userId");
                    if (TextUtils.equals(userId, tempUserId)) {
                        RCCallUserSessionStatus sessionStatus =
                                RCCallUserSessionStatus.getCallUserSessionStatus(
                                        userJson.optInt("sessionStatus"));
                        // Users in any other state are skipped, so their extra never reaches
                        // getExtra through this path.
                        if (sessionStatus == RCCallUserSessionStatus.INVITED) {
                            int sysStatus = userJson.optInt("sysStatus", -1);
                            RCCallReason rcCallReason = RCCallReason.valueOf(sysStatus);
                            RCCallReason callStatus = CallUtils.convertCallReason(rcCallReason);
                            CallExtraInfo callExtraInfo =
                                    new CallExtraInfo(
                                            callId, tempUserId, tempExtra, sessionStatus , callStatus);
                            ConcurrentHashMap<String, CallExtraInfo> concurrentHashMapTemp =
                                    mConcurrentHashMap.get(callId);
                            if (concurrentHashMapTemp == null) {
                                ConcurrentHashMap<String, CallExtraInfo> concurrentHashMap =
                                        new ConcurrentHashMap<>(16);
                                concurrentHashMap.put(tempUserId, callExtraInfo);
                                mConcurrentHashMap.put(callId, concurrentHashMap);
                            }else {
                                concurrentHashMapTemp.put(tempUserId , callExtraInfo);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            CallReportUtil.libError("CallProcessLog" , "desc" , "parsePubInviteCall()-->exception: " + e.getMessage());
        }
    }

    /**
     * json is a flat object holding only userId and extra. The callId, status and reason come from
     * the caller, not from the payload.
     */
    public void parsePUllKvRemoteUserStateChangeExtra(
            String json, String callId, String userId, RCCallUserSessionStatus status , RCCallReason reason) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String tempUserId = jsonObject.optString("userId");
            String extra = jsonObject.optString("extra");
            // The payload must belong to the requested user. Otherwise nothing is cached.
            if (!TextUtils.equals(tempUserId, userId)) {
                CallReportUtil.libError("CallProcessLog" , "extraUserId|targetUserId|desc" ,tempUserId , userId,
                        "parsePUllKvRemoteUserStateChangeExtra()-->userid are different");
                return;
            }
            if (TextUtils.isEmpty(extra)) {
                CallReportUtil.libError("CallProcessLog" , "desc" , "parsePUllKvRemoteUserStateChangeExtra()-->extra is empty");
                return;
            }
            // The status and reason stored here are the caller's. A later getExtra must pass the
            // same pair to retrieve this extra.
            CallExtraInfo callExtraInfo =
                    new CallExtraInfo(callId, userId, extra, status , reason);
            Log.d(
                    "GroupCallExtraManager",
                    "parsePUllKvRemoteUserStateChangeExtra-->callExtraInfo\uff1a " + callExtraInfo.toString());
            ConcurrentHashMap<String, CallExtraInfo> concurrentHashMap =
                    mConcurrentHashMap.get(callId);
            // Replaces any earlier entry for this user in the call's map. A new map is created
            // only when the call has none yet.
            if (concurrentHashMap == null) {
                ConcurrentHashMap<String, CallExtraInfo> tempMap = new ConcurrentHashMap<>(16);
                tempMap.put(userId, callExtraInfo);
                mConcurrentHashMap.put(callId, tempMap);
            }else {
                concurrentHashMap.put(userId , callExtraInfo);
            }
        } catch (Exception e) {
            // Malformed input is ignored.
        }
    }
}
