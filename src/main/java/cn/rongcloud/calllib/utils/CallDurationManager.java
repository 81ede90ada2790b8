/*
 * Keeps a per-call duration counter in seconds and pushes each new value to a registered listener
 * from a dedicated handler thread. start() creates the thread, posts a start message stamped with
 * the local clock, and queues a retry work item; a successful result from that work is passed to
 * update() as a new start time, which resyncs the count. handleMessage() runs on that thread and
 * reschedules itself every second. The tick chain lasts until release() clears queued messages,
 * quits the looper and drops the handler, after which sendMessageDelayed() refuses new ticks. The
 * single instance is shared through getInstance(), so all of this state is process-wide.
 */
package cn.rongcloud.calllib.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.RCCallDurationListener;
import cn.rongcloud.calllib.impl.CallDurationListenerWrapper;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.work.CallDurationWork;
import cn.rongcloud.calllib.states.AbstractCallEngineImpl;

public final class CallDurationManager implements Handler.Callback {

    /**
     * Spacing list handed unchanged to the retry strategy in start(); its unit and meaning are
     * defined by TimeIntervalStrategy.
     */
    private static final int[] INTERVAL = {2, 10, 15, 20, 25, 30};

    private static final long PERIOD = 1000; // 时间间隔 单位毫秒
    /**
     * Message codes read by handleMessage(); WHAT_RELEASE has no case there, so once posted it is
     * consumed without effect.
     */
    private static final int WHAT_START = 0;
    private static final int WHAT_EXECUTE = 1;
    private static final int WHAT_UPDATE = 2;
    private static final int WHAT_RELEASE = 3;

    /**
     * Null before start() and after release(); createThread() checks it, and sendMessageDelayed()
     * drops messages while it is null.
     */
    private Handler mHandler;
    private HandlerThread mHandlerThread;
    /**
     * Set by init(); sendMessage() reports an error and drops the request while it is null.
     */
    private AbstractCallEngineImpl mCallClient;
    private CallDurationListenerWrapper mCallDurationListenerWrapper;
    /**
     * Epoch milliseconds the count is measured from: the local clock at start, replaced by any
     * value passed to update(); release() does not reset it.
     */
    private long mStartTimeMillis;
    private long mDuration = 0;
    /**
     * Most recently scheduled tick; overwritten each time a tick is queued.
     */
    private Message mMessage;
    /**
     * True after the retry work reports failure, false after a success or release(); exposed
     * through needToRequestAgain().
     */
    private boolean mNeedToRequestAgain = false;

    private CallDurationManager() {
    }

    /**
     * Synchronized and idempotent: a second call while a handler exists returns at once, so
     * start() and update() can both call it without creating two threads.
     */
    private synchronized void createThread() {
        if (mHandler != null) {
            return;
        }
        mHandlerThread = new HandlerThread("CallDurationThread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper(), this);
    }

    public static CallDurationManager getInstance() {
        return Holder.manager;
    }

    /**
     * Runs on the handler thread; does nothing when no listener is set.
     */
    private void onDuration(long duration) {
        if (mCallDurationListenerWrapper != null) {
            mCallDurationListenerWrapper.onDuration(duration);
        }
    }

    /**
     * Used only for requests to the call engine; without a prior init() the request is reported as
     * an error and discarded.
     */
    private void sendMessage(int what, Object... object) {
        if (mCallClient == null) {
            CallReportUtil.libError("CallDuration", "desc", "mCallClient is empty");
            return;
        }
        mCallClient.sendMessage(what, object);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_START:
                // Counting begins only for a private chat; otherwise no tick is scheduled here and
                // the duration stays untouched until an update arrives.
                if (RCCallClientImpl.getInstance().isPrivateChat()) {
                    mStartTimeMillis = (long) msg.obj;
                    mDuration = 0;
                    onDuration(mDuration);

                    mMessage = Message.obtain();
                    mMessage.what = WHAT_EXECUTE;
                    sendMessageDelayed(mMessage, PERIOD);
                }
                break;
            case WHAT_EXECUTE:
                // Recomputed from the start time rather than incremented, so late ticks do not
                // drift; e.g. start 1000 ms and now 3500 ms give (3500 - 1000) / 1000 = 2 seconds,
                // with the fraction truncated.
                mDuration = (System.currentTimeMillis() - mStartTimeMillis) / 1000;
                onDuration(mDuration);
                // Each tick queues the next one; the chain ends only when messages are removed or
                // the handler is gone.
                mMessage = Message.obtain();
                mMessage.what = WHAT_EXECUTE;
                sendMessageDelayed(mMessage, PERIOD);
                break;
            case WHAT_UPDATE:
                // drop the pending tick before resyncing the start time
                if (mHandler != null) {
                    mHandler.removeMessages(WHAT_EXECUTE);
                }

                // E.g. a start time 5000 ms before now gives 5, and the listener hears 5 only if
                // the previous count differed, so no duplicate value is sent.
                mStartTimeMillis = (long) msg.obj;
                long currentDuration = (System.currentTimeMillis() - mStartTimeMillis) / 1000;
                CallReportUtil.libStatus("CallDuration", "duration|currentDuration|mStartTimeMillis|desc", currentDuration, mDuration, mStartTimeMillis, "update");
                if (currentDuration != mDuration) {
                    mDuration = currentDuration;
                    onDuration(mDuration);
                }
                // A fresh tick is queued because the pending one was removed above; this also
                // starts ticking when WHAT_START skipped it.
                mMessage = Message.obtain();
                mMessage.what = WHAT_EXECUTE;
                sendMessageDelayed(mMessage, PERIOD);
                break;
        }
        return true;
    }

