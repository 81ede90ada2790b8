/*
 * Sets the loading state to refreshing, runs viewModel.refresh, then clears the flag, in that
 * order, from a coroutine.
 */
package app.music

import app.pullrefresh.LoadingState
import viewmodel.MusicPlayerViewModel

class SetLoadingFlagJob(
    private val sheetState: LoadingState,
    private val viewModel: MusicPlayerViewModel
) {
    suspend fun run() {
        sheetState.setRefreshing(true)
        viewModel.refresh()
        sheetState.setRefreshing(false)
    }
}
