/*
 * Holds the insets controller for a window and view, or null when no window is given.
 */
package app.window

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class WindowInsetsHolder(val window: Window?, val view: View) {
    val insetsController: WindowInsetsControllerCompat? =
        window?.let { WindowCompat.getInsetsController(it, view) }
}
