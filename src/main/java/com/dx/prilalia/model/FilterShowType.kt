/*
 * Holds one filter type, read by Gson from JSON with snake_case icon keys.
 */
package com.dx.prilalia.model

import com.google.gson.annotations.SerializedName

data class FilterShowType(
    @SerializedName("filter_off_icon")
    val filterOffIcon: String,
    @SerializedName("filter_on_icon")
    val filterOnIcon: String,
    val id: Int,
    val name: String
)
