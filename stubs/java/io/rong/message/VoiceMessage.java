// Stand-in for RongCloud IMLib's io.rong.message.VoiceMessage (not served here): object name "RC:VcMsg".
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MediaMessageContent {
    private int duration;

    protected VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        duration = parseMedia(data).optInt("duration");
    }

    public static VoiceMessage obtain(Uri localPath, int duration) {
        VoiceMessage m = new VoiceMessage();
        m.setLocalPath(localPath);
        m.duration = duration;
        return m;
    }

    public Uri getUri() {
        return getLocalPath();
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject o = mediaJson();
        try {
            o.put("duration", duration);
        } catch (JSONException ignored) {
        }
        return bytes(o);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(encode());
    }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel in) {
            return new VoiceMessage(in.createByteArray());
        }

        @Override
        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };
}
