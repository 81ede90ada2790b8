/*
 * Click handler that sends the host to the UserSetup pickTalent route.
 */
package app.setup

import androidx.navigation.NavHostController
import com.dx.prilalia.nav.RouteModule

class PickTalentAction(private val host: NavHostController) : () -> Unit {
    override fun invoke() {
        host.navigate(RouteModule.UserSetup.pickTalent)
    }
}
