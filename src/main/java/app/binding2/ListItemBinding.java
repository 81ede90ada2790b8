/*
 * Holds a list item's RelativeLayout root, icon and title label. The constructor takes the icon
 * first, which differs from the field order, and stores all three unchanged.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ListItemBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    public ListItemBinding(@NonNull ImageView iconView, @NonNull RelativeLayout rootLayout, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
