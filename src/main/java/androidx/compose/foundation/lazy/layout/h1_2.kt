package androidx.compose.foundation.lazy.layout

import kotlin.jvm.internal.Lambda

/** Lambda shared by two call sites; [f] selects which body runs. */
class h1_2(
    registry: l1.j_2?,
    mode: Int
) : Lambda<Any>(1), Function1<Any?, Any> {
    @JvmField
    val f: Int = mode

    @JvmField
    val g: l1.j_2? = registry

    override fun invoke(item: Any?): Any =
        when (f) {
            // With no registry set, mode 0 answers true for every item.
            0 -> g?.c(item) ?: true
            else -> l1_2(g, item as Map<*, *>)
        }
}
