/*
 * A RecyclerView holder that carries its item view and a public binding field, which stays null
 * until the creator sets it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ImageCardBinding2;

public final class CouponItemHolder extends RecyclerView.ViewHolder {
    public ImageCardBinding2 binding;

    public CouponItemHolder(View view) {
        super(view);
    }
}
