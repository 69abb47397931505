package com.dornetec.resplash

import android.util.TypedValue
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {

    @Test
    fun appThemeResolvesTheMaterialSurfaceColour() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.Theme_Resplash)
        val value = TypedValue()
        assertTrue(context.theme.resolveAttribute(R.attr.colorSurface, value, true))
        assertEquals("Resplash", context.getString(R.string.app_name))
    }
}