    public void init(AbstractCallEngineImpl callClient) {
        this.mCallClient = callClient;
    }

    public boolean needToRequestAgain() {
        return mNeedToRequestAgain;
    }

    /**
     * Pending ticks and updates are removed and the looper is quit before mHandler is nulled, so
     * any later sendMessageDelayed() returns false. A second call finds nothing to stop, because
     * each step checks for null.
     */
    public void release() {
        CallReportUtil.libStatus("CallDuration", "release", "release");
        if (mHandler != null) {
            mHandler.removeMessages(WHAT_EXECUTE);
            mHandler.removeMessages(WHAT_UPDATE);
            mHandler.sendEmptyMessage(WHAT_RELEASE);
            try {
                if (mHandler.getLooper() != null) {
                    mHandler.getLooper().quitSafely();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mHandler = null;
        try {
            if (mHandlerThread != null && mHandlerThread.getLooper() != null) {
                mHandlerThread.getLooper().quitSafely();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHandlerThread = null;
        mDuration = 0;
        mNeedToRequestAgain = false;
    }

    /**
     * Returns false instead of posting once release() has cleared the handler, which is how the
     * tick chain stops.
     */
    public boolean sendMessageDelayed(Message msg, long delayMillis) {
        if (mHandler == null) {
            return false;
        }
        return mHandler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * A null listener detaches and releases the wrapper; a non-null one reuses or creates the
     * wrapper, then forwards engine message code 20073 through sendMessage().
     */
    public void setCallDurationListener(RCCallDurationListener callDurationListener) {
        CallReportUtil.libStatus("CallDuration", "setCallDurationListener", callDurationListener);
        if (callDurationListener == null) {
            if (mCallDurationListenerWrapper != null) {
                mCallDurationListenerWrapper.setCallDurationListener(null);
                mCallDurationListenerWrapper.release();
            }
            mCallDurationListenerWrapper = null;
            return;
        }
        if (mCallDurationListenerWrapper == null) {
            mCallDurationListenerWrapper = new CallDurationListenerWrapper();
        }
        mCallDurationListenerWrapper.setCallDurationListener(callDurationListener);
        sendMessage(20073);
    }

    /**
     * Refuses a second start while a thread exists, so release() must run between calls. The local
     * start time is posted first so counting begins at once, and the retry work may later replace
     * it through update().
     */
    public void start(final String callId) {
        CallReportUtil.libStatus("CallDuration", "callId|handlerThread|desc", callId, mHandlerThread, "start");
        if (mHandlerThread != null) {
            CallReportUtil.libWarn("CallDuration", "callId|desc", callId, "the CallDurationThread already exists");
            return;
        }

        createThread();
        // Captured so a late retry result can tell whether release() or a restart has replaced the
        // thread since this start, and then ignore it.
        final HandlerThread startThread = mHandlerThread;
        Message message = Message.obtain();
        message.what = WHAT_START;
        message.obj = System.currentTimeMillis();
        mHandler.sendMessage(message);

        // retry
        CallDurationWork work =
                new CallDurationWork(callId, new IRCCallResultDataCallback<Long>() {
                    @Override
                    public void onSuccess(Long data) {
                        if (startThread != mHandlerThread) {
                            return;
                        }
                        mNeedToRequestAgain = false;
                        update(data);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        // Failure only sets the flag; the count keeps running on the local start
                        // time.
                        mNeedToRequestAgain = true;
                    }
                });
        TimeIntervalStrategy strategy =
                TimeIntervalStrategy.Builder.create(work)
                        .setTag("CallDurationWork")
                        .setTimeInterval(INTERVAL)
                        .build();
        RetryClient.getInstance().enqueueOnNewThread(strategy, "CallDurationWorkThread", false);
    }

    /**
     * Calls createThread(), so a call after release() builds a new handler thread and starts a new
     * tick chain.
     */
    public void update(long startTimeMillis) {
        createThread();
        Message message = Message.obtain();
        message.what = WHAT_UPDATE;
        message.obj = startTimeMillis;
        mHandler.sendMessage(message);
    }

    /**
     * Holds the single instance, created when Holder is first loaded by getInstance().
     */
    public static class Holder {
        static CallDurationManager manager = new CallDurationManager();
    }
}
