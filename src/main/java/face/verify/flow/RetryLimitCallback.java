/*
 * Handles the too-many-retries box: OK logs a failed scan and queues error Z1006 on the
 * controller's handler. Cancel adds nothing to the resume done by MessageBoxDelegate.
 */
package face.verify.flow;

import com.dtf.face.api.IDTUICallBack;
import com.dtf.face.log.RecordService;

public final class RetryLimitCallback implements IDTUICallBack.MessageBoxCallBack {
    public final FaceVerifyController controller;

    public RetryLimitCallback(FaceVerifyController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onOK() {
        RecordService.getInstance().recordEvent(2, "faceScan", "status", "time out, not success");
        controller.notifyError("Z1006", null);
    }
}
