package app.callbacks

import kotlin.jvm.internal.Lambda

// Skips the group when the composer allows it, otherwise composes the content
// with the two captured paddings.
class PaddedContentLambda(
    @JvmField val horizontalPadding: Float,
    @JvmField val verticalPadding: Float,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as c1.q_2
        // Skip only when the low two bits of changed equal 2 and the composer also reports that
        // skipping is allowed.
        if (((changed as Number).toInt() and 3) == 2 && (currentComposer as c1.u_2).z()) {
            (currentComposer as c1.u_2).L()
        } else {
            // The content is composed with a fresh changed value of 0.
            m0.n_2.a(
                androidx.compose.foundation.layout.d_2.e(o1.p_2.a, horizontalPadding, verticalPadding),
                currentComposer,
                0,
            )
        }
        return Unit
    }
}
