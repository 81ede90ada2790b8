/*
 * RecyclerView holder for one emoji page. The constructor leaves gridView null, so whoever creates
 * the holder must set it.
 */
package app.emoji.picker;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

public final class EmojiGridHolder extends RecyclerView.ViewHolder {
    public GridView gridView;

    public EmojiGridHolder(View itemView) {
        super(itemView);
    }
}
