package app.media2;

import com.dx.prilalia.util.AppLogger;

import rx.functions.Action1;

/**
 * TagBus handlers picked by kind. Kind 9: the background match (CallManager) is told of
 * an incoming call ("event_call_plus_receive"), logged.
 */
public final class CallPlusReceiveHandler implements Action1<Object> {
    public final int kind;

    public CallPlusReceiveHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object event) {
        AppLogger.d("CallBg EVENT_CALL_PLUS_RECEIVE " + event);
    }
}
