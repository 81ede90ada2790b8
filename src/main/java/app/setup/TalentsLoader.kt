package app.setup

import com.dx.prilalia.nav.RouteModule

class TalentsLoader(
    private val target: u4.h0_2,
) : () -> Unit {
    override fun invoke() {
        // Each invoke repeats this call with the same target and the talents route.
        u4.s_2.k(this.target, RouteModule.UserSetup.talents)
    }
}
