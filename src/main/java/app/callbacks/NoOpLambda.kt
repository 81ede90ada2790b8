package app.callbacks

import kotlin.jvm.internal.Lambda

// Intentionally empty callback, shared through a single instance.
class NoOpLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return Unit
    }

    /**
     * The single shared instance has arity 1. It ignores its argument and returns Unit.
     */
    companion object {
        @JvmField
        val INSTANCE = NoOpLambda(1)
    }
}
