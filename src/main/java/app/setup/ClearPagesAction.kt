/*
 * Empties the view model's pages list when run as a coroutine block; the scope argument is not
 * used.
 */
package app.setup

import kotlinx.coroutines.CoroutineScope

class ClearPagesAction(val vm: UserSetupViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        vm.pages.clear()
    }
}
