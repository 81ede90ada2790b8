package app.setup

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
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
    // The activity's view model, shared by every setup page of the NavHost.
    val viewModel = remember(context) { ViewModelProvider(context as ViewModelStoreOwner)[UserSetupViewModel::class.java] }
    // Throws if the application is not a MyApplication.
    val myInfo = (context.applicationContext as MyApplication).myInfo
    val sessionActive = SetupSession.active
    // Defaults to false when the extra is absent.
    val isSingleDestination = intent.getBooleanExtra("KEY_IS_SINGLE_DESTINATION", false)
    // The effect restarts each time the step index changes: once past the basic page the setup meta is loaded.
    LaunchedEffect(viewModel.stepIndex.intValue) {
        WaitForCountCoroutine(viewModel).run()
    }
    // A single-destination launch starts at the given route, otherwise at the basic setup page.
    NavHost(
        navController = navController,
        startDestination = if (isSingleDestination) basicRoute else RouteModule.UserSetup.basic,
        modifier = Modifier.fillMaxSize(),
        enterTransition = SetupLambdas.navEnterTransition,
        exitTransition = SetupLambdas.navExitTransition,
        builder = SetupNavGraph(viewModel, navController, isSingleDestination),
    )
    // Drawn after the NavHost so the loading dialog sits above every setup page.
    LoadingDialog(viewModel.authTimeoutTask, null)
}
