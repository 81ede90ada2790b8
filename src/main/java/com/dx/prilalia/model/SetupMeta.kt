/*
 * Gson-parsed setup data; each snake_case JSON key maps to its camelCase field through
 * SerializedName, and talent shows reuse the Label type.
 */
package com.dx.prilalia.model

import com.google.gson.annotations.SerializedName

data class SetupMeta(
    @SerializedName("fans_count") val fansCount: Int,
    @SerializedName("join_community_count") val joinCommunityCount: Int,
    val price: String,
    @SerializedName("product_key") val productKey: String,
    val purposes: List<Purpose>,
    val labels: List<Label>,
    @SerializedName("talent_shows") val talentShows: List<Label>,
    @SerializedName("animation_image_url") val animationImageUrl: String,
    @SerializedName("animation_json_url") val animationJsonUrl: String
)
