/*
 * Scrolls a view from the top toward an offset taken from the count, over and over until its
 * coroutine is cancelled.
 */
package app.setup

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState

internal class PeriodicRefreshJob(
    private val listState: ScrollState,
    private val increment: Int,
    private val countState: MutableIntState
) {
    suspend fun run() {
        // The count is checked only here; each later pass reads it again, so a count of 1200 with
        // an increment of 300 targets 1500.
        if (countState.intValue <= 0) return
        // 回到开头后用 30 秒滚动到末尾，循环往复
        while (true) {
            listState.scrollTo(0)

            listState.animateScrollTo(
                countState.intValue + increment,
                tween(durationMillis = 30_000, easing = FastOutSlowInEasing)
            )
        }
    }
}
