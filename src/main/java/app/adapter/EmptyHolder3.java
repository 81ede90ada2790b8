/*
 * RecyclerView row holder with no binding; it only passes its view to the superclass.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyHolder3 extends RecyclerView.ViewHolder {
    public EmptyHolder3(View view) {
        super(view);
    }
}
