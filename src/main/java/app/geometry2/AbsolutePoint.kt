/*
 * A mutable pair of float coordinates with value equality. plus builds a new point, while set and
 * copyFrom change this one in place.
 */
package app.geometry2

class AbsolutePoint(x: Float = 0.0f, y: Float = 0.0f) {
    var y: Float = y
    var x: Float = x

    operator fun plus(absolutePoint: AbsolutePoint): AbsolutePoint {
        return AbsolutePoint(this.x + absolutePoint.x, this.y + absolutePoint.y)
    }

    fun set(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    fun copyFrom(p: AbsolutePoint) {
        set(p.x, p.y)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbsolutePoint) return false
        // compareTo rather than == makes NaN equal to itself and tells 0.0 apart from -0.0, which
        // matches the per-coordinate hash.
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
        return "AbsolutePoint(x=${this.x}, y=${this.y})"
    }
}
