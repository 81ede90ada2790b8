/*
 * Three outcomes of a call: success data, failure code with message, or a thrown error.
 */
package com.dx.prilalia.api

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Fail(val code: Int, val message: String) : ApiResult<Nothing>()
    data class Exception(val throwable: Throwable) : ApiResult<Nothing>()
}
