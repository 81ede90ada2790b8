/*
 * Callback that launches a coroutine in the given scope to submit the user's setup preferences
 * while a loading state is shown. On success it updates the app user's avatar and then starts
 * LoginResultHandler. Both kind branches run the same steps.
 */
package app.setup

import android.content.Context
import com.prilalia.app.MyApplication
import com.dx.prilalia.api.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchLambda(
    private val scope: CoroutineScope,
    private val viewModel: UserSetupViewModel,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // submitPreferences suspends, so loading stays on for the whole request.
                scope.launch {
                    viewModel.authTimeoutTask.setLoading(true)
                    val result = viewModel.submitPreferences()
                    viewModel.authTimeoutTask.setLoading(false)
                    // Any non-Success result ends the coroutine: the user is not touched and no
                    // login handling runs.
                    if (result is ApiResult.Success) {
                        val instance = MyApplication.getInstance()
                        val user = instance.getUser_2()
                        // The avatar is taken from introText; while it holds none (null), the user's
                        // own avatar stays.
                        user.setAvatar(viewModel.introText.value as String? ?: user.getAvatar())
                        // The edited user is handed back through setUser before login handling
                        // starts.
                        MyApplication.getInstance().setUser(user)
                        // Login handling runs in a separate coroutine of the same scope, so this
                        // coroutine finishes without waiting for it.
                        scope.launch {
                            LoginResultHandler(context, viewModel).run()
                        }
                    }
                }
            }
            else -> {
                // Identical to kind 0; every other kind value lands here.
                scope.launch {
                    viewModel.authTimeoutTask.setLoading(true)
                    val result = viewModel.submitPreferences()
                    viewModel.authTimeoutTask.setLoading(false)
                    if (result is ApiResult.Success) {
                        val instance = MyApplication.getInstance()
                        val user = instance.getUser_2()
                        user.setAvatar(viewModel.introText.value as String? ?: user.getAvatar())
                        MyApplication.getInstance().setUser(user)
                        scope.launch {
                            LoginResultHandler(context, viewModel).run()
                        }
                    }
                }
            }
        }
    }
}
