/*
 * Holds the summary of a finished call as an IM message and turns it into and out of JSON bytes
 * and Android Parcels. There are three ways to fill it: the all-field constructor, the JSON
 * constructor that reads what encode writes, and the Parcel constructor that reads what
 * writeToParcel writes. JSON keys and Parcel order must stay the same on both sides, or fields end
 * up in the wrong place. getCallPlusEndCallReason combines the per-user session list with the
 * stored end reason to decide which reason to report. getEncryption and getMediaType turn raw ints
 * into API objects.
 */
package cn.rongcloud.callplus.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.im.CallPlusMissCallMessageUser;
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

@MessageTag(value = "RC:CallPlusSummary", flag = 1)
public final class RCCallPlusSummaryMessageContent extends MessageContent {

    private static final String TAG = RCCallPlusSummaryMessageContent.class.getName();
    private              String mCallId;
    private              String mCallerUserId;
    private              String mTargetId;
    /**
     * -1 means no media type was set, for example when JSON decoding failed before this key;
     * getMediaType returns null for it.
     */
    private              int    mMediaType     = -1;
    private              int    mEndCallReason = -1;
    private              long   mCallStartTime;
    private              long   mFirstFrameTime;
    private              long   mEndTime;
    /**
     * Only 1 means encrypted; getEncryption treats every other value as not encrypted.
     */
    private              int    mSecretChat;
    private              String mSyncData;
    private              String mSecretKey;
    /**
     * Stays null after JSON decoding if the array is missing or empty, because only a non-empty
     * array creates the list.
     */
    private List<CallPlusMissCallMessageUser> mCallSessionUsers;

    /**
     * Stores each argument as given; the list reference is kept, not copied, so later changes to
     * the caller's list show through getCallSessionUsers.
     */
    public RCCallPlusSummaryMessageContent(String callId, String callerUserId, String targetId, int mediaType, int endCallReason, long callStartTime, long firstFrameTime, long endTime, int secretChat, String syncData, String secretKey, List<CallPlusMissCallMessageUser> callSessionUsers) {
        mCallId = callId;
        mCallerUserId = callerUserId;
        mTargetId = targetId;
        mMediaType = mediaType;
        mEndCallReason = endCallReason;
        mCallStartTime = callStartTime;
        mFirstFrameTime = firstFrameTime;
        mEndTime = endTime;
        mSecretChat = secretChat;
        mSyncData = syncData;
        mSecretKey = secretKey;
        mCallSessionUsers = callSessionUsers;
    }

    public RCCallPlusSummaryMessageContent(byte[] data) {
        super();
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            /**
             * 这里的编码是正确的,不可能走到这里
             */
            CallReportUtil.libError("RCCallPlusSummaryMessageContent", "desc",
                    new Object[]{TAG + "->UnsupportedEncodingException-byte[]: " + e.getMessage()});
        }

