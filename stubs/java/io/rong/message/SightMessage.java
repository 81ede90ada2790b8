// Stand-in for RongCloud IMLib's io.rong.message.SightMessage (not served here): object name "RC:SightMsg".
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    private int duration;
    private Uri thumbUri;

    protected SightMessage() {
    }

    public SightMessage(byte[] data) {
        JSONObject o = parseMedia(data);
        duration = o.optInt("duration");
        String t = o.optString("thumbUri", null);
        thumbUri = t == null ? null : Uri.parse(t);
    }

    public static SightMessage obtain(Uri localPath, int duration) {
        SightMessage m = new SightMessage();
        m.setLocalPath(localPath);
        m.duration = duration;
        return m;
    }

    public int getDuration() {
        return duration;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(Uri thumbUri) {
        this.thumbUri = thumbUri;
    }

    @Override
    public byte[] encode() {
        JSONObject o = mediaJson();
        try {
            o.put("duration", duration);
            o.putOpt("thumbUri", thumbUri == null ? null : thumbUri.toString());
        } catch (JSONException ignored) {
        }
        return bytes(o);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(encode());
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel in) {
            return new SightMessage(in.createByteArray());
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };
}
