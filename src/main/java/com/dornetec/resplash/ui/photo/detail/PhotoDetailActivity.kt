/*
 * Puts a PhotoDetailFragment straight into the window's content view, with the intent's extras as
 * its arguments; the binding's root is that same content view. The fragment is added only on a
 * fresh start, since after recreation the fragment manager brings back the existing one.
 */
package com.dornetec.resplash.ui.photo.detail

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.util.replaceFragmentInActivity

/**
 * Hosts PhotoDetailFragment, handing on the intent's `extra_photo` and/or `extra_photo_id`.
 */
class PhotoDetailActivity : BaseActivity(0) {

    override val viewModel: PhotoDetailViewModel get() = detailViewModel
    override val binding = ViewBinding { findViewById(android.R.id.content) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null)
            replaceFragmentInActivity(PhotoDetailFragment().apply { arguments = intent.extras }, android.R.id.content)
    }
}
