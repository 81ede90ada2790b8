/*
 * Wraps an EventHandler2 and an alpha as a BrushSpec; value() returns the handler, and the
 * duration is always ElapsedTime.DEFAULT.
 */
package app.brush

import graphics.ChargeDialog
import graphics.ElapsedTime
import graphics.EventHandler2

data class BrushStyle(
    private val value: EventHandler2,
    override val alpha: Float,
) : BrushSpec {
    override val defaultDuration: Long
        get() = ElapsedTime.DEFAULT

    override fun value(): ChargeDialog = value
}
