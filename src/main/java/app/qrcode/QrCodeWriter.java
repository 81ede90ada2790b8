package app.qrcode;

import com.dx.prilalia.util.AppLogger;

import rx.functions.Action1;

/**
 * TagBus handlers picked by kind. Kind 9: the background match (CallManager) is told of
 * a recharge paid ("event_recharge_ok", the order), logged.
 */
public final class QrCodeWriter implements Action1<Object> {
    public final int kind;

    public QrCodeWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object order) {
        AppLogger.d("CallBg EVENT_RECHARGE_OK " + order);
    }
}
