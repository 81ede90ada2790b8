/*
 * Hosts a Compose purchase page whose state lives in a SetupViewModel obtained in onCreate.
 * onCreate draws behind the system bars, reads the gender filter from the intent, and passes both
 * to BuyVideoContent. BuyVideoContent loads the setup once, opens the amount dialog, and requests
 * an order for the pay way the user picks. Flags held by the activity for loading, choice and
 * notice decide which extra dialogs are composed. The payment helpers are released in onDestroy.
 */
package com.prilalia.activity

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import v7.AuthTimeoutTask
import com.prilalia.app.BaseActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.launch
import app.listener.CallbackAdapter
import alipay.AliPayHelper
import android.graphics.Color
import app.util5.AppUtils
import app.setup.EnterMainFlags
import app.setup.GenderFilter
import app.setup.SetupViewModel
import app.pay.MultiTaskHelper
import app.network.ApiClient
import common.CommonDialogs

class BuyXZVideoActivity : BaseActivity() {
    lateinit var viewModel: SetupViewModel
    val permissionRequester: AuthTimeoutTask = AuthTimeoutTask(21)
    val muted: MutableState<Boolean> = mutableStateOf(false)
    val fullscreen: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Nullable, so onDestroy releases each helper only if one was set.
     */
    var alipay: AliPayHelper? = null
    var session: MultiTaskHelper? = null
    /**
     * This is the same state object as permissionRequester.showing, so the loading dialog follows
     * that task's flag.
     */
    val loadingState: MutableState<Boolean> = permissionRequester.showing
    val dialogState: MutableState<Boolean> = mutableStateOf(false)
    val noticeState: MutableState<Boolean> = mutableStateOf(false)
    val payListener: CallbackAdapter = CallbackAdapter(this, 4)

    /**
     * Runs skipBuyInit in the activity's lifecycle scope, so the coroutine is cancelled when the
     * activity is destroyed.
     */
    fun startLoadVideo(context: Context) {
        lifecycleScope.launch { skipBuyInit(this@BuyXZVideoActivity, context) }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Lets content draw behind the system bars; with the transparent status bar, the page
        // fills the whole screen.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        val provider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras,
        )
        val kotlinClass = SetupViewModel::class
        // A null name means a local or anonymous class, which cannot be used as a ViewModel key.
        val name = AppUtils.qualifiedNameOf(kotlinClass)
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is built the same way the default ViewModelProvider.get(Class) builds it, so
        // this activity's store returns the same SetupViewModel across configuration changes.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, kotlinClass.java)
        // A missing extra defaults to 1, which is MALE. Any value other than 1 or 2, such as 0 or
        // 3, gives ALL.
        val gender = when (intent.getIntExtra("KEY_GENDER", 1)) {
            1 -> GenderFilter.MALE
            2 -> GenderFilter.FEMALE
            else -> GenderFilter.ALL
        }
        setContent { BuyVideoContent(this, gender) }
    }

    override fun onDestroy() {
        session?.release()
        alipay?.release()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_MODE: Int = 0

        /** The page: the purchase screen over the video, then its amount, loading, choice and notice dialogs. */
        @Composable
        fun BuyVideoContent(activity: BuyXZVideoActivity, gender: GenderFilter) {
            // Keyed on Unit: runs once when the page enters composition.
            LaunchedEffect(Unit) { activity.viewModel.loadSetup() }
            // The dialog flag survives recomposition; it starts as false.
            val showDialog = remember { mutableStateOf(false) }
            val context = LocalContext.current
            // The screen's open callback only sets the flag. The amount dialog then appears on the
            // next recomposition, but only if a price has been loaded.
            BuyVideoScreen(activity.viewModel, gender, { showDialog.value = true }, context, activity)
            renderVideoScreen(activity, gender)
            val amount = activity.viewModel.price.value
            // The dialog needs a non-empty amount and the flag set by the screen's open callback.
            if (amount.isNotEmpty() && showDialog.value) {
                // Dismissing clears the flag. Choosing also clears it, then stores the way in
                // payInfo. The amount must be an integer string, for example "30" becomes 30.
                CommonDialogs.AmountDialog({ showDialog.value = false }, { payWay: Int ->
                    showDialog.value = false
                    activity.viewModel.payInfo.payWay = payWay
                    // The chosen pay way is posted as the order's pay type and picks the payment route.
                    activity.getDataFromServer(ApiClient.getApi().requestDiamond(payWay.toString()), ActivityRequestCallback(payWay, activity))
                }, amount.toInt())
            }
            CommonDialogs.LoadingDialog(activity.loadingState)
            // ChoiceDialog and NoticeDialog are composed only while their activity-held flags are
            // true.
            if (activity.dialogState.value) {
                ChoiceDialog(activity)
            }
            if (activity.noticeState.value) {
                NoticeDialog(activity)
            }
        }

        @Composable
        fun renderVideoScreen(activity: BuyXZVideoActivity, source: GenderFilter) {
            val owner = LocalLifecycleOwner.current
            // remember keeps one MediaPlayer for as long as this composable stays in composition.
            // Because onDispose releases it, re-entering composition creates a new player.
            val player = remember { MediaPlayer() }
            val isFemale = source == GenderFilter.FEMALE
            val enteredMain = EnterMainFlags.enteredMain
            // The player follows the screen's lifecycle: paused in the background, released when
            // the screen leaves composition.
            DisposableEffect(owner, player) {
                // Only ON_PAUSE is handled, and only a player that is playing gets paused; nothing
                // here resumes playback.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_PAUSE && player.isPlaying) player.pause()
                }
                owner.lifecycle.addObserver(observer)
                // The observer is removed before the release, so no pause can reach a released
                // player.
                onDispose {
                    owner.lifecycle.removeObserver(observer)
                    player.release()
                }
            }
        }
    }
}
