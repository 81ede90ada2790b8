/*
 * Keeps the title TextView of a RelativeLayout-rooted layout for direct access.
 */
package app.binding2;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TitleBinding {
    public final TextView titleText; // TextView

    public TitleBinding(RelativeLayout relativeLayout, TextView textView) {
        this.titleText = textView;
    }
}
