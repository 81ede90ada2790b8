/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the client configuration the server sends with a verification.
 */
package com.dtf.face.config;

public class AndroidClientConfig {
    /** Collection settings: seconds per attempt and how many retries. */
    public static class Coll {
        public int time = 20;
        public int retry = 4;
    }

    private Coll coll;

    public Coll getColl() {
        return coll;
    }

    public void setColl(Coll coll) {
        this.coll = coll;
    }
}
