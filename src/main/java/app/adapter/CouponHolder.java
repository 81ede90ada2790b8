package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingHolder;

/**
 * The binding field stays null until the creating code assigns it.
 */
public final class CouponHolder extends RecyclerView.ViewHolder {
    public BindingHolder binding;

    public CouponHolder(View view) {
        super(view);
    }
}
