/*
 * Runs the captured function when back is invoked; kinds 0 and 1 require it to be non-null, and
 * other kinds skip a null one.
 */
package app.callbacks

import android.window.OnBackInvokedCallback

class BackCallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val callback: Function0<*>?,
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (kind) {
            0 -> callback!!.invoke()
            1 -> callback!!.invoke()
            else -> callback?.invoke()
        }
    }
}
