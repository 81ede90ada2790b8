package app.music

import app.callbacks.SheetHandle

/**
 * Wraps the sheet's hide call so that it can run inside a coroutine.
 */
class SuspendDelayJob(private val repository: SheetHandle) {
    suspend fun run() {
        repository.hide()
    }
}
