/*
 * Runs one fade pulse when the flag is set. It fades alpha to 0 over 330 ms and waits 1670 ms.
 * Then it counts the pulse, resets phase to -1 and clears the flag, so the next run needs the flag
 * set again.
 */
package app.setup

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class PulseAnimationCoroutine(
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val flag: MutableState<Boolean>,
    private val count: MutableIntState,
    private val phase: MutableIntState,
) {
    suspend fun run() {
        if (!flag.value) return
        alpha.animateTo(0.0f, tween(330, easing = LinearOutSlowInEasing))
        delay(1670L)
        count.intValue += 1
        // Only pulses 1 and 2 fade back in. When count goes from 2 to 3, alpha stays at 0.
        if (count.intValue < 3) alpha.animateTo(1.0f, tween(400, easing = LinearOutSlowInEasing))
        phase.intValue = -1
        flag.value = false
    }
}
