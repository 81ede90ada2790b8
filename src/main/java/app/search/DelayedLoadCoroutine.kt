/*
 * Acts as a coroutine body that animates the pager to pageNumber and returns once the scroll
 * animation ends; ParamUpdateLambda launches it.
 */
package app.search

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class DelayedLoadCoroutine(private val state: PagerState, private val pageNumber: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollToPage(pageNumber)
    }
}
