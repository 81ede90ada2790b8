/*
 * Carries an interaction-reservation notice as an IM message stored and counted as unread under
 * the tag "HY:Reservation", with one content string beside the base fields. Bytes are decoded as
 * UTF-8 JSON: the base class reads its fields, then "content" is read, and encode rebuilds the
 * same shape. Parcel reading and writing share one order, base info then content. obtain always
 * stores the literal "{}", so new messages carry an empty JSON object string.
 */
package com.dx.prilalia.rong.provider;

import android.os.Parcel;
import android.util.Log;

import com.dx.prilalia.rong.fragment.FragmentHelpers;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 互动预约消息
 */
@MessageTag(value = "HY:Reservation", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HYHdyyMessage extends MessageContent {
    private static final String TAG = "HYHdyyMessage";
    private String content;


    public HYHdyyMessage(byte[] data) {
        // A null payload yields a message whose content is null.
        if (data != null) {
            String jsonStr = null;
            try {
                jsonStr = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "UnsupportedEncodingException ", e);
            }

            // Only an encoding failure gets here; the message stays empty.
            if (jsonStr == null) {
                Log.e(TAG, "jsonStr is null ");
                return;
            }

            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                super.parseBaseJsonObject(jsonObj);
                // An absent key keeps content null.
                if (jsonObj.has("content"))
                    this.setContent(jsonObj.optString("content"));
            } catch (JSONException e) {
                // Parse errors are logged and swallowed, so a partly filled object is returned.
                FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
            }
        }
    }

    public HYHdyyMessage(Parcel in) {
        //认为携带基本部分数据
        super.readFromBaseInfoParcel(in);
        this.setContent(ParcelUtils.readFromParcel(in));
    }


    private HYHdyyMessage() {
    }

    public static HYHdyyMessage obtain(String target_id) {
        HYHdyyMessage msg = new HYHdyyMessage();
        // The content is fixed at "{}" whatever argument is passed.
        msg.setContent("{}");
        return msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            // A null content drops the key, because org.json removes keys put with null.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Returned only if UTF-8 encoding is reported unsupported.
        return null;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Rebuilds instances through the Parcel constructor, matching writeToParcel's order.
     */
    public static final Creator<HYHdyyMessage> CREATOR = new Creator<HYHdyyMessage>() {
        @Override
        public HYHdyyMessage createFromParcel(Parcel parcel) {
            return new HYHdyyMessage(parcel);
        }

        @Override
        public HYHdyyMessage[] newArray(int size) {
            return new HYHdyyMessage[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //先写入基类信息
        super.writeToBaseInfoParcel(dest);

        // Must stay after the base info to match the Parcel constructor.
        ParcelUtils.writeToParcel(dest, this.getContent());
    }
}
