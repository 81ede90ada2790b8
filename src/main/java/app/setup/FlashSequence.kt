/*
 * Runs one animation cycle: it animates to 0 over 330 ms, holds for 1670 ms, counts the cycle,
 * animates back to 1 only while the new count is below 3, then clears the index and hides.
 */
package app.setup

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal suspend fun FlashSequence(
    animatable: Animatable<Float, *>,
    visibleState: MutableState<Boolean>,
    counterState: MutableIntState,
    indexState: MutableIntState
): Unit {
    // Returns at once when already hidden, so the counter and index stay untouched.
    if (!visibleState.value) return
    animatable.animateTo(0f, tween(330, easing = LinearOutSlowInEasing))
    delay(1670L)
    counterState.intValue += 1
    // Starting from 0, the counter reaches 1 and then 2, and both restore the value; on the third
    // run it reaches 3 and the value stays at 0.
    if (counterState.intValue < 3) {
        animatable.animateTo(1f, tween(400, easing = LinearOutSlowInEasing))
    }
    indexState.intValue = -1
    visibleState.value = false
}
