package com.dornetec.resplash.ui.photo.detail

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.dornetec.resplash.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts PhotoDetailFragment, handing on the intent's `extra_photo` and/or `extra_photo_id`.
 */
class PhotoDetailActivity : BaseActivity(0) {

    override val viewModel: PhotoDetailViewModel by viewModel()
    override val binding = ViewBinding { findViewById(android.R.id.content) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, PhotoDetailFragment().apply { arguments = intent.extras })
            .commit()
    }
}
