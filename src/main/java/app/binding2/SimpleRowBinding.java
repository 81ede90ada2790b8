/*
 * Holds a simple row's ConstraintLayout root and its title TextView, which the constructor stores
 * exactly as passed.
 */
package app.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    public SimpleRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
