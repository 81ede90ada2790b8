/*
 * Holds an info panel's ConstraintLayout root, icon, title and detail label. The single
 * constructor stores each argument, root included, in the field of the same name, so callers can
 * reach the whole panel.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InfoPanelBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView detailView;

    public InfoPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView,
            @NonNull TextView titleView, @NonNull TextView detailView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.detailView = detailView;
    }
}
