/*
 * Holds an icon and two texts. The two constructors take them in different orders but store the
 * same fields, and Java picks between them by the second argument's static type: a TextView
 * selects the first, an ImageView the second. Neither constructor keeps the root.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding3 {
    public final TextView detailText;
    public final ImageView iconImage;
    public final TextView titleText;

    public ImageTextBinding3(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2) {
        this.titleText = textView;
        this.iconImage = imageView;
        this.detailText = textView2;
    }

    public ImageTextBinding3(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.iconImage = imageView;
        this.titleText = textView;
        this.detailText = textView2;
    }
}
