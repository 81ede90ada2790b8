package app.actions

import android.app.Activity
import app.setup.UserSetupViewModel
import com.dx.prilalia.api.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The finish button of a set-up page opened on its own (purpose, kind 1; talent shows, kind 3):
 * saves the picks behind the loading dialog and closes the page once they are saved.
 */
class TalentRouteAction(
    private val scope: CoroutineScope,
    private val viewModel: UserSetupViewModel,
    private val activity: Activity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.authTimeoutTask.setLoading(true)
            val result = viewModel.submitPreferences()
            viewModel.authTimeoutTask.setLoading(false)
            if (result is ApiResult.Success) {
                activity.finish()
            }
        }
    }
}
