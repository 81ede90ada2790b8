/*
 * Carries one url string through a Parcel: writeToParcel writes it, and the Parcel constructor,
 * which CREATOR calls, reads it back in the same order.
 */
package com.dx.prilalia.commonview.photo.show.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the user's own images handed to the full-screen viewer (ShowPicAnimationActivity) under
 * "myimages": its url.
 */
public class MyImages implements Parcelable {
    public String url;

    /**
     * The only constructor is protected, so code outside the package or a subclass gets instances
     * from a Parcel through CREATOR.
     */
    protected MyImages(Parcel in) {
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

    public static final Creator<MyImages> CREATOR = new Creator<MyImages>() {
        @Override
        public MyImages createFromParcel(Parcel in) {
            return new MyImages(in);
        }

        @Override
        public MyImages[] newArray(int size) {
            return new MyImages[size];
        }
    };
}
