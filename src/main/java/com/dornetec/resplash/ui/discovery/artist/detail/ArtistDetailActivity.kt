/*
 * Finds the User in the intent and titles the toolbar with the user's name. It then asks
 * UploaderViewModel for that user's listings and places an UploaderPhotoFragment in the photo
 * container.
 */
package com.dornetec.resplash.ui.discovery.artist.detail

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.data.uploader.User
import com.dornetec.resplash.databinding.ActivityArtistDetailBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.uploader.UploaderPhotoFragment
import com.dornetec.resplash.ui.uploader.UploaderViewModel
import com.dornetec.resplash.util.replaceFragmentInActivity
import com.dornetec.resplash.util.setupActionBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * An artist's photos (the artist comes as "extra_user").
 */
class ArtistDetailActivity : BaseActivity(R.layout.activity_artist_detail) {

    override val viewModel: UploaderViewModel by viewModel()
    override val binding: ActivityArtistDetailBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the user extra the activity finishes before anything is set up.
        val user = intent.getParcelableExtra<User>("extra_user") ?: return finish()
        setupActionBar(R.id.toolbar) {
            title = getString(R.string.user_collection, user.name)
            setDisplayHomeAsUpEnabled(true)
        }
        viewModel.getUserListings(user.id)
        // On recreation the fragment manager restores the fragment, so it is added only on first
        // creation; getUserListings still runs every time.
        if (savedInstanceState == null) replaceFragmentInActivity(UploaderPhotoFragment.newInstance(), R.id.artist_photo_container)
    }
}
