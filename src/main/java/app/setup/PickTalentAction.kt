package app.setup

import app.navigation.Engine
import app.navigation.NavHelper
import com.dx.prilalia.nav.RouteModule

class PickTalentAction(private val host: Engine) : () -> Unit {
    override fun invoke() {
        // Each invoke navigates again; repeated clicks are not collapsed here.
        NavHelper.navigate(host, RouteModule.UserSetup.pickTalent)
    }
}
