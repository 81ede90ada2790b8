package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.MainScreenBinding;

/**
 * The binding field stays null until the creating code assigns it.
 */
public final class MainScreenHolder extends RecyclerView.ViewHolder {
    public MainScreenBinding binding;

    public MainScreenHolder(View view) {
        super(view);
    }
}
