/*
 * Lets an alert overlay's buttons drive a MessageBoxCallBack: onConfirm maps to onOK and onCancel
 * maps to onCancel.
 */
package face.verify.flow;

import com.dtf.face.api.IDTUICallBack;
import com.dtf.face.ui.overlay.CommAlertOverlay;

/**
 * MessageBoxCallBack 适配器
 * 将 MessageBoxCallBack 适配到 CommAlertOverlayListener
 */
public final class MessageBoxCallBackAdapter implements CommAlertOverlay.CommAlertOverlayListener {

    public final IDTUICallBack.MessageBoxCallBack callback;

    public MessageBoxCallBackAdapter(IDTUICallBack.MessageBoxCallBack callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        // A null callback is accepted, and then both button events are dropped.
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public final void onConfirm() {
        if (callback != null) {
            callback.onOK();
        }
    }
}
