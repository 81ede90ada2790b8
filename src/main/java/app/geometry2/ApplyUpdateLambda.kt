/*
 * Callback that sets an absolute zoom on an UpdateBuilder, taken from outer.settings.zoom when
 * kind is 0 and from outer.coordinates otherwise.
 */
package app.geometry2

import app.zoom.UpdateBuilder
import kotlin.jvm.internal.Lambda

class ApplyUpdateLambda(val outer: ContainerHolder, val kind: Int) :
    Lambda<Unit>(1), (UpdateBuilder) -> Unit {
    override fun invoke(update: UpdateBuilder) {
        when (kind) {
            0 -> {
                update.zoom = this.outer.settings.zoom
                update.zoomRelative = false
                // Only this branch turns notifyChange off; the other branch leaves it as the
                // builder had it.
                update.notifyChange = false
            }
            else -> {
                update.zoom = this.outer.coordinates.getZoom()
                update.zoomRelative = false
            }
        }
    }
}
