package androidx.compose.foundation.lazy.layout

import kotlin.jvm.internal.Ref

/** Checks the item held in [b] against [a] at index [c]. */
class l_2(
    @JvmField val a: m_2,
    @JvmField val b: Ref.ObjectRef<*>,
    @JvmField val c: Int
) : l2.d_2 {
    override fun a(): Boolean {
        // The element is read on each call, so the current content of the ref is checked, not its
        // content at construction.
        val element = b.element as i_2
        return a.j(element, c)
    }
}
