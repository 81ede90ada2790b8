package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.n_2;

/**
 * The binding field stays null until the creating code assigns it.
 */
public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public n_2 binding;

    public ButtonViewHolder(View view) {
        super(view);
    }
}
