/*
 * Keeps a clock offset to the server, taking the sample with the lowest round-trip time. It uses
 * that offset to report the first-frame time of a one-to-one call through RetryClient.
 * reportFirstFrame builds one ReportFirstFrameWork wrapped in a TimeIntervalStrategy. While that
 * work is held, later reports are skipped until releaseFirstFrame clears both and detaches the
 * retry listener.
 */
package cn.rongcloud.calllib.utils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.impl.TimeIntervalStrategyImpl;
import cn.rongcloud.calllib.retry.work.ReportFirstFrameWork;

@SuppressWarnings("unused")
public final class RCCallTimer {


    /**
     * Added to local millisecond time to get server time; stays 0 until setGlobalTimeDifference
     * accepts a sample.
     */
    private long mGlobalTimeDifference = 0;
    /**
     * -1 means no sample has been accepted yet.
     */
    private long mRoundTripTime = -1;
    private ReportFirstFrameWork mReportFirstFrameWork;
    private TimeIntervalStrategy mReportFirstFrameStrategy;

    public long getGlobalTimeDifference() {
        return mGlobalTimeDifference;
    }

    public long getRoundTripTime() {
        return mRoundTripTime;
    }

    /**
     * Clearing mReportFirstFrameWork lets the next reportFirstFrame build new work.
     */
    public void releaseFirstFrame() {
        if (mReportFirstFrameStrategy != null) {
            ((TimeIntervalStrategyImpl) mReportFirstFrameStrategy).setRetryListener(null);
        }
        mReportFirstFrameWork = null;
        mReportFirstFrameStrategy = null;
    }

    /**
     * 上报第一帧
     *
     * @param callId 通话ID
     */
    public void reportFirstFrame(String callId, boolean isSingleCall, IRCCallResultCallback callback) {
        long currentTime = System.currentTimeMillis();
        CallReportUtil.libTask("ReportFirstFrameWork", "callId|currentTime|globalTimeDifference|roundTripTime", callId, currentTime, getGlobalTimeDifference(), getRoundTripTime());
        // Work already exists from an earlier report, so this call only logs; callback is not
        // invoked on this or the other early returns.
        if (mReportFirstFrameWork != null) {
            CallReportUtil.libError("ReportFirstFrameWork","desc","no need to report");
            return;
        }
        if (!isSingleCall) {
            CallReportUtil.libError("ReportFirstFrameWork","callId|desc",callId,"Group Call");
            return;
        }
        // An offset of exactly 0 is treated as not yet synchronised, and the report is dropped.
        if (getGlobalTimeDifference() == 0) {
            CallReportUtil.libError("ReportFirstFrameWork","globalTimeDifference",0);
            return ;
        }
        // The reported time is local time plus the offset: 1,700,000 ms local with an offset of
        // 2,500 gives 1,702,500. callback must be non-null because both outcomes call it.
        mReportFirstFrameWork = new ReportFirstFrameWork(callId, currentTime + getGlobalTimeDifference(), new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                CallReportUtil.libRes("ReportFirstFrameWork","","");
                callback.onSuccess();
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libError("ReportFirstFrameWork","code",errorCode.getValue());
                callback.onFailed(errorCode);
            }
        });

        mReportFirstFrameStrategy = TimeIntervalStrategy.Builder
                .create(mReportFirstFrameWork)
                .setTag("ReportFirstFrameWork")
                .setTimeInterval(CallUtils.retryTimeInterval()).build();
        RetryClient.getInstance().enqueue(mReportFirstFrameStrategy);
    }


    /**
     * 设置全局时间差异值
     *
     * @param timeDifference 服务器时间戳差异值
     * @param roundTripTime  网络往返延迟
     */
    public void setGlobalTimeDifference(long timeDifference, long roundTripTime) {
        CallReportUtil.libStatus("CallProcessLog","desc|currentRoundTripTime|roundTripTime|globalTimeDifference|timeDifference",
                "setGlobalTimeDifference",mRoundTripTime,roundTripTime,mGlobalTimeDifference,timeDifference);
        // Only a strictly shorter round trip replaces the stored pair. With 120 ms stored, 80 ms
        // is accepted, while 120 or 150 ms is ignored. The first sample is always accepted.
        if ((mRoundTripTime != -1) && (roundTripTime >= mRoundTripTime)) return;
        mRoundTripTime = roundTripTime;
        mGlobalTimeDifference = timeDifference;

        // Both values are persisted after each accepted sample; nothing in this class reads them
        // back.
        SharedPreferencesUtils.getInstance().put("roundTripTimeKey",mRoundTripTime);//保存网络往返延迟

        SharedPreferencesUtils.getInstance().put("globalTimeDifferenceKey",mGlobalTimeDifference);//保存时间差值
    }


}
