/*
 * Holds touch state for image zooming and builds the pinch detector. The constructor reads
 * density-scaled fling velocity and touch slop, then wires a mode 0 ScaleListener back to this
 * object. Because that listener reads imageZoomer on every scale event, imageZoomer must be set
 * before a pinch arrives.
 */
package zoom;

import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class ZoomGestures {
    public final float minFlingVelocity;
    public final float touchSlop;
    public final ScaleGestureDetector scaleDetector;
    public ImageZoomer imageZoomer;
    public ImageZoomer secondaryZoomer;
    public int activePointerId = -1;
    public int activePointerIndex = 0;
    public float latestX;
    public float latestY;
    public boolean isDragging;
    public VelocityTracker velocityTracker;

    public ZoomGestures(Context context) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);

        this.minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = viewConfiguration.getScaledTouchSlop();

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this, 0));
    }
}
