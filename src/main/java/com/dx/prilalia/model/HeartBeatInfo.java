/*
 * Holds four int counters (an available count, maxima for today and tomorrow, and a duration) and
 * can move between Android components as a Parcelable. The Parcel constructor reads the four ints
 * in the same order that writeToParcel writes them, so adding or reordering a field means changing
 * both together.
 */
package com.dx.prilalia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HeartBeatInfo implements Parcelable {
    private int available_count;
    private int today_max_count;
    private int tomorrow_max_count;
    private int heartbeat_duration;


    public int getAvailable_count() {
        return available_count;
    }

    public int getHeartbeat_duration() {
        return heartbeat_duration;
    }

    public int getToday_max_count() {
        return today_max_count;
    }

    public int getTomorrow_max_count() {
        return tomorrow_max_count;
    }

    public void setAvailable_count(int available_count) {
        this.available_count = available_count;
    }

    public void setHeartbeat_duration(int heartbeat_duration) {
        this.heartbeat_duration = heartbeat_duration;
    }

    public void setToday_max_count(int today_max_count) {
        this.today_max_count = today_max_count;
    }

    public void setTomorrow_max_count(int tomorrow_max_count) {
        this.tomorrow_max_count = tomorrow_max_count;
    }

    /**
     * Lowers the available count by one in place; for example, 3 becomes 2. There is no lower
     * bound, so a call at 0 gives -1.
     */
    public void reduceAvailableCount() {
        --available_count;
    }

    public HeartBeatInfo(Parcel in) {
        available_count = in.readInt();
        today_max_count = in.readInt();
        tomorrow_max_count = in.readInt();
        heartbeat_duration = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel. Each call
     * goes to the Parcel constructor.
     */
    public static final Creator<HeartBeatInfo> CREATOR = new Creator<HeartBeatInfo>() {
        @Override
        public HeartBeatInfo createFromParcel(Parcel in) {
            return new HeartBeatInfo(in);
        }

        @Override
        public HeartBeatInfo[] newArray(int size) {
            return new HeartBeatInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(available_count);
        dest.writeInt(today_max_count);
        dest.writeInt(tomorrow_max_count);
        dest.writeInt(heartbeat_duration);
    }
}
