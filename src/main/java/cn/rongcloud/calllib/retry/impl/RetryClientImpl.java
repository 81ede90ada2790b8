/*
 * A process-wide singleton that routes retry strategies to Retry queues. It keeps a default queue
 * named RetryingThread, which init creates, and named queues that enqueueOnNewThread creates on
 * demand and stores in a map keyed by thread name. enqueue needs init to have run first and
 * returns false until then. cancelAllWork cancels the default queue and every named queue, then
 * empties the map. cancelNonLongTermRetentionWork skips queues flagged as long-resident and leaves
 * all map entries in place, while cancelWorkByThreadName removes one named queue and releases it.
 */
package cn.rongcloud.calllib.retry.impl;

import cn.rongcloud.calllib.retry.api.AbstractStrategy;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.execute.Retry;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.HashMap;
import java.util.Map;

public class RetryClientImpl extends RetryClient {
    /**
     * Holder idiom: the JVM creates the instance once, when Holder is first loaded, without
     * explicit locking here.
     */
    public static RetryClientImpl getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        static RetryClientImpl instance = new RetryClientImpl();

        private Holder() {
        }
    }

    private RetryClientImpl() {
    }

    /**
     * The default retry manager.
     */
    private Retry mRetry;

    /**
     * Long-term tasks are executed by new threads.
     */
    private final Map<String, Retry> mRetryMap = new HashMap<>();

    @Override
    public void cancelAllWork() {
        if (null != mRetry) {
            mRetry.cancelAllWork();
        }
        if (null != mRetryMap) {
            for (Map.Entry<String, Retry> entry : mRetryMap.entrySet()) {
                if (entry == null || entry.getValue() == null) {
                    continue;
                }
                entry.getValue().cancelAllWork();
            }
            mRetryMap.clear();
        }
        CallReportUtil.libStatus("CallProcessLog", "desc", "RetryClient.cancelAllWork");
    }

    @Override
    public void cancelNonLongTermRetentionWork() {
        if (null != mRetry) {
            mRetry.cancelAllWork();
        }
        // The named queues are cancelled but stay in the map, so a later enqueueOnNewThread with
        // the same name reuses the same Retry object.
        for (Map.Entry<String, Retry> entry : mRetryMap.entrySet()) {
            if (entry == null
                    || entry.getValue() == null
                    || entry.getValue().isLongResidentWork()) {
                continue;
            }
            entry.getValue().cancelAllWork();
        }
    }

    @Override
    public boolean cancelWorkById(String uuid) {
        return true;
    }

    @Override
    public boolean cancelWorkByTag(String tag) {
        return false;
    }

    @Override
    public void cancelWorkByThreadName(String threadName) {
        // The queue is removed before release, so a later enqueueOnNewThread with the same name
        // builds a fresh Retry instead of reusing the released one.
        Retry retry = mRetryMap.remove(threadName);
        if (null != retry) {
            retry.release();
        }
    }

    @Override
    public boolean enqueue(AbstractStrategy strategy) {
        if (null == mRetry) {
            CallReportUtil.libError("CallProcessLog", "enqueue().retry is empty");
            return false;
        }
        return mRetry.offer(strategy);
    }

    @Override
    public boolean enqueueOnNewThread(AbstractStrategy strategy, String threadName, boolean longResident) {
        Retry retry;
        // An existing queue is reused for the name. For example, two calls with threadName "X"
        // share one Retry, and the second call's longResident value overwrites the first because
        // setLongResidentWork runs on every call.
        if (mRetryMap.containsKey(threadName)) {
            retry = mRetryMap.get(threadName);
        } else {
            retry = new Retry(threadName);
            mRetryMap.put(threadName, retry);
        }
        if (retry == null) {
            CallReportUtil.libError("CallProcessLog", "enqueueOnNewThread().retry is empty");
            return false;
        }
        retry.setLongResidentWork(longResident);
        return retry.offer(strategy);
    }

    @Override
    public void init() {
        // Calling init a second time keeps the existing default queue and returns without creating
        // another.
        if (null != mRetry) {
            CallReportUtil.libError("CallProcessLog", "init().retry is empty");
            return;
        }
        mRetry = new Retry("RetryingThread");
    }

    @Override
    public void unInit() {
    }
}
