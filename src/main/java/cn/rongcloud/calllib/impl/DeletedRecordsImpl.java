/*
 * Parses a JSON string into the call id and user id of a deleted record and exposes them through
 * the overridden getters; all parsing happens in the constructor, and nothing sets the fields
 * afterwards.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCDeletedRecords;
import cn.rongcloud.calllib.utils.CallReportUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeletedRecordsImpl extends RCDeletedRecords {

    private String callId;
    private String userId;

    public DeletedRecordsImpl(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            callId = jsonObject.optString("callId");
            userId = jsonObject.optString("userId");
        } catch (JSONException e) {
            String funName = "DeletedRecordsImpl";
            e.printStackTrace();
            CallReportUtil.libError(
                    "GroupCallSignal",
                    "desc|desc|json",
                    new Object[]{funName, e, json}
            );
        }
    }

    @Override
    public String getCallId() {
        return callId;
    }

    @Override
    public String getUserId() {
        return userId;
    }
}
