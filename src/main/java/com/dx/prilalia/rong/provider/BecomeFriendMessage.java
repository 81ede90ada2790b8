/*
 * Custom message type holding one content string. The byte[] constructor decodes the UTF-8 JSON
 * that encode() produces, reading base fields first and then the optional "content" key.
 * writeToParcel and the Parcel constructor move the same base info and content in a fixed order.
 * Failures in either direction are logged, leaving content null or making encode() return null.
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
 * 成为好友 应用间定制消息
 */
@MessageTag(value = "HY:BecomeFriendMsg", flag = 1)
public class BecomeFriendMessage extends MessageContent {

    private static final String TAG = "BecomeFriendMessage";
    /**
     * Free-form string that BecomeFriendMessageProvider parses into BecomeFriendMsg.
     */
    private String content;
    /**
     * Used only by obtain().
     */
    private BecomeFriendMessage() {
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 构造函数。
     *
     * @param data 接收到的 json 格式的消息。
     */
    public BecomeFriendMessage(byte[] data) {

        // Null data leaves the object empty: no base fields are parsed and content stays null.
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
            // Base fields are parsed before content. A JSONException at any point here is logged
            // and the constructor still completes.
            this.parseBaseJsonObject(jsonObj);

            // If the key is absent, content stays null.
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }
    }

    /**
     * 创建 BecomeFriendMessage。
     *
     * @param content 当前消息的内容。
     * @return BecomeFriendMessage 消息对象。
     */
    public static BecomeFriendMessage obtain(String content) {
        BecomeFriendMessage msg = new BecomeFriendMessage();
        msg.content = content;

        return msg;
    }

    @Override
    public byte[] encode() {

        // Starts from the base fields. Putting a null content removes the key in org.json, and the
        // byte[] constructor reads that back as null.
        JSONObject jsonObj = this.getBaseJsonObject();
        try {
            // 编码 content 属性。
            jsonObj.put("content", this.content);
        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Only reached when UTF-8 encoding throws.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads: base info, then content.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, this.content);

    }

    /**
     * 初始化内容数据提供者，实现 Parcelable 的内部接口“类实例生成器”，
     * 目的是从 Parcel 容器中读取 BecomeFriendMessage 数据并返回 BecomeFriendMessage 对象。
     */
    public static final Creator<BecomeFriendMessage> CREATOR = new Creator<BecomeFriendMessage>() {

        @Override
        public BecomeFriendMessage createFromParcel(Parcel source) {
            return new BecomeFriendMessage(source);
        }

        @Override
        public BecomeFriendMessage[] newArray(int size) {
            return new BecomeFriendMessage[size];
        }
    };

    /**
     * 读取接口，目的是要从 Parcel 中构造 BecomeFriendMessage 对象。
     */
    public BecomeFriendMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);
        setContent(ParcelUtils.readFromParcel(in));

    }


}
