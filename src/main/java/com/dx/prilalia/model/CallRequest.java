/*
 * Holds the fields of a call request, filled mostly by the constructor and adjustable through
 * setters.
 */
package com.dx.prilalia.model;

public class CallRequest {
    private int type;
    private String uid;
    private int is_free;
    /**
     * is_hearted is not a constructor argument, so it stays 0 unless setIs_hearted is called.
     */
    private int is_hearted;
    private String from;

    /**
     * There is no no-argument constructor, so callers must supply type, uid, is_free and from
     * together; is_free is an int flag.
     */
    public CallRequest(int type, String uid, int is_free, String from) {
        this.type = type;
        this.uid = uid;
        this.is_free = is_free;
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_hearted() {
        return is_hearted;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_hearted(int is_hearted) {
        this.is_hearted = is_hearted;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
