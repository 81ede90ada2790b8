/*
 * Replays one of four composable calls picked by variant, using five untyped slots and a stored
 * changed mask: a crossfade, a direct ComposableLambda call, the music list or the setup screen.
 * invoke casts each slot to the type its branch needs, so the slots must be filled in that
 * branch's order, and a mismatch fails with ClassCastException only when invoked. The flags
 * argument is never read.
 */
package app.ui2

import app.animation.AnimationSpec
import app.animation.Transition
import app.callbacks.ActionLambda
import app.compose.ComposableLambda
import app.material.PanelState
import app.musiclist.MusicListViewModel
import app.setup.UserSetupViewModel
import app.snapshot.SnapshotList
import app.ui.banner.Composer
import app.ui.banner.RecomposeFlags
import app.ui.core.Modifier
import app.ui4.AppUtils
import app.widgets.MusicList
import com.dx.prilalia.slideshow.models.MusicItem
import kotlin.jvm.internal.Lambda

class ForwardingLambda(
    @JvmField val subject: Any?,
    @JvmField val argument: Any?,
    @JvmField val option: Any?,
    @JvmField val handler: Any?,
    @JvmField val callback: Any?,
    @JvmField val changed: Int,
    @JvmField val variant: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // Any variant other than 0, 1 or 2, negatives included, reaches the setup screen.
        when (variant) {
            0 -> {
                val updateChangedFlags = RecomposeFlags.updateChangedFlags(changed or 1)
                Crossfades.crossfade(
                    subject as Transition?, argument as Modifier?, option as AnimationSpec?, handler as KeySelector?,
                    callback as Function3<Any?, Any?, Any?, Any?>?, composer, updateChangedFlags
                )
            }
            1 -> {
                // Here bit 0 is set on the helper's result rather than its input, so the mask
                // passed on always has bit 0 set.
                val updated = RecomposeFlags.updateChangedFlags(changed) or 1
                (subject as ComposableLambda).call(argument, option, handler, callback, composer, updated)
            }
            2 -> {
                val updateChangedFlags = RecomposeFlags.updateChangedFlags(changed or 1)
                val panelState = callback as PanelState?
                MusicList.musicList(
                    subject as MusicListViewModel?, argument as SnapshotList<*>?, option as MusicItem?,
                    handler as Function1<Any?, Unit>?, panelState, composer, updateChangedFlags
                )
            }
            else -> {
                val updateChangedFlags = RecomposeFlags.updateChangedFlags(changed or 1)
                // Slot roles change per branch: here option is the panel state and callback the
                // action, whereas the music list reads its panel state from callback.
                val action = callback as ActionLambda?
                val viewModel = subject as UserSetupViewModel?
                val panelState = option as PanelState?
                val onAction = handler as Function0<Unit>?
                AppUtils.screen(viewModel, argument as Modifier?, panelState, onAction, action, composer, updateChangedFlags)
            }
        }
    }
}
