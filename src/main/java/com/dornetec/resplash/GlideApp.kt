/*
 * Call sites written against GlideApp.with keep working, each call forwarding unchanged to Glide.
 */
package com.dornetec.resplash

import android.content.Context
import com.bumptech.glide.Glide

/**
 * What Glide's annotation processor would generate from an AppGlideModule; Glide.with gives the
 * same requests.
 */
object GlideApp {
    fun with(context: Context) = Glide.with(context)
}
