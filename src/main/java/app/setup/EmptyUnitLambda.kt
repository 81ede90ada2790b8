/*
 * Shared no-op function object; invoke does nothing, reuse instance.
 */
package app.setup

class EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
    companion object { val instance = EmptyUnitLambda() }
}
