/*
 * Lets a debug screen view and edit two strings kept in the default shared preferences under
 * "debug_app_id" and "debug_app_secret". On creation it fills both text fields from the stored
 * values. The save button writes the fields' current text back and then shows a toast.
 */
package com.dornetec.resplash.ui.debug

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityDebugBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.util.setupActionBar
import com.dornetec.resplash.util.toast

class DebugActivity : BaseActivity(R.layout.activity_debug) {

    /**
     * The screen has no view model, so the base class is given null.
     */
    override val viewModel: ViewModel? = null

    override val binding: ActivityDebugBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar(R.id.toolbar) {}

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this@DebugActivity)
        // getString returns null when the key has never been saved, so on first launch there is
        // nothing to show.
        val appId = sharedPreferences.getString("debug_app_id", null)
        val appSecret = sharedPreferences.getString("debug_app_secret", null)

        binding.accessKeyTextField.editText?.setText(appId)
        binding.secretKeyTextField.editText?.setText(appSecret)
        binding.saveButton.setOnClickListener {
            // Each key is written by its own edit and apply. apply updates the in-memory
            // preferences at once and writes to disk later, so the toast may show before the
            // values are on disk.
            sharedPreferences
                .edit()
                .putString("debug_app_id", binding.accessKeyTextField.editText?.text.toString())
                .apply()
            sharedPreferences
                .edit()
                .putString("debug_app_secret", binding.secretKeyTextField.editText?.text.toString())
                .apply()
            toast("Saved")
        }
    }
}
