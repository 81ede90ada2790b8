/*
 * A RecyclerView holder whose public binding field is left null by the constructor, so whoever
 * creates it sets it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import v7.AuthTimeoutTask;

public final class LabelItemHolder extends RecyclerView.ViewHolder {
    public AuthTimeoutTask binding;

    public LabelItemHolder(View view) {
        super(view);
    }
}
