/*
 * Checks each Retrofit service method's return type. When it is Call<ApiResult<X>>, it builds a
 * DeviceIdCallAdapter that carries X and two flags read from the method's annotations.
 */
package app.network

import com.dx.prilalia.api.ApiResult
import com.dx.prilalia.api.NotToastApiException
import com.dx.prilalia.api.NotToastApiFail
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiResultAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapter factories. For
        // Call<ApiResult<SearchUser>> every check passes and responseType becomes SearchUser.
        if (getRawType(returnType) != Call::class.java) return null
        if (returnType !is ParameterizedType) return null
        val wrapType = getParameterUpperBound(0, returnType)
        if (getRawType(wrapType) != ApiResult::class.java) return null
        if (wrapType !is ParameterizedType) throw IllegalArgumentException("ApiResult must be parameterized")
        val responseType = getParameterUpperBound(0, wrapType)
        // Whether NotToastApiFail and NotToastApiException are present is stored in bindAttempted
        // and bindSucceeded respectively.
        val bindAttempted = annotations.any {
            it is NotToastApiFail
        }
        val bindSucceeded = annotations.any {
            it is NotToastApiException
        }
        return DeviceIdCallAdapter().also { callAdapter ->
            callAdapter.returnType = responseType
            callAdapter.bindAttempted = bindAttempted
            callAdapter.bindSucceeded = bindSucceeded
        }
    }
}
