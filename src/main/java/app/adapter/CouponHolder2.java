/*
 * Wraps one RecyclerView row view and exposes a public EditDialog field for callers to assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import layout.EditDialog;

public final class CouponHolder2 extends RecyclerView.ViewHolder {
    public EditDialog binding;

    public CouponHolder2(View view) {
        super(view);
    }
}
