/*
 * Re-invokes ComposeUtils.MusicItemRow with the arguments captured at construction and ignores the
 * int flags it receives.
 */
package app.music

import app.geometry.ComposeUtils
import com.dx.prilalia.slideshow.models.MusicItem
import composition.ChangedFlags
import composition.SlotComposer

class MusicItemRowLambda(
    private val item: MusicItem,
    private val selected: Boolean,
    private val playing: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val changed: Int
) : Function2<SlotComposer, Int, Unit> {
    override fun invoke(p1: SlotComposer, p2: Int) {
        // Bit 0 is set on the stored flags before they reach ChangedFlags.updateChangedFlags, on
        // every call.
        val updateChangedFlags = ChangedFlags.updateChangedFlags(changed or 1)
        ComposeUtils.MusicItemRow(item, selected, playing, onClick, onLongClick, p1, updateChangedFlags)
    }
}
