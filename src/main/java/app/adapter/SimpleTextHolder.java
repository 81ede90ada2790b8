/*
 * A RecyclerView holder carrying a public binding field that the constructor does not set; the
 * creator assigns it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ConfigBinding;

public final class SimpleTextHolder extends RecyclerView.ViewHolder {
    public ConfigBinding binding;

    public SimpleTextHolder(View view) {
        super(view);
    }
}
