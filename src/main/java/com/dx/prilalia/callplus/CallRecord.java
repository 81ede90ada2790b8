package com.dx.prilalia.callplus;

/**
 * The connected call as CallEventHandler saves it in TempDataUtil (callState), so the end screen
 * can be rebuilt when the call ends while the app shows its floating window.
 */
public class CallRecord {
    /** The call SDK's call id. */
    public String callId;
    /** The app server's id of the call. */
    public String callApiId;
    public String targetId;
    public String targetName;
    public String targetAvatar;
    public String targetPrice;
    public String goodCount;
    public int streamUser;
    /** 1 video. */
    public int mediaType;
    public long startTime;
    /** "match" or "match_fixed", the end screen's "from". */
    public String callType;
    public boolean useVoucher;
    public String serviceId;
    public int recallService;
}
