/*
 * Callback that navigates the held NavHostController to the user-setup talents route each time it
 * is invoked.
 */
package app.setup

import androidx.navigation.NavHostController
import com.dx.prilalia.nav.RouteModule

class TalentsLoader(
    private val target: NavHostController,
) : () -> Unit {
    override fun invoke() {
        this.target.navigate(RouteModule.UserSetup.talents)
    }
}
