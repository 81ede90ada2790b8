/*
 * Bare view holder with no binding field; CommentAdapter uses it for its header row.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderHolder extends RecyclerView.ViewHolder {
    public HeaderHolder(View view) {
        super(view);
    }
}
