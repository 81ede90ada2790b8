package com.dx.prilalia.callplus;

import com.dx.prilalia.model.CallExtra;
import com.google.gson.reflect.TypeToken;

/**
 * This anonymous subclass keeps the generic CallExtra type at runtime so Gson can deserialize into
 * it.
 */
class CallListenerImpl$3$1 extends TypeToken<CallExtra> {
    public CallListenerImpl$3$1() {

    }
}
