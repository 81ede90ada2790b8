package origin;

import android.view.View;

/**
 * The preview screen's "原图" (send the original) toggle: its container, check icon and label,
 * and whether the original is chosen.
 */
public final class OriginalToggleHolder {
    public boolean isOriginal;
    public View container;
    public View icon;
    public View label;
}
