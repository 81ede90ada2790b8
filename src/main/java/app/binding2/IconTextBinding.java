/*
 * Holds an icon ImageView and a label TextView, stored once by the constructor and read directly
 * by callers.
 */
package app.binding2;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextBinding {
    public final ImageView icon; // ImageView
    public final TextView label; // TextView

    public IconTextBinding(ViewGroup viewGroup, ImageView imageView, TextView textView) {
        this.icon = imageView;
        this.label = textView;
    }
}
