/*
 * Animates a scroll by amount using a default spring spec and suspends until animateScrollBy
 * returns. Zero, negative and NaN amounts do nothing.
 */
package app.music

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy

class DelayedAnimationJob(
    private val amount: Float,
    private val controller: ScrollableState
) {
    suspend fun run() {
        if (amount > 0f) {
            val spec = spring<Float>()
            controller.animateScrollBy(amount, spec)
        }
    }
}
