// Stand-in for RongCloud IMLib's io.rong.imlib.model.MediaMessageContent (not served here): a
// message with a file. The file is not uploaded: its local Uri stands as its media URL too.
package io.rong.imlib.model;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String name;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl != null ? mediaUrl : localPath;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    protected JSONObject mediaJson() {
        JSONObject o = getBaseJsonObject();
        try {
            o.putOpt("localPath", localPath == null ? null : localPath.toString());
            o.putOpt("remoteUrl", getMediaUrl() == null ? null : getMediaUrl().toString());
            o.putOpt("name", name);
        } catch (JSONException ignored) {
        }
        return o;
    }

    protected JSONObject parseMedia(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, "UTF-8"));
            parseBaseJsonObject(o);
            String l = o.optString("localPath", null);
            String r = o.optString("remoteUrl", null);
            localPath = l == null ? null : Uri.parse(l);
            mediaUrl = r == null ? null : Uri.parse(r);
            name = o.optString("name", null);
            return o;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    protected static byte[] bytes(JSONObject o) {
        try {
            return o.toString().getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
