package com.valmeza.etas.utils;

import android.app.Activity;

/** Checks of the arguments an IFAA screen starts with. */
public final class AuthUtils {
    private AuthUtils() {
    }

    /** The screen an authentication runs on must be there. */
    public static void checkActivity(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
    }
}
