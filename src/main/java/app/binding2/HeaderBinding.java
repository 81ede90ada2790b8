/*
 * Holds the four views of a header layout in final fields, with the RelativeLayout root kept as
 * container, for callers to read after the constructor stores them.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class HeaderBinding {
    public final RelativeLayout container; // RelativeLayout
    public final ImageView avatar; // ImageView
    public final TextView timeText; // TextView
    public final TextView nameText; // TextView

    public HeaderBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.container = relativeLayout;
        this.avatar = imageView;
        this.timeText = textView;
        this.nameText = textView2;
    }
}
