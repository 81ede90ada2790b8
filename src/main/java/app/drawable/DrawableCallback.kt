package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import m8.a_2
import u1.f_2

internal class DrawableCallback(
    private val painter: DrawablePainter,
) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Drawing reads this count, so bumping it makes the painter redraw.
        painter.invalidateCount.value++
        val drawable = painter.drawable
        // Packed NaN width and height when the drawable has no intrinsic size
        val intrinsicSize = if (drawable.intrinsicWidth < 0 || drawable.intrinsicHeight < 0) {
            9205357640488583168L
        } else {
            a_2.g(drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        // Size is re-read on every invalidate, so a change in intrinsic size reaches the painter.
        painter.size.value = f_2(intrinsicSize)
    }

    /**
     * Frames go to the shared handler, and l is an uptime timestamp, as postAtTime expects.
     */
    override fun scheduleDrawable(d: Drawable, what: Runnable, l: Long) {
        (PermissionRequestCallback.handler.value as Handler).postAtTime(what, l)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        (PermissionRequestCallback.handler.value as Handler).removeCallbacks(what)
    }
}
