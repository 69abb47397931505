/*
 * Opens links in a custom tab whose only styling is its colour scheme, picked from the theme
 * string the caller passes.
 */
package com.dornetec.resplash.util

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Stateless; it holds only this one launcher.
 */
object CustomTabsHelper {
    /**
     * Opens [uri] in a custom tab, dark or light as the theme setting says ("dark", "light",
     * otherwise the system's).
     */
    fun openCustomTab(context: Context, uri: Uri, theme: String?) = CustomTabsIntent.Builder()
        .setColorScheme(
            when (theme) {
                "dark" -> CustomTabsIntent.COLOR_SCHEME_DARK
                "light" -> CustomTabsIntent.COLOR_SCHEME_LIGHT
                else -> CustomTabsIntent.COLOR_SCHEME_SYSTEM
            }
        )
        .build().launchUrl(context, uri)
}
