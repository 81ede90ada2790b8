/*
 * Passes the results of RongCloud CallPlus operations on to TagBus events, so other parts of the
 * app can react without holding this listener. Each callback first runs the interface's default
 * method and logs the code. Start results are wrapped in a CallErrorEvent, accept and media-type
 * results post the raw code, and hangup posts an event only when the code is not SUCCESS.
 */
package com.dx.prilalia.callplus;

import android.util.Log;

import app.bus.TagBus;
import com.dx.prilalia.model.CallExtra;
import com.dx.prilalia.util.AppLogger;
import com.google.gson.reflect.TypeToken;

import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusUser;
import cn.rongcloud.callplus.api.callback.IRCCallPlusResultListener;

import java.util.List;

public final class CallListenerImpl implements IRCCallPlusResultListener {
    public CallListenerImpl() {
    }

    @Override
    public final void onStartCall(RCCallPlusCode code, String s, List list) {
        IRCCallPlusResultListener.super.onStartCall(code, s, list);
        AppLogger.d("onStartCall  code：" + code);
        CallErrorEvent event = new CallErrorEvent();
        // The event carries the code together with the accompanying message string.
        event.code = code;
        event.message = s;

        if (list != null && list.size() > 0) {
            ((RCCallPlusUser) list.get(0)).getUserId();
        }
        TagBus.getInstance().post(event, "result_call_start");
    }

    @Override
    public final void onAccept(RCCallPlusCode code, String s) {
        IRCCallPlusResultListener.super.onAccept(code, s);
        AppLogger.d("onAccept  code：" + code);
        TagBus.getInstance().post(code, "result_call_accept");
    }

    @Override
    public final void onHangup(RCCallPlusCode code, String s) {
        IRCCallPlusResultListener.super.onHangup(code, s);

        // Codes are compared by their numeric values rather than as enum instances. A successful
        // hangup is only logged and posts nothing.
        if(code.getValue() != RCCallPlusCode.SUCCESS.getValue()) {
            TagBus.getInstance().post(code, "event_call_plus_hangup_error");
        }
        AppLogger.d("onHangup  code：" + code);
    }

    @Override
    public final void onRequestChangeMediaType(RCCallPlusCode code, String string, String string1, RCCallPlusMediaType rcCallPlusMediaType) {
        IRCCallPlusResultListener.super.onRequestChangeMediaType(code, string, string1, rcCallPlusMediaType);
        Log.d("CallListenerImpl", "onAccept： onRequestChangeMediaType" + code);

        // Posted for every result of a media-type change request, whether it succeeded or failed.
        TagBus.getInstance().post(code, "result_call_request_to_video");
    }

    /**
     * This subclass keeps the generic CallExtra type at runtime so Gson can deserialize into
     * it.
     */
    private static class CallExtraType extends TypeToken<CallExtra> {
        public CallExtraType() {

        }
    }
}
