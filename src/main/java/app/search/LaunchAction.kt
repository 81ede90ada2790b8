/*
 * Runs one of three list actions in the given scope, chosen by kind: 0 commits keyword into query
 * and launches LoadingToggleCoroutine, 1 refreshes, and any other value loads more, each wrapped
 * in its own loading flag.
 */
package app.search

import app.pullrefresh.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchAction(
    private val scope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: PagedListViewModel,
    private val kind: Int,
) : () -> Unit {
    /**
     * Builds the kind 0 search action.
     */
    constructor(
        viewModel: PagedListViewModel,
        scope: CoroutineScope,
        loadingState: LoadingState,
    ) : this(scope, loadingState, viewModel, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                // query is updated synchronously, before the coroutine is launched.
                viewModel.query.value = viewModel.keyword.value
                scope.launch(block = LoadingToggleCoroutine(loadingState, viewModel))
            }
            1 -> scope.launch {
                loadingState.setRefreshing(true)
                viewModel.refresh()
                loadingState.setRefreshing(false)
            }
            else -> scope.launch {
                loadingState.loadingMore.value = true
                viewModel.loadMore()
                loadingState.loadingMore.value = false
            }
        }
    }
}
