/*
 * Supplies a ViewGroup. Refresh components receive it when animating and finishing.
 */
package app.refresh;

import android.view.ViewGroup;

public interface LayoutProvider {
    ViewGroup getLayout();
}
