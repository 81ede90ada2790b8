/*
 * An effect callback that ignores its scope beyond a cast. It builds a ContentHandle from the
 * provider, measure host and holder with tag 2, stores it in field c of the state, and returns a
 * TaggedDisposable with tag 2 bound to that state.
 */
package androidx.compose.foundation.lazy.layout

import bundles.ContentHandle
import callbacks.TaggedDisposable
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import placement.MeasureHost
import runtime.EffectScope

class o0_2(
    state: a1_2,
    provider: h0_2,
    measureHost: MeasureHost,
    holder: b_2
) : Lambda<Any>(1), Function1<Any?, Any> {

    @JvmField
    val f: a1_2 = state
    @JvmField
    val g: h0_2 = provider
    @JvmField
    val h: MeasureHost = measureHost
    @JvmField
    val i: b_2 = holder

    override fun invoke(scope: Any?): Any {
        scope as EffectScope
        val content = ContentHandle(g, h, i, 2)
        val state = this.f
        state.c = content
        return TaggedDisposable(state, 2)
    }
}
