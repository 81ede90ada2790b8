/*
 * Carries a call record sent as an IM message: call ID, media type, call status, start and sync
 * times, per-user session statuses, an innerExtra string and a secretChat value. The byte[]
 * constructor parses JSON, and encode writes the same keys back. The Parcel constructor and
 * writeToParcel copy the same eight fields in one fixed order. Instances come only from bytes or a
 * Parcel and expose getters only, so fields do not change after construction. getReason picks the
 * current user's own status out of the user list.
 */
package cn.rongcloud.calllib.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.utils.CallReportUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:CallPlusMiss", flag = 0)
public final class RCCallPlusMissCallMessageContent extends MessageContent {

    private static final String TAG =
            RCCallPlusMissCallMessageContent.class.getName();

    private String mCallId;
    /**
     * Starts at -1, but the byte[] constructor overwrites it with optInt, which gives 0 for a
     * missing key; -1 remains only if parsing fails before mediaType is read.
     */
    private int mMediaType = -1;
    private int mCallStatus;
    private long mStartTime;
    private long mSyncTime;
    private int mSecretChat;
    private String mSyncData;
    /**
     * Stays null when the JSON array is empty or parsing stops before it, so callers must check
     * for null as well as for an empty list.
     */
    private List<CallPlusMissCallMessageUser> mCallSessionUsers;

