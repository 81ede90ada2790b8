/*
 * Runs every offered retry strategy serially, in offer order, on one named worker thread, where an
 * Execute loop on a single-thread executor drains a shared blocking queue. cancelAllWork
 * interrupts and notifies queued time-interval strategies, stops the running one and empties the
 * queue. release does the same and shuts the worker down. When the loop dies on an exception,
 * executeRunFailed moves the in-flight strategy and everything still queued into a new queue and
 * starts a fresh executor, a bounded number of times.
 */
package cn.rongcloud.calllib.retry.execute;

import cn.rongcloud.calllib.retry.api.AbstractStrategy;
import cn.rongcloud.calllib.retry.api.FixedNumberStrategy;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.impl.TimeIntervalStrategyImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 重试组
 * 所有相关任务都串行执行
 */
public final class Retry implements Execute.ExecuteCallBack {

    /** 异常重试次数 3次 */
    private static final int RETRY_COUNT = 3;

    private final String mThreadName;
    private boolean mLongResidentWork;
    private Execute mExecute;
    private ExecutorService mSingleThreadExecutor;
    /**
     * Counts rebuilds so far. The check comes before the increment, so rebuilds are allowed at
     * counts 0 to 3, four in all, and the fifth failure throws on the failing worker thread. Only
     * release resets it.
     */
    private int threadRetryCount = 0;
    /**
     * Set by release so that a loop ended by interrupting the worker is not rebuilt.
     */
    private volatile boolean releaseFlag = false;
    private ThreadFactory threadFactory;

    /**
     * Volatile because executeRunFailed swaps in a new queue from the worker thread while callers
     * read the field in offer and cancelAllWork.
     */
    private volatile LinkedBlockingQueue<AbstractStrategy> mStrategyLinkedBlockingQueue;
    private Thread mThread;

