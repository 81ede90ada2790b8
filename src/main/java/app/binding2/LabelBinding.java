/*
 * Holds one label TextView. The two constructors serve layouts with different roots, and both
 * leave labelText as the object's only state.
 */
package app.binding2;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelBinding {
    public final TextView labelText; // TextView

    public LabelBinding(ViewGroup viewGroup, TextView textView) {
        this.labelText = textView;
    }

    public LabelBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView) {
        this.labelText = textView;
    }
}
