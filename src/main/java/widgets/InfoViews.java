package widgets;

import android.view.View;

/**
 * The views of the real-name result screens, by kind: 19 the "done" screen's confirm button
 * (value), 15 the failure screen's close and retry buttons.
 */
public final class InfoViews {
    public final int kind;
    public final View root;
    public View value;
    public View closeButton;
    public View retryButton;

    public InfoViews(View root, View value, int kind) {
        this.kind = kind;
        this.root = root;
        this.value = value;
    }

    public InfoViews(View root, View closeButton, View retryButton, int kind) {
        this.kind = kind;
        this.root = root;
        this.closeButton = closeButton;
        this.retryButton = retryButton;
    }
}
