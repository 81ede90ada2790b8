/*
 * Callback that puts clickMonitor into an UpdateBuilder's scaledPan and clears pan, with the
 * relative and over-pan flags chosen by kind.
 */
package app.geometry2

import app.zoom.UpdateBuilder
import kotlin.jvm.internal.Lambda

class FlagUpdateLambda(val clickMonitor: ScaledPoint, val kind: Int) :
    Lambda<Unit>(1), (UpdateBuilder) -> Unit {

    override fun invoke(update: UpdateBuilder) {
        // Kind 0 is absolute without over-pan and kind 2 is absolute with over-pan. Kind 1 and
        // every other value are relative with over-pan, so those two branches act the same.
        when (kind) {
            0 -> {
                update.scaledPan = this.clickMonitor
                update.pan = null
                update.panRelative = false
                update.overPan = false
            }
            1 -> {
                update.scaledPan = this.clickMonitor
                update.pan = null
                update.panRelative = true
                update.overPan = true
            }
            2 -> {
                update.scaledPan = this.clickMonitor
                update.pan = null
                update.panRelative = false
                update.overPan = true
            }
            else -> {
                update.scaledPan = this.clickMonitor
                update.pan = null
                update.panRelative = true
                update.overPan = true
            }
        }
    }
}
