/*
 * Parses one call record from a JSON string into typed fields and exposes them through the
 * RCRecord getters. Numeric codes for call type, media type, session status, user session status
 * and direction are mapped to enums at parse time. The end reason, by contrast, is recomputed from
 * the raw sysStatus code on each request. Parsing happens once in the constructor and there are no
 * setters, so a record reflects only the string it was built from. A parse failure is logged and
 * leaves every field not yet assigned at its initial value.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallDirection;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RCRecordImpl extends RCRecord {

    private String SyncData;
    private int delTag;
    private long endTime;
    private long syncTime;
    /**
     * These initial values (0 for firstFrameTime, -1 for sysStatus) are what remain if parsing
     * stops before the fields are assigned.
     */
    private long firstFrameTime = 0;
    private int duration;
    private int sysStatus = -1;
    private String userId;
    private String callId;
    private String targetId;
    private RCCallType callType;
    private RCRTCMediaType mediaType;
    private RCSecretChat secretChat;
    private String callingUserId;
    private long startTime;
    private RCCallSessionStatus callSessionStatus;
    private RCCallUserSessionStatus callUserSessionStatus;
    private long crtTime;
    private RCCallDirection callDir;
    /**
     * Filled only by the constructor. It starts empty, so getCallUserIds never returns null, even
     * when the array is absent or parsing fails.
     */
    private final List<String> callUserIds = new ArrayList<>();


    public RCRecordImpl(String jsonStr){

        try {

            // The JSONObject constructor throws JSONException on malformed text. The opt lookups
            // below return defaults for missing keys instead of throwing.
            JSONObject jsonObject = new JSONObject(jsonStr);
            this.callId = jsonObject.optString("callId");
            this.userId = jsonObject.optString("userId");
            this.targetId = jsonObject.optString("targetId");
            // Missing codes default to -1 before the enum lookups, keeping an absent key distinct
            // from code 0.
            int callType = jsonObject.optInt("callType", -1);
            int mediaType = jsonObject.optInt("mediaType", -1);
            // RCSecretChat reads its own values from the same JSON object.
            this.secretChat = new RCSecretChat(jsonObject);
            // The innerExtra key is what getSyncData later returns.
            this.SyncData = jsonObject.optString("innerExtra");
            this.callType = RCCallType.setValue(callType);
            this.mediaType = RCRTCMediaType.getMediaType(mediaType);
            this.callingUserId = jsonObject.optString("callingUserId");
            // The times use optLong without a default, so a missing time reads as 0.
            this.startTime = jsonObject.optLong("startTime");
            this.endTime = jsonObject.optLong("endTime");
            // Like the -1 defaults around it, a missing sysStatus is read as -1, matching the
            // field's initial value.
            this.sysStatus = jsonObject.optInt("sysStatus", -1);
            this.duration = jsonObject.optInt("duration", -1);
            this.callSessionStatus = RCCallSessionStatus.getCallSessionStatus(jsonObject.optInt("callStatus", -1));
            this.callUserSessionStatus = RCCallUserSessionStatus.getCallUserSessionStatus(jsonObject.optInt("sessionStatus", -1));
            this.crtTime = jsonObject.optLong("crtTime");
            this.syncTime = jsonObject.optLong("syncTime");
            this.callDir = RCCallDirection.getCallDirection(jsonObject.optInt("callDir", -1));
            this.firstFrameTime = jsonObject.optLong("firstFrameTime");
            this.delTag = jsonObject.optInt("delTag",-1);

            // optJSONArray yields null for an absent or non-array value, which leaves the list
            // empty. Otherwise each element is added as a string in array order.
            JSONArray jsonArray=jsonObject.optJSONArray("callUserIds");
            if (jsonArray!=null){
                for (int i=0,length=jsonArray.length();i<length;i++){
                    callUserIds.add(jsonArray.optString(i));
                }
            }

        }catch (JSONException e){
            // The exception is printed and reported together with the raw input, and it is not
            // rethrown, so the caller still receives a partly or wholly unfilled record.
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", "desc|exception|json", "RCRecordImpl", e, jsonStr);
        }
    }

    @Override
    public RCCallDirection getCallDir() {
        return callDir;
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
        return callType;
    }

    @Override
    public List<String> getCallUserIds() {
        // Returns the record's own list rather than a copy.
        return callUserIds;
    }

    @Override
    public RCCallUserSessionStatus getCallUserSessionStatus() {
        return callUserSessionStatus;
    }

    @Override
    public String getCallingUserId() {
        return callingUserId;
    }

    public int getDelTag() {
        return delTag;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public RCCallReason getEndCallReason() {
        // Converted on every call rather than cached. A record without sysStatus, for example,
        // passes -1 through valueOf and convertCallReason each time.
        return CallUtils.convertCallReason(RCCallReason.valueOf(sysStatus));
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public long getFirstFrameTime() {
        return firstFrameTime;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mediaType;
    }

    @Override
    public RCSecretChat getSecretChat() {
        return secretChat;
    }

    @Override
    public long getSessionCreationTime() {
        // Exposes the parsed crtTime value under the session creation name.
        return crtTime;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public String getSyncData() {
        return SyncData;
    }

    @Override
    public long getSyncTime() {
        return syncTime;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String toString(){
        return "RCRecordImpl{" +
                "callId='" + callId + '\'' +
                "SyncData='" + SyncData + '\'' +
                ", userId='" + userId + '\'' +
                ", callType=" + (callType == null ? "null" : callType.name()) +
                ", mediaType=" + (mediaType == null ? "null" : mediaType.name()) +
                ", secretChat=" + secretChat +
                ", callingUserId='" + callingUserId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", duration=" + duration +
                ", callSessionStatus=" + (callSessionStatus == null ? "null" : callSessionStatus.toString()) +
                ", callUserSessionStatus=" + (callUserSessionStatus == null ? "null" : callUserSessionStatus.toString()) +
                ", crtTime=" + crtTime +
                ", syncTime=" + syncTime +
                ", callDir=" + (callDir == null ? "null" : callDir.toString()) +
                ", callUserIds=" + callUserIds.toString() +
                ", delTag=" + delTag +
                ", targetId=" + targetId +
                ", RCEndCallReason=" + RCCallReason.valueOf(sysStatus).name()+
                ", firstFrameTime=" + firstFrameTime +
                '}';
    }
}