        // getString, getInt, getLong and getJSONArray throw on a missing key, and the catch below
        // ends parsing there. Fields read before the failure keep their values, and later ones
        // keep their defaults: media type and end reason -1, times 0, strings and list null.
        try {
            JSONObject json = new JSONObject(jsonStr);
            mCallId = json.getString("callId");
            mCallerUserId = json.getString("callingUserId");
            mTargetId = json.getString("targetId");
            mMediaType = json.getInt("mediaType");
            mEndCallReason = json.getInt("endCallReason");
            mCallStartTime = json.getLong("callStartTime");
            mFirstFrameTime = json.getLong("firstFrameTime");
            mEndTime = json.getLong("endTime");
            mSecretChat = json.getInt("secretChat");
            mSyncData = json.getString("innerExtra");
            mSecretKey = json.getString("secretChatKey");
            JSONArray array = json.getJSONArray("callSessionUsers");
            if (array != null && array.length() > 0) {
                // Sized to the array length; entries that are skipped leave the list shorter than
                // the array.
                mCallSessionUsers = new ArrayList<>(array.length());
                for (int i = 0;i < array.length();i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    if (jsonObject == null) {
                        continue;
                    }
                    // optString and optInt return an empty string and 0 for a missing key, so an
                    // entry without them still adds a user instead of aborting the decode.
                    String userId = jsonObject.optString("userId");
                    int status = jsonObject.optInt("sessionStatus");
                    mCallSessionUsers.add(new CallPlusMissCallMessageUser(userId, status ));
                }
            }
        } catch (JSONException e) {
            CallReportUtil.libError("RCCallPlusSummaryMessageContent", "desc",
                    new Object[]{TAG + "->JSONException-byte[]: " + e.getMessage()});
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field
     * needs the same change in both methods.
     */
    public RCCallPlusSummaryMessageContent(Parcel in) {

        mCallId = ParcelUtils.readFromParcel(in);
        mCallerUserId = ParcelUtils.readFromParcel(in);
        mTargetId = ParcelUtils.readFromParcel(in);
        mMediaType = ParcelUtils.readIntFromParcel(in);
        mEndCallReason = ParcelUtils.readIntFromParcel(in);
        mCallStartTime = ParcelUtils.readLongFromParcel(in);
        mFirstFrameTime = ParcelUtils.readLongFromParcel(in);
        mEndTime = ParcelUtils.readLongFromParcel(in);
        mSecretChat = ParcelUtils.readIntFromParcel(in);
        mSyncData = ParcelUtils.readFromParcel(in);
        mSecretKey = ParcelUtils.readFromParcel(in);
        mCallSessionUsers = ParcelUtils.readListFromParcel(in, CallPlusMissCallMessageUser.class);
    }

    /**
     * Writes every field under the same keys the JSON constructor reads, so the output decodes
     * back into an equal summary.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();

        try {
            // putOpt skips null values, so a null string field is left out of the JSON completely
            // instead of being written as null.
            json.putOpt("callId", mCallId);
            json.putOpt("callingUserId", mCallerUserId);
            json.putOpt("targetId", mTargetId);
            json.putOpt("mediaType", mMediaType);
            json.putOpt("endCallReason", mEndCallReason);
            json.putOpt("callStartTime", mCallStartTime);
            json.putOpt("firstFrameTime", mFirstFrameTime);
            json.putOpt("endTime", mEndTime);
            json.putOpt("secretChat", mSecretChat);
            json.putOpt("innerExtra", mSyncData);
            json.putOpt("secretChatKey", mSecretKey);
            // An empty array is written even when the list is null or empty. Decoding it gives a
            // null list, so an empty list does not survive a round trip.
            JSONArray array  = new JSONArray();
            if (mCallSessionUsers != null && mCallSessionUsers.size() > 0) {
                for (CallPlusMissCallMessageUser user : mCallSessionUsers) {
                    array.put(user.getJSONObject());
                }
            }
            json.putOpt("callSessionUsers", array);
        } catch (JSONException e) {
            CallReportUtil.libError("RCCallPlusSummaryMessageContent", "desc",
                    new Object[]{TAG + "->encode: " + e.getMessage()});
        }

        try {
            // UTF-8 is the same charset the JSON constructor uses to decode.
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            CallReportUtil.libError("RCCallPlusSummaryMessageContent", "desc",
                    new Object[]{TAG + "->encode->UnsupportedEncodingException: " + e.getMessage()});
        }

        // Reached only when the UTF-8 conversion throws; callers then get null instead of bytes.
        return null;
    }

    /**
     * Rebuilds a message through the Parcel constructor, which has to mirror writeToParcel.
     */
    public static final Parcelable.Creator<RCCallPlusSummaryMessageContent> CREATOR = new Parcelable.Creator<RCCallPlusSummaryMessageContent>() {
        @Override
        public RCCallPlusSummaryMessageContent createFromParcel(Parcel source) {
            return new RCCallPlusSummaryMessageContent(source);
        }

        @Override
        public RCCallPlusSummaryMessageContent[] newArray(int size) {
            return new RCCallPlusSummaryMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public String getCallId() {
        return this.mCallId;
    }

    /**
     * 获取通信引擎返回的结束原因
     */
    public Pair<Boolean, RCCallPlusReason> getCallPlusEndCallReason(){
        // The default result is (false, NONE). It is replaced in both branches below, so it only
        // documents the starting state.
        RCCallPlusReason reason = RCCallPlusReason.NONE;
        Pair<Boolean, RCCallPlusReason> pair = Pair.create(false, reason);
        // -2 is a marker meaning that no session entry for another user was found.
        int status = -2;
        if (mCallSessionUsers != null) {
            // Keeps the status of the last entry whose user id differs from the current user. With
            // entries for users A and B seen by user A, B's status is used; with several other
            // users, the later one in the list wins.
            for (int i = 0;i < mCallSessionUsers.size();i++) {
                CallPlusMissCallMessageUser sessionUser = mCallSessionUsers.get(i);
                if (sessionUser != null && !TextUtils.equals(sessionUser.getUserId(), RongCoreClient.getInstance().getCurrentUserId())) {
                    status = sessionUser.getSessionStatus();
                }
            }
        }

        // No other user found, or that user was not answered: the pair is (true, reason from
        // mEndCallReason). Any other status is passed as a code to RCCallPlusReason.valueOf and
        // paired with false.
        if (status == -2 || status == RCCallUserSessionStatus.NO_ANSWER.getValue()) {
            reason = getEndCallReason();
            pair = Pair.create(true, reason);
        } else {
            reason = RCCallPlusReason.valueOf(status);
            pair = Pair.create(false, reason);
        }
        CallReportUtil.libStatus("RCCallPlusSummaryMessageContent", "getCallPlusEndCallReason", new Object[]{pair.toString()});
        return pair;
    }

    /**
     * 音视频消息中参与方session列表
     */
    public List<CallPlusMissCallMessageUser> getCallSessionUsers() {
        return mCallSessionUsers;
    }

    public long getCallStartTime() {
        return this.mCallStartTime;
    }

    public String getCallerUserId() {
        return this.mCallerUserId;
    }

    /**
     * Pairs the on or off flag with the stored key; the key is passed through even when the flag
     * is off.
     */
    public RCCallPlusEncryption getEncryption() {
        return new RCCallPlusEncryption(this.mSecretChat == 1, this.mSecretKey);
    }

    /**
     * Converts the raw code with RCCallPlusReason.valueOf and logs the resulting name each time it
     * is called.
     */
    public RCCallPlusReason getEndCallReason() {
        RCCallPlusReason plusReason = RCCallPlusReason.valueOf(mEndCallReason);
        CallReportUtil.libStatus("RCCallPlusSummaryMessageContent", "getEndCallReason", new Object[]{plusReason.name()});
        return plusReason;
    }

    public long getEndTime() {
        return this.mEndTime;
    }

    public long getFirstFrameTime() {
        return this.mFirstFrameTime;
    }

    /**
     * Returns null for the -1 default instead of passing it on to the media-type lookup.
     */
    public RCCallPlusMediaType getMediaType() {
        if (mMediaType == -1 ) {
            return null;
        }
        return RCCallPlusMediaType.getMediaType(mMediaType);
    }

    public String getSyncData() { return this.mSyncData; }

    public String getTargetId() {
        return this.mTargetId;
    }

    /**
     * Prints every scalar field but leaves out the session user list.
     */
    @Override
    public String toString() {
        return "RCCallPlusSummaryMessageContent{CallId='" + mCallId + "', CallerUserId='" + mCallerUserId + "', TargetId='" + mTargetId + "', MediaType=" + mMediaType + ", EndCallReason=" + mEndCallReason + ", CallStartTime=" + mCallStartTime + ", FirstFrameTime=" + mFirstFrameTime + ", EndTime=" + mEndTime + ", SecretChat=" + mSecretChat + ", SyncData=" + mSyncData + ", SecretKey=" + mSecretKey + '}';
    }

    /**
     * The write order here defines the read order in the Parcel constructor; the list goes last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, mCallId);
        ParcelUtils.writeToParcel(dest, mCallerUserId);
        ParcelUtils.writeToParcel(dest, mTargetId);
        ParcelUtils.writeToParcel(dest, mMediaType);
        ParcelUtils.writeToParcel(dest, mEndCallReason);
        ParcelUtils.writeToParcel(dest, mCallStartTime);
        ParcelUtils.writeToParcel(dest, mFirstFrameTime);
        ParcelUtils.writeToParcel(dest, mEndTime);
        ParcelUtils.writeToParcel(dest, mSecretChat);
        ParcelUtils.writeToParcel(dest, mSyncData);
        ParcelUtils.writeToParcel(dest, mSecretKey);
        ParcelUtils.writeListToParcel(dest, mCallSessionUsers);
    }
}
