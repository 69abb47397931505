/*
 * Maps a quality name to one of a photo's or video's stored URL sizes, and builds download file
 * names from ids. A null or unknown quality falls back to raw for photos but to regular for
 * videos. The extension wrappers and overloads below all delegate to these same functions.
 */
package com.dornetec.resplash.util

import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.video.model.Video

fun getPhotoUrl(photo: Photo, quality: String?): String {
    return when (quality) {
        RAW -> photo.urls.raw
        FULL -> photo.urls.full
        REGULAR -> photo.urls.regular
        SMALL -> photo.urls.small
        THUMB -> photo.urls.thumb
        else -> photo.urls.raw
    }
}

fun getVideoUrl(video: Video, quality: String?): String {
    return when (quality) {
        RAW -> video.urls.raw
        FULL -> video.urls.full
        REGULAR -> video.urls.regular
        SMALL -> video.urls.small
        THUMB -> video.urls.thumb
        else -> video.urls.regular
    }
}

/**
 * For id "abc" this gives "beauty-abc.jpg"; the video name differs only by ".mp4".
 */
val Photo.fileName: String
    get() = "beauty-${this.id}.jpg"

val Video.fileName: String
    get() = "beauty-${this.id}.mp4"

/**
 * The blurred variant puts "_q" before the extension, e.g. "beauty-abc_q.jpg".
 */
val Photo.blurFileName: String
    get() = "beauty-${this.id}_q.jpg"

// Callers use these in both forms (photo.getPhotoUrl(q), getFileName(photo), photo.getFileName()):
// each form reaches the declaration above.
@JvmName("photoUrl") fun Photo.getPhotoUrl(quality: String?) = getPhotoUrl(this, quality)
@JvmName("videoUrl") fun Video.getVideoUrl(quality: String?) = getVideoUrl(this, quality)
@JvmName("photoFileName") fun Photo.getFileName() = fileName
@JvmName("photoBlurFileName") fun Photo.getBlurFileName() = blurFileName
@JvmName("fileNameOf") fun getFileName(photo: Photo) = photo.fileName
/**
 * Both overloads share the JvmName "fileNameOf", but their parameter types differ, so the JVM
 * signatures do not clash.
 */
@JvmName("fileNameOf") fun getFileName(video: Video) = video.fileName


const val TYPE_PHOTO = "photo"
const val TYPE_VIDEO = "video"

private const val RAW = "raw"
private const val FULL = "full"
private const val REGULAR = "regular"
/**
 * Only SMALL is public, so other files must pass the other quality names as literal strings.
 */
const val SMALL = "small"
private const val THUMB = "thumb"
