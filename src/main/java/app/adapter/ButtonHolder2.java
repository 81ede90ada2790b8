/*
 * Recycler view holder exposing a public MainScreenBinding field, left null until assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.MainScreenBinding;

public final class ButtonHolder2 extends RecyclerView.ViewHolder {
    public MainScreenBinding binding;

    public ButtonHolder2(View v) {
        super(v);
    }
}
