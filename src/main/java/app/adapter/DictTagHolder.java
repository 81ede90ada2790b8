/*
 * Holds DictAdapter's title-only rows; the adapter assigns the TitleRowBinding right after
 * building it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleRowBinding;

public final class DictTagHolder extends RecyclerView.ViewHolder {
    public TitleRowBinding binding;

    public DictTagHolder(View view) {
        super(view);
    }
}
