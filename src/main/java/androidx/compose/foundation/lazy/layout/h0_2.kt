package androidx.compose.foundation.lazy.layout

import java.util.LinkedHashMap

/**
 * Produces content lambdas for items. The lambda of an item is reused while its key, index and
 * content type stay the same.
 */
class h0_2(
    @JvmField val a: l1.c_2,
    @JvmField val b: p0_2
) {
    /** Cache from item key to its entry. */
    @JvmField
    val c = LinkedHashMap<Any?, g0_2>()

    /** Returns the content lambda for the item, reusing the cached one when index and content type match. */
    fun a(
        index: Int,
        key: Any?,
        contentType: Any?
    ): Function2<*, *, *> {
        val cache = c
        val cached = cache[key]

        // Reuse needs the index and the content type to match; otherwise a new entry replaces the
        // old one under the same key.
        if (cached != null && cached.c == index && cached.b == contentType) {
            val lambda = cached.d
            // The lambda is built on first use and stored on the entry, so later calls with the
            // same index and type return the same instance.
            if (lambda == null) {
                val content = f0_2(cached.e, cached)
                val created = k1.m_2(1403994769, content, true)
                cached.d = created
                return created
            }
            return lambda
        }

        val entry = g0_2(this, index, key, contentType)
        // A null key is a valid map key, so all null-keyed items share one slot.
        cache[key] = entry
        val lambda = entry.d
        if (lambda == null) {
            val content = f0_2(this, entry)
            val created = k1.m_2(1403994769, content, true)
            entry.d = created
            return created
        }
        return lambda
    }

    /** Returns the content type for [key], from the cache or else from the item provider. */
    fun b(
        key: Any?
    ): Any? {
        // A null key always gives null, without reading the cache or the provider.
        if (key != null) {
            val cached = c[key]

            // A cached entry wins over the provider, even when the provider would now report
            // another type.
            if (cached != null) {
                return cached.b
            }

            val provider = this.b.invoke() as k0_2
            val index = provider.a(key)
            // -1 means the provider does not know the key.
            if (index != -1) {
                return provider.c(index)
            }
        }
        return null
    }
}
