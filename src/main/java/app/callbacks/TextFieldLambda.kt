/*
 * Repeats a call to the text composable with every captured text argument and the composer it is
 * given, ignoring the incoming changed value.
 */
package app.callbacks

import kotlin.jvm.internal.Lambda

// Recomposes the text composable with the captured arguments and updated change flags.
class TextFieldLambda(
    @JvmField val label: String?,
    @JvmField val modifier: o1.s_2?,
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontStyle: b3.n_2?,
    @JvmField val fontWeight: b3.p_2?,
    @JvmField val fontFamily: b3.i_2?,
    @JvmField val letterSpacing: Long,
    @JvmField val textDecoration: h3.j_2?,
    @JvmField val textAlign: h3.i_2?,
    @JvmField val lineHeight: Long,
    @JvmField val overflow: Int,
    @JvmField val singleLine: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val minLines: Int,
    @JvmField val onTextLayout: Function1<*, *>?,
    @JvmField val style: w2.l0_2?,
    @JvmField val changedFlagsA: Int,
    @JvmField val changedFlagsB: Int,
    @JvmField val changedFlagsC: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as c1.q_2
        // Only the first flag word has its lowest bit set before it goes through
        // updateChangedFlags.
        val updatedFlags = c1.a2_2.updateChangedFlags(changedFlagsA or 1)
        // The second word goes through updateChangedFlags without that bit added, and
        // changedFlagsC is passed on as captured.
        val updatedFlags1 = c1.a2_2.updateChangedFlags(changedFlagsB)
        // The arguments must keep the target's parameter order, with the composer followed by the
        // three flag words.
        a1.e3_2.a(
            label, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
            textDecoration, textAlign, lineHeight, overflow, singleLine, maxLines, minLines,
            onTextLayout, style, currentComposer, updatedFlags, updatedFlags1, changedFlagsC,
        )
        return Unit
    }
}
