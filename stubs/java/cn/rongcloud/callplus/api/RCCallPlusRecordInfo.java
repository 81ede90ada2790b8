package cn.rongcloud.callplus.api;

import java.util.ArrayList;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public abstract class RCCallPlusRecordInfo {

    public abstract ArrayList<RCCallPlusCallRecord> getCompletedCallRecords();

    public abstract long getSyncTime();

    public abstract boolean isHasMore();
}
