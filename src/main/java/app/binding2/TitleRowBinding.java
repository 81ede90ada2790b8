/*
 * Holds the title TextView of a row whose constructor also receives the row's RelativeLayout.
 */
package app.binding2;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TitleRowBinding {
    @NonNull
    public final TextView titleView;

    public TitleRowBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView titleView) {
        this.titleView = titleView;
    }
}
