/*
 * Composes one row of a music list for a given index. It reads the item at index from items and
 * compares it with the captured item to work out the selected and playing states. It keeps the
 * click and long-click callbacks in composer cache slots inside two replace groups, then hands
 * everything to ComposeUtils.MusicItemRow.
 */
package app.music

import app.callbacks.CallbackLambda
import app.dispatch2.ItemScope
import app.geometry.ComposeUtils
import app.ui3.DispatchLambda
import com.dx.prilalia.slideshow.models.MusicItem
import composition.SlotComposer
import composition.SlotComposerImpl
import composition.SlotDefaults
import state.LabelList
import viewmodel.MusicPlayerViewModel

class ItemListItemLambda(
    private val items: LabelList,
    private val item: MusicItem,
    private val viewModel: MusicPlayerViewModel,
    private val onSelect: (Any) -> Unit
) : Function4<ItemScope, Int, SlotComposer, Int, Unit> {
    override fun invoke(scope: ItemScope, index: Int, composer: SlotComposer, changed: Int) {
        // Scope bits are taken from changed when present; otherwise the composer check adds 4 for
        // a changed scope or 2 for an unchanged one.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as SlotComposerImpl).changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Index bits work the same way, adding 32 for a changed index or 16 for an unchanged one.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as SlotComposerImpl).changedInt(index)) 32 else 16)
        }
        // Skips the row when neither the scope nor the index changed.
        if ((dirty and 0x93) == 146 && (composer as SlotComposerImpl).isSkipping()) {
            (composer as SlotComposerImpl).skipToGroupEnd()
        } else {
            // Example: changed 0 with nothing changed gives dirty 18, which masks to 18, not 146,
            // so it draws. Only a caller that already set bit 7 can skip, as changed 128 gives
            // 146.
            val musicItem = items[index] as MusicItem
            val isSelected = item == musicItem
            // Playing is reported only for the selected row.
            val isPlaying = isSelected && viewModel.isPlaying.value
            val composerImpl = composer as SlotComposerImpl
            composerImpl.startReplaceGroup(-2064812313)
            // Kotlin's or does not short-circuit, so both changed calls run on every pass.
            val clickChanged = composerImpl.changed(onSelect) or composerImpl.changed(musicItem)
            var cachedClick = composerImpl.nextSlotForCache()
            val empty = SlotDefaults.empty
            // A new click callback is built when onSelect or the item changed, or when the slot is
            // still empty; it is then stored for later passes.
            if (clickChanged || cachedClick === empty) {
                cachedClick = CallbackLambda(23, onSelect, musicItem)
                composerImpl.updateCachedValue(cachedClick)
            }
            val onClick = cachedClick as () -> Unit
            composerImpl.endGroup(false)
            composerImpl.startReplaceGroup(-2064812186)
            val viewModelChanged = composerImpl.changed(viewModel)
            var cachedLongClick = composerImpl.nextSlotForCache()
            // The long-click callback depends only on viewModel, so it survives changes to the
            // item.
            if (viewModelChanged || cachedLongClick === empty) {
                cachedLongClick = DispatchLambda(viewModel, 14)
                composerImpl.updateCachedValue(cachedLongClick)
            }
            val onLongClick = cachedLongClick as () -> Unit
            composerImpl.endGroup(false)
            ComposeUtils.MusicItemRow(musicItem, isSelected, isPlaying, onClick, onLongClick, composerImpl, 0)
        }
    }
}
