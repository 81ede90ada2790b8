/*
 * Edit text that intercepts the context-menu Paste action. When a paste listener is set and the
 * clipboard holds a 6-character string that the owning code view accepts, the text goes to that
 * code view through setPasteText instead of into this field. Any other action, or a paste that
 * fails these checks, falls through to normal EditText handling.
 */
package com.dx.prilalia.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import app.device.MultiHandler;

import app.emoji.picker.GestureListener;

public class VerificationEditView extends AppCompatEditText implements MenuItem.OnMenuItemClickListener {
    public GestureListener pasteListener;

    public VerificationEditView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pasteListener = null;
    }

    public VerificationEditView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.pasteListener = null;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Menu clicks go through the same handler as the text context menu, so the paste redirect
        // applies to them too.
        return onTextContextMenuItem(menuItem.getItemId());
    }

    @Override // android.widget.TextView
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override  // android.widget.TextView
    public final boolean onTextContextMenuItem(int id) {
        // A paste of a valid 6-character code fills the whole code view instead of this field.
        boolean pasteUserCode = false;
        if (id == android.R.id.paste) {
            GestureListener listener = this.pasteListener;
            if (listener != null) {
                // The listener must be a MultiHandler whose target is a VerificationCodeView;
                // otherwise these casts throw ClassCastException.
                VerificationCodeView verificationCodeView = (VerificationCodeView) ((MultiHandler) listener).target;
                ClipboardManager clipboardManager = (ClipboardManager) verificationCodeView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null && clipboardManager.getText() != null) {
                    String string = clipboardManager.getText().toString();
                    // For example, a 6-character clipboard string is passed to isValidCode, while
                    // a 5- or 7-character string is rejected before that call and pasted normally.
                    if (string != null && string.length() == 6 && VerificationCodeView.isValidCode(verificationCodeView, string)) {
                        verificationCodeView.setPasteText(string);
                        pasteUserCode = true;
                    }
                }
            }
        }
        if (!pasteUserCode) {
            return super.onTextContextMenuItem(id);
        }
        // Reached only after a successful redirect, so the result is true and the paste counts as
        // handled.
        return pasteUserCode;
    }

    public void setOnTextPasteListener(GestureListener gestureListener) {
        this.pasteListener = gestureListener;
    }

    public VerificationEditView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet);
    }
}
