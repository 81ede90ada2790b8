package cn.rongcloud.calllib.impl;

/**
 * Call timestamp information
 *
 */
public final class RCCallTimeStampInfo {

    // call start time
    private final long mStartTime;
    // Peer Received First Frame Time
    private final long mFirstFrameTime;
    // Whether to request again
    private final boolean mNeedToRequestAgain;
    // Time difference with server during call
    private final long mTimeDifference;

    /**
     * Call timestamp information
     *
     * @param startTime    call start time
     * @param firstFrameTime Peer received first frame
     * @param needToRequestAgain Whether to request again
     * @param timeDifference Time difference with server during call
     */
    public RCCallTimeStampInfo(long startTime, long firstFrameTime,
                               boolean needToRequestAgain, long timeDifference) {
        // Immutable value: all four values are fixed here and only read back through the getters.
        this.mStartTime = startTime;
        this.mFirstFrameTime = firstFrameTime;
        this.mNeedToRequestAgain = needToRequestAgain;
        // Stored as given. Nothing checks that either time is positive or that the first frame
        // time follows the start time.
        this.mTimeDifference = timeDifference;
    }

    /**
     * Get the first frame time
     *
     * @return Peer Received First Frame Time
     */
    public long getFirstFrameTime() {
        return mFirstFrameTime;
    }

    /**
     * Whether to request the call timestamp again
     *
     * @return Whether to request again
     */
    public boolean getNeedToRequestAgain() {
        // Returned exactly as passed to the constructor; this class never changes it.
        return mNeedToRequestAgain;
    }

    /**
     * Get Call Start Time
     *
     * @return call start time
     */
    public long getStartTime() {
        return mStartTime;
    }

    /**
     * Get the time difference with the server
     *
     * @return Time difference with server during call
     */
    public long getTimeDifference() {
        return mTimeDifference;
    }


}
