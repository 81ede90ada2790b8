package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import app.ui.banner.b0
import app.ui.banner.m2_2
import m8.a_2
import n3.k_2
import u1.f_2
import v1.y_2
import x1.e_2
import a2.c_2
import kotlin.math.roundToInt

/**
 * The drawable is hooked to callback only between t and J or E.
 */
internal class DrawablePainter(
    val drawable: Drawable,
) : c_2(), m2_2 {
    val invalidateCount = b0.y(0)
    val size: MutableState<f_2>
    val callback: Drawable.Callback by lazy { DrawableCallback(this) }

    init {
        // Packed NaN width and height when the drawable has no intrinsic size
        val intrinsicSize = if (drawable.intrinsicWidth < 0 || drawable.intrinsicHeight < 0) {
            9205357640488583168L
        } else {
            a_2.g(drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        size = b0.y(f_2(intrinsicSize))
        // With no intrinsic size, bounds stay unset until the first draw sets them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun E() = J()

    /**
     * Stopping the animation and dropping the callback stops further frames being posted to this
     * painter.
     */
    override fun J() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun a(alpha: Float): Boolean {
        // Alpha 0..1 maps to 0..255, so 0.5 gives 128 after rounding. Out-of-range input is
        // clamped.
        drawable.alpha = (alpha * 255).let { it.roundToInt() }.coerceIn(0, 255)
        return true
    }

    override fun b(colorFilter: y_2?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun c(layoutDirection: k_2) {
        val value = when (layoutDirection.ordinal) {
            0 -> 0
            1 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
        drawable.setLayoutDirection(value)
    }

    override fun e() = size.value.a

    override fun e_2.f() {
        val canvas = f0().c()
        // Read so that drawing is redone whenever the drawable invalidates itself
        invalidateCount.value
        // Each draw resets bounds to the current draw size and overrides the init bounds, so 10.4
        // by 20.6 becomes 10 by 21.
        drawable.setBounds(
            0, 0,
            f_2.d(h()).roundToInt(),
            f_2.b(h()).roundToInt(),
        )
        // canvas.i always runs after canvas.m, even if draw throws.
        try {
            canvas.m()
            drawable.draw(v1.e_2.a(canvas))
        } finally {
            canvas.i()
        }
    }

    override fun t() {
        // The callback is attached before the drawable becomes visible, so a starting animation
        // can schedule frames.
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }
}
