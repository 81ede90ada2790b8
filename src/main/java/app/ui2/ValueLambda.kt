/*
 * Variant 0 returns whether the argument equals captured; others need a Number argument, else
 * ClassCastException, and return captured.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

class ValueLambda(@JvmField val captured: Any?, @JvmField val variant: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                return value == captured
            }
            else -> {
                (value as Number).toInt()
                return captured
            }
        }
    }
}
