package v7

import androidx.compose.runtime.mutableStateOf

/**
 * A holder whose behaviour depends on its kind. Kind 21 is a Compose screen's loading state:
 * setLoading/setShowing show or hide the screen's LoadingDialog (UserSetupViewModel,
 * BuyXZVideoActivity). Other kinds are added here as their callers come into the build.
 */
class AuthTimeoutTask(val kind: Int) {
    /** Whether the loading dialog is shown; read by LoadingDialog. */
    val showing = mutableStateOf(false)

    fun setLoading(loading: Boolean) {
        showing.value = loading
    }

    fun setShowing(show: Boolean) {
        showing.value = show
    }
}
