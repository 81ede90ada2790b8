package holder;

import android.view.View;
import android.view.ViewGroup;

/** A screen's root with its main button (primary) and its title bar binding (secondary). */
public final class BindingHolder {
    public final ViewGroup root;
    public final View primary;
    public final Object secondary;
    public final int kind;

    public BindingHolder(ViewGroup root, View primary, Object secondary, int kind) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.kind = kind;
    }
}
