/*
 * Gson-parsed user search result; the JSON key user_id fills userId.
 */
package com.dx.prilalia.model

import com.google.gson.annotations.SerializedName

data class SearchUser(
    val avatar: String,
    val city: String,
    val gender: Int,
    val nickname: String,
    @SerializedName("user_id") val userId: Int
)
