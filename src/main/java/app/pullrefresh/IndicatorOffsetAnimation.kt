/*
 * Sets new targets for the state's two offsets, one from the drag factor and one negated from the
 * threshold.
 */
package app.pullrefresh

class IndicatorOffsetAnimation(
    private val state: LoadingState,
    private val positiveMultiplier: Int,
    private val dragFactor: Float,
    private val positiveThresholdPx: Int,
    private val negativeMultiplier: Float
) {
    operator fun invoke() {
        state.primaryOffset.target = dragFactor * positiveMultiplier
        // For example, 60 px times 0.5f gives -30f.
        state.secondaryOffset.target = -(positiveThresholdPx * negativeMultiplier)
    }
}
