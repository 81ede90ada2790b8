package app.setup

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult

internal suspend fun LottieAnimateLambda(
    progress: LottieAnimatable,
    isActive: Boolean,
    compositionState: LottieCompositionResult
): Unit {
    if (isActive) {
        // Throws unless the state holds a composition; skipped entirely when inactive.
        val compositionSnapshot = compositionState.value as LottieComposition
        progress.animate(compositionSnapshot, iterations = 1)
    }
}
