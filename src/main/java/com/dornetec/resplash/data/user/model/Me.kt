package com.dornetec.resplash.data.user.model

import com.squareup.moshi.JsonClass

/**
 * The signed-in user; [vip] is what the VIP checks read (through LoginUtil).
 */
@JsonClass(generateAdapter = true)
data class Me(
    val id: String,
    val username: String?,
    val name: String?,
    val bio: String?,
    val location: String?,
    val profile_image: String?,
    val vip: Boolean?,
    val total_photos: Int?,
    val total_likes: Int?,
    val total_collections: Int?,
    val following_count: Int?
)

/**
 * The answer of the account calls: [code] 0 is success, [message] is shown to the user.
 */
@JsonClass(generateAdapter = true)
data class MeResponse(
    val status: String,
    val message: String,
    val code: Int,
    val me: Me?
)
