/*
 * Acts as one shared dispatcher that implements five callback interfaces and forwards each event
 * to the listener last set for it. Each listener sits in its own AtomicReference, so a setter can
 * swap it, or clear it with null, while events arrive on other threads. Each forwarding method
 * checks for a listener, reports the event through CallReportUtil.libStatus, then calls the
 * listener. It catches any Exception and reports it through CallReportUtil.libError, so the
 * exception never reaches the caller. With no listener set, an event is dropped without any
 * report.
 */
package cn.rongcloud.calllib.utils.lifecy;

import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class CallEventLifecycleUtils implements ICallSubCompletedListener,
        ICallRemoteUserPublishCompletedListener, ICallJoinRoomCompletedListener,
        ICallIncomingEnterListener, ICallPullKvMsgEvery30sCompletedListener {
    /**
     * One slot per callback type; null means no listener, and each set call replaces the previous
     * listener rather than adding to a list.
     */
    private final AtomicReference<ICallSubCompletedListener> mSubCompletedListener =
            new AtomicReference<>(null);
    private final AtomicReference<ICallRemoteUserPublishCompletedListener> mRemoteUserPublishCompletedListener =
            new AtomicReference<>(null);
    private final AtomicReference<ICallJoinRoomCompletedListener> mJoinRoomCompletedListener =
            new AtomicReference<>(null);
    private final AtomicReference<ICallIncomingEnterListener> mIncomingEnterListener =
            new AtomicReference<>(null);

    private AtomicReference<ICallPullKvMsgEvery30sCompletedListener> mPullKvMsgEvery30sCompletedListener =
            new AtomicReference<>(null);


    /**
     * Private so that the Holder instance is the only one; callers reach it through getInstance.
     */
    private CallEventLifecycleUtils() {
    }


    /**
     * The first call initialises the Holder class and creates the instance; JVM class
     * initialisation ensures this happens once, even across threads.
     */
    public static CallEventLifecycleUtils getInstance() {
        return Holder.utils;
    }

    @Override
    public void onData(String currentCallId, RCCallSessionStatus currentStatus, String desc, String targetCallId) {
        try {

            // The event is forwarded, and reported, only when a listener is registered.
            if (mPullKvMsgEvery30sCompletedListener.get() != null) {
                CallReportUtil.libStatus("(CallPlus)ICallPullKvMsgEvery30sCompletedListener", "currentCallId|targetCallId",
                        currentCallId, targetCallId);
                mPullKvMsgEvery30sCompletedListener.get().onData(currentCallId, currentStatus, desc, targetCallId);
            }
        } catch (Exception e) {
            CallReportUtil.libError("(CallPlus)ICallPullKvMsgEvery30sCompletedListener", "desc",
                    "Exception:" + e.getMessage());
        }
    }

    @Override
    public void onIncomingStateEnter() {
        try {
            if (mIncomingEnterListener.get() != null) {
                CallReportUtil.libStatus("(CallPlus)onIncomingStateEnter", "", "");
                mIncomingEnterListener.get().onIncomingStateEnter();
            }
        } catch (Exception e) {
            CallReportUtil.libError("(CallPlus)onIncomingStateEnter", "desc",
                    "Exception:" + e.getMessage());
        }
    }

    @Override
    public void onJoinRoomCompleted(String callId) {
        try {
            if (mJoinRoomCompletedListener.get() != null) {
                CallReportUtil.libStatus("(CallPlus)onJoinRoomCompleted", "callId", callId);
                mJoinRoomCompletedListener.get().onJoinRoomCompleted(callId);
            }
        } catch (Exception e) {
            CallReportUtil.libError("(CallPlus)onJoinRoomCompleted", "desc", "Exception:" + e.getMessage());
        }
    }

    @Override
    public boolean onRemoteUserPublishCompleted(String userId, List<RCRTCInputStream> inputStreams, String callId) {
        // Starts as false, so the caller gets false when no listener is registered.
        boolean result = false;
        try {
            if (mRemoteUserPublishCompletedListener.get() != null) {
                CallReportUtil.libStatus("(CallPlus)onRemoteUserPublishCompleted", "userId|callSourceMethod", userId, callId);
                result = mRemoteUserPublishCompletedListener.get().onRemoteUserPublishCompleted(userId, inputStreams, callId);
            }
        } catch (Exception e) {
            CallReportUtil.libError("(CallPlus)onRemoteUserPublishCompleted", "desc",
                    "Exception:" + e.getMessage());
            // result is still false here whichever call threw, because the listener's value is
            // assigned only after a normal return.
            result = false;
        }
        return result;
    }

    @Override
    public void onSubCompleted(int tag, List<RCRTCInputStream> feedsList, String callId) {
        try {
            if (mSubCompletedListener.get() != null) {
                // The int tag is reported under the key code, and callId under callSourceMethod.
                CallReportUtil.libStatus("(CallPlus)onSubCompleted", "code|callSourceMethod", tag, callId);
                mSubCompletedListener.get().onSubCompleted(tag, feedsList, callId);
            }
        } catch (Exception e) {
            CallReportUtil.libError("(CallPlus)onSubCompleted", "desc",
                    "Exception:" + e.getMessage());
        }
    }

    /**
     * Passing null clears the slot, after which onIncomingStateEnter does nothing; the listener
     * object itself is handed to the report.
     */
    public void setIncomingEnterListener(ICallIncomingEnterListener mIncomingEnterListener) {
        this.mIncomingEnterListener.set(mIncomingEnterListener);
        CallReportUtil.libStatus("(CallPlus)setIncomingEnterListener", "desc", mIncomingEnterListener);
    }

    public void setJoinRoomCompletedListener(ICallJoinRoomCompletedListener mJoinRoomCompletedListener) {
        this.mJoinRoomCompletedListener.set(mJoinRoomCompletedListener);
        CallReportUtil.libStatus("(CallPlus)setJoinRoomCompletedListener", "desc", mJoinRoomCompletedListener);
    }

    public void setPullKvMsgEvery30sCompletedListener(ICallPullKvMsgEvery30sCompletedListener mPullKvMsgEvery30sCompletedListener) {
        this.mPullKvMsgEvery30sCompletedListener.set(mPullKvMsgEvery30sCompletedListener);
        CallReportUtil.libStatus("(CallPlus)ICallPullKvMsgEvery30sCompletedListener", "desc", mPullKvMsgEvery30sCompletedListener);
    }

    public void setRemoteUserPublishCompletedListener(ICallRemoteUserPublishCompletedListener mRemoteUserPublishCompletedListener) {
        this.mRemoteUserPublishCompletedListener.set(mRemoteUserPublishCompletedListener);
        CallReportUtil.libStatus("(CallPlus)setRemoteUserPublishCompletedListener", "desc", mRemoteUserPublishCompletedListener);
    }

    public void setSubCompletedListener(ICallSubCompletedListener mSubCompletedListener) {
        this.mSubCompletedListener.set(mSubCompletedListener);
        CallReportUtil.libStatus("(CallPlus)setSubCompletedListener", "desc", mSubCompletedListener);
    }

    /**
     * Initialization-on-demand holder: utils is built when Holder is first touched, which
     * getInstance does.
     */
    public static class Holder {
        static CallEventLifecycleUtils utils = new CallEventLifecycleUtils();

        private Holder() {
        }
    }
}
