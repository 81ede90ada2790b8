/*
 * Tracks sequence ids of down-data acknowledgements in a concurrent list and issues retryable
 * requests for call status and down data keyed by such ids. reportDownDataAck adds an id before
 * sending the ack and drops it once the ack succeeds, so contains reports the id until some
 * success path removes it. getCallStatus and getDownDataBySeqId wrap a work object in a
 * TimeIntervalStrategy and enqueue it on the shared RetryClient; their success paths also drop the
 * id from the list. Each path reports task, result and error through CallReportUtil and forwards
 * outcomes to an optional callback.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.GetCallStatusWork;
import cn.rongcloud.calllib.retry.work.GetDownDataBySeqId;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import app.util4.Mappings;

public class NetworkCompensation {

    /**
     * CopyOnWriteArrayList lets callers on any thread add, remove and query without external
     * locking; it allows duplicates, and remove drops only the first matching entry, so an id
     * added twice needs two removals.
     */
    private final CopyOnWriteArrayList<String> mCopyOnWriteArrayList = new CopyOnWriteArrayList<>();

    /**
     * A single zero entry handed to the call-status strategy; down-data requests take their
     * intervals from CallUtils.retryTimeInterval() instead.
     */
    private static final int TIME_INTERVAL_ARRAY[] = new int[]{0};

    private void add(String seqId) {
        Mappings.logError("listAdd: ", seqId, "networkCompensationData");
        mCopyOnWriteArrayList.add(seqId);
    }

    private void remove(String seqId) {
        Mappings.logError("listRemove: ", seqId, "networkCompensationData");
        mCopyOnWriteArrayList.remove(seqId);
    }

    /**
     * True from the moment reportDownDataAck adds the id until a success path removes it; every
     * query is logged at error level with its result.
     */
    public boolean contains(String data) {
        boolean inCache = mCopyOnWriteArrayList.contains(data);
        Log.e("networkCompensationData", "data: " + data + " , inCache : " + inCache);
        return inCache;
    }

    /** 获取通话状态 */
    public void getCallStatus(String callId, String sseqId, IRCCallResultDataCallback<String> callback) {
        // The seqId is the reporting key here; callId only goes into the work object.
        CallReportUtil.libTask("getCallStatus", "cseqId", sseqId);
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new GetCallStatusWork(callId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CallReportUtil.libRes("getCallStatus", "seqId", sseqId);
                // Success removes the id whether or not reportDownDataAck added it; the failure
                // paths leave the list unchanged.
                NetworkCompensation.this.remove(sseqId);
                // The caller's callback is optional; without it, reporting and list cleanup still
                // happen.
                if (callback == null) {
                    return;
                }
                callback.onSuccess(s);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libError("getCallStatus", "seqId|code", sseqId, errorCode.getValue());
                if (callback == null) {
                    return;
                }
                callback.onFailed(errorCode);
            }
        }))
            .setTag("GetCallStatusWork")
            .setTimeInterval(TIME_INTERVAL_ARRAY)
            .setRetryListener(new IRetryListener() {
                @Override
                public void onComplete(Object error) {
                    // The retry listener delivers the final error as Object, so the cast assumes
                    // RetryClient supplies a CallErrorCode and throws ClassCastException
                    // otherwise.
                    CallErrorCode callErrorCode = (CallErrorCode) error;
                    CallReportUtil.libError("getCallStatus", "seqId|code", sseqId, callErrorCode.getValue());
                    if (callback == null) {
                        return;
                    }
                    callback.onFailed(callErrorCode);
                }

                @Override
                public void onInterrupt() {
                    // Interruption carries no error from the work, so EXECUTION_METHOD_INTERRUPTED
                    // is reported and passed on instead.
                    CallReportUtil.libError("getCallStatus", "seqId|code", sseqId, CallErrorCode.EXECUTION_METHOD_INTERRUPTED.getValue());
                    if (callback == null) {
                        return;
                    }
                    callback.onFailed(CallErrorCode.EXECUTION_METHOD_INTERRUPTED);
                }
            })
            .build();
        // Results reach the caller only through the callbacks above; the method itself returns
        // nothing.
        RetryClient.getInstance().enqueue(strategy);
    }

    /** 获取Down data by SSEQID */
    public void getDownDataBySeqId(final String toUserId, String sseqId, final IRCCallResultDataCallback<String> callback) {
        CallReportUtil.libTask("getDownDataBySeqId", "cseqId", sseqId);
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(
                new GetDownDataBySeqId(toUserId, sseqId, new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        CallReportUtil.libRes("getDownDataBySeqId", "cseqId", sseqId);
                        // Same cleanup as the call-status path: a successful fetch clears any
                        // pending ack entry for this id.
                        NetworkCompensation.this.remove(sseqId);
                        if (callback == null) {
                            return;
                        }
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        CallReportUtil.libError("getDownDataBySeqId", "seqId|code", sseqId, errorCode.getValue());
                        if (callback == null) {
                            return;
                        }
                        callback.onFailed(errorCode);
                    }
                })
        )
        .setTag("GetDownDataBySeqId")
        .setTimeInterval(CallUtils.retryTimeInterval())
        .setRetryListener(new IRetryListener() {
            @Override
            public void onComplete(Object error) {
                CallErrorCode callErrorCode = (CallErrorCode) error;
                CallReportUtil.libError("getDownDataBySeqId", "seqId|code", sseqId, callErrorCode.getValue());
                if (callback == null) {
                    return;
                }
                callback.onFailed(callErrorCode);
            }

            @Override
            public void onInterrupt() {
                CallReportUtil.libError("getDownDataBySeqId", "seqId|code", sseqId, CallErrorCode.EXECUTION_METHOD_INTERRUPTED.getValue());
                if (callback == null) {
                    return;
                }
                callback.onFailed(CallErrorCode.EXECUTION_METHOD_INTERRUPTED);
            }
        }).build();
        RetryClient.getInstance().enqueue(strategy);
    }

    /** 上报 Ack */
    public void reportDownDataAck(String callId, String sseqId) {
        CallReportUtil.libTask("reportDownDataAck", "cseqId", sseqId);
        // An empty callId or seqId stops before add, so no entry is recorded and no ack is sent.
        if (TextUtils.isEmpty(callId) || TextUtils.isEmpty(sseqId)) {
            CallReportUtil.libError("reportDownDataAck", "seqId|desc", sseqId, "callId or seqId is empty");
            return;
        }
        // Added before the ack request so contains already returns true while the request is in
        // flight.
        add(sseqId);
        CallSignalManager.getInstance().reportDownDataAck(callId, sseqId, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                CallReportUtil.libRes("reportDownDataAck", "cseqId", sseqId);
                NetworkCompensation.this.remove(sseqId);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                // Failure leaves the id in the list, so contains keeps returning true for it.
                CallReportUtil.libError("reportDownDataAck", "seqId|code", sseqId, errorCode.getValue());
            }
        });
    }
}
