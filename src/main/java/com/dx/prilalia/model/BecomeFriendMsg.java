/*
 * Carries the two users of a new-friend message, typed RecivierUser and SendUser, together with a
 * title and a sub-title. Each part has a plain getter and setter, and any part left unset stays
 * null.
 */
package com.dx.prilalia.model;

public class BecomeFriendMsg {
    private RecivierUser receive_user;
    private SendUser send_user;
    private String sub_title;
    private String title;

    public RecivierUser getReceive_user() {
        return this.receive_user;
    }

    public SendUser getSend_user() {
        return this.send_user;
    }

    public String getSub_title() {
        return this.sub_title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setReceive_user(RecivierUser receive_user) {
        this.receive_user = receive_user;
    }

    public void setSend_user(SendUser send_user) {
        this.send_user = send_user;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
