/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the alert box overlay of the verification screens.
 */
package com.dtf.face.ui.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommAlertOverlay extends LinearLayout {
    public interface CommAlertOverlayListener {
        void onCancel();

        void onConfirm();
    }

    private CommAlertOverlayListener listener;
    private final TextView titleView;
    private final TextView messageView;
    private final Button confirmButton;
    private final Button cancelButton;

    public CommAlertOverlay(Context context) {
        this(context, null);
    }

    public CommAlertOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        confirmButton = new Button(context);
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(v -> confirm());
        cancelButton.setOnClickListener(v -> cancel());
        addView(titleView);
        addView(messageView);
        addView(confirmButton);
        addView(cancelButton);
    }

    public void setTitleText(String text, boolean show) {
        titleView.setText(text);
        titleView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMessageText(String text, boolean show) {
        messageView.setText(text);
        messageView.setVisibility(show ? VISIBLE : GONE);
    }

    /** true: confirm and cancel; false: confirm only. */
    public void setButtonType(boolean withCancel) {
        cancelButton.setVisibility(withCancel ? VISIBLE : GONE);
    }

    public void setConfirmText(String text, boolean show) {
        confirmButton.setText(text);
        confirmButton.setVisibility(show ? VISIBLE : GONE);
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
