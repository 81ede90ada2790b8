/*
 * Wraps a RecyclerView row view together with an AboutBinding that its creator assigns after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.banner.AboutBinding;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public AboutBinding binding;

    public BindingViewHolder2(View view) {
        super(view);
    }
}
