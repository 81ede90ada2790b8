package app.sdk;

import com.dx.prilalia.util.AppLogger;

import rx.functions.Action1;

/**
 * TagBus handlers picked by kind. Kind 9: the background match (CallManager) is told of
 * not enough coins ("event_code_203"), logged.
 */
public final class Code203Handler implements Action1<Object> {
    public final int kind;

    public Code203Handler(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object event) {
        AppLogger.d("CallBg EVENT_CODE_203 " + event);
    }
}
