// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent (not served here): the base of
// every message type; the sender's user info, extra and destruct flags travel in its JSON.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private String extra;
    private boolean destruct;
    private long destructTime;

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    public java.util.List<String> getSearchableWord() {
        return null;
    }

    public JSONObject getBaseJsonObject() {
        JSONObject o = new JSONObject();
        try {
            if (userInfo != null) {
                o.put("user", userInfo.toJson());
            }
            o.putOpt("extra", extra);
            if (destruct) {
                o.put("burnDuration", destructTime);
            }
        } catch (JSONException ignored) {
        }
        return o;
    }

    public void parseBaseJsonObject(JSONObject o) {
        if (o == null) {
            return;
        }
        if (o.has("user")) {
            userInfo = UserInfo.fromJson(o.optJSONObject("user"));
        }
        if (o.has("extra")) {
            extra = o.optString("extra");
        }
        if (o.has("burnDuration")) {
            destruct = true;
            destructTime = o.optLong("burnDuration");
        }
    }

    public void writeToBaseInfoParcel(Parcel out) {
        ParcelUtils.writeToParcel(out, extra);
        ParcelUtils.writeToParcel(out, userInfo);
        out.writeInt(destruct ? 1 : 0);
        out.writeLong(destructTime);
    }

    public void readFromBaseInfoParcel(Parcel in) {
        extra = ParcelUtils.readFromParcel(in);
        userInfo = ParcelUtils.readFromParcel(in, UserInfo.class);
        destruct = in.readInt() == 1;
        destructTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
