// Stand-in for RongCloud IMLib's io.rong.imlib.model.UserInfo (not served here).
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements Parcelable {
    private String userId;
    private String name;
    private Uri portraitUri;
    private String extra;
    private String alias;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public UserInfo(Parcel in) {
        userId = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        String uri = ParcelUtils.readFromParcel(in);
        portraitUri = uri == null ? null : Uri.parse(uri);
        extra = ParcelUtils.readFromParcel(in);
        alias = ParcelUtils.readFromParcel(in);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("id", userId);
        o.putOpt("name", name);
        o.putOpt("portrait", portraitUri == null ? null : portraitUri.toString());
        o.putOpt("extra", extra);
        return o;
    }

    static UserInfo fromJson(JSONObject o) {
        if (o == null) {
            return null;
        }
        String portrait = o.optString("portrait", null);
        UserInfo info = new UserInfo(o.optString("id", null), o.optString("name", null),
                portrait == null ? null : Uri.parse(portrait));
        info.extra = o.optString("extra", null);
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelUtils.writeToParcel(out, userId);
        ParcelUtils.writeToParcel(out, name);
        ParcelUtils.writeToParcel(out, portraitUri == null ? null : portraitUri.toString());
        ParcelUtils.writeToParcel(out, extra);
        ParcelUtils.writeToParcel(out, alias);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
