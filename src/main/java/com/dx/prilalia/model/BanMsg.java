/*
 * Holds a ban's length as an int count of minutes and its release time as an unparsed String.
 */
package com.dx.prilalia.model;

public class BanMsg {
    private int minutes;
    private String released_at;

    public int getMinutes() {
        return this.minutes;
    }

    public String getReleased_at() {
        return this.released_at;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setReleased_at(String released_at) {
        this.released_at = released_at;
    }
}
