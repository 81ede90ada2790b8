/*
 * Keeps nine views of a card footer in final fields that the constructor sets once: an icon, title
 * and detail labels, four dividers and two more icons.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardFooterBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Arguments bind by position, and seven of the nine views share the type ImageView or View.
     * Swapping two of them, say leftDivider and topDivider, still compiles and shows up only as
     * the wrong view being changed at runtime.
     */
    public CardFooterBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView, @NonNull TextView titleView,
            @NonNull TextView detailView, @NonNull View leftDivider,
            @NonNull View rightDivider, @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon, @NonNull View topDivider,
            @NonNull View bottomDivider) {
        this.iconView = iconView;
        this.titleView = titleView;
        this.detailView = detailView;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
