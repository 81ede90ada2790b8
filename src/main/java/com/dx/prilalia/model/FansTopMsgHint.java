/*
 * Carries a single end_time as a long, bound to the key end_time and zero until set.
 */
package com.dx.prilalia.model;

public class FansTopMsgHint {
    private long end_time;

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
