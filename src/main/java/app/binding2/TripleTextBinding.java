/*
 * Holds a layout and three texts; the two constructors differ in where rootLayout comes from.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TripleTextBinding {
    public final ConstraintLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Stores its layout argument directly as rootLayout.
     */
    public TripleTextBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    /**
     * The first ConstraintLayout is ignored and the third argument becomes rootLayout, with
     * firstText taken from between the two layouts.
     */
    public TripleTextBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout rootLayout, TextView textView2, TextView textView3) {
        this.firstText = textView;
        this.rootLayout = rootLayout;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
