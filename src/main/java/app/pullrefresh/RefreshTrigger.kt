/*
 * Picks one response from the state's flags. It returns early when locked, animates to reachedPx
 * or -thresholdPx when the state should start or stop, launches a RefreshSequence while refreshing
 * or loading, and otherwise settles to 0f.
 */
package app.pullrefresh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshTrigger(
    private val reachedPx: Int,
    private val thresholdPx: Int,
    private val responseDelay: Long,
    private val state: LoadingState,
    private val block: (suspend (Float) -> Unit)?,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        if (state.isLocked.value) return

        // Branches are checked in order, so shouldStart wins over shouldStop, and both win over
        // the phase and status check.
        when {
            state.shouldStart() -> {
                state.animateTo(reachedPx.toFloat())
            }

            state.shouldStop() -> {
                state.animateTo(-thresholdPx.toFloat())
            }

            state.phase() == RefreshPhase.Refreshing || state.status() == LoadingStatus.Loading -> {
                // The sequence is launched, so invoke returns without waiting for its delay.
                scope.launch {
                    RefreshSequence(
                        reachedPx = reachedPx,
                        thresholdPx = thresholdPx,
                        responseDelay = responseDelay,
                        state = state,
                        block = block,
                        scope = scope
                    ).invoke()
                }
            }

            else -> {
                state.animateTo(0f)
            }
        }
    }
}
