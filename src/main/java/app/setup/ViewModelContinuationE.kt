/*
 * Holds resumption state for the suspending UserSetupViewModel.submitUserSetup. On resume it
 * stores the outcome, flags the label and calls submitUserSetup again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.setup

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ViewModelContinuationE(
    val viewModel: UserSetupViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome
        // The sign bit marks the call as a resumption.
        label = label or Int.MIN_VALUE
        return viewModel.submitUserSetup(this)
    }
}
