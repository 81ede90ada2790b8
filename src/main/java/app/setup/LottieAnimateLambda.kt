package app.setup

import app.util5.playLottieAnimation
import com.airbnb.lottie.i_2
import r6.h
import r6.o_2

internal suspend fun LottieAnimateLambda(
    progress: h,
    isActive: Boolean,
    compositionState: o_2
): Unit {
    if (isActive) {
        // Throws unless the state holds an i_2; skipped entirely when inactive.
        val compositionSnapshot = compositionState.value as i_2
        playLottieAnimation(progress, compositionSnapshot, 1)
    }
}
