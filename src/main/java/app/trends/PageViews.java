/*
 * Holder kept in a pager page's tag, holding two of that page's child views across reuse.
 */
package app.trends;

import android.view.View;

public final class PageViews {
    public View primaryView;
    public View secondaryView;
}
