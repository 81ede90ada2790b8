/*
 * Holds three TextViews in the reverse of their names: the first argument becomes detailText, the
 * second subtitleText and the third titleText. The root is not stored.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextTripleBinding {
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView titleText;

    public TextTripleBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.detailText = textView;
        this.subtitleText = textView2;
        this.titleText = textView3;
    }
}
