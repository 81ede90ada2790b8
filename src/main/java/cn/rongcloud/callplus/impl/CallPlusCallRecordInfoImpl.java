/*
 * Wraps one calllib RCCallRecord result as an RCCallPlusRecordInfo and turns each completed
 * RCRecord into a CallPlusCallRecordImpl, keeping the same order. A null wrapped record reads as
 * empty: no records, sync time 0, isHasMore false and an empty string.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.impl.CallRecordImpl;
import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusRecordInfo;

import java.util.ArrayList;

public final class CallPlusCallRecordInfoImpl extends RCCallPlusRecordInfo {

    private final RCCallRecord mCallRecord;

    public CallPlusCallRecordInfoImpl(RCCallRecord callRecord) {
        this.mCallRecord = callRecord;
    }

    /**
     * 取已结束的通话记录
     *
     * @return 已结束的通话记录
     */
    @Override
    public ArrayList<RCCallPlusCallRecord> getCompletedCallRecords() {
        ArrayList<RCRecord> recordArrayList = mCallRecord == null ? null : mCallRecord.getRecordArrayList();
        // Returns a fresh empty list, never null, when there is no record or its list is empty.
        if (recordArrayList == null || recordArrayList.isEmpty()) {
            return new ArrayList<>(0);
        }
        ArrayList<RCCallPlusCallRecord> list = new ArrayList<>(recordArrayList.size());
        for (RCRecord record : recordArrayList) {
            list.add(new CallPlusCallRecordImpl(record));
        }
        return list;
    }

    @Override
    public long getSyncTime() {
        return mCallRecord == null ? 0 : mCallRecord.getSyncTime();
    }

    @Override
    public boolean isHasMore() {
        return mCallRecord != null && mCallRecord.isHasMore();
    }

    @Override
    public String toString() {
        // Assumes the wrapped record is a CallRecordImpl; any other RCCallRecord type fails the
        // cast.
        return mCallRecord == null ? "" : ((CallRecordImpl) mCallRecord).toString();
    }
}
