/*
 * Wraps one RecyclerView row view and exposes a public AboutBinding field that callers assign
 * after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.banner.AboutBinding;

public final class ActionHolder2 extends RecyclerView.ViewHolder {
    public AboutBinding binding;

    public ActionHolder2(View view) {
        super(view);
    }
}
