/*
 * Holds final references to a ConstraintLayout root, a divider, a title and a subtitle view. The
 * constructor stores whatever it receives, null included.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextBinding {
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public ConstraintTextBinding(ConstraintLayout root, View divider, TextView titleText, TextView subtitleText) {
        this.rootLayout = root;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
