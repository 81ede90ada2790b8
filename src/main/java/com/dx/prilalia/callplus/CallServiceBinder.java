/*
 * Binder that hands the CallMainService object itself to clients binding within the same process.
 */
package com.dx.prilalia.callplus;

import android.os.Binder;

public final class CallServiceBinder extends Binder {
    public CallServiceBinder(CallMainService service) {
        this.service = service;
    }

    public final CallMainService service;
}
