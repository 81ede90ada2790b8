/*
 * RecyclerView view holder whose TitleBarBinding2 field starts null and is assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleBarBinding2;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public TitleBarBinding2 binding;

    public TitleHolder(View view) {
        super(view);
    }
}
