/*
 * Stores the arguments of one animatedContent call so it can run again with a later composer:
 * invoke forwards them unchanged with recomputed changed flags and ignores its own flags argument.
 */
package app.ui2

import app.compose.ComposableLambda
import app.ui.banner.Composer
import app.ui.banner.RecomposeFlags
import app.ui.core.BiasAlignment
import app.ui.core.ModifierRoot
import kotlin.jvm.internal.Lambda

class ComposeRetryLambda(
    @JvmField val targetState: Any?,
    @JvmField val modifier: ModifierRoot?,
    transitionSpec: Function1<*, *>?,
    @JvmField val contentAlignment: BiasAlignment?,
    @JvmField val label: String?,
    @JvmField val contentKey: ContentKeyLambda?,
    @JvmField val content: ComposableLambda?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Any non-null spec must be a Lambda subclass, or construction fails with ClassCastException.
     */
    @JvmField
    val transitionSpec: Lambda<*>? = transitionSpec as Lambda<*>?

    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is set before updating, so changed = 4 reaches updateChangedFlags as 5.
        val updateChangedFlags = RecomposeFlags.updateChangedFlags(changed or 1)
        @Suppress("UNCHECKED_CAST")
        AnimatedContents.animatedContent(
            targetState, modifier, transitionSpec as Function1<Any?, Any?>?, contentAlignment, label,
            contentKey, content, composer, updateChangedFlags, defaults
        )
    }
}
