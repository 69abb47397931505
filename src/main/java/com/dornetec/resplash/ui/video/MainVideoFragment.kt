/*
 * Shows one of three video lists (new, hot or random) in the list screen inherited from
 * PhotoFragment, chosen by the order string that newInstance stores in the arguments. The view
 * model is scoped to the activity, so every instance of this fragment in one activity shares a
 * single MainVideoViewModel and its loaded pages. observeEvents connects the swipe-to-refresh
 * gesture and the chosen order's three LiveData streams (refresh state, network state and paged
 * list) to the base class's update methods.
 */
package com.dornetec.resplash.ui.video

import android.os.Bundle
import com.dornetec.resplash.ui.photo.PhotoAdapter
import com.dornetec.resplash.ui.photo.PhotoFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MainVideoFragment : PhotoFragment() {

    /**
     * The activity is both the view model store and the state registry owner, so the view model
     * outlives any one fragment's view.
     */
    private val sharedViewModel: MainVideoViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )

    override val pagedListAdapter =
        PhotoAdapter(itemEventCallback, showUser = true, sharedPreferencesRepository = sharedPreferencesRepository)

    override fun observeEvents() {
        // A missing key falls back to "new". If there are no arguments at all, type is null and no
        // branch matches, so nothing is observed and refresh is never wired.
        val type = arguments?.getString(EXTRA_TYPE, Order.NEW.value)
        if (type == Order.NEW.value) {
            binding.swipeRefreshLayout.setOnRefreshListener { sharedViewModel.refreshVideosNew() }
            // Observing with viewLifecycleOwner stops updates when the view is destroyed and
            // starts them again when it is recreated.
            sharedViewModel.getVideosNewRefreshStateLiveData().observe(viewLifecycleOwner) { refreshState ->
                updateRefreshState(refreshState)
            }
            sharedViewModel.getVideosNewNetworkStateLiveData().observe(viewLifecycleOwner) { networkState ->
                updateNetworkState(networkState)
            }
            sharedViewModel.getVideosNewLiveData().observe(viewLifecycleOwner) { pagedList ->
                updatePagedList(pagedList)
            }
        } else if (type == Order.HOT.value) {
            binding.swipeRefreshLayout.setOnRefreshListener { sharedViewModel.refreshVideosHot() }
            sharedViewModel.getVideosHotRefreshStateLiveData().observe(viewLifecycleOwner) { refreshState ->
                updateRefreshState(refreshState)
            }
            sharedViewModel.getVideosHotNetworkStateLiveData().observe(viewLifecycleOwner) { networkState ->
                updateNetworkState(networkState)
            }
            sharedViewModel.getVideosHotLiveData().observe(viewLifecycleOwner) { pagedList ->
                updatePagedList(pagedList)
            }
        } else if (type == Order.RANDOM.value) {
            binding.swipeRefreshLayout.setOnRefreshListener { sharedViewModel.refreshVideosRandom() }
            sharedViewModel.getVideosRandomRefreshStateLiveData().observe(viewLifecycleOwner) { refreshState ->
                updateRefreshState(refreshState)
            }
            sharedViewModel.getVideosRandomNetworkStateLiveData().observe(viewLifecycleOwner) { networkState ->
                updateNetworkState(networkState)
            }
            sharedViewModel.getVideosRandomLiveData().observe(viewLifecycleOwner) { pagedList ->
                updatePagedList(pagedList)
            }
        }
    }

    companion object {
        const val EXTRA_TYPE = "extra_type"

        /**
         * The order should be one of the Order values, for example Order.HOT.value giving "hot".
         * Any other string leaves the list unbound.
         */
        fun newInstance(order: String): MainVideoFragment {
            return MainVideoFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TYPE, order)
                }
            }
        }

        enum class Order(val value: String) {
            NEW("new"), HOT("hot"), RANDOM("random")
        }
    }

}
