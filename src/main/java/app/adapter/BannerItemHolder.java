/*
 * A RecyclerView holder that keeps its item view plus a public binding field, which the
 * constructor leaves null for the creator to set.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import media.player.OssUploadCallback;

public final class BannerItemHolder extends RecyclerView.ViewHolder {
    public OssUploadCallback binding;

    public BannerItemHolder(View view) {
        super(view);
    }
}
