/*
 * Reads each setting from the default SharedPreferences afresh on every access, so a change saved
 * elsewhere shows at the next read; nothing but the preferences object is held.
 */
package com.dornetec.resplash.domain

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import java.util.Locale

/**
 * The settings, read from the default SharedPreferences. Qualities are "raw", "full", "regular",
 * "small" or "thumb"; layout "default", "minimal" or "grid"; downloader "system" (DownloadManager)
 * or "default" (the app's worker); locale a language tag, or the device's when unset.
 */
class SharedPreferencesRepository(context: Context) {
    /**
     * Exposed as a property; VideoRepository reads its debug keys straight from it.
     */
    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    val theme: String? get() = sharedPreferences.getString("theme", null)
    val locale: Locale get() = sharedPreferences.getString("locale", null)?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
    /**
     * The default goes to getString, so it applies only when the key is absent, and the type stays
     * nullable.
     */
    val layout: String? get() = sharedPreferences.getString("layout", "default")
    val loadQuality: String? get() = sharedPreferences.getString("load_quality", "regular")
    val loadVideoQuality: String? get() = sharedPreferences.getString("load_video_quality", "regular")
    val downloadQuality: String? get() = sharedPreferences.getString("download_quality", "full")
    val wallpaperQuality: String? get() = sharedPreferences.getString("wallpaper_quality", "full")
    /**
     * Here the fallback sits after getString, so an absent key gives "default" and the type is
     * non-null.
     */
    val downloader: String get() = sharedPreferences.getString("downloader", null) ?: "default"
    val longPressDownload: Boolean get() = sharedPreferences.getBoolean("long_press_download", false)
    val photoShow: Boolean get() = sharedPreferences.getBoolean("photo_show", false)
    /**
     * Both counts read 0 until something stores them; this class only reads them.
     */
    val downloadCount: Int get() = sharedPreferences.getInt("download_count", 0)
    val wallpaperCount: Int get() = sharedPreferences.getInt("wallpaper_count", 0)
}
