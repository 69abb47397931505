/*
 * Glide image loading for photos, covers and profile pictures; most of it goes through load, which
 * cross-fades the image in over a placeholder and can center-crop it and show a thumbnail first.
 * The placeholder is built from the item's blur hash, decoded locally by decodeBlurHash into a 20
 * by 20 bitmap. It falls back to a flat colour from the item's colour string, or to nothing.
 * decodeBlurHash reads the hash's base-83 digits into an average colour and cosine coefficients,
 * then sums the cosine terms to rebuild the blur.
 */
package com.dornetec.resplash.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dornetec.resplash.data.discover.CoverPhoto
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.data.user.model.BrowsePhotosHistory
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sign

fun ImageView.loadPhotoUrl(url: String) = load(url, null)

/**
 * The photo's blur hash (or colour) shows until the image arrives.
 */
fun ImageView.loadPhotoUrlWithBlurHash(url: String, photo: Photo) = load(url, placeholder(photo.blur_hash, photo.color))

fun ImageView.loadPhotoUrlWithBlurHash(url: String, cover: CoverPhoto) = load(url, placeholder(cover.blur_hash, cover.color))

fun ImageView.loadPhotoUrlWithBlurHash(url: String, history: BrowsePhotosHistory) = load(url, placeholder(history.blur_hash))

fun ImageView.loadPhotoUrlWithBlurHashCenterCrop(url: String, photo: Photo) =
    load(url, placeholder(photo.blur_hash, photo.color), centerCrop = true)

fun ImageView.loadPhotoUrlWithThumbnailCenterCrop(url: String, thumbUrl: String, color: String?) =
    load(url, placeholder(null, color), centerCrop = true, thumbUrl = thumbUrl)

/**
 * Shows only the image the blur hash describes.
 */
fun ImageView.loadPhotoWithBlurHash(photo: Photo) = setImageDrawable(placeholder(photo.blur_hash, photo.color))

fun ImageView.loadPhotoThumbnail(url: String, color: String?) = load(url, placeholder(null, color), centerCrop = true)

fun ImageView.loadProfilePicture(user: User) = loadProfilePicture(user.profile_image)

fun ImageView.loadProfilePicture(url: String?) {
    // A circle crop with no placeholder and no cross-fade, unlike load.
    Glide.with(this).load(url).circleCrop().into(this)
}

fun ImageView.loadMineProfilePicture(url: String?) = loadProfilePicture(url)

private fun ImageView.load(url: String, placeholder: Drawable?, centerCrop: Boolean = false, thumbUrl: String? = null) {
    // Glide.with(this) ties the request to the lifecycle of the view's host; a null placeholder
    // shows nothing until the image arrives.
    var request = Glide.with(this).load(url).placeholder(placeholder).transition(DrawableTransitionOptions.withCrossFade())
    if (centerCrop) request = request.centerCrop()
    // The thumbnail is always center-cropped, so it fills the view the way a center-cropped full
    // image does.
    thumbUrl?.let { request = request.thumbnail(Glide.with(this).load(it).centerCrop()) }
    request.into(this)
}

private fun ImageView.placeholder(blurHash: String?, color: String? = null): Drawable? =
    blurHash?.let { decodeBlurHash(it) }?.let { BitmapDrawable(resources, it) }
        ?: color?.let { ColorDrawable(Color.parseColor(it)) }

private const val BASE83 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~"

/**
 * Decodes a BlurHash (blurha.sh) into a small bitmap, or null when [hash] is not one.
 */
private fun decodeBlurHash(hash: String, width: Int = 20, height: Int = 20): Bitmap? {
    // Reads the characters from..to as a base-83 number, most significant first, with each
    // character's digit being its index in BASE83; e.g. digits 1 then 2 give 1 * 83 + 2 = 85.
    fun int(from: Int, to: Int) = (from until to).fold(0) { acc, i -> acc * 83 + BASE83.indexOf(hash[i]) }
    // Turns an sRGB byte into linear light along the standard sRGB curve.
    fun linear(v: Int) = (v / 255f).let { if (it <= 0.04045f) it / 12.92f else ((it + 0.055f) / 1.055f).pow(2.4f) }
    // Turns a linear value back into a rounded sRGB byte, clamped to 0..1 first.
    fun srgb(v: Float) = v.coerceIn(0f, 1f).let { if (it <= 0.0031308f) it * 12.92f else 1.055f * it.pow(1 / 2.4f) - 0.055f }
        .let { (it * 255 + 0.5f).toInt() }
    // The shortest hash, with a single component, is 6 characters long.
    if (hash.length < 6) return null
    // The first digit packs the component counts as (ny - 1) * 9 + (nx - 1); e.g. 21 gives nx = 4
    // and ny = 3.
    val nx = int(0, 1) % 9 + 1
    val ny = int(0, 1) / 9 + 1
    // One size digit, one max digit, four digits for the average and two for each other component:
    // 4 by 3 components need 4 + 24 = 28 characters.
    if (hash.length != 4 + 2 * nx * ny) return null
    // Maps the digit 0..82 to (q + 1) / 166, so the largest possible max is 0.5.
    val maxAc = (int(1, 2) + 1) / 166f
    // Component 0 is the average colour, a 24-bit RGB in four digits, made linear. Every other
    // component holds three base-19 numbers in two digits, each mapped to -1..1 with a signed
    // square and scaled by the max: 0 gives -max, 9 gives 0, 18 gives +max.
    val colors = List(nx * ny) { i ->
        if (i == 0) int(2, 6).let { listOf(linear(it shr 16), linear(it shr 8 and 255), linear(it and 255)) }
        else int(4 + i * 2, 6 + i * 2).let { listOf(it / 361, it / 19 % 19, it % 19) }
            .map { q -> ((q - 9) / 9f).let { sign(it) * abs(it).pow(2f) } * maxAc }
    }
    // Each output pixel sums every component times its cosine basis at that pixel, with x = p %
    // width and y = p / width.
    val pixels = IntArray(width * height) { p ->
        val rgb = FloatArray(3)
        for (j in 0 until ny) for (i in 0 until nx) {
            // The basis is cos(pi x i / width) * cos(pi y j / height); component (0, 0) is 1
            // everywhere, so the average colour is the base of every pixel.
            val basis = (cos(PI * (p % width) * i / width) * cos(PI * (p / width) * j / height)).toFloat()
            colors[j * nx + i].forEachIndexed { c, v -> rgb[c] += v * basis }
        }
        // Converted back to sRGB bytes as an opaque colour.
        Color.rgb(srgb(rgb[0]), srgb(rgb[1]), srgb(rgb[2]))
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}
