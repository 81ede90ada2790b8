package app.callbacks

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

// Settles the anchored state: it animates to the value computed from the current
// offset if that value is accepted, otherwise back to the current value.
class AnimateValueLambda(
    @JvmField val draggableState: a1.s2_2,
    @JvmField val targetValue: Float,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The captured targetValue serves as the velocity, both for choosing the target and for the
     * animation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val anchoredState = draggableState.c
        val currentValue = (anchoredState.f as State<*>).value
        val offset = anchoredState.f()
        val velocity = targetValue
        val target = anchoredState.c(offset, velocity, currentValue)
        // The computed target is animated to only when this predicate returns true. Otherwise the
        // state settles at its current value.
        if ((anchoredState.c as Function1<Any?, Any?>).invoke(target) as Boolean) {
            a.b_2.e(anchoredState, target, velocity)
        } else {
            a.b_2.e(anchoredState, currentValue, velocity)
        }
    }
}
