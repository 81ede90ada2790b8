/*
 * Maps an ElapsedTime to a new ElapsedTime whose value is TimeMath.combine of baseValue and the
 * input's value, using one shared instance.
 */
package app.window

import kotlin.jvm.internal.Lambda
import time.ElapsedTime
import time.TimeMath

class LongValueMapper(arity: Int) : Lambda<ElapsedTime>(arity), Function1<ElapsedTime, ElapsedTime> {
    override fun invoke(input: ElapsedTime): ElapsedTime {
        val value = input.value
        return ElapsedTime(TimeMath.combine(baseValue, value))
    }

    companion object {
        val instance: LongValueMapper = LongValueMapper(1)
    }
}
