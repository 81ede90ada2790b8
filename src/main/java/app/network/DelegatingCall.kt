/*
 * Forwards state queries, cancellation, request and timeout to the wrapped call and routes
 * responses through ResponseCallback. clone and enqueue cast this to ApiCall, so the concrete
 * instance must be one.
 */
package app.network

import com.dx.prilalia.api.ApiCall
import com.dx.prilalia.api.ResponseCallback
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class DelegatingCall<T>(val realCall: Call<T>) : Call<T> {

    @Suppress("UNCHECKED_CAST")
    override fun clone(): Call<T> {
        // Cloning copies the real call and carries both toast flags into a fresh ApiCall.
        val apiCall = this as ApiCall
        val call = apiCall.realCall.clone()
        return ApiCall(call, apiCall.toastOnFailure, apiCall.toastOnException) as Call<T>
    }

    override fun execute(): Response<T> {
        // Synchronous use is unsupported, so callers must go through enqueue, which Retrofit's
        // suspend functions use.
        throw NotImplementedError()
    }

    override fun isExecuted(): Boolean {
        return realCall.isExecuted
    }

    override fun cancel() {
        realCall.cancel()
    }

    override fun isCanceled(): Boolean {
        return realCall.isCanceled
    }

    override fun request(): Request {
        return realCall.request()
    }

    override fun timeout(): Timeout {
        return realCall.timeout()
    }

    @Suppress("UNCHECKED_CAST")
    override fun enqueue(callback: Callback<T>) {
        realCall.enqueue(ResponseCallback(this as ApiCall, callback as Callback<Any?>) as Callback<T>)
    }
}
