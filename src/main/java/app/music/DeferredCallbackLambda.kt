/*
 * One Function0 with two behaviours, chosen by the constructor that built it. Kind 0 runs a
 * wrapped action only when its flag is false. Kind 1 writes the flag into field a of a
 * BackPressCallback and then invokes that callback's field c when c is non-null.
 */
package app.music

import back.BackPressCallback

class DeferredCallbackLambda private constructor(
    private val kind: Int,
    private val target: Any,
    private val flag: Boolean
) : Function0<Unit> {

    constructor(callback: BackPressCallback, enabled: Boolean) : this(1, callback, enabled)

    /**
     * Passing true for disabled means a later invoke does nothing.
     */
    constructor(disabled: Boolean, action: Function0<*>) : this(0, action, disabled)

    override fun invoke() {
        when (kind) {
            0 -> if (!flag) {
                (target as Function0<*>).invoke()
            }
            else -> {
                // Updates the enabled flag and notifies the registered change listener.
                val callback = target as BackPressCallback
                callback.a = flag
                val changedCallback = callback.c
                if (changedCallback != null) {
                    (changedCallback as Function0<*>).invoke()
                }
            }
        }
    }
}
