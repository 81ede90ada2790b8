package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The view binding of a quick-reply row: its text, and the start padding shown before the first
 * row only. The two side views are looked up by the caller but not kept.
 */
public final class HintTxtBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final View dividerView;

    public HintTxtBinding(ConstraintLayout rootLayout, TextView titleView, View leftView, View padLeftView, View rightView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.dividerView = padLeftView;
    }
}
