/*
 * Starts a spring-animated scroll of the target by the given distance in a new coroutine, so
 * invoke returns without waiting; zero or negative values scroll nothing.
 */
package app.search

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchAnimateRoutine(
    private val scope: CoroutineScope,
    private val target: ScrollableState,
) : suspend (Float) -> Unit {
    override suspend fun invoke(progress: Float) {
        scope.launch {
            if (progress > 0f) {
                target.animateScrollBy(progress, spring())
            }
        }
    }
}
