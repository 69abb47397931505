/*
 * Builds the discovery screen from the activity-scoped MainViewModel's photo of the day, a
 * collapsing app bar, two read-only search fields and a three-tab pager. The photo observer runs
 * each time a photo arrives. Each time, it reloads the image, today's date and the tap target for
 * the detail screen. The app bar offset cross-fades the toolbar and the lower search field.
 */
package com.dornetec.resplash.ui.discovery

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.FragmentDiscoveryBinding
import com.dornetec.resplash.ui.discovery.artist.ArtistFragment
import com.dornetec.resplash.ui.discovery.blog.DiscoverBlogFragment
import com.dornetec.resplash.ui.discovery.photo.DiscoverPhotoFragment
import com.dornetec.resplash.ui.main.MainViewModel
import com.dornetec.resplash.ui.photo.detail.PhotoDetailActivity
import com.dornetec.resplash.ui.search.SearchActivity
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.google.android.material.appbar.AppBarLayout
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.abs

/**
 * The discovery screen: the photo of the day, search fields that open the search screen, and the
 * pages of wallpapers, blog posts and artists.
 */
class DiscoveryFragment : Fragment(R.layout.fragment_discovery) {

    val binding: FragmentDiscoveryBinding by viewBinding(CreateMethod.BIND)
    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            mainViewModel.photoDaysLiveData.observe(viewLifecycleOwner) { photo ->
                dayPhotoImageView.loadPhotoUrlWithBlurHash(photo.urls.regular, photo)
                // The date is the device's current date in the short format of the user's locale;
                // it is not read from the photo.
                photoDayDateTextView1.text = DateFormat.getDateFormat(requireContext()).format(Date())
                dayPhotoImageView.setOnClickListener {
                    // PhotoDetailActivity receives both the photo and its id under these keys.
                    startActivity(Intent(requireContext(), PhotoDetailActivity::class.java)
                        .putExtra("extra_photo", photo).putExtra("extra_photo_id", photo.id))
                }
            }

            // The top field shows as the header scrolls away, the bottom one fades with it.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                val scrolled = abs(offset).toFloat() / appBarLayout.totalScrollRange
                toolbar.alpha = scrolled
                searchBottomLinearLayout.alpha = 1 - scrolled
            })
            listOf(topSearchTextInputLayout, bottomSearchTextInputLayout).forEach { field ->
                field.editText?.apply {
                    // Not focusable, so a tap opens SearchActivity instead of the keyboard.
                    isFocusable = false
                    setOnClickListener { startActivity(Intent(requireActivity(), SearchActivity::class.java)) }
                }
            }

            // childFragmentManager ties the tab fragments to this fragment instead of the
            // activity.
            viewPager.adapter = TitledPagerAdapter(childFragmentManager, listOf(
                getString(R.string.label_discover_wallpapers) to { DiscoverPhotoFragment.newInstance() },
                getString(R.string.label_discover_blog) to { DiscoverBlogFragment.newInstance() },
                getString(R.string.label_discover_artists) to { ArtistFragment.newInstance() },
            ))
            tabLayout.setupWithViewPager(viewPager)
        }
    }
}
