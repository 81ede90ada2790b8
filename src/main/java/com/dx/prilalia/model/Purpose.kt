/*
 * Holds one purpose option, read by Gson from snake_case JSON keys.
 */
package com.dx.prilalia.model

import com.google.gson.annotations.SerializedName

/**
 * selectedPercentage is kept as a String as sent, beside the integer selectedUserCount.
 */
data class Purpose(
    @SerializedName("highlight_icon_url")
    val highlightIconUrl: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("purpose_id")
    val purposeId: Int,
    @SerializedName("purpose_title")
    val purposeTitle: String,
    @SerializedName("background_image_url")
    val backgroundImageUrl: String,
    @SerializedName("selected_percentage")
    val selectedPercentage: String,
    @SerializedName("selected_user_count")
    val selectedUserCount: Int
)
