package com.dornetec.resplash.ui.categorytab.detail

import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityCategoryDetailBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.categorytab.CategoryViewModel
import com.dornetec.resplash.ui.categorytab.detail.CategoryDetailFragment.Companion.Order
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
        val tagId = intent.getStringExtra(EXTRA_TAG_ID) ?: return
        viewModel.updateCategory(tagId)
        val tabs = listOf(Order.NEW to R.string.order_latest, Order.HOT to R.string.hot)
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            override fun getItem(position: Int) = CategoryDetailFragment.newInstance(tagId, tabs[position].first.value)
            override fun getPageTitle(position: Int) = getString(tabs[position].second)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_TAG_ID = "tag_id"
    }
}
