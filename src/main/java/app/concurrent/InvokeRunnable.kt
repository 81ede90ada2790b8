/*
 * Adapts a zero-argument function to Runnable: the constructor casts it to Lambda, and each run
 * call invokes it once.
 */
package app.concurrent

import kotlin.jvm.internal.Lambda

class InvokeRunnable(val kind: Int, function: Function0<*>) : Runnable {
    val action: Lambda<*> = function as Lambda<*>

    override fun run() {
        when (kind) {
            0 -> (action as Function0<*>).invoke()
            else -> (action as Function0<*>).invoke()
        }
    }
}
