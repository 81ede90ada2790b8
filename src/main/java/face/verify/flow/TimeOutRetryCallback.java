/*
 * Handles the answer to the timeout box. Cancel logs that the user backed out and queues error
 * Z1005. OK restarts the camera preview when retryPending is 1, clears that flag and refreshes the
 * token. It then logs and increments the retry count, resets the stored scan state, and hands the
 * new count to the face service and the fragment. Last, it sends message 910 to the controller's
 * handler.
 */
package face.verify.flow;

import android.util.Log;

import com.alipay.zoloz.toyger.SgomInfoManager;
import com.dtf.face.api.IDTUICallBack;
import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.log.RecordService;
import com.dtf.toyger.base.face.ToygerFaceService;
import session.FaceScanState;
import session.VerifySession;
import faceverify.TextBuilder;
import camera.DepthCamera;

public final class TimeOutRetryCallback implements IDTUICallBack.MessageBoxCallBack {
    public final CountdownTimer countdown;

    public TimeOutRetryCallback(CountdownTimer countdown) {
        this.countdown = countdown;
    }

    @Override
    public final void onCancel() {
        RecordService.getInstance().recordEvent(2, "faceScan", "status", "time out, user back");
        countdown.controller.notifyError("Z1005", null);
    }

    @Override
    public final void onOK() {
        FaceVerifyController fvc = countdown.controller;
        if (fvc.retryPending == 1) {
            CameraSurfaceView camera = fvc.cameraView;
            if (camera != null) {
                DepthCamera dc = camera.getCameraInterface();
                if (dc != null && dc.getCamera() != null) {
                    try {
                        // A preview failure is only logged, so the retry still proceeds.
                        dc.getCamera().startPreview();
                    } catch (Throwable cause) {
                        RecordService.getInstance().recordEvent(
                                4, "cameraException", "errMsg", Log.getStackTraceString(cause));
                    }
                }
            }
        }
        fvc.retryPending = 0;
        SgomInfoManager.updateToken();
        RecordService.getInstance().recordEvent(
                2, "faceScan", "status", TextBuilder.newBuilder("time out, user retry:").append(fvc.retryCount).toString());
        // The log shows the count before this increment: the first retry logs 0, then passes 1 to
        // the face service and fragment.
        fvc.retryCount++;
        FaceScanState.instance.reset();
        VerifySession session = VerifySession.instance;
        int attempt = fvc.retryCount;
        ToygerFaceService toyger = session.toygerService;
        if (toyger != null) {
            try {
                // retryIndex is set before retry is called, so it holds the new count even if
                // retry throws, and that exception is ignored.
                session.retryIndex = attempt;
                toyger.retry(attempt);
            } catch (Exception cause) {}
        }
        fvc.fragment.onRetry(fvc.retryCount);
        fvc.handler.sendEmptyMessage(910);
    }
}
