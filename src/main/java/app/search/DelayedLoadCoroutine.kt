package app.search

import kotlinx.coroutines.CoroutineScope
import p0.e_2
import p0.g0_2

class DelayedLoadCoroutine(private val state: e_2, private val pageNumber: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // pageNumber is the index captured by ParamUpdateLambda variant 0, passed unchanged with
        // state.
        g0_2.s(state, pageNumber)
    }
}
