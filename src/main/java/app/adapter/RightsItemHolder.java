/*
 * A RecyclerView holder whose public binding field starts null and is assigned by the code that
 * creates it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TextTripleBinding;

public final class RightsItemHolder extends RecyclerView.ViewHolder {
    public TextTripleBinding binding;

    public RightsItemHolder(View view) {
        super(view);
    }
}
