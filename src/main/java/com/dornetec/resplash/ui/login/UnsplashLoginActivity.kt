/*
 * Shows the activity_unsplash_login layout, binding it through a view binding delegate and
 * obtaining a LoginViewModel from Koin to satisfy the BaseActivity contract.
 */
package com.dornetec.resplash.ui.login

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityUnsplashLoginBinding
import com.dornetec.resplash.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnsplashLoginActivity : BaseActivity(R.layout.activity_unsplash_login) {

    override val viewModel by viewModel<LoginViewModel>()
    override val binding by viewBinding<ActivityUnsplashLoginBinding>(CreateMethod.BIND)

}
