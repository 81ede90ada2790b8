/*
 * Carries one talent order as a JSON string in its content field, tagged "HY:TalentOrder" with the
 * counted and persisted flags. obtain fills a HYTalentOrderMsg with icon, name, duration and order
 * id and serializes it with Gson. encode wraps that string together with the base fields in a JSON
 * object as UTF-8 bytes, and the byte[] constructor reads it back. Parcel writing and reading put
 * base info first and content second; the two must stay in step.
 */
package com.dx.prilalia.rong.provider;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.dx.prilalia.model.HYTalentOrderMsg;
import com.dx.prilalia.rong.fragment.FragmentHelpers;
import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "HY:TalentOrder", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HYTalentOrderMessage extends MessageContent {
    private static final String TAG = "HYTalentOrderMessage";
    private String content;


    /**
     * Private, so locally built instances come only from obtain.
     */
    private HYTalentOrderMessage() {

    }

    /**
     * Null data returns at once and leaves content null; a malformed payload is logged through
     * FragmentHelpers and leaves content unset.
     */
    public HYTalentOrderMessage(byte[] data) {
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

            // A missing "content" key leaves the field null.
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }

        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }
    }
    public HYTalentOrderMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);

        setContent(ParcelUtils.readFromParcel(in));
    }

    public static HYTalentOrderMessage obtain(String icon, String name, String duration, String order_id) {

        HYTalentOrderMsg orderMsg = new HYTalentOrderMsg();
        orderMsg.setName(name);
        orderMsg.setIcon(icon);
        orderMsg.setDuration(duration);
        orderMsg.setOrder_id(order_id);

        // Gson skips null fields by default, so a null argument is simply left out of the stored
        // JSON.
        String jsonStr = new Gson().toJson(orderMsg);

        HYTalentOrderMessage obj = new HYTalentOrderMessage();
        obj.setContent(jsonStr);

        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // The base JSON object carries the shared message fields; content is added beside them.
        JSONObject jsonObject = super.getBaseJsonObject();

        try {
            // With org.json, a null content removes the key instead of writing a null value.
            jsonObject.put("content", content);
        } catch (JSONException e) {
            FragmentHelpers.logJsonError(e, new StringBuilder("JSONException "), TAG);
        }
        try {
            // Returns null only if UTF-8 were unsupported, and after logging it.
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
        // Written after the base info, which is the order the Parcel constructor reads.
        ParcelUtils.writeToParcel(dest, content);
    }


    public static final Parcelable.Creator<HYTalentOrderMessage> CREATOR = new Parcelable.Creator<HYTalentOrderMessage>() {

        @Override
        public HYTalentOrderMessage createFromParcel(Parcel source) {
            return new HYTalentOrderMessage(source);
        }

        @Override
        public HYTalentOrderMessage[] newArray(int size) {
            return new HYTalentOrderMessage[size];
        }
    };
}
