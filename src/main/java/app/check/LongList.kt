/*
 * A growable list of primitive longs: the elements live in the first size slots of values, and the
 * array is replaced by a larger copy when it is full.
 */
package app.check

import text.StringUtils
import kotlin.math.max

class LongList {
    var size = 0
    var values = LongArray(32)

    fun add(value: Long) {
        if (size == values.size) {
            // Doubling keeps appends cheap on average; for example, the 33rd add copies 32 slots
            // into a 64-slot array.
            values = values.copyOf(size * 2)
        }
        values[size++] = value
    }

    fun addIfAbsent(value: Long) {
        if (!contains(value)) {
            if (size >= values.size) {
                // The new capacity is the larger of size + 1 and double the current capacity.
                values = values.copyOf(max(size + 1, values.size * 2))
            }
            values[size] = value
            if (size >= size) {
                size++
            }
        }
    }

    fun contains(value: Long): Boolean {
        // Only the used slots are scanned, so stale values past size never match.
        for (i in 0 until size) {
            if (values[i] == value) {
                return true
            }
        }
        return false
    }

    operator fun get(i: Int): Long {
        if (i < 0 || i >= size) {
            throw IndexOutOfBoundsException(
                StringUtils.newBuilder(i, "Invalid index ", ", size is ").append(size).toString()
            )
        }
        return values[i]
    }

    fun removeAt(i: Int) {
        var index = i
        // An index at or past size leaves the list unchanged. Removal keeps the order of the rest
        // by shifting, so its cost grows with the number of elements after the index.
        if (index < this.size) {
            val last = this.size - 1
            // Shift the following elements one place to the left.
            while (index < last) {
                values[index] = values[index + 1]
                index++
            }
            this.size = last
        }
    }
}
