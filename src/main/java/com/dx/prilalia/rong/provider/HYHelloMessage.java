/*
 * Carries a greeting as an IM message stored and counted as unread under the tag "HY:Hello". Its
 * content is a JSON string: obtain wraps the given text as the name field of an HYHelloMsg and
 * serializes it with Gson. The byte constructor and encode convert between UTF-8 JSON and the
 * object, with the base class handling shared fields. Parcel reading and writing keep one order,
 * base info then content.
 */
package com.dx.prilalia.rong.provider;

import android.os.Parcel;
import android.util.Log;

import com.dx.prilalia.model.HYHelloMsg;
import com.dx.prilalia.rong.fragment.FragmentHelpers;
import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 打招呼消息
 */
@MessageTag(value = "HY:Hello", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HYHelloMessage extends MessageContent {
    private static final String TAG = "HYHelloMessage";
    /**
     * 消息内容
     */
    private String content;


    public HYHelloMessage(byte[] data) {
        // With null input, content remains null.
        if (data != null) {
            String jsonStr = null;
            try {
                jsonStr = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "UnsupportedEncodingException ", e);
            }

            // Reached only after a failed UTF-8 decode, leaving the message empty.
            if (jsonStr == null) {
                Log.e(TAG, "jsonStr is null ");
                return;
            }

            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                super.parseBaseJsonObject(jsonObj);
                // Without a "content" key, content stays null.
                if (jsonObj.has("content")) {
                    this.setContent(jsonObj.optString("content"));
                }
            } catch (JSONException e) {
                // The exception is logged only, and construction carries on with whatever was
                // already set.
                FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
            }
        }
    }

    public HYHelloMessage(Parcel in) {
        //认为携带基本部分数据
        super.readFromBaseInfoParcel(in);
        // Reads content in the same slot that writeToParcel writes it.
        this.setContent(ParcelUtils.readFromParcel(in));
    }


    private HYHelloMessage() {
    }

    public static HYHelloMessage obtain(String push_content) {
        // For example, obtain("hi") stores the Gson output of an HYHelloMsg whose name is "hi",
        // not the bare text.
        HYHelloMsg hyHelloMsg = new HYHelloMsg();
        hyHelloMsg.setName(push_content);
        Gson gson = new Gson();
        String json = gson.toJson(hyHelloMsg);

        HYHelloMessage msg = new HYHelloMessage();
        msg.setContent(json);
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
            // A null content is dropped from the JSON, since org.json removes keys put with null.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Null is returned only when UTF-8 encoding is reported unsupported.
        return null;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Unparcelling goes through the Parcel constructor.
     */
    public static final Creator<HYHelloMessage> CREATOR = new Creator<HYHelloMessage>() {
        @Override
        public HYHelloMessage createFromParcel(Parcel parcel) {
            return new HYHelloMessage(parcel);
        }

        @Override
        public HYHelloMessage[] newArray(int size) {
            return new HYHelloMessage[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //先写入基类信息
        super.writeToBaseInfoParcel(dest);

        // Written after the base info, matching the read order in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, this.getContent());
    }
}
