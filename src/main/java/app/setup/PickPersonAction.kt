/*
 * Click handler that sends the host to the UserSetup pickPerson route.
 */
package app.setup

import androidx.navigation.NavHostController
import com.dx.prilalia.nav.RouteModule

class PickPersonAction(private val host: NavHostController) : () -> Unit {
    override fun invoke() {
        host.navigate(RouteModule.UserSetup.pickPerson)
    }
}
