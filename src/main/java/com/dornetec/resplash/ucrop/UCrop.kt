/*
 * Crops an image inside the app. The builder passes the source, output path, aspect and
 * compression options as intent extras to UCropActivity. The activity decodes the source and shows
 * it in a CropView above a Crop button; on a tap it cuts the frame's region from the full-size
 * bitmap, compresses it into the output file and returns the tag and path. CropView keeps the
 * frame in view coordinates until region() converts it to pixels.
 */
package com.dornetec.resplash.ucrop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.dornetec.resplash.R
import java.io.File
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The in-app crop tool: shows the source under a frame that the user moves and resizes (held to the
 * aspect ratio unless free-style cropping is on), and writes the framed region to the output file.
 */
class UCrop private constructor(private val source: Uri, private val output: File) {
    private var aspect: Pair<Float, Float>? = null
    private var options = Options()

    /**
     * Only x / y is sent, so 16 to 9 and 32 to 18 crop alike; when unset, the ratio goes as 0.
     */
    fun withAspectRatio(x: Float, y: Float) = apply { aspect = x to y }
    fun withOptions(options: Options) = apply { this.options = options }

    /**
     * The result reaches activity's onActivityResult under REQUEST_CROP; the format travels as its
     * enum name, and save reads it back with valueOf.
     */
    fun start(activity: Activity, tag: String) = activity.startActivityForResult(
        Intent(activity, UCropActivity::class.java).putExtra(EXTRA_SOURCE, source).putExtra(EXTRA_OUTPUT, output.absolutePath)
            .putExtra(EXTRA_TAG, tag).putExtra(EXTRA_ASPECT, aspect?.let { it.first / it.second } ?: 0f)
            .putExtra(EXTRA_FORMAT, options.format.name).putExtra(EXTRA_QUALITY, options.quality)
            .putExtra(EXTRA_FREE_STYLE, options.freeStyle), REQUEST_CROP
    )

    class Options {
        internal var format = Bitmap.CompressFormat.JPEG
        internal var quality = 90
        internal var freeStyle = false
        fun setCompressionFormat(format: Bitmap.CompressFormat) { this.format = format }
        // Bitmap.compress takes 0 to 100 and ignores quality for PNG.
        fun setCompressionQuality(quality: Int) { this.quality = quality }
        // Below the picture the screen has only its Crop button, which every crop needs.
        fun setHideBottomControls(hide: Boolean) {}
        // When enabled, CropView gets keepRatio false: corner drags size freely, though the first
        // frame still follows the ratio.
        fun setFreeStyleCropEnabled(enabled: Boolean) { freeStyle = enabled }
    }

    companion object {
        const val REQUEST_CROP = 69
        const val EXTRA_TAG = "ucrop_tag"
        const val EXTRA_OUTPUT = "ucrop_output"
        private const val EXTRA_SOURCE = "ucrop_source"
        private const val EXTRA_ASPECT = "ucrop_aspect"
        private const val EXTRA_FORMAT = "ucrop_format"
        private const val EXTRA_QUALITY = "ucrop_quality"
        private const val EXTRA_FREE_STYLE = "ucrop_free_style"

        fun of(source: Uri, output: File) = UCrop(source, output)
    }

