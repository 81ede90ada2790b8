/*
 * A zero-argument action that launches a coroutine in scope. kind 0 runs SetLoadingFlagJob and any
 * other kind runs SetPlayingFlagJob. invoke returns before the job finishes.
 */
package app.music

import app.pullrefresh.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.MusicPlayerViewModel

class LaunchLambda(
    private val scope: CoroutineScope,
    private val sheetState: LoadingState,
    private val viewModel: MusicPlayerViewModel,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> scope.launch {
                SetLoadingFlagJob(sheetState, viewModel).run()
            }
            else -> scope.launch {
                SetPlayingFlagJob(sheetState, viewModel).run()
            }
        }
    }
}
