/*
 * Recycler view holder with a public CodecWrapper field, left null until assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CodecWrapper;

public final class TagHolder2 extends RecyclerView.ViewHolder {
    public CodecWrapper binding;

    public TagHolder2(View v) {
        super(v);
    }
}
