/*
 * Holds a row's icon and two texts. Only the five-argument constructor fills the two extra
 * non-final View names.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemRowBinding {
    public final ImageView iconImage;
    public final TextView detailText;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;

    /** The reminder dialog's content (snapshotted whole) and its buttons' row, as its callback names them. */
    public View content, bottomView;

    /**
     * Keeps the first argument as rootLayout and leaves content and bottomView null.
     */
    public ItemRowBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.iconImage = imageView;
        this.titleText = textView;
        this.detailText = textView2;
    }

    /**
     * Here the first argument is dropped. The fifth argument becomes both rootLayout and content,
     * and bottomView is the same view as titleText.
     */
    public ItemRowBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, ConstraintLayout constraintLayout2) {
        this.titleText = textView;
        this.detailText = textView2;
        this.iconImage = imageView;
        this.rootLayout = constraintLayout2;
        this.content = constraintLayout2;
        this.bottomView = textView;
    }
}
