/*
 * Calls the callback with the negated current offset, so 40f becomes -40f.
 */
package app.pullrefresh

class RefreshStartBlock(
    private val block: suspend (Float) -> Unit,
    private val state: LoadingState
) {
    suspend operator fun invoke() {
        block(-state.offset())
    }
}
