/*
 * A mutable float pair with value equality. descale turns it into a new AbsolutePoint by dividing
 * both coordinates by a scale.
 */
package app.geometry2

class ScaledPoint(x: Float = 0.0f, y: Float = 0.0f) {
    var x: Float = x
    var y: Float = y

    fun set(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaledPoint) return false
        // compareTo makes NaN equal to NaN and keeps 0.0 apart from -0.0, matching hashCode.
        if (this.x.compareTo(other.x) != 0) return false
        if (this.y.compareTo(other.y) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.x.hashCode()
        result = 31 * result + this.y.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScaledPoint(x=${this.x}, y=${this.y})"
    }

    companion object {
        /**
         * Divides each coordinate by scale and returns the result.
         */
        @JvmStatic
        fun descale(point: ScaledPoint, scale: Float): AbsolutePoint {
            val outPoint = AbsolutePoint()
            // Example: (10, 30) at scale 2 gives (5, 15). A scale of 0 gives infinities, or NaN
            // for a zero coordinate, and throws no exception.
            outPoint.set(point.x / scale, point.y / scale)
            return outPoint
        }
    }
}
