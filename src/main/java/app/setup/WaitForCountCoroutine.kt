/*
 * Loads setup metadata only when the step index is above 0.
 */
package app.setup

class WaitForCountCoroutine(private val viewModel: UserSetupViewModel) {
    suspend fun run() {
        if (viewModel.stepIndex.intValue > 0) {
            viewModel.loadSetupMeta()
        }
    }
}
