/*
 * Bridges an alert overlay to a loading fragment's IMessageBoxCB, turning onConfirm into onOK and
 * onCancel into onCancel.
 */
package face.verify.flow;

import com.dtf.face.api.IDTLoadingFragment;
import com.dtf.face.ui.overlay.CommAlertOverlay;

/**
 * 消息框点击监听适配器
 * 将 CommAlertOverlayListener 适配到 IMessageBoxCB
 */
public final class MessageBoxListenerAdapter implements CommAlertOverlay.CommAlertOverlayListener {

    public final IDTLoadingFragment.IMessageBoxCB callback;

    public MessageBoxListenerAdapter(IDTLoadingFragment.IMessageBoxCB callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        // If the adapter was built with a null callback, it drops both button events without any
        // error.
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
