/*
 * Shared zero-argument function that ignores all context and always returns false.
 */
package app.defaults

object FalseProvider : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
