/*
 * Reads the item at index from the snapshot list and always returns null; an index out of range
 * throws.
 */
package app.search

import androidx.compose.runtime.snapshots.SnapshotStateList

class IndexAccessLambda(private val items: SnapshotStateList<*>, private val variant: Int) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
