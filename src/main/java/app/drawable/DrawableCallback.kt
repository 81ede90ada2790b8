package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

internal class DrawableCallback(
    private val painter: DrawablePainter,
) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Drawing reads this count, so bumping it makes the painter redraw.
        painter.invalidateCount.value++
        val drawable = painter.drawable
        // Unspecified (NaN width and height) when the drawable has no intrinsic size
        val intrinsicSize = if (drawable.intrinsicWidth < 0 || drawable.intrinsicHeight < 0) {
            Size.Unspecified
        } else {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        }
        // Size is re-read on every invalidate, so a change in intrinsic size reaches the painter.
        painter.size.value = intrinsicSize
    }

    /**
     * Frames go to the shared handler, and l is an uptime timestamp, as postAtTime expects.
     */
    override fun scheduleDrawable(d: Drawable, what: Runnable, l: Long) {
        MAIN_HANDLER.postAtTime(what, l)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        MAIN_HANDLER.removeCallbacks(what)
    }
}

/** The main-thread handler the animated drawables' frames are posted to. */
private val MAIN_HANDLER: Handler by lazy { Handler(Looper.getMainLooper()) }
