/*
 * Clears the view model's selected talent show ids when run.
 */
package app.setup

class ClearPagesCoroutine(private val viewModel: UserSetupViewModel) {
    fun run() {
        viewModel.selectedTalentShowIds.clear()
    }
}
