package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CodecWrapper;

/**
 * The binding field stays null until the creating code assigns it.
 */
public final class AddImageHolder extends RecyclerView.ViewHolder {
    public CodecWrapper binding;

    public AddImageHolder(View view) {
        super(view);
    }
}
