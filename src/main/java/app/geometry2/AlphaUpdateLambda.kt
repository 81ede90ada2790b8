/*
 * One-argument callback that writes alpha into an UpdateBuilder's zoom: as an absolute value when
 * kind is 0, and as a relative one for any other kind.
 */
package app.geometry2

import app.zoom.UpdateBuilder
import kotlin.jvm.internal.Lambda

class AlphaUpdateLambda(
    val alpha: Float,
    val kind: Int
) : Lambda<Unit>(1), (UpdateBuilder) -> Unit {
    override fun invoke(update: UpdateBuilder) {
        when (kind) {
            0 -> {
                update.zoom = alpha
                update.zoomRelative = false
            }
            else -> {
                update.zoom = alpha
                update.zoomRelative = true
            }
        }
    }
}
