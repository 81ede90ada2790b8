/*
 * Holds a card's three images and one label, and drops the root argument. The images bind by
 * position: the first goes to coverImage, the second to iconImage, and the third, after the
 * TextView, to badgeImage.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageCardBinding {
    public final ImageView iconImage;
    public final ImageView coverImage;
    public final ImageView badgeImage;
    public final TextView labelText;

    public ImageCardBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, ImageView imageView3) {
        this.coverImage = imageView;
        this.iconImage = imageView2;
        this.labelText = textView;
        this.badgeImage = imageView3;
    }
}
