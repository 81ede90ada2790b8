package app.setup

import app.navigation.Engine
import app.navigation.NavHelper
import com.dx.prilalia.nav.RouteModule

class PickPersonAction(private val host: Engine) : () -> Unit {
    override fun invoke() {
        // Holds no state beyond host, so one instance can be invoked repeatedly.
        NavHelper.navigate(host, RouteModule.UserSetup.pickPerson)
    }
}
