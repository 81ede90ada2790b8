/*
 * Carries a call record as an IM message whose own payload is a single content string, stored and
 * counted as unread under the tag "HY:Call". The byte constructor decodes UTF-8 JSON, lets the
 * base class read its shared fields, then picks up "content", and encode reverses this starting
 * from the base JSON object. The Parcel constructor and writeToParcel must keep the same order,
 * base info first and content second, or fields land in the wrong slots. New messages come from
 * obtain, since the no-argument constructor is private.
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
 * Description: 通话消息
 */
@MessageTag(value = "HY:Call", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HYCallMessage extends MessageContent {
    private static final String TAG = "HYCallMessage";
    private String content;

    public HYCallMessage(byte[] data) {
        // A null payload leaves every field at its default, so content stays null.
        if (data != null) {
            String jsonStr = null;
            try {
                jsonStr = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "UnsupportedEncodingException ", e);
            }

            // Reached only when the UTF-8 decode threw; the message is then left empty instead of
            // failing construction.
            if (jsonStr == null) {
                Log.e(TAG, "jsonStr is null ");
                return;
            }

            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                super.parseBaseJsonObject(jsonObj);
                // A missing key leaves content null rather than an empty string.
                if (jsonObj.has("content"))
                    this.setContent(jsonObj.optString("content"));

            } catch (JSONException e) {
                // Malformed JSON is only logged, so construction still completes with whatever was
                // set before the failure.
                FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
            }
        }
    }

    public HYCallMessage(Parcel in) {
        //认为携带基本部分数据
        super.readFromBaseInfoParcel(in);
        this.setContent(ParcelUtils.readFromParcel(in));
    }


    private HYCallMessage() {
    }

    public static HYCallMessage obtain(String content) {
        HYCallMessage msg = new HYCallMessage();
        msg.setContent(content);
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
            // With org.json, putting a null value removes the key, so a null content is simply
            // absent and decodes back to null.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        // Null is returned only when UTF-8 is reported unsupported.
        return null;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Routes unparcelling to the Parcel constructor, which must mirror writeToParcel.
     */
    public static final Creator<HYCallMessage> CREATOR = new Creator<HYCallMessage>() {
        @Override
        public HYCallMessage createFromParcel(Parcel parcel) {
            return new HYCallMessage(parcel);
        }

        @Override
        public HYCallMessage[] newArray(int size) {
            return new HYCallMessage[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //先写入基类信息
        super.writeToBaseInfoParcel(dest);

        ParcelUtils.writeToParcel(dest, this.getContent());
    }
}
