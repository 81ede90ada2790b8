package app.dispatch

import android.view.View
import app.bus.TagBus
import config.ConfigHolder
import setup.RuntimeConfig
import java.util.concurrent.ConcurrentHashMap
import androidx.appcompat.app.s0_2
import androidx.core.view.ViewPropertyAnimatorUpdateListener

/**
 * Copy of AppCompat (WindowDecorActionBar) internals and of a library's one-time configuration (the
 * no-arg constructor, which nothing calls) (CallbackRouter): members of CallbackRouter that did the library's
 * own work, moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
class CallbackRouterLibraryCopies(@JvmField var context: Any?, @JvmField var window_type: Int) : ViewPropertyAnimatorUpdateListener {

    constructor() : this(null, 0) {
        window_type = 0
        if (ConfigHolder.instance == null) {
            // Checked again under the class lock so that concurrent callers create RuntimeConfig
            // only once.
            synchronized(RuntimeConfig::class.java) {
                if (ConfigHolder.instance == null) {
                    val options = RuntimeConfig.createDefaultOptions()
                    ConfigHolder.instance = RuntimeConfig(options)
                } else {
                    IllegalStateException("Only allowed to configure once.")
                }
            }
        }
        val options = ConfigHolder.instance.options
        // This form routes no screen; context becomes a fresh TagBus with a concurrent handler
        // map.
        val bus = TagBus()
        bus.handlers = ConcurrentHashMap()
        context = bus
    }

    override fun onAnimationUpdate(view: View) {
        ((context as s0_2).d.parent as View).invalidate()
    }

}
