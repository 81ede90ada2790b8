/*
 * Each call returns the app container's current dispatcher value.
 */
package app.theme

import app.task.ActionDispatcher
import faceunity.kit.AppComponent

internal object ThemeSupplier : () -> ActionDispatcher {
    override fun invoke(): ActionDispatcher = AppComponent.instance.container().dispatcher.value
}
