/*
 * Wraps one RecyclerView row view and exposes a public LabelBinding field for callers to assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.LabelBinding;

public final class ShareHolder extends RecyclerView.ViewHolder {
    public LabelBinding binding;

    public ShareHolder(View view) {
        super(view);
    }
}
