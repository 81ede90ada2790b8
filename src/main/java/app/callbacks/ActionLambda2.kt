/*
 * Callback with one argument whose behavior is chosen by caseIndex. Cases 0 to 4 write text into a
 * SemanticsReceiver as its description, role or value. Case 5 compares a nullable String with
 * text, and every other index compares the first element of a Pair with text.
 */
package app.callbacks

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import semantics.SemanticsSetters

class ActionLambda2(
    @JvmField val text: String,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> { SemanticsSetters.setDescription(arg as SemanticsReceiver, text); Unit }
        1 -> {
            val receiver = arg as SemanticsReceiver
            SemanticsSetters.setDescription(receiver, text)
            // Role 5 is set after the description. Cases 1 and 3 run the same two steps.
            SemanticsSetters.setRole(receiver, 5)
            Unit
        }
        2 -> { SemanticsKeys.valueKey.setValue(arg as SemanticsReceiver, text); Unit }
        3 -> {
            val receiver = arg as SemanticsReceiver
            SemanticsSetters.setDescription(receiver, text)
            SemanticsSetters.setRole(receiver, 5)
            Unit
        }
        4 -> { SemanticsSetters.setDescription(arg as SemanticsReceiver, text); Unit }
        // From here on the result is a Boolean rather than Unit, so callers using these indexes
        // read the return value.
        5 -> (arg as String?) == text
        else -> (arg as Pair<*, *>).first == text
    }
}
