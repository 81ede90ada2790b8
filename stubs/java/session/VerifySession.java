/*
 * Stand-in for the Aliyun face verification SDK's state of the running face scan (vendor AAR, not
 * served; named session.* by its importers): its state, the running step, the face service and how
 * the result goes back to the caller.
 */
package session;

import com.dtf.face.verify.IVerifyResultCallBack;
import com.dtf.toyger.base.face.ToygerFaceService;

import java.util.concurrent.Future;

public final class VerifySession {
    public static final VerifySession instance = new VerifySession();

    /** 0 idle, 3 parked behind a message box, 6 finished; others are scan steps. */
    public int state;
    public Future<?> activeTask;
    public ToygerFaceService toygerService;
    public int retryIndex;
    /** Adds the caller's evidence to each verification request; null when the caller set none. */
    public faceverify.VideoEvidence videoEvidence;
    /** Whether the colour-light (photinus) check of this scan has begun. */
    public boolean photinusStarted;

    private VerifySession() {
    }

    /** Stops the running step, if any. */
    public static void suspend(Future<?> task) {
        if (task != null) {
            task.cancel(true);
        }
        if (task == instance.activeTask) {
            instance.activeTask = null;
        }
    }

    /** Starts over: no step, no retries, idle. */
    public static void refresh() {
        suspend(instance.activeTask);
        instance.state = 0;
        instance.retryIndex = 0;
    }

    /** Ends the verification and hands its code and message to the caller's callback. */
    public static void sendResponse(String code, String msg) {
        instance.state = 6;
        IVerifyResultCallBack callback = AppSession.getInstance().verifyCallback;
        if (callback != null) {
            callback.sendResAndExit(code, msg);
        }
    }
}
