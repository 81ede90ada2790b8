/*
 * Holds one deferred composable call and replays it when invoked with a composer. Three public
 * constructors feed one private constructor, and each puts its arguments into the shared slots
 * variant, sizeArg, changedFlags, target and content; the first public constructor always chooses
 * variant 0. On invoke, the variant picks the call and the two object slots are cast to what that
 * call takes. A flags value with its lowest bit set then goes through a2_2.updateChangedFlags.
 */
package app.search

import app.callbacks.z1_2
import androidx.compose.foundation.lazy.layout.k0_2
import app.choice.ChoiceViews
import app.controls.CardViews
import app.dialog.DialogViews
import app.setup.CardEntry
import app.ui.banner.a2_2
import app.ui.banner.q_2
import l2.e1_2

class ComposeWrapperLambda private constructor(
    private val variant: Int,
    private val sizeArg: Int,
    private val changedFlags: Int,
    private val target: Any?,
    private val content: Any?
) : Function2<q_2, Int, Unit> {

    constructor(value: Int, onClick: Function0<*>, onChange: Function1<*, *>, changedFlags: Int) : this(0, value, changedFlags, onClick, onChange)

    /**
     * Stores the index in sizeArg, the provider as target and the key as content.
     */
    constructor(itemProvider: k0_2, index: Int, key: Any?, changedFlags: Int, variant: Int) : this(variant, index, changedFlags, itemProvider, key)

    constructor(target: Any?, content: Function<*>, sizeArg: Int, changedFlags: Int, variant: Int) : this(variant, sizeArg, changedFlags, target, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: q_2, changed: Int) {
        when (variant) {
            0 -> {
                val newFlags = a2_2.updateChangedFlags(changedFlags or 1)
                ChoiceViews.ContentItemView(sizeArg, target as Function0<Unit>, content as Function1<Int, Unit>, composer, newFlags)
            }
            1 -> {
                // Here sizeArg carries the changed flags and changedFlags the default mask.
                val newFlags = a2_2.updateChangedFlags(sizeArg or 1)
                e1_2.c(target as o1.s_2, content as Function2<q_2, Int, Unit>, composer, newFlags, changedFlags)
            }
            2 -> {
                val newFlags = a2_2.updateChangedFlags(changedFlags or 1)
                (target as n0.o_2).d(sizeArg, content, composer, newFlags)
            }
            3 -> {
                val newFlags = a2_2.updateChangedFlags(changedFlags or 1)
                (target as o0.j_2).d(sizeArg, content, composer, newFlags)
            }
            4 -> {
                val newFlags = a2_2.updateChangedFlags(changedFlags or 1)
                (target as p0.u_2).d(sizeArg, content, composer, newFlags)
            }
            5 -> {
                val newFlags = a2_2.updateChangedFlags(changedFlags or 1)
                DialogViews.DialogContent(target as Function0<Unit>, content as z1_2, sizeArg, composer, newFlags)
            }
            else -> {
                val newFlags = a2_2.updateChangedFlags(changedFlags or 1)
                CardViews.ItemCard(target as o1.s_2, content as CardEntry, sizeArg, composer, newFlags)
            }
        }
    }
}
