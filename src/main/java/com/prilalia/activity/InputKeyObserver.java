/*
 * Feeds text from an observed source into one of six input fields. The variant picks the owner: 0
 * SendContentActivity, 1 SendTrendsActivity, 2 SendVideoActivity, 3 TrendsDetailActivity, 4
 * CallMainActivity, and any other value EditTextHolder. Each emitted string is inserted at the
 * field's cursor. The exact value "delete" instead sends a delete key-down event to that field.
 */
package com.prilalia.activity;

import android.view.KeyEvent;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.dx.prilalia.callplus.CallMainActivity;

import app.dialog.EditTextHolder;

public final class InputKeyObserver implements Observer {
    public final int variant;
    /**
     * target is typed as Object, and its real class must match the variant. Otherwise the cast in
     * onChanged throws ClassCastException.
     */
    public final Object target;

    /**
     * The argument order is target first and variant second.
     */
    public InputKeyObserver(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                // "delete" is treated as a command, not as text, so that exact string can never be
                // typed into the field.
                if (!str.equals("delete")) {
                    SendContentActivity sendContentActivity = (SendContentActivity) this.target;
                    // Text is inserted at the selection start without replacing any selected
                    // range. Example: with "hi" and the cursor at 2, emitting "x" gives "hix".
                    int selectionStart = ((EditText) sendContentActivity.binding.contentEdit).getSelectionStart();
                    ((EditText) sendContentActivity.binding.contentEdit).getText().insert(selectionStart, str);
                    return;
                } else {
                    ((EditText) ((SendContentActivity) this.target).binding.contentEdit).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
            case 1:
                String str2 = (String) obj;
                if (!str2.equals("delete")) {
                    SendTrendsActivity sendTrendsActivity = (SendTrendsActivity) this.target;
                    // This binding's contentEdit is already typed as an EditText, so no cast is
                    // needed here, unlike cases 0 and 2.
                    int selectionStart2 = sendTrendsActivity.binding.contentEdit.getSelectionStart();
                    sendTrendsActivity.binding.contentEdit.getText().insert(selectionStart2, str2);
                    return;
                } else {
                    ((SendTrendsActivity) this.target).binding.contentEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
            case 2:
                String str3 = (String) obj;
                if (!str3.equals("delete")) {
                    SendVideoActivity sendVideoActivity = (SendVideoActivity) this.target;
                    // Same insert-or-delete steps as case 0, applied to the video screen's content
                    // field.
                    int selectionStart3 = ((EditText) sendVideoActivity.binding.contentEdit).getSelectionStart();
                    ((EditText) sendVideoActivity.binding.contentEdit).getText().insert(selectionStart3, str3);
                    return;
                } else {
                    ((EditText) ((SendVideoActivity) this.target).binding.contentEdit).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
            case 3:
                String str4 = (String) obj;
                if (!str4.equals("delete")) {
                    TrendsDetailActivity trendsDetailActivity = (TrendsDetailActivity) this.target;
                    // In the trend detail screen the target is the comment input rather than a
                    // content field.
                    int selectionStart4 = trendsDetailActivity.binding.commentInput.getSelectionStart();
                    trendsDetailActivity.binding.commentInput.getText().insert(selectionStart4, str4);
                    return;
                } else {
                    ((TrendsDetailActivity) this.target).binding.commentInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
            case 4:
                String str5 = (String) obj;
                if (!str5.equals("delete")) {
                    CallMainActivity callMainActivity = (CallMainActivity) this.target;
                    // The call screen's etInput gets the same cursor insert as the other cases.
                    int selectionStart5 = callMainActivity.binding.etInput.getSelectionStart();
                    callMainActivity.binding.etInput.getText().insert(selectionStart5, str5);
                    return;
                } else {
                    ((CallMainActivity) this.target).binding.etInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
            // Any variant outside 0 to 4 treats the target as an EditTextHolder, so a wrong
            // variant ends up casting here.
            default:
                String str6 = (String) obj;
                if (!str6.equals("delete")) {
                    EditTextHolder editTextHolder = (EditTextHolder) this.target;
                    int selectionStart6 = ((EditText) editTextHolder.binding.etInput).getSelectionStart();
                    ((EditText) editTextHolder.binding.etInput).getText().insert(selectionStart6, str6);
                    return;
                } else {
                    ((EditText) ((EditTextHolder) this.target).binding.etInput).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
        }
    }
}
