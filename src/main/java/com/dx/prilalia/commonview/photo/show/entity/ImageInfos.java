package com.dx.prilalia.commonview.photo.show.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image for the full-screen viewer (ShowPicAnimationActivity): its url or local path,
 * handed over in the viewer's intent.
 */
public class ImageInfos implements Parcelable {
    public String url;

    public ImageInfos(String url) {
        this.url = url;
    }

    protected ImageInfos(Parcel in) {
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfos> CREATOR = new Creator<ImageInfos>() {
        @Override
        public ImageInfos createFromParcel(Parcel in) {
            return new ImageInfos(in);
        }

        @Override
        public ImageInfos[] newArray(int size) {
            return new ImageInfos[size];
        }
    };
}
