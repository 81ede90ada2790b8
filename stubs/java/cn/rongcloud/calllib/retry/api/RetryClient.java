package cn.rongcloud.calllib.retry.api;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public abstract class RetryClient {

    public static RetryClient getInstance() {
        return cn.rongcloud.calllib.retry.impl.RetryClientImpl.getInstance();
    }

    public abstract void cancelAllWork();

    public abstract void cancelNonLongTermRetentionWork();

    public abstract boolean cancelWorkById(String uuid);

    public abstract boolean cancelWorkByTag(String tag);

    public abstract void cancelWorkByThreadName(String threadName);

    public abstract boolean enqueue(AbstractStrategy strategy);

    public abstract boolean enqueueOnNewThread(AbstractStrategy strategy, String threadName, boolean longResident);

    public abstract void init();

    public abstract void unInit();
}
