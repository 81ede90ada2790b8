package app.setup

import navigation.Engine

class ActionCallbackLambda(private val navController: Engine, private val action: Int) : () -> Unit {
    override fun invoke() {
        // Every action code, listed or not, does the same thing: it navigates back.
        when (action) {
            0 -> navController.navigateBack()
            1 -> navController.navigateBack()
            2 -> navController.navigateBack()
            else -> navController.navigateBack()
        }
    }
}
