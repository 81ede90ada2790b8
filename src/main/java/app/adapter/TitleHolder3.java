/*
 * Wraps one RecyclerView row view and exposes a public AboutBinding field for callers to assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.banner.AboutBinding;

public final class TitleHolder3 extends RecyclerView.ViewHolder {
    public AboutBinding binding;

    public TitleHolder3(View view) {
        super(view);
    }
}
