/*
 * Captures the arguments of one composable call so the call can be replayed with a new composer.
 * On invoke the composer argument is cast and the changed argument is read but not used. h, with
 * its lowest bit set, goes through updateChangedFlags before the call. Kind 0 replays LazyLayout,
 * kind 1 Crossfade, and every other kind Overlays.render, each with i passed unchanged as the
 * defaults mask.
 */
package androidx.compose.foundation.lazy.layout

import animspec.TransitionSpec
import composables.ComposableBlock
import fading.Fades
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import overlay.OverlaySettings
import overlay.OverlayState
import overlay.Overlays
import runtime.ChangedFlags
import runtime.ComposerHandle
import ui.Decoration

// Restart lambda; field f selects which composable is re-invoked.
class n0_2(
    first: Any?,
    second: Any?,
    third: Any?,
    content: Function<*>,
    changed: Int,
    defaults: Int,
    kind: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * j, g, k and l hold the call's arguments. For LazyLayout they are state, decoration, item
     * provider and measure policy. For Crossfade they are target, decoration, spec and content.
     * For overlays they are state, dismiss callback, settings and body.
     */
    @JvmField
    val f: Int = kind
    @JvmField
    val j: Any? = first
    @JvmField
    val g: Any? = second
    @JvmField
    val k: Any? = third
    @JvmField
    val l: Function<*> = content
    @JvmField
    val h: Int = changed
    @JvmField
    val i: Int = defaults

    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (f) {
            0 -> {
                val composer = composerArg as ComposerHandle
                (changedArg as Number).toInt()
                val updatedFlags = ChangedFlags.updateChangedFlags(h or 1)
                val itemProvider = this.k as a1_2
                val measure = this.l as Function2<Any?, Any?, Any?>
                r0_2.LazyLayout(j as k0_2, this.g as Decoration, itemProvider, measure, composer, updatedFlags, this.i)
                return Unit
            }
            1 -> {
                val composer = composerArg as ComposerHandle
                (changedArg as Number).toInt()
                val updatedFlags = ChangedFlags.updateChangedFlags(h or 1)
                val spec = this.k as TransitionSpec
                val body = this.l as Function3<Any?, Any?, Any?, Any?>
                Fades.Crossfade(j, this.g as Decoration, spec, body, composer, updatedFlags, this.i)
                return Unit
            }
            else -> {
                val composer = composerArg as ComposerHandle
                (changedArg as Number).toInt()
                val updatedFlags = ChangedFlags.updateChangedFlags(h or 1)
                val settings = this.k as OverlaySettings
                val body = this.l as ComposableBlock
                val onDismiss = this.g as Function0<Any?>
                val defaultsMask = this.i
                Overlays.render(j as OverlayState, onDismiss, settings, body, composer, updatedFlags, defaultsMask)
                return Unit
            }
        }
    }
}
