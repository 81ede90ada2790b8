package app.setup

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation.SetupNavGraph
import app.ui.LoadingDialog
import com.prilalia.app.MyApplication
import com.dx.prilalia.nav.RouteModule

@Composable
fun MainScreen(intent: Intent, basicRoute: String) {
    val navController = rememberNavController()
    val context = LocalContext.current
    val viewModel: UserSetupViewModel = viewModel()
    // Throws if the application is not a MyApplication.
    val myInfo = (context.applicationContext as MyApplication<*>).myInfo
    val sessionActive = SetupSession.active
    // Defaults to false when the extra is absent.
    val isSingleDestination = intent.getBooleanExtra("KEY_IS_SINGLE_DESTINATION", false)
    // The effect restarts each time refreshState.k() changes.
    LaunchedEffect(viewModel.refreshState.k()) {
        SetupEffect(viewModel).run()
    }
    // A single-destination launch starts at the given route, otherwise at the basic setup page.
    NavHost(
        navController = navController,
        startDestination = if (isSingleDestination) basicRoute else RouteModule.UserSetup.basic,
        modifier = Modifier.fillMaxSize(),
        enterTransition = SetupLambdas.navEnterTransition,
        exitTransition = SetupLambdas.navExitTransition,
        builder = SetupNavGraph(2, viewModel, navController, isSingleDestination),
    )
    // Drawn after the NavHost so the loading dialog sits above every setup page.
    LoadingDialog(viewModel.dispatcherHolder, null)
}
