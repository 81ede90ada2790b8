/*
 * Holds the result of a call-record query: the records, the deleted-record entries, a has-more
 * flag, the last-read call id and the time bounds. The constructor derives syncTime from order,
 * while getMaxTime and getMinTime return the raw inputs. The lists are stored as passed in,
 * without copying. toString prints each record in full but shows only the count of deleted
 * records.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCDeletedRecords;
import cn.rongcloud.calllib.api.RCRecord;

import java.util.ArrayList;

public class CallRecordImpl extends RCCallRecord {
    final private ArrayList<RCRecord> recordArrayList;
    final private ArrayList<RCDeletedRecords> deletedRecords;
    final private boolean hasMore;
    final private long syncTime;
    final private String mLastReadCallId;
    final private long mMaxTime;
    final private long mMinTime;
    final private int mOrder;

    public CallRecordImpl(ArrayList<RCRecord> arrayList, ArrayList<RCDeletedRecords> deletedRecords, boolean hasMore, long syncTime, String lastReadCallId, long minTime, int order) {
        this.recordArrayList = arrayList;
        this.deletedRecords = deletedRecords;
        this.hasMore = hasMore;
        // order 为 0 时取 syncTime，否则取 minTime
        this.syncTime = order == 0 ? syncTime : minTime;
        this.mLastReadCallId = lastReadCallId;
        // mMaxTime always keeps the syncTime argument, even when order is nonzero. For example,
        // syncTime 500, minTime 100 and order 1 give getSyncTime() 100 and getMaxTime() 500.
        this.mMaxTime = syncTime;
        this.mMinTime = minTime;
        this.mOrder = order;
    }

    @Override
    public ArrayList<RCRecord> getRecordArrayList() {
        return recordArrayList;
    }

    @Override
    public ArrayList<RCDeletedRecords> getDeletedRecords() {
        return deletedRecords;
    }

    @Override
    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public long getSyncTime() {
        return syncTime;
    }

    @Override
    public String getLastReadCallId() {
        return mLastReadCallId;
    }

    public long getMaxTime() {
        return mMaxTime;
    }

    public long getMinTime() {
        return mMinTime;
    }

    public int getOrder() {
        return mOrder;
    }

    @Override
    public String toString() {
        StringBuilder b1 = new StringBuilder();
        b1.append("recordArrayList {");
        // A null record list prints as "recordArrayList { }" instead of failing.
        if (recordArrayList != null) {
            for (RCRecord record : recordArrayList) {
                // Null entries print as "null", and every entry, including the last one, is
                // followed by " , ".
                if (record == null) {
                    b1.append("null");
                } else {
                    b1.append(record.toString());
                }
                b1.append(" , ");
            }
        }
        b1.append(" }");
        return "CallRecordImpl{" +
                "recordArrayList=" + b1.toString() +
                ", deletedRecords=" + (deletedRecords == null ? 0 : deletedRecords.size()) +
                ", hasMore=" + hasMore +
                ", syncTime=" + syncTime +
                ", maxTime=" + mMaxTime +
                ", minTime=" + mMinTime +
                ", order=" + mOrder +
                ", mLastReadCallId='" + mLastReadCallId + '\'' +
                '}';
    }
}
