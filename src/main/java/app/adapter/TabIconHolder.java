package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.IconBinding;

/**
 * The binding field stays null until the creating code assigns it.
 */
public final class TabIconHolder extends RecyclerView.ViewHolder {
    public IconBinding binding;

    public TabIconHolder(View view) {
        super(view);
    }
}
