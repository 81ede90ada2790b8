/*
 * Computes a translation and passes it to m() on its argument. Top and Bottom edges use the state
 * offset shifted by the threshold, while Start and End get 0f.
 */
package app.pullrefresh

import kotlin.jvm.internal.Lambda
import v1.t0_2

class IndicatorLayerBlock(
    private val state: LoadingState,
    private val edge: IndicatorEdge,
    private val thresholdPx: Int,
    // 0 subtracts thresholdPx from the offset, any other value adds it
    private val variant: Int
) : Lambda<Unit>(1), Function1<t0_2, Unit> {
    override fun invoke(p1: t0_2) {
        val translation = when (edge) {
            IndicatorEdge.Top, IndicatorEdge.Bottom ->
                if (variant == 0) state.offset() - thresholdPx else state.offset() + thresholdPx
            IndicatorEdge.Start, IndicatorEdge.End -> 0f
        }
        p1.m(translation)
    }
}
