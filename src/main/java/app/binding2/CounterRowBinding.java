/*
 * Holds a counter row's ConstraintLayout root, count label and icon. Two constructors accept the
 * icon and the label in either order and fill the same three fields.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CounterRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView countView;

    @NonNull
    public final ImageView iconView;

    /**
     * Java chooses between the two constructors by the static types of the second and third
     * arguments, so (root, icon, count) lands here and (root, count, icon) lands in the next one.
     */
    public CounterRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView, @NonNull TextView countView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.countView = countView;
    }

    public CounterRowBinding(@NonNull ConstraintLayout rootLayout,@NonNull TextView countView, @NonNull ImageView iconView) {
        this.rootLayout = rootLayout;
        this.countView = countView;
        this.iconView = iconView;
    }
}
