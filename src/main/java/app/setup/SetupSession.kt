package app.setup

/** Whether the profile set-up is still running; LoginResultHandler completes it before the entry paywall opens. */
object SetupSession {
    var active: Boolean = true
        private set

    fun complete() {
        active = false
    }
}
