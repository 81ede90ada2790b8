/*
 * Plays the composition result once on the animatable when playing is true; otherwise run returns
 * without animating.
 */
package app.setup

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult

class PlayLottieCoroutine(
    private val playing: Boolean,
    private val composition: LottieAnimatable,
    private val animation: LottieCompositionResult,
) {
    suspend fun run() {
        if (playing) composition.animate(animation.value, iterations = 1)
    }
}
