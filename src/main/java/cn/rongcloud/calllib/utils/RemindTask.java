/*
 * A one-shot TimerTask that, when it fires on its timer's thread, posts the message for its call
 * ID to the engine and logs it.
 */
package cn.rongcloud.calllib.utils;

import cn.rongcloud.calllib.states.AbstractCallEngineImpl;

import java.util.TimerTask;

@SuppressWarnings("unused")
public final class RemindTask extends TimerTask {

    private final AbstractCallEngineImpl mCallEngine;
    private final String mCallId;

    public RemindTask(AbstractCallEngineImpl callEngine, String callId) {
        mCallEngine = callEngine;
        mCallId = callId;
        CallReportUtil.libTask("timerTask","desc",callId);
    }

    /**
     * Only logs the cancellation; the owner must still call cancel() to stop the task.
     */
    public void release(){
        CallReportUtil.libRes("timerTask","desc|callId","cancelTimer()",mCallId);
    }

    @Override
    public void run() {
        // A null engine given to the constructor turns the task into a logged no-op.
        if (mCallEngine == null) {
            CallReportUtil.libError("timerTask","desc|callId","callEngine is empty",mCallId);
            return;
        }
        // 10042: call timeout message
        mCallEngine.sendMessage(10042, mCallId);
        CallReportUtil.libStatus("timerTask","desc|callId","timeout",mCallId);
    }
}
