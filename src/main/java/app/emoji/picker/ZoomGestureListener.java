/*
 * Applies pinch gestures to a ZoomableViewGroup's scale, keeping it between 1 and 5, and requests
 * a layout only when the clamped value actually changes.
 */
package app.emoji.picker;

import android.util.Log;
import android.view.ScaleGestureDetector;

import com.dx.prilalia.view.ZoomableViewGroup;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomableViewGroup zoomableView;

    public ZoomGestureListener(ZoomableViewGroup zoomableviewgroup) {
        zoomableView = zoomableviewgroup;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        final ZoomableViewGroup view = zoomableView;
        view.scale *= detector.getScaleFactor();
        // Scaling is multiplicative: a scale of 4 with factor 1.5 gives 6, which is clamped to 5;
        // after that, further pinch-outs leave lastScale unchanged and skip the layout.
        view.scale = Math.max(1.0F, Math.min(view.scale, 5.0F));
        if (view.scale != view.lastScale) {
            view.lastScale = view.scale;
            Log.w("ZoomableViewGroup", (new StringBuilder("onScale: scaleFactor=")).append(view.scale).toString());
            view.requestLayout();
        }

        // Returning true tells the detector the factor was used, so the next factor is measured
        // from the current span.
        return true;
    }
}
