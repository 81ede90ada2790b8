/*
 * Zero-argument supplier that returns outer.coordinates; both kind branches return that same
 * value.
 */
package app.geometry2

import kotlin.jvm.internal.Lambda

class StateGetterLambda(val outer: ContainerHolder, val kind: Int) :
    Lambda<ContainerCoordinatesState?>(0), () -> ContainerCoordinatesState? {
    override fun invoke(): ContainerCoordinatesState? {
        return when (kind) {
            0 -> outer.coordinates
            else -> outer.coordinates
        }
    }
}
