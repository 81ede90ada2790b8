/*
 * Answers a page-readiness check from the view model's live state each time it is invoked.
 */
package app.setup

// kind 1：是否已选择用途；其他：第一页信息是否填写完整
internal class SetupStateLambda(
    private val viewModel: UserSetupViewModel,
    private val kind: Int
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Any kind but 1 takes the else branch.
        return when (kind) {
            1 -> viewModel.selectedPurposeIds.isNotEmpty()
            else -> viewModel.selectedGender.value != GenderFilter.ALL && viewModel.nickname.value.length>0 && viewModel.isPolicyAccepted()
        }
    }
}
