/*
 * Plain record that ties a page index to its container and content view.
 */
package app.trends;

import android.view.View;
import android.widget.FrameLayout;

public final class CachedPage {
    public FrameLayout container;
    public int index;
    public View view;
}
