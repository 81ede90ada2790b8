/*
 * Navigation callback that pops the controller's back stack when invoked, whatever the action
 * value, unlisted ones included.
 */
package app.setup

import androidx.navigation.NavHostController

class ActionCallbackLambda(private val navController: NavHostController, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> navController.popBackStack()
            1 -> navController.popBackStack()
            2 -> navController.popBackStack()
            else -> navController.popBackStack()
        }
    }
}
