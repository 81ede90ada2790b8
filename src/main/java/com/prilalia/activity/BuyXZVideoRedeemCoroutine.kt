package com.prilalia.activity

import com.dx.prilalia.api.ApiResult
import app.network.ApiClient
import toast.ToastUtil

internal suspend fun redeemBuyXZVideo(activity: BuyXZVideoActivity, content: String) {
    activity.permissionRequester.setLoading(true)
    val result = ApiClient.api.getSuspendApi().useCoupon(content)
    activity.permissionRequester.setLoading(false)
    // On success the coupon dialog closes before the video reloads. On failure only the loading indicator is
    // cleared.
    if (result is ApiResult.Success) {
        activity.dialogState.value = false
        ToastUtil.show("使用成功")
        activity.startLoadVideo(activity)
    }
}
