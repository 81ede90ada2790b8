/*
 * Holds an image card's main image, title and detail labels, two icons and two dividers. Two
 * constructors accept these in different orders and store them in the same seven final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageCardBinding2 {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    /**
     * Chosen for (root, image, title, detail, icon, icon, divider, divider). Title and detail are
     * both TextViews, and the icons and dividers come in same-typed pairs, so swapping within a
     * pair compiles and binds the wrong view.
     */
    public ImageCardBinding2(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView, @NonNull TextView titleView,
            @NonNull TextView detailView, @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon, @NonNull View firstDivider,
            @NonNull View secondDivider) {
        this.imageView = imageView;
        this.titleView = titleView;
        this.detailView = detailView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    /**
     * Chosen when the two dividers follow the image directly and the two labels come last; the
     * third argument's type, View here and TextView above, separates the two calls.
     */
    public ImageCardBinding2(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView, @NonNull View firstDivider,
            @NonNull View secondDivider, @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon, @NonNull TextView titleView,
            @NonNull TextView detailView) {
        this.imageView = imageView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleView = titleView;
        this.detailView = detailView;
    }
}
