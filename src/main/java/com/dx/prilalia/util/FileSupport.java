package com.dx.prilalia.util;

/** Told when a dialog it was handed to has been dismissed. */
public interface FileSupport {
    void onDismiss();
}