    /**
     * 创建指定线程名的处理组
     */
    public Retry(String threadName) {
        mThreadName = threadName;
        mStrategyLinkedBlockingQueue = new LinkedBlockingQueue<>();
        releaseFlag = false;
        // Kept so every rebuilt executor gives its thread the same name; mThread follows the
        // latest thread created.
        threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                mThread = new Thread(runnable, threadName);
                return mThread;
            }
        };
        mSingleThreadExecutor =
                new ThreadPoolExecutor(
                        1,
                        1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(),
                        threadFactory);
        mExecute = new Execute(mStrategyLinkedBlockingQueue, this);
        // The Execute loop only returns after an exception, so this one task occupies the
        // executor's only thread while it lives.
        mSingleThreadExecutor.execute(mExecute);
        CallReportUtil.libStatus("CallProcessLog", "threadName", threadName);
    }

    private void reStartExecute() {
        // Uses shutdown rather than shutdownNow because this runs on the old worker, which is
        // already leaving its loop. The fresh Execute is bound to the queue the field holds now,
        // which executeRunFailed has just replaced.
        ExecutorService oldExecutor = mSingleThreadExecutor;
        if (oldExecutor != null) {
            oldExecutor.shutdown();
        }
        mSingleThreadExecutor =
                new ThreadPoolExecutor(
                        1,
                        1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(),
                        threadFactory);
        mExecute = new Execute(mStrategyLinkedBlockingQueue, this);
        mSingleThreadExecutor.execute(mExecute);
    }

    /**
     * Strategies without a listener are skipped here, so they are not flagged as interrupted,
     * though clear still drops them. Fixed-number strategies are dropped without notice.
     */
    public void cancelAllWork() {
        for (AbstractStrategy strategy : mStrategyLinkedBlockingQueue) {
            if (strategy == null) {
                continue;
            }
            if (strategy.getRetryListener() == null){
                continue;
            }
            if (strategy instanceof TimeIntervalStrategy) {
                TimeIntervalStrategyImpl impl = (TimeIntervalStrategyImpl) strategy;
                impl.setInterrupted(true);
                if (impl.getRetryListener() != null) {
                    impl.getRetryListener().onInterrupt();
                }
                //释放方法指针
                impl.setRetryListener(null);
            } else if (strategy instanceof FixedNumberStrategy) {
                // 暂无
            }
        }
        // The running strategy is stopped without a notification, since releaseCurrentStrategy
        // nulls its listener first.
        mExecute.releaseCurrentStrategy();
        mStrategyLinkedBlockingQueue.clear();
        CallReportUtil.libStatus("CallProcessLog", "threadName|longResidentWork|desc", mThreadName, mLongResidentWork, "Retry#cancelAllWork");
    }


    @Override
    public void executeRunFailed(AbstractStrategy currentStrategy) {
        if (releaseFlag) {
            return; //如果当前已经释放，则不需要重建线程
        }
        if (threadRetryCount > RETRY_COUNT) {
            throw new RuntimeException("retry group call thread over time");
        }
        threadRetryCount++;
        // The failed strategy goes to the head of the new queue, so it runs again from its first
        // attempt, followed by the remaining strategies in their old order.
        LinkedBlockingQueue<AbstractStrategy> queue = new LinkedBlockingQueue<>();
        //失败时需要将正执行的交给新的对象
        if (currentStrategy != null) {
            queue.offer(currentStrategy);
        }
        // Uses the same lock as offer, so no strategy can be offered into the old queue after it
        // has been drained and then be lost.
        synchronized (this) {
            if (mStrategyLinkedBlockingQueue.size() != 0) {
                mStrategyLinkedBlockingQueue.drainTo(queue); //将其他任务转移到新的任务对象中
            }
            mStrategyLinkedBlockingQueue = queue;
        }
        reStartExecute();
    }

    /**
     * 组名
     */
    public String getThreadName() {
        return mThreadName;
    }

    /**
     * 是否为长驻运行处理组
     */
    public boolean isLongResidentWork() {
        return mLongResidentWork;
    }

    /**
     * 设置是否为长驻运行处理组
     */
    public void setLongResidentWork(boolean longResidentWork) {
        mLongResidentWork = longResidentWork;
    }

    /**
     * 将策略加入重试队列
     *
     * @return 是否成功加入到重试队列中
     */
    public boolean offer(AbstractStrategy strategy) {
        // Refuses once the queue is one element short of Integer.MAX_VALUE, the default capacity
        // of LinkedBlockingQueue.
        if (mStrategyLinkedBlockingQueue.size() == Integer.MAX_VALUE - 1) {
            CallReportUtil.libError("CallProcessLog", "joinQueueSuccessfully|uuid|tag|desc",
                    false, strategy.getUUID(), strategy.getTag(), "the queue is too big");
            return false;
        }
        boolean result;
        synchronized (this) {
            result = mStrategyLinkedBlockingQueue.offer(strategy);
        }
        // Builds a log snapshot of the queue outside the lock; LinkedBlockingQueue's iterator is
        // weakly consistent, so concurrent takes by the worker don't make it fail.
        StringBuilder stringBuilder = new StringBuilder("[");
        for (AbstractStrategy tb : mStrategyLinkedBlockingQueue) {
            stringBuilder
                    .append("{tag:")
                    .append(tb.getTag())
                    .append(",uuid")
                    .append(tb.getUUID())
                    .append("}");
        }
        stringBuilder.append(" ]");
        CallReportUtil.libStatus("CallProcessLog", "joinQueueSuccessfully|uuid|tag|threadName|currentQueueTask",
                result, strategy.getUUID(), strategy.getTag(), mThreadName, stringBuilder.toString());
        return result;
    }

    public void release() {
        // Must be set before shutdownNow, because an interrupt during take reaches
        // executeRunFailed, which would otherwise rebuild the loop.
        releaseFlag = true; //当前已经释放
        // 与 cancelAllWork 的释放逻辑一致
        if (mStrategyLinkedBlockingQueue != null) {
            for (AbstractStrategy strategy : mStrategyLinkedBlockingQueue) {
                if (strategy == null) {
                    continue;
                }
                if (strategy.getRetryListener() == null){
                    continue;
                }
                if (strategy instanceof TimeIntervalStrategy) {
                    TimeIntervalStrategyImpl impl = (TimeIntervalStrategyImpl) strategy;
                    impl.setInterrupted(true);
                    if (impl.getRetryListener() != null) {
                        impl.getRetryListener().onInterrupt();
                    }
                    //释放方法指针
                    impl.setRetryListener(null);
                } else if (strategy instanceof FixedNumberStrategy) {
                    // 暂无
                }
            }
            mStrategyLinkedBlockingQueue.clear();
            mStrategyLinkedBlockingQueue = null;
        }
        if (mExecute != null) {
            mExecute.releaseCurrentStrategy();
        }
        if (mSingleThreadExecutor != null) {
            // Interrupts the worker thread, which ends the loop if it is blocked waiting in take.
            mSingleThreadExecutor.shutdownNow();
        }
        threadRetryCount = 0;
        mExecute = null;
        mSingleThreadExecutor = null;
        CallReportUtil.libStatus("CallProcessLog", "threadName|longResidentWork|desc", mThreadName, mLongResidentWork, "Retry#release");
    }
}
