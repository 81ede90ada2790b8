package app.setup

import app.navigation.Engine
import app.navigation.NavHelper
import com.dx.prilalia.nav.RouteModule

class PickNumbersAction(private val host: Engine) : () -> Unit {
    override fun invoke() {
        // This action targets the route named numbers under UserSetup.
        NavHelper.navigate(host, RouteModule.UserSetup.numbers)
    }
}
