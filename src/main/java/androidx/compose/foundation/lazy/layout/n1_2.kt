/*
 * The range constructor of m1_2 calls this once per interval. Example: window f..g = 5..11 and an
 * interval starting at 3 with 4 items overlap at indices 5 and 6. Their keys come from the
 * interval's key function at local positions 2 and 3, or DefaultLazyKey(index) when there is none.
 * Each key goes into map h and into owner array slots 0 and 1, that is, index minus the owner's b.
 */
package androidx.compose.foundation.lazy.layout

import collection.MutableKeyIndexMap
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Records the key of every index of an interval that falls inside [f, g].
class n1_2(
    first: Int,
    last: Int,
    keys: MutableKeyIndexMap<Any?>,
    owner: m1_2
) : Lambda<Any>(1), Function1<Any?, Any> {

    @JvmField
    val f: Int = first
    @JvmField
    val g: Int = last
    @JvmField
    val h: MutableKeyIndexMap<Any?> = keys
    @JvmField
    val i: m1_2 = owner

    override fun invoke(item: Any?): Any {
        val interval = item as g_2
        val key = interval.c.getKey()
        val rangeStart = this.f
        val start = interval.a
        var index = Math.max(rangeStart, start)
        val end = interval.b + start - 1
        val last = Math.min(g, end)
        if (index <= last) {
            while (true) {
                val itemKey = key?.invoke(index - start) ?: DefaultLazyKey(index)
                h.set(index, itemKey)
                val holder = this.i
                (holder.d as Array<Any?>)[index - holder.b] = itemKey
                if (index == last) {
                    break
                }
                index++
            }
        }
        return Unit
    }
}