    class UCropActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val source = intent.getParcelableExtra<Uri>(EXTRA_SOURCE)!!
            // A Uri with no scheme is read as a file path, any other through the ContentResolver;
            // a null result finishes without setResult, so the caller gets RESULT_CANCELED.
            val bitmap = (if (source.scheme == null) BitmapFactory.decodeFile(source.path)
            else contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }) ?: return finish()
            val image = CropView(this, bitmap, intent.getFloatExtra(EXTRA_ASPECT, 0f), !intent.getBooleanExtra(EXTRA_FREE_STYLE, false))
            // region() is read at tap time, so it holds the frame as last dragged.
            val crop = Button(this).apply { setText(R.string.label_crop); setOnClickListener { save(bitmap, image.region()) } }
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)); addView(crop)
            })
        }

        private fun save(bitmap: Bitmap, region: Rect) {
            val out = intent.getStringExtra(EXTRA_OUTPUT)!!
            File(out).outputStream().use {
                // createBitmap needs a width and height of at least 1.
                Bitmap.createBitmap(bitmap, region.left, region.top, region.width(), region.height())
                    .compress(Bitmap.CompressFormat.valueOf(intent.getStringExtra(EXTRA_FORMAT)!!), intent.getIntExtra(EXTRA_QUALITY, 90), it)
            }
            setResult(RESULT_OK, Intent().putExtra(EXTRA_TAG, intent.getStringExtra(EXTRA_TAG)).putExtra(EXTRA_OUTPUT, out))
            finish()
        }
    }

    /**
     * The picture fitted into the view, under a frame that starts as the largest centred one of
     * [ratio] (the whole picture when it is 0). A drag inside the frame moves it; a drag from a
     * corner resizes it, about the opposite corner, keeping [ratio] when [keepRatio] is set.
     */
    @SuppressLint("ViewConstructor")
    class CropView(context: Context, private val bitmap: Bitmap, private val ratio: Float, private val keepRatio: Boolean) : View(context) {
        private val image = RectF()
        private val frame = RectF()
        /**
         * The corner across from the grabbed one, set at ACTION_DOWN; null means the drag moves
         * the frame.
         */
        private var fixedCorner: PointF? = null
        private val last = PointF()
        private val density = resources.displayMetrics.density
        private val shade = Paint().apply { color = 0x99000000.toInt() }
        private val line = Paint().apply { color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 2 * density }

        /**
         * E.g. a 2000×1000 bitmap in a 1000×1000 view gets scale 0.5 and image 0,250 to 1000,750,
         * and with ratio 1 the frame is inset (1000 − 500) / 2 = 250 each side to 500×500. Each
         * resize of the view resets the frame.
         */
        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            val scale = min(w / bitmap.width.toFloat(), h / bitmap.height.toFloat())
            image.set(0f, 0f, bitmap.width * scale, bitmap.height * scale)
            image.offset((w - image.width()) / 2, (h - image.height()) / 2)
            frame.set(image)
            if (ratio > 0) if (frame.width() > frame.height() * ratio) frame.inset((frame.width() - frame.height() * ratio) / 2, 0f)
            else frame.inset(0f, (frame.height() - frame.width() / ratio) / 2)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawBitmap(bitmap, null, image, null)
            canvas.drawPath(Path().apply {
                // EVEN_ODD leaves the area inside both rectangles unfilled, so only the picture
                // outside the frame is darkened.
                fillType = Path.FillType.EVEN_ODD
                addRect(image, Path.Direction.CW)
                addRect(frame, Path.Direction.CW)
            }, shade)
            canvas.drawRect(frame, line)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // A corner is grabbed only within 24dp of a vertical and a horizontal edge at
                    // once: at density 1, frame 100..500 × 100..400 and a touch at (110, 390) fix
                    // corner (500, 100).
                    val reach = 24 * density
                    val x = if (abs(event.x - frame.left) < reach) frame.right else if (abs(event.x - frame.right) < reach) frame.left else null
                    val y = if (abs(event.y - frame.top) < reach) frame.bottom else if (abs(event.y - frame.bottom) < reach) frame.top else null
                    fixedCorner = if (x != null && y != null) PointF(x, y) else null
                }
                MotionEvent.ACTION_MOVE -> {
                    // Deltas are clamped so the frame stays inside image.
                    fixedCorner?.let { resize(it, event.x, event.y) } ?: frame.offset(
                        (event.x - last.x).coerceIn(image.left - frame.left, image.right - frame.right),
                        (event.y - last.y).coerceIn(image.top - frame.top, image.bottom - frame.bottom)
                    )
                    invalidate()
                }
            }
            // Set on every event, so the first move's delta counts from the touch-down point.
            last.set(event.x, event.y)
            return true
        }

        /**
         * Each side is clamped between 48dp (less if the picture leaves less room) and the room to
         * the picture's edge; a locked ratio then cuts the longer side, e.g. ratio 1 with w 300
         * and h 200 gives 200×200.
         */
        private fun resize(fixed: PointF, x: Float, y: Float) {
            val smallest = 48 * density
            // Taken from the frame before this move, so a finger past the fixed corner drives that
            // side to its minimum instead of flipping the frame.
            val left = frame.left < fixed.x
            val top = frame.top < fixed.y
            val widest = if (left) fixed.x - image.left else image.right - fixed.x
            val tallest = if (top) fixed.y - image.top else image.bottom - fixed.y
            var w = (if (left) fixed.x - x else x - fixed.x).coerceIn(min(smallest, widest), widest)
            var h = (if (top) fixed.y - y else y - fixed.y).coerceIn(min(smallest, tallest), tallest)
            if (keepRatio && ratio > 0) if (w > h * ratio) w = h * ratio else h = w / ratio
            frame.set(if (left) fixed.x - w else fixed.x, if (top) fixed.y - h else fixed.y, if (left) fixed.x else fixed.x + w, if (top) fixed.y else fixed.y + h)
        }

        /** The frame in the picture's pixels. */
        fun region(): Rect {
            // One scale fits both axes since image keeps the bitmap's aspect: 2000px drawn 1000px
            // wide gives 2, so frame 250..750 past image.left becomes pixels 500..1500.
            val scale = bitmap.width / image.width()
            // The intersect trims any rounding past the bitmap's edge.
            return Rect(
                ((frame.left - image.left) * scale).roundToInt(), ((frame.top - image.top) * scale).roundToInt(),
                ((frame.right - image.left) * scale).roundToInt(), ((frame.bottom - image.top) * scale).roundToInt()
            ).apply { intersect(0, 0, bitmap.width, bitmap.height) }
        }
    }
}
