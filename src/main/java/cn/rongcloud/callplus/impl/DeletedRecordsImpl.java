/*
 * Wraps an RCDeletedRecords from the call library as an RCCallPlusDeletedRecords, returning its
 * call id and user id, or an empty string for each when the wrapped record is null.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.calllib.api.RCDeletedRecords;
import cn.rongcloud.callplus.api.RCCallPlusDeletedRecords;

public class DeletedRecordsImpl extends RCCallPlusDeletedRecords {

  private RCDeletedRecords rcDeletedRecords;

  public DeletedRecordsImpl(RCDeletedRecords rcDeletedRecords) {
    this.rcDeletedRecords = rcDeletedRecords;
  }

  @Override
  public String getCallId() {
    return rcDeletedRecords == null ? "" : rcDeletedRecords.getCallId();
  }

  @Override
  public String getUserId() {
    return rcDeletedRecords == null ? "" : rcDeletedRecords.getUserId();
  }
}
