// Stand-in for RongCloud IMKit's RongViewUtils (not served here): moves a view into a container.
package io.rong.imkit.utils;

import android.view.View;
import android.view.ViewGroup;

public class RongViewUtils {
    /** Adds the view to the container, taking it out of any parent it had first. */
    public static void addView(ViewGroup container, View view) {
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
    }
}
