/*
 * Shows a paged photo list for one category, choosing between the "new" and "hot" feeds from the
 * order string passed to newInstance. It inherits its list, swipe-refresh and state rendering from
 * PhotoFragment and only decides which LiveData streams feed updateRefreshState,
 * updateNetworkState and updatePagedList. Both orders read from one CategoryViewModel scoped to
 * the host activity.
 */
package com.dornetec.resplash.ui.categorytab.detail

import android.os.Bundle
import com.dornetec.resplash.ui.categorytab.CategoryViewModel
import com.dornetec.resplash.ui.photo.PhotoAdapter
import com.dornetec.resplash.ui.photo.PhotoFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CategoryDetailFragment : PhotoFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so every CategoryDetailFragment in
     * that activity reads from one CategoryViewModel instance.
     */
    private val sharedViewModel: CategoryViewModel by sharedViewModel()

    override val pagedListAdapter = PhotoAdapter(itemEventCallback, true, sharedPreferencesRepository)

    override fun observeEvents() {
        // With no arguments or no stored type, the fragment falls back to the "new" order.
        val order = arguments?.getString(EXTRA_TYPE) ?: Order.NEW.value
        // This is an exact string match: "new" picks the first branch, and any other value, such
        // as "hot", takes the hot-order branch.
        if (Order.NEW.value == order) {
            binding.swipeRefreshLayout.setOnRefreshListener { sharedViewModel.refreshCategoryDetailPhoto() }
            // Observing with viewLifecycleOwner ends each subscription with the view, so a
            // recreated view does not stack duplicate observers.
            sharedViewModel.categoryDetailPhotoRefreshStateLiveData.observe(viewLifecycleOwner) { updateRefreshState(it) }
            sharedViewModel.categoryDetailPhotoNetworkStateLiveData.observe(viewLifecycleOwner) { updateNetworkState(it) }
            sharedViewModel.categoryDetailPhotoLiveData.observe(viewLifecycleOwner) { updatePagedList(it) }
        } else {
            binding.swipeRefreshLayout.setOnRefreshListener { sharedViewModel.refreshCategoryDetailPhotoHotOrder() }
            sharedViewModel.categoryDetailPhotoHotOrderRefreshStateLiveData.observe(viewLifecycleOwner) { updateRefreshState(it) }
            sharedViewModel.categoryDetailPhotoHotOrderNetworkStateLiveData.observe(viewLifecycleOwner) { updateNetworkState(it) }
            sharedViewModel.categoryDetailPhotoHotOrderLiveData.observe(viewLifecycleOwner) { updatePagedList(it) }
        }
    }

    companion object {
        private const val EXTRA_SLUG = "extra_slug"
        private const val EXTRA_TYPE = "extra_type"

        fun newInstance(slug: String, order: String): CategoryDetailFragment {
            return CategoryDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_SLUG, slug)
                    putString(EXTRA_TYPE, order)
                }
            }
        }

        /**
         * Each value string is what newInstance stores and what observeEvents compares against.
         */
        enum class Order(val value: String) {
            NEW("new"), HOT("hot")
        }
    }

}
