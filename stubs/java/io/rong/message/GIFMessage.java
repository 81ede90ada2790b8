// Stand-in for RongCloud IMLib's io.rong.message.GIFMessage (not served here): object name "RC:GIFMsg".
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean full;

    protected GIFMessage() {
    }

    public GIFMessage(byte[] data) {
        JSONObject o = parseMedia(data);
        String t = o.optString("thumUri", null);
        thumUri = t == null ? null : Uri.parse(t);
        full = o.optBoolean("full");
    }

    public static GIFMessage obtain(Uri thumUri, Uri localUri) {
        return obtain(thumUri, localUri, false);
    }

    public static GIFMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        GIFMessage m = new GIFMessage();
        m.thumUri = thumUri;
        m.setLocalPath(localUri);
        m.full = isFull;
        return m;
    }

    public Uri getThumUri() {
        return thumUri != null ? thumUri : getLocalPath();
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    public boolean isFull() {
        return full;
    }

    @Override
    public byte[] encode() {
        JSONObject o = mediaJson();
        try {
            o.putOpt("thumUri", thumUri == null ? null : thumUri.toString());
            o.put("full", full);
        } catch (JSONException ignored) {
        }
        return bytes(o);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(encode());
    }

    public static final Creator<GIFMessage> CREATOR = new Creator<GIFMessage>() {
        @Override
        public GIFMessage createFromParcel(Parcel in) {
            return new GIFMessage(in.createByteArray());
        }

        @Override
        public GIFMessage[] newArray(int size) {
            return new GIFMessage[size];
        }
    };
}
