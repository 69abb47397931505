/*
 * Shows the uploader's photos by reusing PhotoFragment's list display, but reads its data from an
 * UploaderViewModel scoped to the host activity rather than to this fragment. observeEvents
 * connects swipe-to-refresh to refreshPhotos and passes the ViewModel's refresh state, paging
 * state and paged lists to the base class's update methods.
 */
package com.dornetec.resplash.ui.uploader

import com.dornetec.resplash.ui.photo.PhotoAdapter
import com.dornetec.resplash.ui.photo.PhotoFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UploaderPhotoFragment : PhotoFragment() {
    companion object {
        fun newInstance(): UploaderPhotoFragment = UploaderPhotoFragment()
    }

    /**
     * The activity is both the store owner and the state owner, so this fragment gets the
     * activity's instance. The list stays empty until getUserListings is called on that instance.
     */
    private val sharedViewModel: UploaderViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )

    override val pagedListAdapter: PhotoAdapter = PhotoAdapter(itemEventCallback, false, sharedPreferencesRepository)

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
     * again if the view is recreated.
     */
    override fun observeEvents() {
        sharedViewModel.apply {
            binding.swipeRefreshLayout.setOnRefreshListener {
                refreshPhotos()
            }

            photosRefreshStateLiveData.observe(viewLifecycleOwner) { networkState ->
                updateRefreshState(networkState)
            }

            photosNetworkStateLiveData.observe(viewLifecycleOwner) { networkState ->
                updateNetworkState(networkState)
            }

            photosLiveData.observe(viewLifecycleOwner) { pagedList ->
                updatePagedList(pagedList)
            }
        }
    }
}
