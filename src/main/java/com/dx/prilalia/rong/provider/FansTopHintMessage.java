/*
 * Defines a persisted custom chat message type tagged HY:FansTopHintMessage whose only payload is
 * a string content field. Outgoing messages are built with obtain. encode serializes them into
 * UTF-8 JSON that merges the base class's JSON object with a content key, and the byte-array
 * constructor reverses that. For in-process transfer, writeToParcel and the Parcel constructor
 * pair up through CREATOR. Both handle base info first and content second, so that order must stay
 * in step.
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

@MessageTag(value = "HY:FansTopHintMessage", flag = MessageTag.ISPERSISTED)
public class FansTopHintMessage extends MessageContent {
    private static final String TAG = "FansTopHintMessage";
    /**
     * Raw payload text, which FansTopHintMessageProvider parses as JSON into a FansTopMsgHint. It
     * stays null when decoding fails or the key is absent.
     */
    private String content;

    private FansTopHintMessage() {
    }

    public FansTopHintMessage(byte[] data) {
        if (data == null) {
            return;
        }

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

            Log.e(TAG, "UnsupportedEncodingException ", e);

        }

        // This is null only when the UTF-8 conversion threw. The object is then left with no base
        // fields and a null content.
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

    public FansTopHintMessage(Parcel in) {


        // Base info must be read before content because writeToParcel writes them in that order.
        // Swapping either side misaligns the parcel.
        readFromBaseInfoParcel(in);

        setContent(ParcelUtils.readFromParcel(in));

    }

    public static FansTopHintMessage obtain(String content) {

        FansTopHintMessage model = new FansTopHintMessage();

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
            // Android's JSONObject.put drops the key when the value is null. A null content
            // therefore encodes without a content key and decodes back to null.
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

    public static final Creator<FansTopHintMessage> CREATOR = new Creator<FansTopHintMessage>() {
        @Override
        public FansTopHintMessage createFromParcel(Parcel source) {
            return new FansTopHintMessage(source);
        }

        @Override
        public FansTopHintMessage[] newArray(int size) {
            return new FansTopHintMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {


        super.writeToBaseInfoParcel(out);

        ParcelUtils.writeToParcel(out, content);

    }
}
