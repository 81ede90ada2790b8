/*
 * Holds a list of question entries as one JSON array string in its content field, tagged "HY:QA"
 * with the counted and persisted flags. obtain serializes the list with Gson. encode puts that
 * string next to the base fields in a JSON object and returns it as UTF-8 bytes; the byte[]
 * constructor reverses this. The Parcel constructor and writeToParcel handle base info first and
 * content second, and that order must stay the same on both sides.
 */
package com.dx.prilalia.rong.provider;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.dx.prilalia.model.CSAutoQA;
import com.dx.prilalia.rong.fragment.FragmentHelpers;
import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "HY:QA", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HYQAMessage extends MessageContent {
    private static final String TAG = "HYQAMessage";
    private String content;


    /**
     * Private, so locally built instances come only from obtain.
     */
    private HYQAMessage() {

    }

    /**
     * Null data leaves content null; a JSON error is logged and leaves content unset.
     */
    public HYQAMessage(byte[] data) {
        if (data == null) {
            return;
        }

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e(TAG, "UnsupportedEncodingException ", e1);
        }

        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);

            // A missing "content" key leaves the field null rather than empty.
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }

        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }
    }
    public HYQAMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);

        setContent(ParcelUtils.readFromParcel(in));
    }

    public static HYQAMessage obtain(List<CSAutoQA> list) {

        // The list is stored already serialized, so two entries become one two-element JSON array
        // string.
        String jsonStr = new Gson().toJson(list);

        HYQAMessage obj = new HYQAMessage();
        obj.setContent(jsonStr);

        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = super.getBaseJsonObject();

        try {
            // With org.json, putting a null value removes the key, so a null content is left out
            // of the encoded JSON.
            jsonObject.put("content", content);
        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToBaseInfoParcel(dest);
        // Written after the base info, matching the read order in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, content);
    }


    public static final Parcelable.Creator<HYQAMessage> CREATOR = new Parcelable.Creator<HYQAMessage>() {

        @Override
        public HYQAMessage createFromParcel(Parcel source) {
            return new HYQAMessage(source);
        }

        @Override
        public HYQAMessage[] newArray(int size) {
            return new HYQAMessage[size];
        }
    };
}
