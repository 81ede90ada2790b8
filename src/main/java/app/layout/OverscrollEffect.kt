package app.layout

import android.view.Gravity
import app.codec.AsnHolder
import app.geometry2.ContainerHolder
import app.geometry2.OverPanMode
import app.geometry2.ScaledPoint
import app.geometry2.StateGetterLambda
import logging.OaidManager
import pan.QrCodeWriter

/**
 * Computes how far the content has to be moved to stay within its allowed bounds,
 * optionally leaving extra room for over-panning.
 */
class OverscrollEffect(
    val engine: ContainerHolder,
    provider: StateGetterLambda
) : AsnHolder(provider) {

    /**
     * Whether over-panning is allowed on the horizontal axis.
     *
     * Defaults to `true`.
     *
     * @see verticalEnabled
     */
    var horizontalEnabled: Boolean = true

    /**
     * Whether over-panning is allowed on the vertical axis.
     *
     * Defaults to `true`.
     *
     * @see horizontalEnabled
     */
    var verticalEnabled: Boolean = true

    /**
     * Whether the horizontal position is clamped.
     *
     * Defaults to `true`.
     *
     * @see verticalClamp
     */
    var horizontalClamp: Boolean = true

    /**
     * Whether the vertical position is clamped.
     *
     * Defaults to `true`.
     *
     * @see horizontalClamp
     */
    var verticalClamp: Boolean = true

    /**
     * Alignment of the content along each axis when it is smaller than the container.
     *
     * The bits in 0xF0 pick the horizontal alignment (0x10 left, 0x20 right, 0x30 center),
     * the remaining bits the vertical one (0x01 top, 0x02 bottom, 0x03 center). Any other
     * value leaves that axis unaligned.
     *
     * Defaults to 0x33, centered on both axes.
     */
    var gravity: Int = 0x33

    /**
     * The strategy to use for over-panning.  Over-panning is the amount of extra space (beyond the
     * edge of the screen) that you are able to drag the content.
     *
     * Defaults to [OverPanMode.DEFAULT].
     */
    var overPanStrategy: OverPanMode = OverPanMode.DEFAULT

    /**
     * getOffsets overwrites this object on every call, so callers must copy values they need after
     * the next call.
     */
    @JvmField
    val offsets = ScaledPoint()

    /** Computes the correction that brings the position back within its allowed range on one axis. */
    fun computeScrollAdjustment(
        horizontal: Boolean,
        allowScrollPastLimit: Boolean
    ): Float {
        // Returns the amount to add to the position, not the new position. For example,
        // containerSize 1000 and viewportSize 400 allow 0..600, so position 650 yields -50. The !!
        // throws when there is no controller.
        val controller = getController()!!

        // Our position, size, and dimension (horizontal or vertical)
        val scrollPosition: Float = if (horizontal) {
            controller.bounds.left
        } else {
            controller.bounds.top
        }
        val containerSize: Float = if (horizontal) controller.contentWidth else controller.contentHeight
        val viewportSize: Float =
            if (horizontal) controller.bounds.width() else controller.bounds.height()
        val shouldOverpan = horizontal && horizontalEnabled || !horizontal && verticalEnabled

        // Over-panning widens both limits only when the caller allows it and this axis is enabled.
        // Otherwise the limits are exact.
        val maxOverPan: Float = if (allowScrollPastLimit && shouldOverpan) {
            if (horizontal) {
                getMaxHorizontalOverPan()
            } else {
                getMaxVerticalOverPan()
            }
        } else {
            0f
        }

        // Translate the alignment setting into an android.view.Gravity value for this axis
        val gravity: Int = if (horizontal) {
            when (this.gravity and 0xF0) {
                0x10 -> Gravity.LEFT
                0x20 -> Gravity.RIGHT
                0x30 -> Gravity.CENTER_HORIZONTAL
                else -> Gravity.NO_GRAVITY
            }
        } else when (this.gravity and 0xF0.inv()) {
            0x01 -> Gravity.TOP
            0x02 -> Gravity.BOTTOM
            0x03 -> Gravity.CENTER_VERTICAL
            else -> Gravity.NO_GRAVITY
        }

        var minPosition: Float
        var maxPosition: Float
        when {
            viewportSize <= containerSize -> {
                minPosition = 0f
                maxPosition = containerSize - viewportSize
                // With centre alignment, containerSize 1000 and viewportSize 400 pin the position
                // to 300.
                if (gravity != Gravity.NO_GRAVITY) {
                    // Aligned content has exactly one allowed position.
                    minPosition = alignOffset(gravity, maxPosition, horizontal)
                    maxPosition = minPosition
                }
            }
            else -> {
                // When the viewport is larger, the position ranges from a negative value up to 0.
                // For example, containerSize 400 and viewportSize 1000 give -600..0.
                minPosition = containerSize - viewportSize
                maxPosition = 0f
            }
        }

        // Clamp the position against the adjusted min/max.
        val lowerLimit = minPosition - maxOverPan
        // maxOverPan is never negative, and minPosition <= maxPosition in both branches, so
        // lowerLimit <= upperLimit and coerceIn cannot throw.
        val upperLimit = maxPosition + maxOverPan
        val clampedPosition = scrollPosition.coerceIn(lowerLimit, upperLimit)
        val scrollAdjustment = clampedPosition - scrollPosition
        return scrollAdjustment
    }

    fun fillBounds(horizontal: Boolean, output: LayoutHolder) {
        val controller = getController()!!

        val scrollPosition: Int = if (horizontal) {
            controller.bounds.left.toInt()
        } else {
            controller.bounds.top.toInt()
        }
        val containerSize: Int = if (horizontal) {
            controller.contentWidth.toInt()
        } else {
            controller.contentHeight.toInt()
        }
        val viewportSize: Int = if (horizontal) {
            controller.bounds.width().toInt()
        } else {
            controller.bounds.height().toInt()
        }

        // No over-panning is used here. Positions are truncated to Int, so fractional parts are
        // dropped.
        val scrollAdjustment: Int = computeScrollAdjustment(
            horizontal,
            allowScrollPastLimit = false
        ).toInt()
        val gravity: Int =
            if (horizontal) this.gravity and 0xF0 else this.gravity and 0xF0.inv()

        when {
            viewportSize > containerSize -> {
                // Content is larger than the container: the range extends into negative values.
                output.width = -(viewportSize - containerSize)
                output.depth = 0
            }
            // These are raw bits of gravity, not android.view.Gravity constants. Values 0, 64 and
            // 4 all map to NO_GRAVITY in computeScrollAdjustment, so the full 0..containerSize -
            // viewportSize range is reported.
            gravity == 68 ||
                    gravity == 0 ||
                    gravity == 64 ||
                    gravity == 4 -> {
                val canScroll = containerSize - viewportSize
                output.width = 0
                output.depth = canScroll
            }
            else -> {
                // The range collapses to the corrected position.
                output.width = scrollPosition + scrollAdjustment
                // Both ends get the same value. For example, position 280 with adjustment 20 gives
                // 300..300.
                output.depth = output.width
            }
        }
        // height keeps the uncorrected position, and visible flags whether a correction is needed.
        output.height = scrollPosition
        output.visible = scrollAdjustment != 0
    }

    fun getOffsets(): ScaledPoint {
        val x = computeScrollAdjustment(horizontal = true, allowScrollPastLimit = false)
        val y = computeScrollAdjustment(horizontal = false, allowScrollPastLimit = false)
        offsets.set(x, y)
        return offsets
    }

    /** Gets the max horizontal over-panning, in pixels; negative values are coerced to 0. */
    fun getMaxHorizontalOverPan(): Float {
        // overPanStrategy must be a QrCodeWriter. Any other OverPanMode throws ClassCastException.
        val maxOverPan = (overPanStrategy as QrCodeWriter).getMaxOverPan(engine, true)
        if (maxOverPan < 0) {
            return maxOverPan.coerceAtLeast(0f)
        }

        return maxOverPan
    }

    /** Gets the max vertical over-panning, in pixels; negative values are coerced to 0. */
    fun getMaxVerticalOverPan(): Float {
        val maxOverPan = (overPanStrategy as QrCodeWriter).getMaxOverPan(engine, false)
        if (maxOverPan < 0) {
            return maxOverPan.coerceAtLeast(0f)
        }

        return maxOverPan
    }

    companion object {
        val logger = OaidManager(
            OverscrollEffect::class.java.simpleName)

        /**
         * Returns the part of [offset] at which content is placed for the given gravity.
         * @param gravity An android.view.Gravity value.
         * @param offset The free space along the axis.
         * @param horizontal Whether the horizontal axis is meant.
         * @return 0 for top/left, half of [offset] for center, [offset] for bottom/right.
         */
        @JvmStatic
        fun alignOffset(gravity: Int, offset: Float, horizontal: Boolean): Float {
            // Horizontal and vertical Gravity constants use separate bits, so the mask picks this
            // axis. For example, CENTER_VERTICAL with offset 600 gives 300.
            val absoluteGravity = if (horizontal) gravity and Gravity.HORIZONTAL_GRAVITY_MASK else gravity and Gravity.VERTICAL_GRAVITY_MASK

            return when (absoluteGravity) {
                Gravity.TOP, Gravity.LEFT -> 0f
                Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL -> offset * 0.5f
                Gravity.BOTTOM, Gravity.RIGHT -> offset
                else -> 0f
            }
        }
    }
}
