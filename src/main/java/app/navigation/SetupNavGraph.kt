/*
 * Registers each set-up route on a NavGraphBuilder when the instance is called as a function.
 * Every screen gets the same UserSetupViewModel, so answers given on one page stay available to
 * the next. Forward and back moves are made by action objects built from the shared
 * NavHostController or the hosting Activity.
 */
package app.navigation

import android.app.Activity
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.setup.ActionCallbackLambda
import app.setup.AuthNavAction
import app.setup.LabelPickScreen
import app.setup.PickNumbersAction
import app.setup.PickPersonAction
import app.setup.PickTalentAction
import app.setup.ProfileSetupScreen
import app.setup.RouteContent
import app.setup.SubmitUserSetupCoroutine
import app.setup.UserSetupViewModel
import app.screens.RealAuthPromptScreen
import com.dx.prilalia.nav.RouteModule
import kotlinx.coroutines.launch

/**
 * The pages of the profile set-up: basic → purpose → pickPerson → pickTalent → numbers (the
 * journey summary, which ends the set-up); talents is opened on its own. A single-destination
 * launch (isSingleDestination) opens one page to edit: purpose and talents then finish the
 * activity instead of going on.
 */
class SetupNavGraph(
    private val viewModel: UserSetupViewModel,
    private val navController: NavHostController,
    private val isSingleDestination: Boolean,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        val setup = RouteModule.UserSetup
        builder.composable(setup.basic) {
            val context = LocalContext.current
            // The scope is tied to this destination's composition, so the submit coroutine
            // launched on forward is cancelled if the page leaves the composition.
            val scope = rememberCoroutineScope()
            // Back casts the LocalContext to Activity for AuthNavAction, so this destination must
            // be hosted directly by an Activity, or the cast throws.
            ProfileSetupScreen(
                viewModel,
                onForward = { scope.launch { SubmitUserSetupCoroutine(viewModel, context, navController).run() } },
                onBack = AuthNavAction(context as Activity, 0),
            )
        }
        builder.composable(setup.purpose) { entry ->
            if (isSingleDestination) {
                // In single-destination mode the purpose route uses RouteContent with argument 1,
                // passing this scope and the back-stack entry through.
                RouteContent(viewModel, 1).invoke(this, entry)
            } else {
                RealAuthPromptScreen(
                    viewModel,
                    onBack = PickPersonAction(navController),
                    onSkip = ActionCallbackLambda(navController, 0),
                    onNext = AuthNavAction(LocalContext.current as Activity, 1),
                )
            }
        }
        builder.composable(setup.pickPerson) {
            // pickPerson and pickTalent share one screen, told apart by the second argument, 0 or
            // 1. Each gets the action that opens the following route.
            LabelPickScreen(viewModel, 0, "你更想和哪个异性交往呢？", "选择真人用户，精准为你寻找密友", PickTalentAction(navController))
        }
        builder.composable(setup.pickTalent) {
            LabelPickScreen(viewModel, 1, "你喜欢什么才艺？", "选择真人用户，精准为你寻找密友", PickNumbersAction(navController))
        }
        // numbers and talents also go through RouteContent, with arguments 0 and 2.
        builder.composable(setup.numbers) { entry -> RouteContent(viewModel, 0).invoke(this, entry) }
        builder.composable(setup.talents) { entry -> RouteContent(viewModel, 2).invoke(this, entry) }
    }
}
