/*
 * Animates the Animatable stored in an object reference to 1 over 400 ms with fast-out-slow-in
 * easing, and returns the end result.
 */
package app.setup

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref

internal class ElementAnimator(private val elementRef: Ref.ObjectRef<*>) {
    suspend fun run(): AnimationResult<Float, AnimationVector1D> {
        // Any element that is not a float Animatable makes this cast throw.
        val elemAnim = elementRef.element as Animatable<Float, AnimationVector1D>
        return elemAnim.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing)
        )
    }
}
