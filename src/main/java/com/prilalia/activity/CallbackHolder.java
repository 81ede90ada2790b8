/*
 * Keeps a base activity and an integer variant as final fields, so instances can serve as picker
 * ActionCallbacks.
 */
package com.prilalia.activity;

import com.prilalia.app.BaseActivity;

import app.picker.ActionCallback;

public final class CallbackHolder implements ActionCallback {
    public final int variant;
    public final BaseActivity activity;

    public CallbackHolder(BaseActivity baseActivity, int i) {
        this.variant = i;
        this.activity = baseActivity;
    }
}
