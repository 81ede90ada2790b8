package app.music

import com.dx.prilalia.slideshow.models.MusicItem
import viewmodel.MusicPlayerViewModel

class RandomItemSelectJob(private val viewModel: MusicPlayerViewModel) {

    // Picks a random item when nothing is selected yet.
    fun run() {
        if (viewModel.currentItem.value == null) {
            val items = viewModel.items
            // random() throws on an empty list, so the empty case is skipped.
            if (items.isNotEmpty()) {
                viewModel.selectItem(items.random() as MusicItem)
            }
        }
    }
}
