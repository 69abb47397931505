/*
 * Shows a vertically paging, full-screen pager of photos, starting at the photo that was tapped.
 * The caller hands over the list and start index through the companion object before launching.
 * onCreate builds a PhotoDetailRecyclerAdapter over that list and keeps photo in step with the
 * selected page. A tap on a page comes back through itemEventCallback and opens a
 * PhotoDetailBottomNavigationDrawer for that photo.
 */
package com.dornetec.resplash.ui.photo.detail

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.LottieAnimationView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.databinding.ActivityPhotoDetailRecycleBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.photo.PhotoAdapter
import com.dornetec.resplash.util.showPhotoDetailTipDialog

class PhotoDetailRecyclerActivity :
    BaseActivity(R.layout.activity_photo_detail_recycle) {
    /**
     * Shared statically instead of through the Intent. onCreate reads both values, and onDestroy
     * clears photoList unless the activity is being recreated.
     */
    companion object {
        var photoList: PagedList<Photo>? = null
        var clickPosition: Int = 0
    }

    override val binding: ActivityPhotoDetailRecycleBinding by viewBinding(CreateMethod.BIND)
    private var bottomDrawerPhoto: PhotoDetailBottomNavigationDrawer? = null

    private var photo: Photo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When photoShow is false, the "photo_show" preference is written as true and the tip
        // dialog is shown with an empty action.
        if (!sharedPreferencesRepository.photoShow) {
            sharedPreferencesRepository.sharedPreferences.edit().putBoolean("photo_show", true).apply()
            showPhotoDetailTipDialog(this){}
        }

        // A null or empty list leaves the pager without an adapter, so nothing is shown and photo
        // stays null.
        photoList?.let {
            if(it.size > 0){
                binding.photoDetailViewpager.orientation = ViewPager2.ORIENTATION_VERTICAL
                // Passing itemEventCallback is what routes page taps back to this activity.
                val adapter = PhotoDetailRecyclerAdapter(itemEventCallback, sharedPreferencesRepository)
                adapter.submitList(it)
                binding.photoDetailViewpager.adapter = adapter
                // Passing false skips the smooth scroll, so the pager opens directly on the photo
                // at clickPosition.
                binding.photoDetailViewpager.setCurrentItem(clickPosition, false)
                // This is needed because the page callback is registered only after
                // setCurrentItem, so it does not report this first selection.
                this.photo = photoList!![clickPosition] //设置默认显示的item
                binding.photoDetailViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Swiping from page 3 to page 4, for example, sets photo to photoList[4].
                        photo = photoList!![position]
                        // A recreated pager opens on the page shown last.
                        clickPosition = position
                    }
                })
            }
        }
    }

    /**
     * Each call creates a new drawer. It hands the drawer the photo id as the "extra_photo_id"
     * argument and shows it under the drawer's TAG.
     */
    private fun showBottomDrawer(photo: Photo) {
        try {
            bottomDrawerPhoto = PhotoDetailBottomNavigationDrawer()
            val bundle = Bundle()
            bundle.putString("extra_photo_id", photo.id)
            bottomDrawerPhoto!!.arguments = bundle
            bottomDrawerPhoto!!.show(supportFragmentManager, PhotoDetailBottomNavigationDrawer.TAG)
        }catch (e: Exception){

        }
    }

    /**
     * Clears the shared list so it is not held after the activity ends. On a configuration change
     * the list stays, for the recreated instance to build its pager from.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) photoList = null
    }

    /**
     * This screen has no view model; its data comes from the shared list.
     */
    override val viewModel: ViewModel?
        get() = null

    /**
     * onPhotoClick records the tapped photo and opens the drawer. onLongClick, onLikedClick,
     * onCollectedClick and onUserClick have empty bodies.
     */
    val itemEventCallback = object :
    PhotoAdapter.ItemEventCallback {
    override fun onPhotoClick(photo: Photo) {
        // Setting photo here as well keeps it matching the tapped photo, independent of
        // page-change timing.
        this@PhotoDetailRecyclerActivity.photo = photo
        showBottomDrawer(photo)
    }

    override fun onLongClick(photo: Photo, animationView: LottieAnimationView) {
    }

    override fun onDownloadClick(
        photo: Photo,
        imageBitmap: Bitmap,
        textBitmap: Bitmap
    ) {
        TODO("Not yet implemented")
    }

    override fun onLikedClick(photo: Photo, action: () -> Unit) {
    }

    override fun onCollectedClick(photo: Photo, action: () -> Unit) {
    }

    override fun onUserClick(user: User) {
    }
}
}
