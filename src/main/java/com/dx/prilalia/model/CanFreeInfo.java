/*
 * Reports, for one uid, the int flags can_free and can_heartbeat plus a count, with plain getters
 * and setters.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class CanFreeInfo {
    private String uid;
    private int can_free;
    private int can_heartbeat;
    /**
     * Gson binds this field to the key available_heartbeat_count. The shorter Java name is used
     * only in code, and a missing key leaves the value 0.
     */
    @SerializedName("available_heartbeat_count")
    private int available_count;

    public String getUid() {
        return uid;
    }

    public int getCan_free() {
        return can_free;
    }

    public int getCan_heartbeat() {
        return can_heartbeat;
    }

    public int getAvailable_count() {
        return available_count;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCan_free(int can_free) {
        this.can_free = can_free;
    }

    public void setCan_heartbeat(int can_heartbeat) {
        this.can_heartbeat = can_heartbeat;
    }

    public void setAvailable_count(int available_count) {
        this.available_count = available_count;
    }
}
