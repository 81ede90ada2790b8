/*
 * Immutable user entry made of a user ID, optional target info and an organization ID, whose
 * getJsonObject builds a fresh JSON object on each call.
 */
package cn.rongcloud.calllib.api;

import android.text.TextUtils;

import cn.rongcloud.calllib.utils.CallReportUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RCUserData {
    private final String       mUserId;
    private final RCTargetInfo mTargetInfo;
    private final String       mOrgId;

    public RCUserData(String userId, RCTargetInfo targetInfo, String orgId) {
        this.mUserId     = userId;
        this.mTargetInfo = targetInfo;
        this.mOrgId      = orgId;
    }

    public JSONObject getJsonObject() {
        JSONObject dataJson = new JSONObject();
        try {
            // putOpt skips null values, so a null user ID or target ID leaves that key out instead
            // of writing JSON null.
            dataJson.putOpt("userId", mUserId);
            if (mTargetInfo != null) {
                dataJson.putOpt("targetId", mTargetInfo.getTargetId());
                if (mTargetInfo.getTargetType() != null) {
                    dataJson.putOpt("targetType", mTargetInfo.getTargetType().getValue());
                }
                // orgId sits inside the target-info check, so it is written only when target info
                // exists and orgId is non-empty.
                if (!TextUtils.isEmpty(mOrgId)) {
                    dataJson.putOpt("orgId", mOrgId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException is logged and reported, and the partly filled object is still
            // returned, so callers never see the exception.
            CallReportUtil.libError("CallProcessLog", "desc|exception",
                                    new Object[] {"RCUserData", e});
        }
        return dataJson;
    }

    public String getOrgId() {
        return mOrgId;
    }

    public RCTargetInfo getTargetInfo() {
        return mTargetInfo;
    }

    public String getUserId() {
        return mUserId;
    }

    @Override
    public String toString() {
        return "RCUserData{" +
                "UserId='" + mUserId + '\'' +
                ", TargetInfo=" + (mTargetInfo == null ? "null" : mTargetInfo.toString()) +
                '}';
    }
}
