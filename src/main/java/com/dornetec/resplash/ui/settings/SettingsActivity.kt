/*
 * Hosts a preference screen built in code rather than from XML. Each list preference is made from
 * a key, a title resource, one array used for both labels and stored values, and a default. Values
 * are saved under these keys in the shared preferences used by the fragment's PreferenceManager.
 */
package com.dornetec.resplash.ui.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.dornetec.resplash.R
import com.dornetec.resplash.util.replaceFragmentInActivity

/** The preferences SharedPreferencesRepository reads. */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.label_settings)
        // Adds the fragment only on first creation. After a configuration change the restored
        // fragment is kept instead of a second one being stacked on top.
        if (savedInstanceState == null) replaceFragmentInActivity(SettingsFragment(), android.R.id.content)
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // The same five strings serve as labels and values for all four quality preferences,
            // so "regular" is both shown and stored.
            val qualities = arrayOf("raw", "full", "regular", "small", "thumb")
            preferenceScreen = preferenceManager.createPreferenceScreen(requireContext()).apply {
                listOf(
                    Triple("load_quality", R.string.pref_load_quality, qualities) to "regular",
                    Triple("load_video_quality", R.string.pref_load_video_quality, qualities) to "regular",
                    Triple("download_quality", R.string.pref_download_quality, qualities) to "full",
                    Triple("wallpaper_quality", R.string.pref_wallpaper_quality, qualities) to "full",
                    Triple("downloader", R.string.pref_downloader, arrayOf("default", "system")) to "default",
                    Triple("layout", R.string.pref_layout, arrayOf("default", "minimal", "grid")) to "default",
                    Triple("theme", R.string.pref_theme, arrayOf("system", "light", "dark")) to "system",
                    Triple("locale", R.string.pref_locale, arrayOf("zh-CN", "en")) to null,
                ).forEach { (p, default) ->
                    addPreference(ListPreference(context).apply {
                        // entries and entryValues share one array, so the summary from
                        // SimpleSummaryProvider shows the stored string itself.
                        key = p.first; setTitle(p.second); entries = p.third; entryValues = p.third
                        // The default applies only when no value is stored yet. The locale's
                        // default is null, so it stays unset until chosen, and its summary shows
                        // the not-set text.
                        setDefaultValue(default); summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
                        isIconSpaceReserved = false
                    })
                }
                addPreference(SwitchPreferenceCompat(context).apply {
                    // A boolean switch, off by default.
                    key = "long_press_download"; setTitle(R.string.pref_long_press_download); setDefaultValue(false); isIconSpaceReserved = false
                })
            }
        }
    }
}
