/*
 * Starts DelayedAnimationJob in a new coroutine on scope. Each run returns at once and never
 * cancels earlier launches.
 */
package app.music

import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAnimationJob(
    private val scope: CoroutineScope,
    private val controller: ScrollableState
) {
    fun run(value: Float) {
        scope.launch {
            DelayedAnimationJob(value, controller).run()
        }
    }
}
