/*
 * Shows the app name and its installed version name in a padded plain TextView that is built in
 * code, with no layout file.
 */
package com.dornetec.resplash.ui.about

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dornetec.resplash.R

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.label_about)
        setContentView(TextView(this).apply {
            // setPadding takes raw pixels, so the margin changes with screen density.
            setPadding(48, 48, 48, 48)
            text = getString(R.string.about_version, getString(R.string.app_name), packageManager.getPackageInfo(packageName, 0).versionName)
        })
    }
}
