/*
 * Passes a StateReader over source, built with selector 0, and a ShapeCollectSuspend for the same
 * collector and source to restartOnChange.
 */
package app.callbacks

import restart.restartOnChange

class ShapeCollectFlow(
    val collector: ChargeDialog,
    val source: AnchoredDragState
) : suspend () -> Unit {

    override suspend fun invoke() {
        restartOnChange(StateReader(source, 0), ShapeCollectSuspend(collector, source))
    }
}
