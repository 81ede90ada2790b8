/*
 * Runs one refresh pass: sets preventInput, animates toward reachedPx or -thresholdPx depending on
 * phase and status, waits responseDelay, starts the optional callback in the outer scope, then
 * runs the zero-offset mutation.
 */
package app.pullrefresh

import h0.n1_2
import h0.p1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RefreshSequence(
    private val reachedPx: Int,
    private val thresholdPx: Int,
    private val responseDelay: Long,
    private val state: LoadingState,
    private val block: (suspend (Float) -> Unit)?,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        state.preventInput.value = true

        // The Refreshing phase is checked first; if neither condition matches, no animation runs
        // before the delay.
        if (state.phase() == RefreshPhase.Refreshing) {
            state.animateTo(reachedPx.toFloat())
        } else if (state.status() == LoadingStatus.Loading) {
            state.animateTo(-thresholdPx.toFloat())
        }

        delay(responseDelay)

        // The callback is launched rather than awaited, so the mutation below does not wait for
        // it.
        block?.let { b ->
            scope.launch { RefreshStartBlock(b, state).invoke() }
        }

        // Runs the state's offset block for 0f under its mutator mutex with PreventUserInput priority
        coroutineScope(
            p1_2(n1_2.PreventUserInput, state.mutatorMutex, OffsetMutationBlock(state, 0f, null), null)
                as suspend CoroutineScope.() -> Unit
        )
    }
}
