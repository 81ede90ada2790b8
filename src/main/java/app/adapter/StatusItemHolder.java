/*
 * A RecyclerView holder with a public binding field, null after construction until the code
 * creating it sets it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewHelper;

public final class StatusItemHolder extends RecyclerView.ViewHolder {
    public ViewHelper binding;

    public StatusItemHolder(View view) {
        super(view);
    }
}
