/*
 * Every method forwards to ViewFinder.findChildViewById, which returns null for a null root and
 * otherwise the root's own findViewById result.
 */
package viewutil;

import android.view.View;

import views.ViewFinder;

/** The same lookups as ViewFinder, under the name these bindings import. */
public class ViewLookup {
    public static View findChildViewById(int id, View root) {
        return ViewFinder.findChildViewById(id, root);
    }

    public static View findChild(int id, View root) {
        return ViewFinder.findChildViewById(id, root);
    }

    public static View find(int id, View root) {
        return ViewFinder.findChildViewById(id, root);
    }

    public static View findChildView(int id, View root) {
        return ViewFinder.findChildViewById(id, root);
    }

    /**
     * This does no deeper search than the other methods; it makes the same single findViewById
     * call.
     */
    public static View findViewByIdRecursive(int id, View root) {
        return ViewFinder.findChildViewById(id, root);
    }
}
