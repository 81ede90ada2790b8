/*
 * Forwards CallPlus result callbacks to an application listener held in mCallPlusResultListener,
 * and logs each one on the way. Every callback takes the same three steps. It checks through
 * checkCCallPlusResultListenerUnavailable that a listener is set. It reports the result code and
 * chosen arguments with CallReportUtil.libStatus. Then it passes the unchanged arguments to the
 * listener. When no listener is set, because setResultListener has not been called or release has
 * cleared it, the callback is reported through CallReportUtil.libError and dropped. The one field
 * is the only state, and it is read and written without synchronization.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.calllib.api.RCCallPlusOrder;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusRecordInfo;
import cn.rongcloud.callplus.api.RCCallPlusUser;
import cn.rongcloud.callplus.api.callback.IRCCallPlusResultListener;

import java.util.List;

public final class CallPlusResultListenerImpl implements IRCCallPlusResultListener {

  /**
   * Delegate that receives every forwarded callback. While it is null, callbacks are logged as
   * errors and discarded. It is set by setResultListener and cleared by release.
   */
  private IRCCallPlusResultListener mCallPlusResultListener;

  @Override
  public void onAccept(RCCallPlusCode code, String callId) {
    // code.getValue() is evaluated as an argument before the listener check runs, so every
    // callback in this class needs a non-null code, even when the callback is about to be dropped.
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onAccept", code.getValue())) {
      return;
    }
    // The status entry is written only after the check passes, so a dropped callback leaves just
    // the error entry and never a status entry.
    CallReportUtil.libStatus("(CallPlus)onAccept", "code|callId", code.getValue(), callId);
    mCallPlusResultListener.onAccept(code, callId);
  }

  @Override
  public void onCancelChangeMediaType(
      RCCallPlusCode code, String callId, String transactionId) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onCancelChangeMediaType", code.getValue())) {
      return;
    }
    CallReportUtil.libStatus("(CallPlus)onCancelChangeMediaType", "code|callId|transactionId", code.getValue(),
        callId, transactionId);
    mCallPlusResultListener.onCancelChangeMediaType(code, callId, transactionId);
  }

  @Override
  public void onDeleteAllCallRecordsFromServer(RCCallPlusCode code) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onDeleteAllCallRecordsFromServer", code.getValue())) {
      return;
    }
    CallReportUtil.libStatus("(CallPlus)onDeleteAllCallRecordsFromServer", "code", code.getValue());
    mCallPlusResultListener.onDeleteAllCallRecordsFromServer(code);
  }

  @Override
  public void onDeleteCallRecordsFromServer(RCCallPlusCode code,
      List<String> callIds) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onDeleteCallRecordsFromServer", code.getValue())) {
      return;
    }
    // callIds.toString() is called without a guard, so callIds must be non-null; a standard JDK
    // list of two ids logs as "[id1, id2]".
    CallReportUtil.libStatus("(CallPlus)onDeleteCallRecordsFromServer", "code|callIds", code.getValue(), callIds.toString());
    mCallPlusResultListener.onDeleteCallRecordsFromServer(code, callIds);
  }

  @Override
  public void onGetAvailableCallRecordsFromServer(RCCallPlusCode code,
      List<RCCallPlusCallRecord> recordList) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onGetAvailableCallSessionsFromServer",
        code.getValue())) {
      return;
    }
    // Only the record count is logged, not the records; a null list is logged as size 0 but is
    // still forwarded to the listener as null.
    CallReportUtil.libStatus("(CallPlus)onGetAvailableCallSessionsFromServer",
        "code|recordListSize", code.getValue(), recordList == null ? 0 : recordList.size());
    mCallPlusResultListener.onGetAvailableCallRecordsFromServer(code, recordList);
  }

  @Override
  public void onGetCallRecordsFromServer(RCCallPlusCode code,
      RCCallPlusRecordInfo recordInfo) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onGetCallRecordsFromServer",
        code.getValue())) {
      return;
    }
    // Only the code is logged; recordInfo is passed on to the listener without being inspected.
    CallReportUtil.libStatus("(CallPlus)onGetCallRecordsFromServer", "code", code.getValue());
    mCallPlusResultListener.onGetCallRecordsFromServer(code, recordInfo);
  }


  @Override
  public void onGetCallRecordsFromServer(RCCallPlusCode code, RCCallPlusRecordInfo recordInfo, RCCallPlusOrder order) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onGetCallRecordsFromServer",
        code.getValue())) {
      return;
    }
    // order.name() requires a non-null order. This overload logs under the same tag as the
    // two-argument form, so its "code|order" key set is what tells the two apart in the report.
    CallReportUtil.libStatus("(CallPlus)onGetCallRecordsFromServer", "code|order", code.getValue(), order.name());
    mCallPlusResultListener.onGetCallRecordsFromServer(code, recordInfo, order);
  }

  @Override
  public void onHangup(RCCallPlusCode code, String callId) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onHangup", code.getValue())) {
      return;
    }
    CallReportUtil.libStatus("(CallPlus)onHangup", "code|callId", code.getValue(), callId);
    mCallPlusResultListener.onHangup(code, callId);
  }

  @Override
  public void onInvite(RCCallPlusCode code, String callId, List<String> userList, List<RCCallPlusUser> failedUserList) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onInvite", code.getValue())) {
      return;
    }
    // Builds a bracketed list of the failed users for the report. Each entry, including the last,
    // is followed by ", ", and null entries print as "null". For example, one user u and one null
    // entry give "[u, null, ]", and an empty list gives "[]". failedUserList itself must be
    // non-null for the loop to run.
    StringBuilder builder = new StringBuilder("[");
    for (RCCallPlusUser user : failedUserList) {
      if (user == null) {
        builder.append("null, ");
      } else {
        builder.append(user.toString());
        builder.append(", ");
      }
    }
    builder.append("]");
    CallReportUtil.libStatus("(CallPlus)onInvite", "code|callId|userList", code.getValue(), callId,
        builder.toString());
    mCallPlusResultListener.onInvite(code, callId, userList, failedUserList);
  }

  @Override
  public void onJoinCall(RCCallPlusCode code, String callId) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onJoinCall", code.getValue())) {
      return;
    }
    CallReportUtil.libStatus("(CallPlus)onJoinCall", "code|callId", code.getValue(), callId);
    mCallPlusResultListener.onJoinCall(code, callId);
  }

  @Override
  public void onReplyChangeMediaType(RCCallPlusCode code, String callId,
      String transactionId, boolean isAgreed) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onReplyChangeMediaType", code.getValue())) {
      return;
    }
    CallReportUtil.libStatus("(CallPlus)onReplyChangeMediaType",
        "code|callId|transactionId|isAgreed", code.getValue(), callId, transactionId, isAgreed);
    mCallPlusResultListener.onReplyChangeMediaType(code, callId, transactionId, isAgreed);
  }

  @Override
  public void onRequestChangeMediaType(RCCallPlusCode code, String callId,
      String transactionId, RCCallPlusMediaType mediaType) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onRequestChangeMediaType", code.getValue())) {
      return;
    }
    // A null mediaType is logged as the text "null" and is still forwarded to the listener as
    // null.
    CallReportUtil.libStatus("(CallPlus)onRequestChangeMediaType",
        "code|callId|transactionId|mediaType", code.getValue(), callId, transactionId,
        mediaType == null ? "null" : mediaType.name());
    mCallPlusResultListener.onRequestChangeMediaType(code, callId, transactionId, mediaType);
  }

  @Override
  public void onStartCall(RCCallPlusCode code, String callId,
      List<RCCallPlusUser> busyUserList) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onStartCall", code.getValue())) {
      return;
    }
    // Uses the same bracketed format as onInvite, but entries are not checked for null.
    // busyUserList and each of its elements must therefore be non-null, or toString throws
    // NullPointerException before the listener is reached.
    StringBuilder builder = new StringBuilder("[");
    for (RCCallPlusUser user : busyUserList) {
      builder.append(user.toString());
      builder.append(", ");
    }
    builder.append("]");

    CallReportUtil.libStatus("(CallPlus)onStartCall", "code|callId|busyUserList", code.getValue(),
        callId, builder.toString());
    mCallPlusResultListener.onStartCall(code, callId, busyUserList);
  }

  @Override
  public void onStartCamera(RCCallPlusCode code, boolean mirror) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onStartCamera", code.getValue())) {
      return;
    }
    CallReportUtil.libStatus("(CallPlus)onStartCamera", "code|mirror", code.getValue(), mirror);
    mCallPlusResultListener.onStartCamera(code, mirror);
  }

  @Override
  public void onStartCamera(RCCallPlusCode code, int cameraId, boolean mirror) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onStartCamera", code.getValue())) {
      return;
    }
    CallReportUtil.libStatus("(CallPlus)onStartCamera", "code|cameraId|mirror", code.getValue(), cameraId, mirror);
    mCallPlusResultListener.onStartCamera(code, cameraId, mirror);
  }

  @Override
  public void onStopCamera(RCCallPlusCode code) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onStopCamera", code.getValue())) {
      return;
    }
    CallReportUtil.libStatus("(CallPlus)onStopCamera", "code", code.getValue());
    mCallPlusResultListener.onStopCamera(code);
  }

  @Override
  public void onSwitchCamera(RCCallPlusCode code, int cameraId, boolean mirror, boolean isFrontCamera) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onSwitchCamera", code.getValue())) {
      return;
    }

    CallReportUtil.libStatus("(CallPlus)onSwitchCamera", "code|cameraId|mirror|isFrontCamera", code.getValue(), cameraId, mirror, isFrontCamera);
    mCallPlusResultListener.onSwitchCamera(code, cameraId, mirror, isFrontCamera);
  }

  @Override
  public void onSwitchCamera(RCCallPlusCode code, boolean isFrontCamera) {
    if (checkCCallPlusResultListenerUnavailable("(CallPlus)onSwitchCamera", code.getValue())) {
      return;
    }

    CallReportUtil.libStatus("(CallPlus)onSwitchCamera", "code|isFrontCamera", code.getValue(), isFrontCamera);
    mCallPlusResultListener.onSwitchCamera(code, isFrontCamera);
  }

  /**
   * Returns true when no delegate is set, after logging an error with the caller's tag and result
   * code; every caller returns at once on true. Otherwise it returns false without logging and
   * leaves the success entry to the caller.
   */
  private boolean checkCCallPlusResultListenerUnavailable(String method, int code) {
    if (mCallPlusResultListener == null) {
      CallReportUtil.libError(method, "code|desc", code, "IRCCallPlusResultListener is empty");
      return true;
    }
    return false;
  }

  /**
   * Clears the delegate, so later callbacks are dropped and reported as errors until
   * setResultListener is called again. The release itself is logged as a status entry.
   */
  public void release() {
    mCallPlusResultListener = null;
    CallReportUtil.libStatus("(CallPlus)IRCCallPlusResultListener", "desc", "IRCCallPlusResultListener release");
  }

  /**
   * Replaces any earlier delegate, so callbacks that arrive afterwards go to the new one. Passing
   * null drops callbacks just as release does, but without the release log entry.
   */
  public void setResultListener(IRCCallPlusResultListener resultListener) {
    this.mCallPlusResultListener = resultListener;
  }
}
