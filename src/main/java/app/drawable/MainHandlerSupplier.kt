/*
 * Each call supplies a new Handler on the main looper.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

internal object MainHandlerSupplier : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
