/*
 * Carries two int authentication fields and a String rejection reason for the artist check, each
 * with a getter and setter.
 */
package com.dx.prilalia.model;

public class AuthInfo {
    /**
     * Both int fields default to 0 until set, so an unset object looks the same as one set to 0.
     */
    private int auth_real_name;
    private int auths_artist;
    private String reject_reason_artist;

    public int getAuth_real_name() {
        return this.auth_real_name;
    }

    public int getAuths_artist() {
        return this.auths_artist;
    }

    public String getReject_reason_artist() {
        return this.reject_reason_artist;
    }

    public void setAuth_real_name(int auth_real_name) {
        this.auth_real_name = auth_real_name;
    }

    public void setAuths_artist(int auths_artist) {
        this.auths_artist = auths_artist;
    }

    public void setReject_reason_artist(String reject_reason_artist) {
        this.reject_reason_artist = reject_reason_artist;
    }
}
