/*
 * A value type that pairs an integer code with an animated flag; two instances are equal only when
 * both match.
 */
package app.brush

class TextMotion(val code: Int, val animated: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        return code == other.code && animated == other.animated
    }

    override fun hashCode(): Int = code.hashCode() * 31 + animated.hashCode()

    /**
     * This compares with equals, so any TextMotion(1, true) prints Animated. Any pair other than
     * the two companion values prints Invalid.
     */
    override fun toString(): String =
        if (this == RecordProgress) "TextMotion.Static" else if (this == RecordDelta) "TextMotion.Animated" else "Invalid"

    companion object {
        val RecordProgress = TextMotion(2, false)
        val RecordDelta = TextMotion(1, true)
    }
}
