/*
 * A Parcelable with no fields, so writing and reading a parcel moves no data and only recreates an
 * empty instance.
 */
package com.dx.prilalia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Limits of the messages a user may send; travels inside SysInit's parcel.
 */
public class MsgLimit implements Parcelable {

    public MsgLimit() {
    }

    /**
     * This reads nothing, so any field added here must be read in the same order writeToParcel
     * writes it.
     */
    protected MsgLimit(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MsgLimit> CREATOR = new Creator<MsgLimit>() {
        @Override
        public MsgLimit createFromParcel(Parcel in) {
            return new MsgLimit(in);
        }

        @Override
        public MsgLimit[] newArray(int size) {
            return new MsgLimit[size];
        }
    };
}
