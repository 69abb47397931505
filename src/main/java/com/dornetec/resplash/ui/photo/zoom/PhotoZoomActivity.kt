/*
 * Builds its whole content in code as a single ImageView, with no layout file. The url extra is
 * read once in onCreate and handed to loadPhotoUrl.
 */
package com.dornetec.resplash.ui.photo.zoom

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dornetec.resplash.util.loadPhotoUrl

/**
 * The photo at `extra_photo_url` on its own, over black; a tap closes it.
 */
class PhotoZoomActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            setOnClickListener { finish() }
            // Without the extra, nothing loads and the screen stays black until tapped.
            intent.getStringExtra(EXTRA_PHOTO_URL)?.let { loadPhotoUrl(it) }
        })
    }

    companion object {
        const val EXTRA_PHOTO_URL = "extra_photo_url"
    }
}
