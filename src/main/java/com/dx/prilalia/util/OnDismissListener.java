package com.dx.prilalia.util;

/** Told when a dialog has been dismissed (the call price dialog tells its opener). */
public interface OnDismissListener {
    void onDismiss();
}
