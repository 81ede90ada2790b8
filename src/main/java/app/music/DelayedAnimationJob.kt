package app.music

import animation.AnimationSpecs
import app.dispatch2.CopyLocDbTask
import scroll.ScrollAnimations

class DelayedAnimationJob(
    private val amount: Float,
    private val controller: CopyLocDbTask
) {
    suspend fun run() {
        // Only positive amounts animate. Zero or negative values do nothing.
        if (amount > 0f) {
            val spec = AnimationSpecs.defaultSpec(7, null)
            ScrollAnimations.animateScrollBy(controller, amount, spec)
        }
    }
}
