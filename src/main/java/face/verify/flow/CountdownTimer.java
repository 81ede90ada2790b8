/*
 * Receives countdown ticks and the timeout event for a face scan, reposting each through the
 * controller's handler when it arrives off the main thread. A tick forwards the remaining and
 * total seconds to the fragment. A timeout logs a failed scan and checks the retry limit. It then
 * suspends the active session task and asks the controller for a retry message box, whose answer
 * TimeOutRetryCallback handles.
 */
package face.verify.flow;

import android.os.Looper;

import com.dtf.face.log.RecordService;
import com.dtf.face.verify.R;
import com.dx.prilalia.fragment.DispatchRunnable;
import app.anim.ScheduledTimeUpdate;
import app.util.LanguageUtils;
import session.FaceScanState;
import session.VerifySession;
import ui.FaceActivity;

public final class CountdownTimer {
    public final FaceVerifyController controller;
    public final int timeLimit;

    public CountdownTimer(FaceVerifyController controller, int timeLimit) {
        this.controller = controller;
        this.timeLimit = timeLimit;
    }

    public final void updateTime(final int remaining) {
        // Ticks come from the countdown's own HandlerThread, so off the main looper the same call
        // is reposted through the controller's handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            controller.handler.post(new ScheduledTimeUpdate(remaining, 5, this));
        } else {
            controller.fragment.onTimeChanged(remaining, timeLimit);
        }
    }

    public final void onTimeOut() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            controller.handler.post(new DispatchRunnable(this, 27));
            return;
        }
        RecordService.getInstance().recordEvent(2, "faceScanFailed", "errType", "timeOut",
                "msg", FaceScanState.instance.getMessage());
        // checkRetryAllowed returns false in session state 6 or at the retry limit, and at the
        // limit shows its own Z1006 box, so no timeout box is added here.
        if (!controller.checkRetryAllowed()) return;

        VerifySession.suspend(VerifySession.instance.activeTask);
        FaceActivity activity = controller.activity;
        String title = LanguageUtils.getFaceString(R.string.dtf_message_box_title_retry_face_scan,
                "dialogTimeOutTitle", activity);
        // Any pending retry swaps only the title to the operation-failed text; the retry message
        // and button stay the same.
        if (controller.retryPending != 0) {
            title = LanguageUtils.getFaceString(R.string.dtf_message_box_title_operation_fail,
                    "dialogInterruptTitle", activity);
        }
        String message = LanguageUtils.getFaceString(R.string.dtf_message_box_message_retry_face_scan,
                "dialogTimeOutMsg", activity);
        String confirm = LanguageUtils.getFaceString(R.string.dtf_message_box_btn_retry_ok,
                "dialogTimeOutConfirm", activity);
        controller.showMessageBox(title, message, confirm, null, "Z1005",
                new TimeOutRetryCallback(this));
    }
}