    /**
     * Decodes UTF-8 JSON. The opt reads turn missing keys into "" or 0, but getJSONArray and
     * getString throw, and the catch ends parsing at that point. Fields assigned earlier keep
     * their values, and later ones keep their defaults. For example, JSON without callSessionUsers
     * keeps callId, mediaType, callStatus and both times. It leaves the user list and mSyncData
     * null and mSecretChat 0.
     */
    public RCCallPlusMissCallMessageContent(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{TAG + "->UnsupportedEncodingException-byte[]: " + e.getMessage()});
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            mCallId = jsonObject.optString("callId");
            mMediaType = jsonObject.optInt("mediaType");
            mCallStatus = jsonObject.optInt("callStatus");
            mStartTime = jsonObject.optLong("startTime");
            mSyncTime = jsonObject.optLong("syncTime");
            JSONArray jsonArray = jsonObject.getJSONArray("callSessionUsers");
            if (jsonArray != null && jsonArray.length() > 0) {
                mCallSessionUsers = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws on a non-object element. That abandons the rest of the
                    // array and every field after it, though users already added stay in the list.
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (object != null) {
                        // Unlike CallPlusMissCallMessageUser's JSON constructor, these opt reads
                        // turn a missing userId into "" and a missing status into 0 instead of
                        // dropping the values.
                        String userId= object.optString("userId");
                        int status = object.optInt("sessionStatus");
                        CallPlusMissCallMessageUser user = new CallPlusMissCallMessageUser(userId, status);
                        mCallSessionUsers.add(user);
                    }
                }
            }
            // Read with getString, so a missing innerExtra throws and mSecretChat is left at 0
            // even when the JSON contains it.
            mSyncData = jsonObject.getString("innerExtra");
            mSecretChat = jsonObject.optInt("secretChat");
        } catch (JSONException e) {
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{TAG + "->JSONException-byte[]: " + e.getMessage()});
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the keys the byte[] constructor reads. putOpt omits null values, so a null mCallId or
     * mSyncData drops its key. Decoding such output gives "" for callId, and the missing
     * innerExtra makes secretChat read back as 0.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("callId", mCallId);
            jsonObject.putOpt("mediaType", mMediaType);
            jsonObject.putOpt("callStatus", mCallStatus);
            jsonObject.putOpt("startTime", mStartTime);
            jsonObject.putOpt("syncTime", mSyncTime);
            // callSessionUsers is always written, as an empty array when there are no users, so
            // getJSONArray in the byte[] constructor finds it; an empty array decodes back to a
            // null list.
            JSONArray jsonArray = new JSONArray();
            if (mCallSessionUsers != null && mCallSessionUsers.size() > 0) {
                for (CallPlusMissCallMessageUser user : mCallSessionUsers) {
                    jsonArray.put(user.getJSONObject());
                }
            }
            jsonObject.putOpt("callSessionUsers", jsonArray);
            jsonObject.putOpt("innerExtra", mSyncData);
            jsonObject.putOpt("secretChat", mSecretChat);
        } catch (JSONException e) {
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{TAG + "->encode: " + e.getMessage()});
        }

        try {
            // Returns null only if UTF-8 encoding is unsupported.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{TAG + "->encode->UnsupportedEncodingException: " + e.getMessage()});
        }
        return null;
    }

    public String getCallId() {
        return mCallId;
    }

    public List<CallPlusMissCallMessageUser> getCallSessionUsers() {
        return mCallSessionUsers;
    }

    public int getCallStatus() {
        return mCallStatus;
    }

    public int getMediaType() {
        return mMediaType;
    }

    /**
     * Returns the session status of the first user whose ID equals the current IM user ID. With no
     * users, or no match, it returns RCCallReason.ENDED's value. Example: users [("a",3),("me",5)]
     * with current user "me" gives 5, while current user "b" gives ENDED's value.
     */
    public int getReason() {
        int sessionStatus = RCCallReason.ENDED.getValue();
        if (mCallSessionUsers == null || mCallSessionUsers.size() == 0) {
            return sessionStatus;
        }
        for (CallPlusMissCallMessageUser user : mCallSessionUsers) {
            if (!TextUtils.equals(user.getUserId(), RongCoreClient.getInstance().getCurrentUserId())) {
                continue;
            }
            sessionStatus = user.getSessionStatus();
            break;
        }
        return sessionStatus;
    }

    public int getSecretChat() {
        return mSecretChat;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public String getSyncData() {
        return mSyncData;
    }

    public long getSyncTime() {
        return mSyncTime;
    }

    public static final Parcelable.Creator<RCCallPlusMissCallMessageContent> CREATOR = new Parcelable.Creator<RCCallPlusMissCallMessageContent>() {
        @Override
        public RCCallPlusMissCallMessageContent createFromParcel(Parcel in) {
            return new RCCallPlusMissCallMessageContent(in);
        }

        @Override
        public RCCallPlusMissCallMessageContent[] newArray(int size) {
            return new RCCallPlusMissCallMessageContent[size];
        }
    };

    /**
     * Reads the eight fields in exactly the order writeToParcel writes them; changing one side
     * alone misaligns every later field.
     */
    public RCCallPlusMissCallMessageContent(Parcel in) {
        mCallId = ParcelUtils.readFromParcel(in);
        mMediaType = ParcelUtils.readIntFromParcel(in);
        mCallStatus = ParcelUtils.readIntFromParcel(in);
        mStartTime = ParcelUtils.readLongFromParcel(in);
        mSyncTime = ParcelUtils.readLongFromParcel(in);
        mCallSessionUsers = ParcelUtils.readListFromParcel(in, CallPlusMissCallMessageUser.class);
        mSyncData = ParcelUtils.readFromParcel(in);
        mSecretChat = ParcelUtils.readIntFromParcel(in);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[ ");
        // Each user is followed by ", ", so two users print as "[ u1, u2,  ]".
        if (mCallSessionUsers != null && mCallSessionUsers.size() > 0) {
            for (CallPlusMissCallMessageUser user : mCallSessionUsers) {
                builder.append(user.toString());
                builder.append(", ");
            }
        }
        builder.append(" ]");
        return "RCCallPlusMissCallMessageContent{" + "CallId='" + mCallId + '\'' + ", MediaType="
               + mMediaType + ", CallStatus=" + mCallStatus + ", StartTime=" + mStartTime
               + ", SyncTime=" + mSyncTime + ", mSyncData=" + mSyncData + ", mSecretChat=" + mSecretChat + ", CallSessionUsers=" + builder.toString() + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, mCallId);
        ParcelUtils.writeToParcel(dest, Integer.valueOf(mMediaType));
        ParcelUtils.writeToParcel(dest, Integer.valueOf(mCallStatus));
        ParcelUtils.writeToParcel(dest, Long.valueOf(mStartTime));
        ParcelUtils.writeToParcel(dest, Long.valueOf(mSyncTime));
        ParcelUtils.writeListToParcel(dest, mCallSessionUsers);
        ParcelUtils.writeToParcel(dest, mSyncData);
        ParcelUtils.writeToParcel(dest, Integer.valueOf(mSecretChat));
    }
}
