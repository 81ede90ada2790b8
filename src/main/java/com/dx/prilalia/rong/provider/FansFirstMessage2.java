/*
 * Carries a persisted message of type "HY:AddFollower" holding one string, which a provider parses
 * as JSON. Bytes round-trip through encode and the byte-array constructor as UTF-8 JSON, with base
 * fields plus "content". Parcels round-trip through writeToParcel and the Parcel constructor, and
 * both handle base info first, then content. obtain creates an instance directly from a content
 * string.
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

@MessageTag(value = "HY:AddFollower", flag = MessageTag.ISPERSISTED)
public class FansFirstMessage2 extends MessageContent {

    private static final String TAG = "FansFirstMessage2";

    private String content;

    private FansFirstMessage2() {
    }

    /**
     * Each failure path returns early or logs and leaves content null. Null data, a charset error
     * and invalid JSON never throw out of the constructor.
     */
    public FansFirstMessage2(byte[] data) {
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
            // Only a present "content" key sets the field; without it content stays null.
            if (jsonObj.has("content"))
                this.content = jsonObj.optString("content");

        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }
    }

    public FansFirstMessage2(Parcel in) {
        // The read order, base info then content, has to match writeToParcel or the content is
        // read from the wrong position.
        super.readFromBaseInfoParcel(in);
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * 构建自定义的 FansFirstMessage2 消息
     *
     */
    public static FansFirstMessage2 obtain(String content) {
        FansFirstMessage2 model = new FansFirstMessage2();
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
            // org.json removes a key put with null, so a null content is omitted and later decodes
            // back as null.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Null comes back only when the UTF-8 conversion throws.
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
     * Creates instances through the Parcel constructor, so it shares that constructor's field
     * order.
     */
    public static final Parcelable.Creator<FansFirstMessage2> CREATOR = new Parcelable.Creator<FansFirstMessage2>() {

        @Override
        public FansFirstMessage2 createFromParcel(Parcel source) {
            return new FansFirstMessage2(source);
        }

        @Override
        public FansFirstMessage2[] newArray(int size) {
            return new FansFirstMessage2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
