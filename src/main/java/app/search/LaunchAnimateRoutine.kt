package app.search

import g0.n_2
import j0.k1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dispatch2.f0_2

internal class LaunchAnimateRoutine(
    private val scope: CoroutineScope,
    private val target: f0_2,
) : suspend (Float) -> Unit {
    /**
     * Returns at once because the work runs in scope. Zero or negative progress does nothing.
     */
    override suspend fun invoke(progress: Float) {
        scope.launch {
            if (progress > 0f) {
                k1_2.a(target, progress, n_2.c(7, null))
            }
        }
    }
}
