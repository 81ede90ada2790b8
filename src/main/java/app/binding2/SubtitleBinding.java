/*
 * Keeps the subtitle TextView of a RelativeLayout-rooted layout for callers to read.
 */
package app.binding2;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SubtitleBinding {
    public final TextView subtitleText; // TextView

    public SubtitleBinding(RelativeLayout relativeLayout, TextView textView) {
        this.subtitleText = textView;
    }
}
