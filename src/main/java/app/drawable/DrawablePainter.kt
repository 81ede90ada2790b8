/*
 * Wraps an Android Drawable as a Compose Painter. The constructor seeds the size state and bounds,
 * the apply methods pass alpha, color filter and layout direction to the drawable, and onDraw
 * paints it into the draw area. While remembered, DrawableCallback is attached, so
 * self-invalidations bump invalidateCount and refresh size, and Compose redraws. Forgetting or
 * abandoning detaches the callback and stops any animation.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * The drawable is hooked to callback only between onRemembered and onForgotten or onAbandoned.
 */
internal class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {
    /**
     * Its value is never used; onDraw only reads it so that each bump from the callback triggers a
     * redraw.
     */
    val invalidateCount = mutableStateOf(0)
    val size: MutableState<Size>
    /**
     * Lazy, so the same callback instance is attached on every onRemembered.
     */
    val callback: Drawable.Callback by lazy { DrawableCallback(this) }

    init {
        // Unspecified (NaN width and height) when the drawable has no intrinsic size
        val intrinsicSize = if (drawable.intrinsicWidth < 0 || drawable.intrinsicHeight < 0) {
            Size.Unspecified
        } else {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        }
        size = mutableStateOf(intrinsicSize)
        // Bounds are set only when both intrinsic dimensions exist; otherwise onDraw is the first
        // to set them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onAbandoned() = onForgotten()

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha in 0..1 maps to 0..255, e.g. 0.5 gives 127.5, which rounds to 128;
        // coerceIn clamps anything out of range.
        drawable.alpha = (alpha * 255).let { it.roundToInt() }.coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Ltr maps to 0 and Rtl to 1, the same values as Android's view layout-direction
        // constants.
        val value = when (layoutDirection.ordinal) {
            0 -> 0
            1 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
        return drawable.setLayoutDirection(value)
    }

    override val intrinsicSize: Size
        get() = size.value

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Read so that drawing is redone whenever the drawable invalidates itself
        invalidateCount.value
        // Here size resolves to the DrawScope's area, not the painter's state, so the drawable
        // fills the pixels being drawn, e.g. a width of 100.6 becomes 101.
        drawable.setBounds(
            0, 0,
            size.width.roundToInt(),
            size.height.roundToInt(),
        )
        // canvas.restore always runs after canvas.save, even if draw throws.
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }
}
