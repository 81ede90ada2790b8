/*
 * Calls the user-init endpoint while a loading indicator is shown, and on success caches the
 * returned menu, channel and heartbeat settings in MMKV and in TempDataUtil. It then marks the
 * main screen as entered, opens MainActivity with the key_skip_buy extra set and finishes the
 * given context when it is an Activity. On failure only the loading indicator is cleared and the
 * user stays on this screen.
 */
package com.prilalia.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.setup.EnterMainFlags
import cache.ChannelCache
import app.network.ApiClient
import com.dx.prilalia.api.ApiResult
import com.dx.prilalia.model.UserInit
import com.dx.prilalia.util.TempDataUtil
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

internal suspend fun skipBuyInit(activity: BuyXZVideoActivity, context: Context) {
    activity.permissionRequester.setLoading(true)
    val result = ApiClient.api.getSuspendApi().userInit("")
    // Loading is cleared before the result is checked, so it ends on both success and failure.
    activity.permissionRequester.setLoading(false)
    if (result is ApiResult.Success) {
        val initData = result.data.data as UserInit
        val kv = MMKV.defaultMMKV()
        kv.encode("selected_menu_name", initData.selected_menu.name)
        TempDataUtil.instance().selectedMenuName = initData.selected_menu.name
        // Channel lists are stored as JSON strings, so readers must parse them back with Gson.
        kv.encode("can_show_channels", Gson().toJson(initData.can_show_channels))
        TempDataUtil.instance().channelList = initData.can_show_channels
        kv.encode("can_publish_channels", Gson().toJson(initData.can_publish_channels))
        kv.encode("heartbeat_count_info", initData.heartbeat_count_info)
        kv.encode("hide_same_city_module", initData.hide_same_city_module)
        ChannelCache.saveServerChannels(kv, initData.server_channels)
        // The entered-main flag is set before MainActivity starts.
        EnterMainFlags.markEnteredMain()
        val intent = Intent(
            activity,
            MainActivity::class.java,
        )
        intent.putExtra(
            "key_skip_buy",
            true,
        )
        activity.startActivity(intent)
        // The context passed in, not the activity itself, is the one finished, and only when it is
        // an Activity; any other context leaves the current screen in the back stack.
        if (context is Activity) {
            context.finish()
        }
    }
}
