/*
 * A RecyclerView holder with no binding field; it only wraps the given item view.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainItemHolder extends RecyclerView.ViewHolder {
    public PlainItemHolder(View view) {
        super(view);
    }
}
