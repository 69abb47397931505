/*
 * Builds the search tabs from pairs of a title and a fragment factory. Queries are routed into the
 * activity's SearchViewModel, which each tab fragment observes. The search type is fixed once in
 * onCreate, and setType(IMAGE) must come before the first search. Queries come from the keyboard's
 * search action or from the intent extra, and both go through viewModel.search.
 */
package com.dornetec.resplash.ui.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivitySearchBinding
import com.dornetec.resplash.domain.photo.SearchPhotoDataSource.Companion.Type
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.discovery.TitledPagerAdapter
import com.dornetec.resplash.ui.uploader.SearchUserFragment
import com.dornetec.resplash.util.hideKeyboard
import com.dornetec.resplash.util.searchPhotoByImage
import com.dornetec.resplash.util.setupActionBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Searches the query it is given (extra_search_query) or the one typed. With extra_search_type
 * "IMAGE" the query is a local image file and only photos are searched, else photos, collections
 * and users.
 */
class SearchActivity : BaseActivity(R.layout.activity_search) {

    override val viewModel: SearchViewModel by viewModel()

    override val binding: ActivitySearchBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any other value, or none, means a text search.
        val byImage = intent.getStringExtra(EXTRA_SEARCH_TYPE) == Type.IMAGE.name
        // Constructor references act as factories, so the pager builds fragments when it needs
        // them. An image search yields one page and a text search yields three.
        val pages: List<Pair<Int, () -> Fragment>> = listOf(R.string.label_photos to ::SearchPhotoFragment) +
            if (byImage) emptyList() else listOf(R.string.label_collections to ::SearchCollectionFragment, R.string.label_users to ::SearchUserFragment)
        setupActionBar(R.id.toolbar) {
            setDisplayHomeAsUpEnabled(true)
            // The title shows only for an image search, where the search row is hidden. The title
            // text is set either way.
            setDisplayShowTitleEnabled(byImage)
            setTitle(R.string.label_search_by_image)
        }
        with(binding) {
            // The toolbar's search row hides as a whole, so the title gets its width.
            (searchTextInputLayout.parent as View).isVisible = !byImage
            searchByImageButton.setOnClickListener { searchPhotoByImage() }
            // With a single page, as in an image search, the tab strip is hidden.
            tabLayout.isVisible = pages.size > 1
            viewPager.adapter = TitledPagerAdapter(supportFragmentManager, pages.map { getString(it.first) to it.second })
            tabLayout.setupWithViewPager(viewPager)
            searchTextInputLayout.editText?.setOnEditorActionListener { view, actionId, _ ->
                val query = view.text.toString().trim()
                // Other IME actions and blank input are ignored. For example, "  cat " searches
                // "cat".
                if (actionId == EditorInfo.IME_ACTION_SEARCH && query.isNotEmpty()) {
                    view.hideKeyboard()
                    viewModel.search(query)
                }
                // Returning true consumes every editor action, including those that started no
                // search.
                true
            }
        }
        // Must come before the search below, because the photo listing reads the type when the
        // query changes.
        if (byImage) viewModel.setType(Type.IMAGE)
        intent.getStringExtra(EXTRA_SEARCH_QUERY)?.let {
            // An image query is a file path, so it is not put into the text field, which is hidden
            // anyway.
            if (!byImage) binding.searchTextInputLayout.editText?.setText(it)
            viewModel.search(it)
        }
    }

    companion object {
        const val EXTRA_SEARCH_QUERY = "extra_search_query"
        const val EXTRA_SEARCH_TYPE = "extra_search_type"
    }
}
