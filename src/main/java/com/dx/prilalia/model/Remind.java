/*
 * Holds one Remind record, made of a RemindInfo detail object, a list of FUser entries, and the
 * ints minutes, priority and type. Every setter stores its argument as is, so the list is shared
 * with the caller rather than copied, and unset references read back as null.
 */
package com.dx.prilalia.model;

import java.util.List;

public class Remind {
    private RemindInfo info;
    private List<FUser> list;
    private int minutes;
    private int priority;
    /**
     * Kept as a string, and nothing here parses it as a time.
     */
    private String released_at;
    private int type;

    public RemindInfo getInfo() {
        return info;
    }

    public List<FUser> getList() {
        return list;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getPriority() {
        return priority;
    }

    public String getReleased_at() {
        return released_at;
    }

    public int getType() {
        return type;
    }

    public void setInfo(RemindInfo info) {
        this.info = info;
    }

    public void setList(List<FUser> list) {
        this.list = list;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setReleased_at(String released_at) {
        this.released_at = released_at;
    }

    public void setType(int type) {
        this.type = type;
    }
}
