/*
 * A RecyclerView holder with a public binding field the constructor leaves null; the creator must
 * fill it before binding.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SingleTextBinding;

public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public SingleTextBinding binding;

    public MenuItemHolder(View view) {
        super(view);
    }
}
