package handler;

import com.prilalia.activity.HomePageActivity;

import rx.functions.Action1;

/**
 * TagBus event handler of HomePageActivity; kind picks the event. Kind 9 ("event_recharge_ok"):
 * the cached gift info is dropped, so the next gift tap loads it again with the new balance.
 */
public final class EventHandler implements Action1<Object> {
    public final HomePageActivity activity;
    public final int kind;

    public EventHandler(HomePageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void call(Object o) {
        activity.giftInfo = null;
    }
}
