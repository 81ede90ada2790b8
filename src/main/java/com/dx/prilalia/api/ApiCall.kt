/*
 * Wraps a Retrofit call and carries two per-call toast flags. Its companion takes each ApiResult
 * built by ResponseCallback and sends server status codes to app-wide handlers or the event bus.
 * It also shows user toasts before the result goes on to the caller.
 */
package com.dx.prilalia.api

import com.prilalia.app.MyApplication
import app.network.DelegatingCall
import app.bus.TagBus
import toast.ToastUtil
import retrofit2.Call

class ApiCall(proxy: Call<Any?>, val toastOnFailure: Boolean, val toastOnException: Boolean) :
    DelegatingCall<Any?>(proxy) {

    companion object {
        // Reacts to server status codes 201..205 and shows a toast unless suppressed.
        fun handleResult(apiCall: ApiCall, result: ApiResult<*>) {
            when (result) {
                is ApiResult.Fail -> {
                    when (result.code) {
                        201 -> MyApplication.getInstance().onTokenExpire()
                        202 -> MyApplication.getInstance().onNeedGender();
                        203 -> TagBus.getInstance().post("event_code_203", "event_code_203")
                        204 -> MyApplication.getInstance().onUserForbidden(null)
                        205 -> MyApplication.getInstance().onUnsubscribe()
                    }
                    // A failure toast appears only when toastOnFailure is false. Codes 201, 202,
                    // 204 and 205 stay silent. Code 203, and any code below 201 or from 206 up
                    // (e.g. 500), shows the server message.
                    if (!apiCall.toastOnFailure) {
                        if (201 > result.code || result.code >= 206 || result.code == 203) {
                            ToastUtil.show(result.message)
                        }
                    }
                }

                is ApiResult.Exception -> {
                    // Exceptions show a fixed message only when toastOnException is false.
                    if (!apiCall.toastOnException) {
                        ToastUtil.show("网络连接断开，请检查网络")
                    }
                }

                else -> {}
            }
        }
    }
}
