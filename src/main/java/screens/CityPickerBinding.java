package screens;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of the ban notice (ForbidDialogActivity) that the screen fills in. */
public final class CityPickerBinding {
    public final FrameLayout root;
    public final TextView durationText;
    public final LinearLayout durationLayout;
    public final TextView contentText;
    public final View divider;
    public final TextView confirmText;
    public final TextView timeText;

    public CityPickerBinding(FrameLayout root, TextView durationText, LinearLayout durationLayout,
                             TextView contentText, View divider, TextView confirmText, TextView timeText) {
        this.root = root;
        this.durationText = durationText;
        this.durationLayout = durationLayout;
        this.contentText = contentText;
        this.divider = divider;
        this.confirmText = confirmText;
        this.timeText = timeText;
    }
}
