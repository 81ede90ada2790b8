/*
 * Wraps a tag map so that two Tags are equal, and hash alike, exactly when their maps are equal;
 * EMPTY holds an empty map.
 */
package app.result

class Tags(val tags: Map<String, @JvmSuppressWildcards Any?>) {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is Tags && tags == other.tags)
    }

    override fun hashCode(): Int {
        return tags.hashCode()
    }

    override fun toString(): String {
        return "Tags(tags=$tags)"
    }

    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
