package com.prilalia.activity;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Copy of Material text field internals (ActivityTextWatcher: the end-icon and counter watchers of
 * TextInputLayout): cases of ActivityTextWatcher.afterTextChanged that did the library's own work,
 * moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
final class ActivityTextWatcherLibraryCopies {
    public final int mode;
    public final Object target;

    ActivityTextWatcherLibraryCopies(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case 3: {
                com.google.android.material.textfield.f_2 myEt = (com.google.android.material.textfield.f_2) target;
                // Mode 3 does nothing while a suffix text is set.
                if (myEt.a.getSuffixText() != null) {
                    return;
                }
                myEt.e(com.google.android.material.textfield.f_2.d(myEt));
                break;
            }
            case 4: {
                TextInputLayout textInput = (TextInputLayout) target;
                // Mode 4 passes the negation of Z0. The new length goes to n only when j is set,
                // and to t only when q is set.
                textInput.s(textInput.Z0 ? false : true, false);
                if (textInput.j) {
                    textInput.n(editable.length());
                }
                if (textInput.q) {
                    textInput.t(editable.length());
                    break;
                }
                break;
            }
        }
    }
}
