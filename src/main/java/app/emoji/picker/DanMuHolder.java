package app.emoji.picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the endless danmu list (MultiTypeAdapter type 8): the row's view is the text itself
 * (layout_danmu_1).
 */
public final class DanMuHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public DanMuHolder(View itemView) {
        super(itemView);
        this.textView = (TextView) itemView;
    }
}
