package app.sdk;

import rx.Observable;
import rx.functions.Func1;

/** Kind 24: passes each posted TagBus element on as it is (SubscriptionRegistry). */
public final class FlatMapFunction implements Func1<Object, Observable<Object>> {
    public final int kind;

    public FlatMapFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Observable<Object> call(Object element) {
        return Observable.just(element);
    }
}
