/*
 * Recycler view holder exposing a public TitleRowBinding field, left null until assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleRowBinding;

public final class FooterHolder3 extends RecyclerView.ViewHolder {
    public TitleRowBinding binding;

    public FooterHolder3(View view) {
        super(view);
    }
}
