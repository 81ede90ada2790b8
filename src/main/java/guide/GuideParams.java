package guide;

import android.app.Activity;
import android.util.SparseArray;

import curtain.HollowInfo;
import panel.OnPanelClickListener;

/** The settings of one guide page (Callback2.config). */
public class GuideParams {
    public final Activity host;
    /** The uncovered views in the order they were added. */
    public final SparseArray<HollowInfo> hollows = new SparseArray<>();
    /** Whether back or a tap outside closes the guide. */
    public boolean cancelable = true;
    /** Whether the uncovered areas are clipped to their shape. */
    public boolean clipEnabled = true;
    /** Extra space around each uncovered view, in px. */
    public int padding;
    /** The layout shown over the dimmed screen. */
    public int layoutId;
    /** Views of the layout (by id) and what a tap on each does; the shown guide is handed in. */
    public final SparseArray<OnPanelClickListener> clickListeners = new SparseArray<>();
    /** Told when the guide closes. */
    public GuideListener listener;

    public GuideParams(Activity host) {
        this.host = host;
    }
}
