/*
 * Keeps the icon, label and badge views of a ConstraintLayout row in final fields, in parameter
 * order: the first ImageView becomes the icon and the second becomes the badge.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding2 {
    public final ImageView icon;
    public final TextView label; // TextView
    public final ImageView badge; // ImageView

    public ImageTextBinding2(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ImageView imageView2) {
        this.icon = imageView;
        this.label = textView;
        this.badge = imageView2;
    }
}
