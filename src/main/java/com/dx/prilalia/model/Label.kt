/*
 * Holds one label as Gson reads it from JSON, with media, count and image fields.
 */
package com.dx.prilalia.model

import com.google.gson.annotations.SerializedName

/**
 * Alternate keys let Gson fill labelId from id or talent_show_id, and labelName from
 * talent_show_name.
 */
data class Label(
    @SerializedName(value = "label_id", alternate = ["id", "talent_show_id"])
    val labelId: Int,
    @SerializedName(value = "label_name", alternate = ["talent_show_name"])
    val labelName: String,
    @SerializedName("media_type")
    val mediaType: Int,
    @SerializedName("online_user_count")
    val onlineUserCount: Int,
    @SerializedName("selected_user_count")
    val selectedUserCount: Int,
    @SerializedName("text_image_url")
    val textImageUrl: String,
    @SerializedName("thumb_image_url")
    val thumbImageUrl: String,
    @SerializedName("video_url")
    val videoUrl: String
)
