/*
 * Holds final references to a single TextView; the root passed to the constructor is not kept.
 */
package app.binding2;

import android.view.ViewGroup;
import android.widget.TextView;

public final class SingleTextBinding {
    public final TextView textView;

    public SingleTextBinding(ViewGroup root, TextView textView) {
        this.textView = textView;
    }
}
