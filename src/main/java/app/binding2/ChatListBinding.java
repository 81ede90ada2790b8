/*
 * Holds nine final view references for one list screen: a ConstraintLayout root plus three images,
 * two texts, two buttons and a RecyclerView. The constructor only stores what it is given, and
 * nothing here looks views up or changes them afterwards.
 */
package app.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatListBinding {
    public final Button actionButton;
    public final ImageView badgeImage;
    public final ImageView coverImage;
    public final ImageView iconImage;
    public final RecyclerView itemList;
    public final ConstraintLayout rootLayout;
    public final Button secondButton;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments bind by position, not by field order. The three ImageViews go to coverImage,
     * badgeImage and iconImage in that order, and the two Buttons go to actionButton then
     * secondButton, so swapping same-typed arguments still compiles.
     */
    public ChatListBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, Button button, TextView textView2, ImageView imageView2, Button button2, ImageView imageView3, RecyclerView recyclerView) {
        this.rootLayout = constraintLayout;
        this.coverImage = imageView;
        this.titleText = textView;
        this.actionButton = button;
        this.subtitleText = textView2;
        this.badgeImage = imageView2;
        this.secondButton = button2;
        this.iconImage = imageView3;
        this.itemList = recyclerView;
    }
}
