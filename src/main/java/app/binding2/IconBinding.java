/*
 * Wraps a single ImageView, keeping only the icon for callers.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class IconBinding {
    public final ImageView icon; // ImageView

    public IconBinding(View view, ImageView imageView) {
        this.icon = imageView;
    }
}
