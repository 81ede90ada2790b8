/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the alert box overlay of the verification screens.
 */
package com.dtf.face.ui.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CommAlertOverlay extends LinearLayout {
    public interface CommAlertOverlayListener {
        void onCancel();

        void onConfirm();
    }

    private CommAlertOverlayListener listener;

    public CommAlertOverlay(Context context) {
        super(context);
    }

    public CommAlertOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCommAlertOverlayListener(CommAlertOverlayListener listener) {
        this.listener = listener;
    }

    public void confirm() {
        setVisibility(GONE);
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void cancel() {
        setVisibility(GONE);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
