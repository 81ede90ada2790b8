/*
 * Raises isLoadingMore on the state, runs viewModel.loadMore, then lowers the flag again, in that
 * order, from a coroutine.
 */
package app.music

import app.pullrefresh.LoadingState
import viewmodel.MusicPlayerViewModel

class SetPlayingFlagJob(
    private val sheetState: LoadingState,
    private val viewModel: MusicPlayerViewModel
) {
    suspend fun run() {
        sheetState.isLoadingMore.value = true
        viewModel.loadMore()
        sheetState.isLoadingMore.value = false
    }
}
