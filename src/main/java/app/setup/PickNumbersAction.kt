/*
 * Click handler that sends the host to the UserSetup numbers route.
 */
package app.setup

import androidx.navigation.NavHostController
import com.dx.prilalia.nav.RouteModule

class PickNumbersAction(private val host: NavHostController) : () -> Unit {
    override fun invoke() {
        host.navigate(RouteModule.UserSetup.numbers)
    }
}
