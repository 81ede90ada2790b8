/*
 * Holds three images and two texts of one layout; the constructors take the same views but differ
 * in the order of the last three arguments, and neither keeps the ConstraintLayout passed first.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding {
    public final ImageView firstImage;
    public final TextView firstText;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView secondText;

    public ImageTextBinding(ConstraintLayout constraintLayout, ImageView iv1, TextView tv1, ImageView iv2, TextView tv2, ImageView iv3) {
        this.firstImage = iv1;
        this.firstText = tv1;
        this.secondImage = iv2;
        this.secondText = tv2;
        this.thirdImage = iv3;
    }

    /**
     * Here the third image precedes the second text in the argument list.
     */
    public ImageTextBinding(ConstraintLayout constraintLayout, ImageView iv1, TextView tv1, ImageView iv2, ImageView iv3, TextView tv2) {
        this.firstImage = iv1;
        this.firstText = tv1;
        this.secondImage = iv2;
        this.thirdImage = iv3;
        this.secondText = tv2;
    }
}
