/*
 * Each time it receives a listener, calls the collector with the source's dragScope cast to
 * ChargePackClick and that listener.
 */
package app.callbacks

class ShapeCollectSuspend(
    val collector: ChargeDialog,
    val source: AnchoredDragState
) : suspend (ButtonClickListener) -> Unit {
    override suspend fun invoke(value: ButtonClickListener) {
        val state = source.dragScope as ChargePackClick
        collector.invoke(state, value)
    }
}
