/*
 * Carries a persisted message of type "HY:FollowerExpire" whose payload is a single string. It
 * round-trips through two formats. encode writes the base message JSON plus "content" as UTF-8
 * bytes, and the byte-array constructor parses them back. writeToParcel writes base info and then
 * content, in the order the Parcel constructor reads them. obtain builds a fresh instance holding
 * a given content string.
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

@MessageTag(value = "HY:FollowerExpire", flag = MessageTag.ISPERSISTED)
public class FansExpMessage extends MessageContent {

    private static final String TAG = "FansExpMessage";

    private String content;

    private FansExpMessage() {
    }

    /**
     * Null data, a charset failure or invalid JSON all leave content null. Failures are logged,
     * not thrown.
     */
    public FansExpMessage(byte[] data) {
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
            // A missing "content" key leaves the field null rather than empty.
            if (jsonObj.has("content"))
                this.content = jsonObj.optString("content");

        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }
    }

    public FansExpMessage(Parcel in) {
        // Base info is read before content, mirroring writeToParcel; changing the order on one
        // side alone misreads the parcel.
        super.readFromBaseInfoParcel(in);
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * 构建自定义的 FansExpMessage 消息
     *
     */
    public static FansExpMessage obtain(String content) {
        FansExpMessage model = new FansExpMessage();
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
            // org.json drops a key put with a null value, so a null content is encoded without
            // "content" and decodes back to null.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Null is returned only when UTF-8 is reported as unsupported.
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
     * Rebuilds instances through the Parcel constructor, which reads fields in write order.
     */
    public static final Parcelable.Creator<FansExpMessage> CREATOR = new Parcelable.Creator<FansExpMessage>() {

        @Override
        public FansExpMessage createFromParcel(Parcel source) {
            return new FansExpMessage(source);
        }

        @Override
        public FansExpMessage[] newArray(int size) {
            return new FansExpMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
