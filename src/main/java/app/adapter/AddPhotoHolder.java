/*
 * Holds PhotoAdapter's add tile; the adapter stores the inflated AuthTimeoutTask in binding right
 * after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import v7.AuthTimeoutTask;

public final class AddPhotoHolder extends RecyclerView.ViewHolder {
    public AuthTimeoutTask binding;

    public AddPhotoHolder(View view) {
        super(view);
    }
}
