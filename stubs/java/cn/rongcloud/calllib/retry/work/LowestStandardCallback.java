package cn.rongcloud.calllib.retry.work;

/* Stand-in for the RongCloud CallLib callback of this name (the SDK is not served): a server time
 * sample good enough to use (clock difference and round trip, in ms). */
public interface LowestStandardCallback {

    void onSuccess(long timeDifference, long roundTripTime);
}
