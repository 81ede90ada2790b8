/*
 * Holds one list row's cover image, title and status icon views; the constructor leaves all three
 * null for callers to assign.
 */
package app.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView coverImage;

    public TextView titleText;

    public ImageView statusIcon;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
