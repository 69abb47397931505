/*
 * Shows a tab with a photo-of-the-day header fed by CollectionViewModel, a nested
 * CategoryAndSearchFragment below it, and two search fields that open SearchActivity.
 * onViewCreated wires all of it in one pass. It installs the toolbar as the host's action bar,
 * observes the photo, commits the child fragment and links the collapsing app bar offset to a
 * crossfade between the top toolbar and the bottom search bar. Both search fields are turned into
 * tap targets rather than editable inputs.
 */
package com.dornetec.resplash.ui.categorytab

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.FragmentCategoryBinding
import com.dornetec.resplash.domain.photo.SearchPhotoDataSource
import com.dornetec.resplash.ui.collection.CollectionViewModel
import com.dornetec.resplash.ui.main.MainActivity
import com.dornetec.resplash.ui.photo.detail.PhotoDetailActivity
import com.dornetec.resplash.ui.search.SearchActivity
import com.dornetec.resplash.ui.search.SearchViewModel
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.util.hideKeyboard
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.google.android.material.appbar.AppBarLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

class CategoryTabFragment : Fragment(R.layout.fragment_category) {

    /**
     * CreateMethod.BIND binds to the view already inflated from R.layout.fragment_category by the
     * constructor, so binding is only usable between onViewCreated and view destruction.
     */
    val binding: FragmentCategoryBinding by viewBinding(CreateMethod.BIND)
    val viewModel: CollectionViewModel by viewModel()
    private val searchViewModel: SearchViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            (requireActivity() as MainActivity).setSupportActionBar(toolbar)

            // Every emission reloads the image and replaces both click listeners, so taps always
            // open the most recently emitted photo and its user.
            viewModel.photoDaysLiveData.observe(viewLifecycleOwner) { photo ->
                dayPhotoImageView.loadPhotoUrlWithBlurHash(photo.urls.regular, photo)
                dayPhotoImageView.setOnClickListener {
                    Intent(requireContext(), PhotoDetailActivity::class.java).apply {
                        putExtra("extra_photo", photo)
                        putExtra("extra_photo_id", photo.id)
                        startActivity(this)
                    }
                }
                photoDayUserTextView.text = photo.user?.name
                linearLayout.setOnClickListener {
                    Intent(context, UploaderActivity::class.java).apply {
                        putExtra("extra_user", photo.user)
                        startActivity(this)
                    }
                }
            }

            // replace() under a fixed tag means recreating the view swaps in a fresh child rather
            // than stacking a second one over the container.
            childFragmentManager.beginTransaction().run {
                replace(
                    R.id.discover_photo_container, CategoryAndSearchFragment.newInstance(), "category"
                )
                commitAllowingStateLoss()
            }

            // Set search toolbar opacity on scroll
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val position = Math.abs(verticalOffset.toFloat())
                // totalScrollRange is how far the bar can collapse; verticalOffset runs from 0
                // (expanded) down to minus that range.
                val range: Float = appBarLayout.totalScrollRange.toFloat()
                // Example with range 300 and offset -100: position is 100, toolbar alpha is
                // 150/300 = 0.5 and the bottom bar alpha is (300 - 150)/300 = 0.5; at offset -200
                // they reach 1.0 and 0.
                toolbar.alpha = position * 1.5F / range
                searchBottomLinearLayout.alpha = (range - position * 1.5f) / range

                // Disable/Enable the search textInputLayout with scroll
                when {
                    // Fully expanded only re-enables the bottom field; the top field keeps the
                    // state from the last intermediate offset.
                    verticalOffset == 0 -> {
                        bottomSearchTextInputLayout.editText?.isEnabled = true
                    }
                    // Fully collapsed re-enables only the top field, mirroring the expanded case.
                    abs(verticalOffset) == appBarLayout.totalScrollRange -> {
                        topSearchTextInputLayout.editText?.isEnabled = true
                    }
                    else -> {
                        bottomSearchTextInputLayout.editText?.isEnabled = false
                        topSearchTextInputLayout.editText?.isEnabled = false
                    }
                }
            })

            // Without search button, go to SearchActivity
            bottomSearchTextInputLayout.editText?.apply {
                // Removing focus and cursor keeps the keyboard from opening, so a tap only fires
                // the click listener.
                isCursorVisible = false
                isFocusable = false
                isFocusableInTouchMode = false
                isClickable = true
                setOnClickListener {
                    startActivity(Intent(requireActivity(), SearchActivity::class.java))
                }
            }
            topSearchTextInputLayout.editText?.apply {
                isCursorVisible = false
                isFocusable = false
                isFocusableInTouchMode = false
                isClickable = true
                setOnClickListener {
                    startActivity(Intent(requireActivity(), SearchActivity::class.java))
                }
            }
        }
    }

    /**
     * The query is read from the top field before both fields are cleared, so clearing first would
     * send an empty query.
     */
    private fun actionSearchClick() {
        // Close softKeyboard
        requireActivity().currentFocus?.hideKeyboard()
        // Set type text
        searchViewModel.setType(SearchPhotoDataSource.Companion.Type.TEXT)
        // Launch SearchActivity
        Intent(requireActivity(), SearchActivity::class.java).run {
            // The !! throws if the layout has no EditText inside topSearchTextInputLayout.
            putExtra("extra_search_query", binding.topSearchTextInputLayout.editText!!.text.toString())
            startActivity(this)
        }
        // Clear text
        binding.topSearchTextInputLayout.editText?.setText("")
        binding.bottomSearchTextInputLayout.editText?.setText("")
    }
}
