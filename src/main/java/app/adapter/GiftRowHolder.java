package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DetailRowBinding;

/**
 * The binding field stays null until the creating code assigns it.
 */
public final class GiftRowHolder extends RecyclerView.ViewHolder {
    public DetailRowBinding binding;

    public GiftRowHolder(View view) {
        super(view);
    }
}
