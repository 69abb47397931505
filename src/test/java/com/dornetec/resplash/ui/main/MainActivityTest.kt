/*
 * Starts the app as the launcher would: it asks the package manager for the package's launch
 * intent, builds the activity that intent names, and checks that it is MainActivity inside
 * ResplashApplication.instance. It then gives the main thread time to settle before reading the
 * screen's visible texts and drawing the window into a bitmap.
 */
package com.dornetec.resplash.ui.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dornetec.resplash.ResplashApplication
import com.dornetec.resplash.ServerTest
import java.io.File
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, against the stand-in server; also README's start command: it prints the texts
 * the screen shows and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest : ServerTest() {

    @Test
    fun startsFromTheLauncherToMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch)
            .setup().get()
        assertTrue(activity is MainActivity)
        assertSame(ResplashApplication.instance, activity.application)

        // 150 rounds of idling the main looper, then sleeping 20 ms, give about 3 s of real time
        // for background work to post its results back and for them to run.
        repeat(150) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val screen = activity.window.decorView
        texts(screen).forEach { println("[screen] $it") }
        // The bitmap matches the decor view's measured size; native graphics mode makes draw
        // produce real pixels.
        val png = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        // The path is relative to the working directory; if target does not exist there, opening
        // the stream throws.
        File("target/start-screen.png").outputStream().use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Collects texts depth-first in child order. A view that is not shown is skipped together with
     * its whole subtree, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
