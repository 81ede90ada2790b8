/*
 * Maps anchor keys to float positions and answers nearest-anchor queries by a linear scan of the
 * map's entries. Both search methods return null only for an empty map. On ties they keep the
 * entry met first in iteration order, because only a strictly smaller distance replaces the
 * current best. Equality and hash depend on the map alone.
 */
package app.callbacks

import kotlin.math.abs

class MapDraggableAnchors<T>(@JvmField val anchors: Map<T, Float>) {

    fun closestAnchor(offset: Float): T? {
        val iterator = anchors.entries.iterator()
        if (!iterator.hasNext()) return null
        var closest = iterator.next()
        var minValue = abs(offset - closest.value)
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val distance = abs(offset - entry.value)
            if (distance.compareTo(minValue) < 0) {
                closest = entry
                minValue = distance
            }
        }
        return closest.key
    }

    /**
     * Example: offset 50 with anchors A=0 and B=100. Forward gives A infinite distance and B 50,
     * so the result is B. Backward gives A 50 and B infinite, so the result is A.
     */
    fun closestAnchorInDirection(
        offset: Float,
        forward: Boolean
    ): T? {
        val iterator = anchors.entries.iterator()
        if (!iterator.hasNext()) return null
        var closest = iterator.next()
        var minValue =
            if (forward) {
                closest.value - offset
            } else {
                offset - closest.value
            }.let {
                // Anchors behind the offset in the chosen direction get infinite distance and lose
                // to any anchor ahead. If no anchor is ahead, the first entry is returned.
                if (it < 0f) Float.POSITIVE_INFINITY else it
            }
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val distance =
                if (forward) {
                    entry.value - offset
                } else {
                    offset - entry.value
                }.let {
                    if (it < 0f) Float.POSITIVE_INFINITY else it
                }
            if (distance.compareTo(minValue) < 0) {
                closest = entry
                minValue = distance
            }
        }
        return closest.key
    }

    /**
     * @return The position of the [anchor], or [Float.NaN] if there is no position for it.
     */
    fun positionOf(anchor: T?): Float {
        return anchors[anchor] ?: Float.NaN
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false

        if (this.anchors != other.anchors) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplying by 31 still depends only on anchors, which keeps hashCode consistent with
        // equals.
        return anchors.hashCode() * 31
    }

    override fun toString(): String {
        return "MapDraggableAnchors($anchors)"
    }
}
