/*
 * Packs the arguments of one deferred composable call into a two-argument lambda that replays the
 * call when invoked with a composer, and f picks which call. Each constructor fixes f and fills
 * the slots in its own order. invoke reads the slots back for that mode and passes the stored
 * changed value, with 1 ORed in, through updateChangedFlags.
 */
package androidx.compose.foundation.lazy.layout

import app.ui.banner.a2_2
import kotlin.jvm.internal.Lambda

/** Composable content lambda shared by several call sites; [f] selects the target. */
class j0_2 : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * 0 and 1 come from the first two constructors; the third takes any mode, where 2 selects
     * MultiMeasureLayout and any other value NavHost.
     */
    @JvmField
    val f: Int

    @JvmField
    val j: Any?

    @JvmField
    val g: Any?

    @JvmField
    val h: Int

    @JvmField
    val k: Any?

    @JvmField
    val i: Int

    constructor(provider: k0_2, key: Any?, index: Int, slot: Any?, changed: Int) : super(2) {
        f = 0
        j = provider
        g = key
        h = index
        k = slot
        i = changed
    }

    constructor(key: Any?, index: Int, owner: x0, content: k1.m_2, changed: Int) : super(2) {
        f = 1
        g = key
        h = index
        j = owner
        k = content
        i = changed
    }

    /**
     * Here h holds the changed value and i the defaults, the reverse of the other constructors, so
     * branch 2 and else read flags from h and pass i as the last argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, defaults: Int, mode: Int) : super(2) {
        f = mode
        j = first
        g = second
        k = third
        h = changed
        i = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        c: Any?,
        flags: Any?
    ) {
        when (f) {
            0 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(i or 1)
                r_2.c(j as k0_2, g, h, k, composer, changedFlags)
            }
            1 -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(i or 1)
                val content = k as k1.m_2
                r_2.a(g, h, j as x0, content, composer, changedFlags)
            }
            2 -> {
                val composer = c as c1.q_2
                // For example, changed 4 stored in h reaches the call as updateChangedFlags(5).
                val changedFlags = a2_2.updateChangedFlags(h or 1)
                val content = g as Function2<c1.q_2, Int, Unit>
                val policy = k as l2.m0_2
                l2.x_2.MultiMeasureLayout(j as o1.s_2, content, policy, composer, changedFlags, i)
            }
            else -> {
                val composer = c as c1.q_2
                val changedFlags = a2_2.updateChangedFlags(h or 1)
                val graph = g as u4.e0_2
                val modifier = k as o1.s_2
                v4.k0_2.NavHost(j as u4.h0_2, graph, modifier, composer, changedFlags, i)
            }
        }
    }
}
