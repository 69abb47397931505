/*
 * Moshi models for searching by image: upload details, a uuid, and the total and matching photos.
 */
package com.dornetec.resplash.data.search.model

import com.dornetec.resplash.data.photo.model.Photo
import com.squareup.moshi.JsonClass

/**
 * Where and how to upload the image searched by (a form POST of [fields] and the file to [url]).
 */
@JsonClass(generateAdapter = true)
data class SearchPhotoUploadInfo(val url: String?, val fields: Field?)

@JsonClass(generateAdapter = true)
data class SearchPhotoUUID(val uuid: String?)

/**
 * results is non-null, so JSON without it fails to parse; total may be absent.
 */
@JsonClass(generateAdapter = true)
data class SearchPhotosByImageResult(val total: Int?, val results: List<Photo>)
