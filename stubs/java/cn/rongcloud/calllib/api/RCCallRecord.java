package cn.rongcloud.calllib.api;

import java.util.ArrayList;

/* Stand-in for the RongCloud call SDK type of this name (the SDK is not served): the members its
 * in-tree implementation provides. */
public abstract class RCCallRecord {

    public abstract ArrayList<RCDeletedRecords> getDeletedRecords();

    public abstract String getLastReadCallId();

    public abstract ArrayList<RCRecord> getRecordArrayList();

    public abstract long getSyncTime();

    public abstract boolean isHasMore();
}
