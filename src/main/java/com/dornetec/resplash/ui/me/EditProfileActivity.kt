/*
 * Lets the user edit name, location and bio and change the profile picture. The form is filled
 * from the view model's stored values. Saving sends the three fields to updateUserProfile, and the
 * result on updatedUserLiveData either closes the screen or shows an error toast. A new picture
 * arrives through onActivityResult after the crop screen and is handed to modifyProfilePicture.
 */
package com.dornetec.resplash.ui.me

import android.content.Intent
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityEditProfileBinding
import com.dornetec.resplash.ucrop.UCrop
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.util.CROP_PROFILE
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.loadMineProfilePicture
import com.dornetec.resplash.util.profilePicture
import com.dornetec.resplash.util.setupActionBar
import com.dornetec.resplash.util.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileActivity : BaseActivity(R.layout.activity_edit_profile) {

    override val viewModel: EditProfileViewModel by viewModel()
    override val binding: ActivityEditProfileBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar(R.id.toolbar) { setTitle(R.string.label_edit_profile); setDisplayHomeAsUpEnabled(true) }
        with(binding) {
            profileImageView.loadMineProfilePicture(viewModel.getProfilePicture())
            usernameTextInputLayout.editText?.setText(viewModel.getUserName())
            locationTextInputLayout.editText?.setText(viewModel.getUserLocation())
            bioTextInputLayout.editText?.setText(viewModel.getUserBio())
            // Hands the downloader preference to profilePicture; only a crop result tagged
            // CROP_PROFILE is acted on below.
            profileImageView.setOnClickListener { profilePicture(sharedPreferencesRepository.downloader) }
            saveButton.setOnClickListener {
                viewModel.updateUserProfile(
                    usernameTextInputLayout.editText?.text.toString(),
                    locationTextInputLayout.editText?.text.toString(),
                    bioTextInputLayout.editText?.text.toString()
                )
            }
        }
        viewModel.updatedUserLiveData.observe(this) {
            // Any result other than Success shows the error toast and keeps the form open for
            // another try.
            if (it is Result.Success) { toast(R.string.profile_saved); finish() } else toast(R.string.oops)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other results, including cancelled crops and crops with another tag, are ignored here.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data?.getStringExtra(UCrop.EXTRA_TAG) == CROP_PROFILE) {
            // An OK crop result must carry EXTRA_OUTPUT, or the non-null assertion throws. Each
            // accepted crop adds a new observer; whatever message comes back is shown, and the
            // picture is reloaded from the view model either way.
            viewModel.modifyProfilePicture(data.getStringExtra(UCrop.EXTRA_OUTPUT)!!).observe(this) {
                toast(it.message)
                binding.profileImageView.loadMineProfilePicture(viewModel.getProfilePicture())
            }
        }
    }
}
