/*
 * Holds one process-wide map from a tag to the list of subjects registered for it. post hands a
 * value to every subject in the tag's list, and SubscriptionRegistry adds subjects to and removes
 * them from these lists while holding each list's own lock.
 */
package app.bus;

import util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.subjects.Subject;

public final class TagBus {
    /**
     * volatile makes a fully built instance, with tagSubjects set, visible to other threads.
     */
    public static volatile TagBus instance;

    public ConcurrentHashMap tagSubjects;

    /**
     * The method is synchronized, and the inner check on TagBus.class adds a second lock; either
     * one alone allows only one instance.
     */
    public static synchronized TagBus getInstance() {
        if (instance == null) {
            synchronized (TagBus.class) {
                if (instance == null) {
                    TagBus tagBus = new TagBus();
                    tagBus.tagSubjects = new ConcurrentHashMap<>();
                    instance = tagBus;
                }
            }
        }
        return instance;
    }

    public void post(Object subjectElement, String tag) {
        LogUtil.logInfo("a", "post tag=" + tag + " current thread=" + Thread.currentThread());
        // A tag with no list, or an empty one, is dropped without error.
        List list = (List) tagSubjects.get(tag);
        if (list != null && !list.isEmpty()) {
            List<Subject> snapshot;
            synchronized (list) {
                // Copying under the list lock lets onNext run without holding it, so subscribers
                // that register or clear during delivery do not change the list being looped over.
                snapshot = new ArrayList<Subject>((List<Subject>) list);
            }
            for (Subject subject : snapshot) {
                subject.onNext(subjectElement);
            }
        }
    }
}
