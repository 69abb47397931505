/*
 * Shows a photo's details in a bottom sheet that opens straight to its expanded state. The photo
 * id comes from the fragment arguments and is loaded through PhotoDetailViewModel. Each loaded
 * Photo fills in the uploader row, dimensions, counts, tags and action buttons. A second request
 * through UploaderViewModel fetches the uploader's public profile to show up to three of their
 * thumbnails. Download and wallpaper actions are handed to the host PhotoDetailRecyclerActivity,
 * so this fragment must be shown from that activity.
 */
package com.dornetec.resplash.ui.photo.detail

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.LottieAnimationView
import com.dornetec.resplash.R
import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.databinding.DialogPhotoDetailBinding
import com.dornetec.resplash.domain.SharedPreferencesRepository
import com.dornetec.resplash.ui.photo.PhotoAdapter
import com.dornetec.resplash.ui.photo.detail.add.AddCollectionBottomSheet
import com.dornetec.resplash.ui.photo.zoom.PhotoZoomActivity
import com.dornetec.resplash.ui.uploader.UploaderActivity
import com.dornetec.resplash.ui.uploader.UploaderViewModel
import com.dornetec.resplash.ui.widget.recyclerview.SpacingItemDecoration
import com.dornetec.resplash.util.loadPhotoThumbnail
import com.dornetec.resplash.util.loadProfilePicture
import com.dornetec.resplash.util.toPrettyString
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoDetailBottomNavigationDrawer :
    BottomSheetDialogFragment(),
    TagAdapter.ItemEventCallback,
    PhotoAdapter.ItemEventCallback {

    /**
     * Both view models come from Koin and are scoped to this fragment.
     */
    private val photoDetailViewModel by viewModel<PhotoDetailViewModel>()
    private val uploaderViewModel by viewModel<UploaderViewModel>()

    /**
     * BIND attaches the binding to the view returned by onCreateView, so that method must inflate
     * dialog_photo_detail.
     */
    private val binding: DialogPhotoDetailBinding by viewBinding(CreateMethod.BIND)

    val sharedPreferencesRepository by inject<SharedPreferencesRepository>()
    /**
     * Assigned in onViewCreated before any click listener exists, so the button handlers can use
     * it.
     */
    lateinit var detailActivity: PhotoDetailRecyclerActivity

    /**
     * Override onCreateDialog so that we can intercept the dialog being created and modify it.
     * */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        /**
         * We need a listener so we can intercept the view before it is displayed.
         * */
        dialog.setOnShowListener {

            /**
             * Retrieve the bottom sheet using a known id for the material component.
             * */
            val sheetContainer =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            // The behavior can only be looked up once the dialog is shown, which is why this runs
            // in the show listener rather than directly in onCreateDialog.
            val behavior = BottomSheetBehavior.from(sheetContainer)

            /**
             * Setting this property to true hides the "collapsed" state
             * of the bottom sheet and goes directly to the open state.
             */
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The material container draws its own background by default; making it transparent
            // leaves only the inflated layout visible.
            sheetContainer.background = ColorDrawable(Color.TRANSPARENT)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_photo_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val photoId: String? = arguments?.getString(EXTRA_PHOTO_ID)
        // The cast throws ClassCastException if any other activity hosts this sheet.
        detailActivity = requireActivity() as PhotoDetailRecyclerActivity

        if (photoId != null) {
            // Every emission from the view model re-runs displayPhotoDetails with the new Photo.
            photoDetailViewModel.photoDetailsLiveData(photoId).observe(this) {
                displayPhotoDetails(it)
            }
        } else {
            // Without an id there is nothing to load, so the sheet closes itself.
            dismiss()
        }
    }

    private fun displayPhotoDetails(photo: Photo) {

        binding.run {
            // The whole uploader block is skipped when the photo carries no user.
            photo.user?.let { user ->
                fullNameTextView.text = user.name ?: getString(R.string.unknown)
                userImageView.loadProfilePicture(user)
                // Starts the profile request; its result arrives through userLiveData below rather
                // than as a return value.
                uploaderViewModel.getUploadPublicProfile(user.id)
                // Stays null until the profile arrives, so a tap before then sends the user
                // embedded in the photo instead.
                var uploaderDetails: User? = null
                uploaderViewModel.userLiveData.observe(this@PhotoDetailBottomNavigationDrawer) {
                    // Thumbnails go in index order: photos[0] fills slot one, photos[1] slot two,
                    // photos[2] slot three.
                    it.photos?.let { photos ->
                        val thirdImage: String = if (photos.size > 2) photos[2].urls.thumb else ""
                        // With two photos, for example, the first and second slots get real
                        // thumbnail URLs and the third slot receives an empty string.
                        val secondImage: String = if (photos.size > 1) photos[1].urls.thumb else ""
                        val firstImage: String = photos[0].urls.thumb

                        // The tint passed is the detail photo's color, not the color of each
                        // thumbnail.
                        photoOneImageView.loadPhotoThumbnail(firstImage, photo.color)
                        photoTwoImageView.loadPhotoThumbnail(secondImage, photo.color)
                        photoThreeImageView.loadPhotoThumbnail(thirdImage, photo.color)
                    }
                    // Later taps on the uploader row send this full profile.
                    uploaderDetails = it
                }
                userContainer.setOnClickListener {
                    val intent = Intent(requireActivity(), UploaderActivity::class.java)
                    intent.putExtra("extra_user", uploaderDetails ?: user)
                    startActivity(intent)
                }
            }

            // A 4000 by 6000 photo shows as "4000x6000".
            widthHeightCountTextView.text = "${photo.width}x${photo.height}"

            // A null count is shown as 0 instead of leaving the text empty.
            viewsCountTextView.text = (photo.views ?: 0).toPrettyString()
            downloadsCountTextView.text = (photo.downloads ?: 0).toPrettyString()
            likesCountTextView.text = (photo.likes ?: 0).toPrettyString()

            photo.tags?.let { tags ->
                if (tags.isNotEmpty()) {
                    // The list and its header become visible only when tags exist; otherwise they
                    // keep their visibility from the layout.
                    tagRecyclerView.isVisible = true
                    photoTag.isVisible = true
                    val linearLayoutManager = LinearLayoutManager(tagRecyclerView.context, RecyclerView.HORIZONTAL, false)

                    //add item decoration for the horizontal recyclerview on each item
                    tagRecyclerView.addItemDecoration(SpacingItemDecoration(tagRecyclerView.context, R.dimen.keyline_6, RecyclerView.HORIZONTAL))
                    tagRecyclerView.layoutManager = linearLayoutManager

                    // Passing this fragment as the callback sends tag taps to onTagClick below.
                    val tagAdapter = TagAdapter(this@PhotoDetailBottomNavigationDrawer)
                    tagAdapter.submitList(photo.tags)
                    tagRecyclerView.adapter = tagAdapter
                }
            }

            // Opens the zoom screen with the full-size URL under the key "extra_photo_url".
            largeButton.setOnClickListener {
                if(photo.width < photo.height){
                    val intent = Intent(requireActivity(), PhotoZoomActivity::class.java)
                    intent.putExtra("extra_photo_url", photo.urls.full)
                    startActivity(intent)
                }else{
                    val intent = Intent(requireActivity(), PhotoZoomActivity::class.java)
                    intent.putExtra("extra_photo_url", photo.urls.full)
                    startActivity(intent)
                }
            }

            downloadContainer.setOnClickListener {
                // The host activity performs the download for this photo.
                detailActivity.downloadPhoto(photo)
            }

            setAsWallpaperButton.setOnClickListener {
                // The clicked view is passed along with the photo.
                detailActivity.setWallpaper(photo, it)
            }

            collectButton.setOnClickListener {
                // The new sheet gets the photo id and is shown on the activity's fragment manager,
                // so it is not a child of this sheet.
                val addCollectionBottomSheet: AddCollectionBottomSheet = AddCollectionBottomSheet.newInstance(photo.id)
                addCollectionBottomSheet.show(activity!!.supportFragmentManager, AddCollectionBottomSheet.TAG)
            }
        }
    }

    /**
     * These empty overrides satisfy the TagAdapter and PhotoAdapter callback interfaces, so taps
     * routed here have no effect.
     */
    override fun onUserClick(user: User) {
    }

    override fun onTagClick(tag: String) {
    }

    override fun onPhotoClick(photo: Photo) {
    }

    override fun onLongClick(photo: Photo, animationView: LottieAnimationView) {
    }

    override fun onLikedClick(photo: Photo, action: () -> Unit) {
    }

    override fun onCollectedClick(photo: Photo, action: () -> Unit) {
    }

    override fun onDownloadClick(photo: Photo, imageBitmap: Bitmap, textBitmap: Bitmap) {
    }

    companion object {
        /**
         * The simple class name, suitable as the fragment tag when showing this sheet.
         */
        val TAG: String = PhotoDetailBottomNavigationDrawer::class.java.simpleName
        const val EXTRA_PHOTO = "extra_photo"
        /**
         * Argument key read in onViewCreated to get the photo to load.
         */
        const val EXTRA_PHOTO_ID = "extra_photo_id"
    }
}
