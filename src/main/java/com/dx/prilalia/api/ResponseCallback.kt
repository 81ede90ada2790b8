/*
 * Turns each Retrofit callback outcome into an ApiResult and runs ApiCall.handleResult on it. It
 * then always passes the result to the delegate's onResponse, wrapped in a successful Response, so
 * the delegate's onFailure is never called here.
 */
package com.dx.prilalia.api

import com.dx.prilalia.model.XtomResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback(val apiCall: ApiCall, val delegate: Callback<Any?>) :
    Callback<Any?> {

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val result = ApiResult.Exception(t)
        ApiCall.handleResult(apiCall, result)
        // The delegate receives apiCall, not the raw call.
        delegate.onResponse(apiCall, Response.success(result))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val result: ApiResult<*>
        if (response.isSuccessful) {
            val body = response.body()
            if (body is XtomResult) {
                // A body code of 0 means success; any other code, e.g. 203, becomes a Fail.
                if (body.code == 0) {
                    result = ApiResult.Success(body)
                } else {
                    result = ApiResult.Fail(body.code, body.message)
                }
            } else {
                result = ApiResult.Exception(RuntimeException("Unsupported response type"))
            }
        } else {
            // HTTP error statuses fall outside 200..299, so the 201..205 branches never fire for
            // them.
            result = ApiResult.Fail(response.code(), response.message())
        }
        ApiCall.handleResult(apiCall, result)
        delegate.onResponse(apiCall, Response.success(result))
    }
}
