/*
 * Holds a row's RelativeLayout, icon and label. Three constructors accept these in different
 * orders, two of them also taking a ConstraintLayout first, and all fill the same three final
 * fields.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemRowBinding2 {
    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView iconView;

    /**
     * Used when no ConstraintLayout is passed: the icon comes first and the RelativeLayout second.
     */
    public ItemRowBinding2(@NonNull ImageView iconView,
            @NonNull RelativeLayout rowLayout, @NonNull TextView labelView) {
        this.rowLayout = rowLayout;
        this.labelView = labelView;
        this.iconView = iconView;
    }

    /**
     * The RelativeLayout comes last here and first in the next constructor, and in both cases it
     * becomes rowLayout.
     */
    public ItemRowBinding2(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView, @NonNull TextView labelView,
            @NonNull RelativeLayout rowLayout) {
        this.iconView = iconView;
        this.labelView = labelView;
        this.rowLayout = rowLayout;
    }

    public ItemRowBinding2(@NonNull ConstraintLayout rootLayout,
            @NonNull RelativeLayout rowLayout, @NonNull ImageView iconView,
            @NonNull TextView labelView) {
        this.rowLayout = rowLayout;
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
