/*
 * Defines the gift chat message, tagged HY:Gift and flagged ISCOUNTED, unlike the fans hint and
 * profile messages, which use ISPERSISTED. Its content string holds JSON that GiftMessageProvider
 * parses into a GiftChatMsg. Messages are created with obtain, turned into UTF-8 JSON bytes by
 * encode and restored by the byte-array constructor. writeToParcel, the Parcel constructor and
 * CREATOR move them between components, with base info written and read before content.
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
 * 礼物
 */
@MessageTag(value = "HY:Gift", flag = MessageTag.ISCOUNTED)
public class GiftMessage extends MessageContent {
    private static final String TAG = "GiftMessage";
    /**
     * Raw gift JSON. It is null after any decoding failure or when no content key was sent.
     */
    private String content;

    private GiftMessage() {
    }

    public GiftMessage(byte[] data) {
        if (data == null) {
            return;
        }

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

            Log.e(TAG, "UnsupportedEncodingException ", e);

        }

        // This is null only when the UTF-8 conversion threw. The object then keeps null content
        // and no base fields.
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);

            if (jsonObj.has("content")) {

                this.content = jsonObj.optString("content");
            }

        } catch (JSONException e) {

            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }
    }

    public GiftMessage(Parcel in) {


        readFromBaseInfoParcel(in);

        // Read order matches writeToParcel, which writes base info and then content.
        setContent(ParcelUtils.readFromParcel(in));

    }

    public static GiftMessage obtain(String content) {

        GiftMessage model = new GiftMessage();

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
            // A null content removes the key rather than writing JSON null, as Android's
            // JSONObject.put does with null values.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
            return null;
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final Creator<GiftMessage> CREATOR = new Creator<GiftMessage>() {
        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {


        super.writeToBaseInfoParcel(out);

        ParcelUtils.writeToParcel(out, content);

    }
}
