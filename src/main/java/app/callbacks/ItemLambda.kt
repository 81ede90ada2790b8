/*
 * Calls the captured renderer again with its stored modifier, size, shape and colour, passing in
 * the composer it is given.
 */
package app.callbacks

import kotlin.jvm.internal.Lambda

// Recomposes the captured renderer with its arguments and updated change flags.
class ItemLambda(
    @JvmField val renderer: a1.y_2,
    @JvmField val modifier: o1.p_2?,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val shape: r0.a_2?,
    @JvmField val backgroundColor: Long,
    @JvmField val changedFlags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as c1.q_2
        // The lowest bit is set on the captured flags, not on the incoming changed value, which
        // invoke ignores.
        val updatedFlags = c1.a2_2.updateChangedFlags(changedFlags or 1)
        renderer.a(modifier, width, height, shape, backgroundColor, currentComposer, updatedFlags)
        return Unit
    }
}
