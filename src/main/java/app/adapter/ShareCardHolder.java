/*
 * RecyclerView view holder exposing a CodecWrapper binding field that starts null until assigned.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CodecWrapper;

public final class ShareCardHolder extends RecyclerView.ViewHolder {
    public CodecWrapper binding;

    public ShareCardHolder(View view) {
        super(view);
    }
}
