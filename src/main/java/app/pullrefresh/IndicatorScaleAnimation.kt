/*
 * Sets targets for the state's primary and secondary values, each product floored at 1f.
 */
package app.pullrefresh

import kotlin.ranges.coerceAtLeast

class IndicatorScaleAnimation(
    private val state: LoadingState,
    private val positiveMultiplier: Int,
    private val dragFactor: Float,
    private val positiveThresholdPx: Int,
    private val negativeMultiplier: Float
) {
    operator fun invoke() {
        state.primary.target = (dragFactor * positiveMultiplier).coerceAtLeast(1f)
        // Negation happens after coerceAtLeast, so the target is -1f or below; for example, 60 *
        // 0.01f = 0.6f becomes -1f.
        state.secondary.target = -(positiveThresholdPx * negativeMultiplier).coerceAtLeast(1f)
    }
}
