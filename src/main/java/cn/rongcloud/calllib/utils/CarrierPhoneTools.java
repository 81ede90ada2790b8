/*
 * Detects whether a carrier phone call is ringing or in progress and reports that status for a
 * call through CallSignalManager.sysStatusUp. Each report logs a task and sends the status with a
 * fresh UUID. It logs the result, and on failure it passes the same UUID, call ID and reason to
 * CallUtils.retrySysStatusUpWork. isCarrierCall and getCallState share one TelephonyManager,
 * fetched from the first non-null Context they receive and then reused.
 */
package cn.rongcloud.calllib.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.signal.CallSignalManager;

@SuppressWarnings("unused")
public class CarrierPhoneTools {

    private CarrierPhoneTools() {

    }

    /**
     * Returns the instance held by Holder, which is created when Holder is first loaded, that is
     * on the first call here.
     */
    public static CarrierPhoneTools getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        static CarrierPhoneTools instance = new CarrierPhoneTools();

        private Holder() {}
    }


    /**
     * Set on first use by getCallState or isCarrierCall; later Context arguments are only
     * null-checked and never used to fetch it again.
     */
    private TelephonyManager mTelephonyManager;

    /**
     * Passes the original UUID and isEndStatus unchanged, so the retry carries the same identifier
     * as the failed attempt.
     */
    private void retryReportCarrierPhoneStatus(String uuid, String callId, RCCallReason reason, boolean isEndStatus) {
        CallUtils.retrySysStatusUpWork(uuid, callId, reason, isEndStatus, "retryReportCarrierPhoneStatus");
    }


    public void reportCarrierPhoneStatus(Context context, String callId) {
        RCCallReason reportRCCallReason = RCCallReason.NONE;
        // Either branch replaces NONE. An active carrier call maps to ON_PHONE. Anything else,
        // including a null context or a failed check, maps to ON_PHONE_ENDED.
        if (isCarrierCall(context)) {
            reportRCCallReason = RCCallReason.ON_PHONE;
        } else {
            reportRCCallReason = RCCallReason.ON_PHONE_ENDED;
        }
        CallReportUtil.libTask("carrierPhone", "callId|reason", callId, reportRCCallReason.name());
        String uuid = CallUtils.randomUUID();
        // Copied into a variable that is never reassigned so the anonymous callback can capture
        // it.
        RCCallReason finalReportRCCallReason = reportRCCallReason;
        CallSignalManager.getInstance().sysStatusUp(uuid, callId, finalReportRCCallReason, true
                , new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        CallReportUtil.libRes("carrierPhone","callId",callId);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        CallReportUtil.libError("carrierPhone","callId|code",callId,errorCode.getValue());
                        retryReportCarrierPhoneStatus(uuid, callId, finalReportRCCallReason,true);
                    }
                });
    }

    /**
     * Sends a reason chosen by the caller instead of probing the telephony state; reason must be
     * non-null because its name is read for the log.
     */
    public void reportCarrierPhoneStatus(String callId, RCCallReason reason) {
        CallReportUtil.libTask("carrierPhone", "callId|reason", callId, reason.name());
        String uuid = CallUtils.randomUUID();
        CallSignalManager.getInstance().sysStatusUp(uuid, callId, reason, true
                , new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        CallReportUtil.libRes("carrierPhone","desc","");
                    }


                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        CallReportUtil.libError("carrierPhone","code",errorCode.getValue());
                        retryReportCarrierPhoneStatus(uuid, callId, reason,true);
                    }
                });
    }


    /**
     * Returns -1 for a null context, otherwise the raw TelephonyManager call state.
     */
    public int getCallState(Context context) {
        int callState = -1;
        if (context == null)
            return callState;
        if (mTelephonyManager == null)
            mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        callState = mTelephonyManager.getCallState();
        return callState;
    }


    public boolean isCarrierCall(Context context) {
        if (context == null) {
            CallReportUtil.libError("carrierPhone","desc","isCarrierCall.Context is empty");
            return false;
        }
        boolean result = false;
        int callState = 0;
        int simState = 0;
        try {
            if (mTelephonyManager == null) {
                mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            }
            simState = mTelephonyManager.getSimState();
            // A SIM counts as usable unless it is absent, not ready or permanently disabled, so
            // any other state passes this test.
            boolean simAvailable = simState != TelephonyManager.SIM_STATE_ABSENT
                    && simState != TelephonyManager.SIM_STATE_NOT_READY
                    && simState != TelephonyManager.SIM_STATE_PERM_DISABLED;
            callState = mTelephonyManager.getCallState();
            // Both ringing and off-hook count as a carrier call, but idle does not, so a usable
            // SIM with CALL_STATE_IDLE yields false.
            if (simAvailable && (TelephonyManager.CALL_STATE_OFFHOOK == callState || TelephonyManager.CALL_STATE_RINGING == callState)) {
                result = true;
            }
        } catch (Exception e) {
            CallReportUtil.libStatus("carrierPhone","desc","Exception:" + e.toString());
        }
        CallReportUtil.libStatus("carrierPhone","isCarrierCall|callState|simState",result,callState,simState);
        return result;
    }


}
