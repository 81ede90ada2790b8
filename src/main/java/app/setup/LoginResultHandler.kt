/*
 * Runs the user-init request behind a loading indicator. On success it stores the returned menu,
 * channel and module settings in MMKV and TempDataUtil, completes the setup session and opens the
 * paywall activity. Other results only turn loading off.
 */
package app.setup

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.network.ApiClient
import cache.ChannelCache
import com.prilalia.activity.BuyXZVideoActivity
import com.dx.prilalia.api.ApiResult
import com.dx.prilalia.model.CodeResult
import com.dx.prilalia.model.UserInit
import com.dx.prilalia.util.TempDataUtil
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

class LoginResultHandler(
    val context: Context,
    val viewModel: UserSetupViewModel,
) {
    suspend fun run() {
        viewModel.authTimeoutTask.setLoading(true)
        val result = ApiClient.instance.getSuspendApi().userInit("")
        // Loading is cleared before the result is checked, so a failed result also hides the
        // dialog.
        viewModel.authTimeoutTask.setLoading(false)
        if (result is ApiResult.Success<*>) {
            // The payload is unwrapped twice, first from CodeResult and then as UserInit. Any
            // other shape throws ClassCastException.
            val response = (result.data as CodeResult<*>).data as UserInit
            val kv = MMKV.defaultMMKV()
            kv.encode("selected_menu_name", response.selected_menu.name)
            TempDataUtil.instance().selectedMenuName = response.selected_menu.name
            // MMKV gets the channel lists as Gson JSON strings, while TempDataUtil keeps the list
            // object itself.
            kv.encode("can_show_channels", Gson().toJson(response.can_show_channels))
            TempDataUtil.instance().channelList = response.can_show_channels
            kv.encode("can_publish_channels", Gson().toJson(response.can_publish_channels))
            kv.encode("heartbeat_count_info", response.heartbeat_count_info)
            kv.encode("hide_same_city_module", response.hide_same_city_module)
            ChannelCache.saveServerChannels(kv, response.server_channels)
            // The session is completed before leaving for the entry paywall, which goes on to the
            // main screen (with key_skip_buy) once paid, redeemed or skipped.
            SetupSession.complete()
            context.startActivity(Intent(context, BuyXZVideoActivity::class.java).putExtra("KEY_GENDER", viewModel.selectedGender.value.code))
            // Only an Activity context is finished, so the setup screen leaves the back stack.
            if (context is Activity) {
                context.finish()
            }
        }
    }
}
