/*
 * A RecyclerView holder that holds a public binding field, null until the creating code assigns it
 * after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleBinding;

public final class ListItemHolder2 extends RecyclerView.ViewHolder {
    public TitleBinding binding;

    public ListItemHolder2(View view) {
        super(view);
    }
}
