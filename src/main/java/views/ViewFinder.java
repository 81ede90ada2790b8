package views;

import android.view.View;

/** Looks a view up by id below (or at) a root view; null when there is none. */
public class ViewFinder {
    public static View findChildViewById(int id, View root) {
        return root == null ? null : root.findViewById(id);
    }

    public static View findChild(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View find(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findChildView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findViewById(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findViewByIdRecursive(int id, View root) {
        return findChildViewById(id, root);
    }
}
