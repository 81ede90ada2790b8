/*
 * Pairs a RecivierUser with a SendUser for one exchange. Either can be null until its setter runs,
 * and nothing links the two.
 */
package com.dx.prilalia.model;

public class InfoExchangeUser {
    private RecivierUser receive_user;
    private SendUser send_user;

    public RecivierUser getReceive_user() {
        return receive_user;
    }

    public SendUser getSend_user() {
        return send_user;
    }

    public void setReceive_user(RecivierUser receive_user) {
        this.receive_user = receive_user;
    }

    public void setSend_user(SendUser send_user) {
        this.send_user = send_user;
    }
}
