/*
 * Holds a detail row's icon and three labels (title, subtitle and value) in final fields, which
 * either of two constructors fills.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailRowBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    /**
     * Chosen when the second argument is an ImageView. The three TextView arguments then bind by
     * position to title, subtitle and value, so their order must match the layout.
     */
    public DetailRowBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView valueView) {
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    /**
     * Chosen when the second argument is a TextView: title and subtitle come first, then the icon,
     * then the value.
     */
    public DetailRowBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull ImageView iconView, @NonNull TextView valueView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.valueView = valueView;
    }
}
