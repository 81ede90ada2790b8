package com.prilalia.activity

import com.dx.prilalia.api.ApiResult
import app.network.ApiClient
import toast.ToastUtil

internal suspend fun redeemBuyXZVideo(activity: BuyXZVideoActivity, content: String) {
    activity.permissionRequester.setLoading(true)
    val result = ApiClient.api.getSuspendApi().useCoupon(content)
    activity.permissionRequester.setLoading(false)
    // On success the video is unmuted before it reloads. On failure only the loading indicator is
    // cleared.
    if (result is ApiResult.Success) {
        activity.muted.value = false
        ToastUtil.show("使用成功")
        activity.startLoadVideo(activity)
    }
}
