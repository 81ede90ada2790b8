/*
 * Holds one followed user as read by Gson.
 */
package com.dx.prilalia.model

import com.google.gson.annotations.SerializedName

/**
 * Four properties, such as name from nickname, read differently named JSON keys; the others use
 * their own names.
 */
data class MyFollow(
    val user_id: String,
    val avatar: String,
    @SerializedName("nickname")
    val name: String,
    val gender: Int,
    val age: String,
    val city: String,
    @SerializedName("created_time_desc")
    val open_time: String,
    @SerializedName("follower_name")
    val open_type: String,
    @SerializedName("expiration_time_desc")
    val close_time: String
)
