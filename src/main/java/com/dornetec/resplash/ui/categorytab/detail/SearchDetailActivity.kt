/*
 * Hosts SearchDetailFragment below a toolbar whose title comes from the launching intent. The
 * activity closes at once when that title is absent.
 */
package com.dornetec.resplash.ui.categorytab.detail

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivitySearchDetailBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.categorytab.CategoryViewModel
import com.dornetec.resplash.util.setupActionBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchDetailActivity : BaseActivity(R.layout.activity_search_detail) {

    /**
     * Koin's viewModel() scopes this to the activity, which is the same scope fragments reach
     * through sharedViewModel().
     */
    override val viewModel: CategoryViewModel by viewModel()

    override val binding: ActivitySearchDetailBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = intent.getStringExtra(EXTRA_TITLE)
        // A missing title skips the toolbar and fragment setup and ends the activity.
        if (title != null) {
            setupActionBar(R.id.toolbar) {
                setTitle(title)
                setDisplayHomeAsUpEnabled(true)
            }

            // This runs on every onCreate, including recreation, so a restored fragment is swapped
            // for a new one.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SearchDetailFragment())
                .commit()
        } else {
            finish()
        }
    }

    companion object {
        const val EXTRA_TITLE = "title"
    }

}
