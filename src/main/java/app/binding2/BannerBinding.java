/*
 * Holds a banner's RelativeLayout root and its message TextView in final fields, and the
 * constructor stores both exactly as passed.
 */
package app.binding2;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class BannerBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView messageView;

    public BannerBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView messageView) {
        this.rootLayout = rootLayout;
        this.messageView = messageView;
    }
}
