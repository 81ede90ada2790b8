package app.result

import kotlin.collections.ArrayList

class Parameters(val entries: Map<String, @JvmSuppressWildcards Any?>) : Iterable<Pair<String, @JvmSuppressWildcards Any?>> {

    /**
     * The whole list is built before anything is returned. Every entry yields its key/value pair,
     * and an empty map gives an empty iterator.
     */
    override fun iterator(): Iterator<Pair<String, Any?>> {
        val list = ArrayList<Pair<String, Any?>>(entries.size)
        for ((key, value) in entries) {
            // Each entry is kept with its value, null or not
            list.add(key to value)
        }
        return list.iterator()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is Parameters && entries == other.entries)
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun toString(): String {
        return "Parameters(entries=$entries)"
    }

    companion object {
        /**
         * Equality uses the entries map only, so any Parameters built from an empty map equals
         * EMPTY.
         */
        val EMPTY = Parameters(emptyMap())
    }
}
