/*
 * Runs on one worker thread, taking retry strategies from a blocking queue and running each to its
 * end before taking the next. A time-interval strategy makes one attempt per interval entry,
 * sleeping that many seconds first; a fixed-number strategy makes as many attempts as its count.
 * Both stop at the first result that needs no retry. When the final attempt still asks for a
 * retry, the listener's onComplete gets that result's object; onInterrupt is called when the
 * strategy is flagged as interrupted. mCurrentStrategy holds the strategy in progress so
 * releaseCurrentStrategy can stop it and the failure callback can hand it back.
 */
package cn.rongcloud.calllib.retry.execute;

import cn.rongcloud.calllib.retry.api.AbstractStrategy;
import cn.rongcloud.calllib.retry.api.FixedNumberStrategy;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IFixedCountRetryCountCallBack;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.impl.TimeIntervalStrategyImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 重试工作
 */
public class Execute implements Runnable {

    private final LinkedBlockingQueue<AbstractStrategy> mStrategyLinkedBlockingQueue;
    private AbstractStrategy mCurrentStrategy;
    private static final String TAG = "Execute";
    private ExecuteCallBack executeCallBack;

    /**
     * Told when the run loop ends on an exception, with the strategy then in progress, or null if
     * the loop failed between strategies.
     */
    public interface ExecuteCallBack {
        void executeRunFailed(AbstractStrategy currentStrategy);
    }

    public Execute(LinkedBlockingQueue<AbstractStrategy> strategyLinkedBlockingQueue, ExecuteCallBack executeCallBack) {
        this.mStrategyLinkedBlockingQueue = strategyLinkedBlockingQueue;
        this.executeCallBack = executeCallBack;
    }

    /**
     * 时间间隔策略重试
     *
     * @param strategy 时间间隔策略
     */
    private void delayedRetryTask(TimeIntervalStrategy strategy) {
        RetryWork work = strategy.getWork();
        int[] timeIntervals = strategy.getInterval();
        int length = timeIntervals.length;
        IRetryListener retryListener = strategy.getRetryListener();
        String uuid = strategy.getUUID();
        String TAG = strategy.getTag();
        // Example: intervals {0, 2, 5} give an immediate attempt, one after 2 s and one after 5 s;
        // if the third still needs a retry, its object goes to onComplete. An empty array makes no
        // attempt and notifies nobody.
        for (int i = 0; i < length; i++) {
            try {
                // Checked before each sleep, so a cancel takes effect before the next attempt
                // rather than cutting a sleep short.
                if (strategy.isInterrupted()) {
                    workInterrupt(retryListener, uuid, TAG);
                    return;
                }
                int seconds = timeIntervals[i];
                // Multiplying as long keeps large second counts from overflowing int milliseconds.
                if (seconds != 0) Thread.sleep(1000 * (long)seconds);
                RetryResults status = work.call();
                boolean needRetry = status != null && status.isNeedRetry();
                if (needRetry) {
                    if (i == (length - 1)) {
                        workComplete(retryListener, status.getObject(), uuid, TAG);
                        return;
                    }
                    continue;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                CallReportUtil.libError("CallProcessLog", "desc", "delayedRetryTask.exception : " + e);
                // An interrupted sleep ends only this strategy and is reported as an interruption.
                // Catching the exception clears the thread's interrupt status, so run goes on to
                // the next strategy.
                workInterrupt(retryListener, uuid, TAG);
            }
            // Reached after a result that needs no retry, which notifies no listener, or after an
            // interruption.
            return;
        }
    }


    /**
     * 固定次数策略重试
     *
     * @param strategy 固定次数策略
     */
    private void numberRetryTask(FixedNumberStrategy strategy) {
        RetryWork work = strategy.getWork();
        int retryNumber = strategy.getCount();
        // Raised by one because the loop starts at 1: count 3 gives retryNumber 4 and attempts 1,
        // 2 and 3, while a count of 0 or less makes no attempt.
        retryNumber = retryNumber + 1;
        String tag = strategy.getTag();
        IFixedCountRetryCountCallBack retryCallBack = strategy.getRetryCallBack();

        IRetryListener retryListener = strategy.getRetryListener();
        String uuid = strategy.getUUID();
        //由于是由1开始遍历的，所以小于=重试次数+1
        for (int i = 1; i < retryNumber; i++) {
            if (strategy.isInterrupted()) {
                workInterrupt(retryListener, uuid, tag);
                return;
            }
            if (retryCallBack != null) {
                // The callback gets the attempt number and the raised total, so with count 3 it
                // sees (1, 4), (2, 4) and (3, 4).
                retryCallBack.execute(i, retryNumber, tag);
            }
            RetryResults status = work.call();
            boolean needRetry = status != null && status.isNeedRetry();
            if (!needRetry) {
                return;
            }
            if (i == (retryNumber - 1)) {
                workComplete(retryListener, status.getObject(), uuid, tag);
                return;
            }
        }
    }

    private void workComplete(IRetryListener listener, Object object, String uuid, String TAG) {
        CallReportUtil.libStatus("CallProcessLog", "desc|uuid|tag", "workComplete", uuid, TAG);
        if (listener != null) {
            listener.onComplete(object);
        }
    }

    private void workInterrupt(IRetryListener listener, String uuid, String TAG) {
        CallReportUtil.libStatus("CallProcessLog", "desc|uuid|tag", "workInterrupt", uuid, TAG);
        if (listener != null) {
            listener.onInterrupt();
        }
    }

    /**
     * Stops an in-progress time-interval strategy at its next flag check. Its listener is dropped
     * first, so the stop only logs and notifies nobody. Fixed-number strategies keep running. Any
     * exception is printed and swallowed, and the field is cleared regardless.
     */
    public void releaseCurrentStrategy() {
        try {
            if (mCurrentStrategy != null) {
                if (mCurrentStrategy instanceof TimeIntervalStrategy) {
                    TimeIntervalStrategyImpl strategy = (TimeIntervalStrategyImpl) mCurrentStrategy;
                    strategy.setInterrupted(true);
                    strategy.setRetryListener(null);
                } else if (mCurrentStrategy instanceof FixedNumberStrategy) {
                    // 暂无
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCurrentStrategy = null;
    }

    @Override
    public void run() {
        try {
            while (true) {
                // Blocks until a strategy is queued; an interrupt while waiting, such as from an
                // executor's shutdownNow, leaves through the InterruptedException handler.
                AbstractStrategy strategy = mStrategyLinkedBlockingQueue.take();
                mCurrentStrategy = strategy;
                if (strategy == null) {
                    return;
                }
                if (strategy instanceof TimeIntervalStrategy) {
                    delayedRetryTask((TimeIntervalStrategy) strategy);
                } else if (strategy instanceof FixedNumberStrategy) {
                    numberRetryTask((FixedNumberStrategy) strategy);
                }
                mCurrentStrategy = null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", "Execute.run.exception :" + e);
            if (executeCallBack != null) {
                executeCallBack.executeRunFailed(mCurrentStrategy);
            }
        } catch (Exception e) {
            // Any other exception, including one thrown by a work's onCall, also ends the loop and
            // hands the in-flight strategy to the owner.
            CallReportUtil.libError("CallProcessLog", "desc", "Execute.run.exception :" + e);
            if (executeCallBack != null) {
                executeCallBack.executeRunFailed(mCurrentStrategy);
            }
        }
    }
}
