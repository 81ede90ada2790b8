/*
 * Wraps the caller's message box callback so that, whichever button is pressed, the controller
 * first resumes the countdown and restores the parked session state. It then forwards the same
 * event to the wrapped callback when one was given.
 */
package face.verify.flow;

import com.dtf.face.api.IDTUICallBack;

public final class MessageBoxDelegate implements IDTUICallBack.MessageBoxCallBack {
    public final FaceVerifyController controller;
    public final IDTUICallBack.MessageBoxCallBack callback;

    public MessageBoxDelegate(FaceVerifyController controller,
                              IDTUICallBack.MessageBoxCallBack callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        // Resuming first means the wrapped callback runs with the pre-box session state back in
        // place.
        controller.switchState(false);
        IDTUICallBack.MessageBoxCallBack next = callback;
        if (next != null) {
            next.onCancel();
        }
    }

    @Override
    public final void onOK() {
        controller.switchState(false);
        IDTUICallBack.MessageBoxCallBack next = callback;
        if (next != null) {
            next.onOK();
        }
    }
}
