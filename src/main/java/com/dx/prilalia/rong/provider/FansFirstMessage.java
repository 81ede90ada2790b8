/*
 * Carries a persisted message of type "HY:FansFirstMessage" whose payload is a single string,
 * which a provider parses as JSON. encode and the byte-array constructor convert it to and from
 * UTF-8 JSON bytes holding the base fields plus "content". writeToParcel and the Parcel
 * constructor move it between processes, and both handle base info before content. obtain builds a
 * fresh instance from a content string.
 */
package com.dx.prilalia.rong.provider;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.dx.prilalia.rong.fragment.FragmentHelpers;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "HY:FansFirstMessage", flag = MessageTag.ISPERSISTED)
public class FansFirstMessage extends MessageContent {

    private static final String TAG = "FansFirstMessage";

    private String content;

    private FansFirstMessage() {
    }

    /**
     * Null data, a charset failure or malformed JSON leave content null. Failures are logged,
     * never thrown to the caller.
     */
    public FansFirstMessage(byte[] data) {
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
            // Only a present "content" key sets the field; an absent key keeps it null.
            if (jsonObj.has("content"))
                this.content = jsonObj.optString("content");

        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }
    }

    public FansFirstMessage(Parcel in) {
        // Must read base info first and content second, matching writeToParcel exactly.
        super.readFromBaseInfoParcel(in);
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * 构建自定义的 FansFirstMessage 消息
     *
     */
    public static FansFirstMessage obtain(String content) {
        FansFirstMessage model = new FansFirstMessage();
        model.content = content;
        return model;
    }

    /**
     * 将对象序列化为byte数组
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();

        try {
            // A null content makes org.json remove the key, so decoding the bytes gives null
            // content again.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Reached only if UTF-8 encoding throws, so callers of encode can receive null.
        return null;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 将消息写入包。
     *
     * @param dest 写入的包。
     * @param flags 包的便携模式。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, content);
    }

    /**
     * Delegates to the Parcel constructor, so it depends on the same field order.
     */
    public static final Parcelable.Creator<FansFirstMessage> CREATOR = new Parcelable.Creator<FansFirstMessage>() {

        @Override
        public FansFirstMessage createFromParcel(Parcel source) {
            return new FansFirstMessage(source);
        }

        @Override
        public FansFirstMessage[] newArray(int size) {
            return new FansFirstMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
