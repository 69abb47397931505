package com.dornetec.resplash.data.photo.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The caption text shown on a photo; TextJsonAdapter reads it.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Text(
    val id: String?,
    val uuid: String?,
    val content: String?,
    val authorName: String?,
    val authorId: String?,
    val worksId: String?,
    val worksName: String?,
    val topicId: String?,
    val topicName: String?,
    val day: String?,
    val monthAndYear: String?
) : Parcelable
