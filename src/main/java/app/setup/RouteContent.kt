/*
 * Composable content for user-setup navigation destinations. Kind chooses the journey screen, the
 * real-auth prompt, or a talent multi-select page. Each is wired to callbacks built from the
 * shared view model, the current context and a remembered coroutine scope.
 */
package app.setup

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app.actions.TalentRouteAction
import app.screens.RealAuthPromptScreen

class RouteContent(
    private val viewModel: UserSetupViewModel,
    private val kind: Int,
) {
    /**
     * The animation scope and back-stack entry are accepted but never read.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                val context = LocalContext.current
                val coroutineScope = rememberCoroutineScope()
                // Moving forward submits preferences through LaunchLambda kind 0, which runs on
                // the remembered scope.
                LabelPanels.renderJourneyScreen(
                    viewModel = viewModel,
                    onForward = LaunchLambda(coroutineScope, viewModel, context, 0),
                )
            }
            1 -> {
                // The cast requires the composition's context to be an Activity; any other context
                // throws ClassCastException.
                val activity = LocalContext.current as Activity
                val coroutineScope = rememberCoroutineScope()
                // Skip uses AuthNavAction kind 0, which finishes the activity. Next uses kind 1,
                // which opens BuyRealAuthActivity.
                RealAuthPromptScreen(
                    viewModel = viewModel,
                    onBack = TalentRouteAction(coroutineScope, viewModel, activity, 1),
                    onSkip = AuthNavAction(activity, 0),
                    onNext = AuthNavAction(activity, 1),
                    enabled = true,
                )
            }
            else -> {
                val activity = LocalContext.current as Activity
                val coroutineScope = rememberCoroutineScope()
                // The page gets the escaped literal as text, the view model's talent show list and
                // selected ids, and an ActionHandler of kind 4.
                MultiSelectPage(
                    TalentRouteAction(coroutineScope, viewModel, activity, 3),
                    AuthNavAction(activity, 2),
                    "\u4f60\u559c\u6b22\u4ec0\u4e48\u624d\u827a\uff1f",
                    viewModel.talentShowsView,
                    viewModel.selectedTalentShowIds,
                    ActionHandler(viewModel, 4),
                    true,
                )
            }
        }
    }
}
