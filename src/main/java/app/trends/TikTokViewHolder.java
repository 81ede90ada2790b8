/*
 * ItemViewHolder with a controller slot that callers assign after construction.
 */
package app.trends;

import android.view.View;

import alipay.AliPayHelper;

public final class TikTokViewHolder extends ItemViewHolder {
    public AliPayHelper controller;

    public TikTokViewHolder(View view) {
        super(view);
    }
}
