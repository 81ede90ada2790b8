/*
 * Holds one album grid cell's view plus public slots for its thumbnail, selection and video icons,
 * and its size and duration texts. The constructor only passes the view to
 * RecyclerView.ViewHolder, so every slot stays null until assigned.
 */
package app.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder extends RecyclerView.ViewHolder
{
    public ImageView selectedIcon;
    public TextView sizeText;
    public ImageView videoIcon;
    public ImageView thumbnail;
    public TextView durationText;

    public AlbumViewHolder(View view)
    {
        super(view);
    }
}
