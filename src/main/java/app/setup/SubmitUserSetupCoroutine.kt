/*
 * Submits the user setup, then saves user info, with loading switched on before both calls and off
 * after them. The cached current user gets the chosen gender and nickname, and the flow advances
 * to the purpose route. This happens only when submit returns ApiResult.Success and saveUserInfo
 * returns true.
 */
package app.setup

import android.content.Context
import com.prilalia.app.MyApplication
import com.dx.prilalia.api.ApiResult
import com.dx.prilalia.nav.RouteModule
import androidx.navigation.NavHostController

class SubmitUserSetupCoroutine(
    private val viewModel: UserSetupViewModel,
    private val context: Context,
    private val navController: NavHostController,
) {
    suspend fun run() {
        viewModel.authTimeoutTask.setLoading(true)
        val result = viewModel.submitUserSetup()
        // saveUserInfo runs even when submit did not succeed.
        val apiFailed = viewModel.saveUserInfo(context)
        viewModel.authTimeoutTask.setLoading(false)

        if (result is ApiResult.Success && apiFailed) {
            val app = MyApplication.getInstance()
            val user = app.currentUser
            user.gender = viewModel.selectedGender.value.code
            user.nickname = viewModel.nickname.value
            user.complete = 0
            app.setUser(user)
            viewModel.stepIndex.intValue += 1
            navController.navigate(RouteModule.UserSetup.purpose)
        }
    }
}
