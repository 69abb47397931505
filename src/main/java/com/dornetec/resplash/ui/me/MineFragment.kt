/*
 * Shows the signed-in user's header and a set of shortcut rows, each of which opens another screen
 * or runs a tool. In onViewCreated, values held in LoginUtil and MainViewModel are bound to views
 * under viewLifecycleOwner, and then click listeners are attached one group at a time. Rows that
 * need an account go through goToLoginOrMeActivity or goToLoginOrEditActivity. These check
 * viewModel.isUserLoggedIn() and start the login flow when no one is signed in. Both view models
 * come from sharedViewModel, so they are scoped to the host activity, not to this fragment.
 */
package com.dornetec.resplash.ui.me

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.FragmentMineCopyBinding
import com.dornetec.resplash.ui.about.AboutActivity
import com.dornetec.resplash.ui.autowallpaper.AutoWallpaperSettingsActivity
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.donation.DonationActivity
import com.dornetec.resplash.ui.main.MainViewModel
import com.dornetec.resplash.ui.me.history.BrowsePhotoHistoryActivity
import com.dornetec.resplash.ui.settings.ReportActivity
import com.dornetec.resplash.ui.settings.SettingsActivity
import com.dornetec.resplash.util.LoginUtil
import com.dornetec.resplash.util.blurImage
import com.dornetec.resplash.util.cropImage
import com.dornetec.resplash.util.goToAppMarket
import com.dornetec.resplash.util.hasWritePermission
import com.dornetec.resplash.util.loadMineProfilePicture
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.requestPermission
import com.dornetec.resplash.util.showLoginOffDialog
import com.dornetec.resplash.util.start2Login
import com.dornetec.resplash.util.toast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MineFragment : Fragment(R.layout.fragment_mine_copy) {

    /**
     * Activity-scoped, so other fragments in the same activity get this same MeViewModel instance.
     */
    internal val viewModel: MeViewModel by sharedViewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()

    /**
     * CreateMethod.BIND binds the view the Fragment constructor already inflated from
     * R.layout.fragment_mine_copy instead of inflating a second copy.
     */
    private val binding: FragmentMineCopyBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.donateButton.setOnClickListener { goToDonateActivity() }

        with(viewModel) {
            // A null name means no one is signed in, so the header shows the login label.
            LoginUtil.nameLiveData.observe(viewLifecycleOwner) { binding.userNameTextView.text = it ?: getString(R.string.login) }
            LoginUtil.profilePictureLiveData.observe(viewLifecycleOwner) { binding.userImageView.loadMineProfilePicture(it) }
            // Both account rows follow the authorized flag together: true shows logout and account
            // removal, false hides both.
            LoginUtil.authorizedIDLiveData.observe(viewLifecycleOwner) {
                binding.logoutContainer.isVisible = it
                binding.loginOffContainer.isVisible = it
            }

            LoginUtil.userVIPLiveData.observe(viewLifecycleOwner) {
                binding.vipImageView.isVisible = it
            }
        }

        // Passes the regular-size URL plus the whole photo object, which loadPhotoUrlWithBlurHash
        // takes alongside the URL.
        mainViewModel.photoDaysLiveData.observe(viewLifecycleOwner) { binding.appbarImageView.loadPhotoUrlWithBlurHash(it.urls.regular, it) }

        loginButtonClick()
        userButtonClick()
        toolButtonClick()
        supportButtonClick()
        moreButtonClick()
    }

    private fun loginButtonClick() {
        binding.run {

            // The name, avatar and home label all lead to the same login-or-profile check with the
            // default position 0.
            userNameTextView.setOnClickListener {
                goToLoginOrMeActivity()
            }

            userImageView.setOnClickListener {
                goToLoginOrMeActivity()
            }

            homeText.setOnClickListener {
                goToLoginOrMeActivity()
            }

            editText.setOnClickListener {
                goToLoginOrEditActivity()
            }
        }
    }

    private fun userButtonClick() {
        binding.run {

            editContainer.setOnClickListener {
                goToLoginOrEditActivity()
            }

            favoriteContainer.setOnClickListener {
                // The number travels to MeActivity as "extra_position": favorites send 0,
                // bookmarks 1 and follows 2.
                goToLoginOrMeActivity(0)
            }

            bookmarkContainer.setOnClickListener {
                goToLoginOrMeActivity(1)
            }

            followContainer.setOnClickListener {
                goToLoginOrMeActivity(2)
            }

            browserContainer.setOnClickListener {
                startActivity(Intent(requireContext(), BrowsePhotoHistoryActivity::class.java))
            }

        }
    }

    private fun toolButtonClick() {
        binding.run {
            autoWallpaperContainer.setOnClickListener {
                startActivity(Intent(requireContext(), AutoWallpaperSettingsActivity::class.java))
            }
            // The blur and crop tools need write access. Without it, each tap only requests
            // WRITE_EXTERNAL_STORAGE with request code 0, and both tools use that same code.
            qingContainer.setOnClickListener {
                if (requireContext().hasWritePermission()) {
                    // The cast requires the host to be a BaseActivity, otherwise it throws
                    // ClassCastException. The downloader setting comes from that activity's
                    // preferences repository.
                    blurImage((requireActivity() as BaseActivity).sharedPreferencesRepository.downloader)
                } else {
                    requestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
                }
            }
            cutContainer.setOnClickListener {
                if (requireContext().hasWritePermission()) {
                    cropImage((requireActivity() as BaseActivity).sharedPreferencesRepository.downloader)
                } else {
                    requestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
                }
            }
            // Opens the profile screen at position 0, the same as the favorites row.
            hydrogenContainer.setOnClickListener {
                goToLoginOrMeActivity()
            }
        }
    }

    private fun supportButtonClick() {
        binding.run {
            donateContainer.setOnClickListener {
                startActivity(Intent(requireContext(), DonationActivity::class.java))
            }
            thumbUpContainer.setOnClickListener {
                // Sends the user to an app market listing.
                requireContext().goToAppMarket()
            }
            shareContainer.setOnClickListener {
            }
        }
    }

    private fun moreButtonClick() {
        binding.run {
            settingContainer.setOnClickListener {
                startActivity(Intent(requireContext(), SettingsActivity::class.java))
            }
            aboutContainer.setOnClickListener {
                startActivity(Intent(requireContext(), AboutActivity::class.java))
            }
            reportContainer.setOnClickListener {
                startActivity(Intent(requireContext(), ReportActivity::class.java))
            }

            logoutContainer.setOnClickListener {
                // Calls logout on the view model and shows nothing from this fragment. The header
                // and account rows update through the LoginUtil observers above.
                viewModel.logout()
            }
            loginOffContainer.setOnClickListener {
                // The removal runs only from the dialog's confirm callback. Each confirmation
                // observes a fresh LiveData and toasts the message it carries.
                requireActivity().showLoginOffDialog {
                    viewModel.loginOff().observe(viewLifecycleOwner) {
                        requireActivity().toast(it.message)
                    }
                }
            }
        }
    }

    /**
     * The default position is 0. When signed in, the username and position go into the intent;
     * otherwise the activity, if still attached, starts login.
     */
    private fun goToLoginOrMeActivity(position: Int? = 0) {
        if (viewModel.isUserLoggedIn()) {
            val intent = Intent(requireContext(), MeActivity::class.java).apply {
                // Reads the current value without observing, so the extra can be null if the
                // username has not been loaded yet.
                putExtra("extra_username", LoginUtil.userNameLiveData.value)
                putExtra("extra_position", position)
            }
            startActivity(intent)
        } else {
            activity?.start2Login()
        }
    }

    /**
     * Same check as the profile path, but here a "need to log in" toast appears before the login
     * flow starts.
     */
    private fun goToLoginOrEditActivity() {
        if (viewModel.isUserLoggedIn()) {
            val intent = Intent(requireContext(), EditProfileActivity::class.java).apply {
                putExtra("extra_username", LoginUtil.userNameLiveData.value)
            }
            startActivity(intent)
        } else {
            requireContext().toast(R.string.need_to_log_in)
            activity?.start2Login()
        }
    }

    private fun goToDonateActivity() {
        // Opens the same screen as the donate row in the support group.
        startActivity(Intent(requireContext(), DonationActivity::class.java))
    }

    companion object {

        /**
         * Takes no arguments and puts no arguments on the fragment, so all of its state comes from
         * the shared view models and LoginUtil.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

}
