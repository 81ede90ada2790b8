/*
 * Defines a persisted custom chat message type tagged HY:UserIntroMsg carrying a single content
 * string, which FriendInfoMessageProvider reads as JSON describing a user profile. obtain builds
 * an outgoing instance. encode writes the base JSON plus a content key as UTF-8 bytes, and the
 * byte-array constructor parses them back. Parceling goes through CREATOR, writeToParcel and the
 * Parcel constructor, which must keep base info first and content second.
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

@MessageTag(value = "HY:UserIntroMsg", flag = MessageTag.ISPERSISTED)
public class FriendInfoMessage extends MessageContent {
    private static final String TAG = "FriendInfoMessage";
    private String content;

    /**
     * Private, so instances are created through obtain or one of the decoding constructors.
     */
    private FriendInfoMessage() {
    }

    public FriendInfoMessage(byte[] data) {
        // Null data yields an object with no base fields and null content rather than an
        // exception.
        if (data == null) {
            return;
        }

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

            Log.e(TAG, "UnsupportedEncodingException ", e);

        }

        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);

            if (jsonObj.has("content")) {

                // The has check keeps content null when the key is missing. A malformed payload is
                // only logged and leaves content null.
                this.content = jsonObj.optString("content");
            }

        } catch (JSONException e) {

            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }
    }

    public FriendInfoMessage(Parcel in) {


        readFromBaseInfoParcel(in);

        // Mirrors writeToParcel: base info is read first, then content.
        setContent(ParcelUtils.readFromParcel(in));

    }

    public static FriendInfoMessage obtain(String content) {

        FriendInfoMessage model = new FriendInfoMessage();

        model.content = content;


        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("content", content);
        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
            // Callers of encode receive null here rather than an exception, meaning the message
            // has no encoded payload.
            return null;
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final Creator<FriendInfoMessage> CREATOR = new Creator<FriendInfoMessage>() {
        @Override
        public FriendInfoMessage createFromParcel(Parcel source) {
            return new FriendInfoMessage(source);
        }

        @Override
        public FriendInfoMessage[] newArray(int size) {
            return new FriendInfoMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {


        super.writeToBaseInfoParcel(out);

        ParcelUtils.writeToParcel(out, content);

    }
}
