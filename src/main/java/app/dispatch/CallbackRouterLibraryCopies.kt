package app.dispatch

import android.view.View
import androidx.appcompat.app.s0_2
import androidx.core.view.ViewPropertyAnimatorUpdateListener

/**
 * Copy of AppCompat (WindowDecorActionBar) internals (CallbackRouter): members of CallbackRouter that did the library's
 * own work, moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
class CallbackRouterLibraryCopies(@JvmField val context: Any?, @JvmField val window_type: Int) : ViewPropertyAnimatorUpdateListener {

    override fun onAnimationUpdate(view: View) {
        ((context as s0_2).d.parent as View).invalidate()
    }

}
