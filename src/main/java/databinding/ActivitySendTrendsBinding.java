/*
 * Holds the post-composing screen's views as final fields, filled once by the constructor. It does
 * no lookup, so the activity must pass each view in its parameter slot.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.EmojiView;
import com.dx.prilalia.view.ProgressView;

/**
 * The views of SendTrendsActivity's layout (activity_send_trends), in the order the activity
 * looks them up and passes them.
 */
public final class ActivitySendTrendsBinding {
    public final ConstraintLayout root;
    public final EditText contentEdit;
    public final ImageView emojiButton;
    public final EmojiView emojiView;
    public final TextView countText;
    public final ProgressView progressView;
    public final RecyclerView imageGrid;
    public final ImageView addButton;
    public final Button sendButton;
    public final View divider;
    public final ImageView titleBack;

    /**
     * Several arguments share a type (four ImageViews among them). Passing two of them in swapped
     * order still compiles but binds the wrong views.
     */
    public ActivitySendTrendsBinding(ConstraintLayout root, EditText contentEdit, ImageView emojiButton,
            EmojiView emojiView, TextView countText, ProgressView progressView, RecyclerView imageGrid,
            ImageView addButton, Button sendButton, View divider, ImageView titleBack) {
        // Each field takes its argument unchecked. A view that was not found stays null until code
        // touches it.
        this.root = root;
        this.contentEdit = contentEdit;
        this.emojiButton = emojiButton;
        this.emojiView = emojiView;
        this.countText = countText;
        this.progressView = progressView;
        this.imageGrid = imageGrid;
        this.addButton = addButton;
        this.sendButton = sendButton;
        this.divider = divider;
        this.titleBack = titleBack;
    }
}
