/*
 * Reads the title and tag id from the intent and points the CategoryViewModel at that tag. It then
 * builds two tabs of that category, newest first and then hot. Each tab is a
 * CategoryDetailFragment created from the tag id and the value of its Order.
 */
package com.dornetec.resplash.ui.categorytab.detail

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityCategoryDetailBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.categorytab.CategoryViewModel
import com.dornetec.resplash.ui.categorytab.detail.CategoryDetailFragment.Companion.Order
import com.dornetec.resplash.ui.discovery.TitledPagerAdapter
import com.dornetec.resplash.util.setupActionBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One category's photos (its tag_id), in a NEW and a HOT tab that share this activity's
 * CategoryViewModel.
 */
class CategoryDetailActivity : BaseActivity(R.layout.activity_category_detail) {

    override val viewModel: CategoryViewModel by viewModel()

    override val binding: ActivityCategoryDetailBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar(R.id.toolbar) {
            title = intent.getStringExtra(EXTRA_TITLE)
            setDisplayHomeAsUpEnabled(true)
        }
        // Without a tag id the activity stays open with only its toolbar, and no pages are built.
        val tagId = intent.getStringExtra(EXTRA_TAG_ID) ?: return
        // The view model holds this tag before any tab fragment is created.
        viewModel.updateCategory(tagId)
        // Each (order, title resource) pair becomes a tab title and a fragment factory; NEW comes
        // first, so it is the first tab.
        binding.viewPager.adapter = TitledPagerAdapter(supportFragmentManager, listOf(Order.NEW to R.string.order_latest, Order.HOT to R.string.hot)
            .map { (order, title) -> getString(title) to { CategoryDetailFragment.newInstance(tagId, order.value) } })
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    companion object {
        /**
         * Intent extra keys that callers must put the title and tag id under.
         */
        const val EXTRA_TITLE = "title"
        const val EXTRA_TAG_ID = "tag_id"
    }
}
