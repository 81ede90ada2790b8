/*
 * Runs the Lottie animatable over the composition currently held by the result, suspending until
 * the animate call returns.
 */
package app.setup

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult

internal class AnimationPlayer(
    private val lottieHolder: LottieAnimatable,
    private val compositionState: LottieCompositionResult
) {
    suspend fun play() {
        lottieHolder.animate(
            composition = compositionState.value
        )


    }
}
