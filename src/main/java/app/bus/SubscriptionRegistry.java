package app.bus;

import app.sdk.FlatMapFunction;

import util.LogUtil;

import v7.AuthTimeoutTask;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Registers tag subjects on the shared {@link TagBus} and keeps their subscriptions so they can be released together.
 */
public final class SubscriptionRegistry implements Serializable {

    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public final HashMap subjectsByTag = new HashMap<>();
    private final List<Map.Entry> registeredSubjects = new ArrayList<>();

    public static final int DEFAULT_FLAG = 0;

    /**
     * Each call appends a new subject to the bus list for the tag. subjectsByTag keeps only the
     * latest subject per tag; clear removes every subject this registry added from the bus.
     */
    public final void register(String tag, final Action1 actionFunc) {
        TagBus tagBus = TagBus.getInstance();
        LogUtil.logInfo("a", "register tag=" + tag);
        final ConcurrentHashMap subjectMap = tagBus.tagSubjects;
        List list = (List) subjectMap.get(tag);
        if (list == null) {
            list = new ArrayList();
            subjectMap.put(tag, list);
        }
        // SerializedSubject serializes onNext calls that come from different threads.
        Observable observable = new SerializedSubject(PublishSubject.create());
        // TagBus.post copies the list under the same lock.
        synchronized (list) {
            list.add(observable);
        }
        subjectsByTag.put(tag, observable);
        registeredSubjects.add(new AbstractMap.SimpleEntry(tag, observable));
        // Actions run on the Android main thread, whatever thread posted.
        final Subscription subscription = observable.flatMap(new FlatMapFunction(24)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(actionFunc, new AuthTimeoutTask(13, observable, actionFunc, subscriptions));
        subscriptions.add(subscription);
    }

    /** The names the screens call register by. */
    public final void on(String tag, Action1 actionFunc) {
        register(tag, actionFunc);
    }

    public final void subscribe(String tag, Action1 actionFunc) {
        register(tag, actionFunc);
    }

    public final void observe(String tag, Action1 actionFunc) {
        register(tag, actionFunc);
    }

    public final void clear() {
        // Unsubscribing first means no action runs while subjects are being removed. An
        // unsubscribed CompositeSubscription also unsubscribes anything added to it later.
        subscriptions.unsubscribe();

        for (Map.Entry entry : registeredSubjects) {
            TagBus tagBus = TagBus.getInstance();
            Object key = entry.getKey();
            Observable value = (Observable) entry.getValue();
            LogUtil.logInfo("a", "unregister tag=" + key + " current thread=" + Thread.currentThread() + " content=" + value);
            ConcurrentHashMap subjectMap = tagBus.tagSubjects;
            List list = (List) subjectMap.get(key);
            if (list != null) {
                synchronized (list) {
                    list.remove(value);
                    // An empty list is removed, so a later post finds no entry for the tag.
                    if (list.isEmpty()) {
                        subjectMap.remove(key);
                    }
                }
            }
            TagBus.getInstance();
        }
    }
}
