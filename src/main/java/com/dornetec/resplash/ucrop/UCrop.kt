package com.dornetec.resplash.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.dornetec.resplash.R
import java.io.File

/** The in-app crop tool: crops the source to the aspect ratio and writes it to the output file. */
class UCrop private constructor(private val source: Uri, private val output: File) {
    private var aspect: Pair<Float, Float>? = null
    private var options = Options()

    fun withAspectRatio(x: Float, y: Float) = apply { aspect = x to y }
    fun withOptions(options: Options) = apply { this.options = options }

    fun start(activity: Activity, tag: String) = activity.startActivityForResult(
        Intent(activity, UCropActivity::class.java).putExtra(EXTRA_SOURCE, source).putExtra(EXTRA_OUTPUT, output.absolutePath)
            .putExtra(EXTRA_TAG, tag).putExtra(EXTRA_ASPECT, aspect?.let { it.first / it.second } ?: 0f)
            .putExtra(EXTRA_FORMAT, options.format.name).putExtra(EXTRA_QUALITY, options.quality), REQUEST_CROP
    )

    class Options {
        internal var format = Bitmap.CompressFormat.JPEG
        internal var quality = 90
        fun setCompressionFormat(format: Bitmap.CompressFormat) { this.format = format }
        fun setCompressionQuality(quality: Int) { this.quality = quality }
        fun setHideBottomControls(hide: Boolean) {}
        fun setFreeStyleCropEnabled(enabled: Boolean) {}
    }

    companion object {
        const val REQUEST_CROP = 69
        const val EXTRA_TAG = "ucrop_tag"
        const val EXTRA_OUTPUT = "ucrop_output"
        private const val EXTRA_SOURCE = "ucrop_source"
        private const val EXTRA_ASPECT = "ucrop_aspect"
        private const val EXTRA_FORMAT = "ucrop_format"
        private const val EXTRA_QUALITY = "ucrop_quality"

        fun of(source: Uri, output: File) = UCrop(source, output)
    }

    class UCropActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val source = intent.getParcelableExtra<Uri>(EXTRA_SOURCE)!!
            val bitmap = (if (source.scheme == null) BitmapFactory.decodeFile(source.path)
            else contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }) ?: return finish()
            val image = ImageView(this).apply { setImageBitmap(bitmap) }
            val crop = Button(this).apply { setText(R.string.label_crop); setOnClickListener { save(bitmap) } }
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(image, LinearLayout.LayoutParams(-1, 0, 1f)); addView(crop)
            })
        }

        private fun save(bitmap: Bitmap) {
            val ratio = intent.getFloatExtra(EXTRA_ASPECT, 0f)
            var w = bitmap.width; var h = bitmap.height
            if (ratio > 0) if (w > h * ratio) w = (h * ratio).toInt() else h = (w / ratio).toInt()
            val out = intent.getStringExtra(EXTRA_OUTPUT)!!
            File(out).outputStream().use {
                Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
                    .compress(Bitmap.CompressFormat.valueOf(intent.getStringExtra(EXTRA_FORMAT)!!), intent.getIntExtra(EXTRA_QUALITY, 90), it)
            }
            setResult(RESULT_OK, Intent().putExtra(EXTRA_TAG, intent.getStringExtra(EXTRA_TAG)).putExtra(EXTRA_OUTPUT, out))
            finish()
        }
    }
}
