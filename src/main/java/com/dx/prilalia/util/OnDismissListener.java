package com.dx.prilalia.util;

/** Told when a dialog has been dismissed (CallPriceDialog, TalentOrderDialog). */
public interface OnDismissListener {
    void onDismiss();
}
