/*
 * Runs the email sign-in screen, which offers two routes. In the first, the user types an email
 * and password, which are validated and passed hashed to LoginViewModel.login. In the second, the
 * user picks QQ, WeChat or Sina; UMShareAPI fetches that platform's info through authListener, and
 * the resulting map goes to thirdLogin. Both routes need the privacy box checked, show progressBar
 * while waiting, and close the screen 300 ms after a response with code 0. CollectionViewModel
 * only supplies the banner photo. UMShareAPI is passed this activity's result, saved state and
 * destroy events so its callbacks can reach authListener.
 */
package com.dornetec.resplash.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityEmailLoginBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.collection.CollectionViewModel
import com.dornetec.resplash.util.data2LoginParams
import com.dornetec.resplash.util.doOnTextChange
import com.dornetec.resplash.util.getMD5Hex
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.setupActionBar
import com.dornetec.resplash.util.startAgreementActivity
import com.dornetec.resplash.util.startPrivacyActivity
import com.dornetec.resplash.util.toast
import com.dornetec.resplash.util.verifyEmail
import com.dornetec.resplash.util.verifyPassword
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailLoginActivity : BaseActivity(R.layout.activity_email_login) {

    override val viewModel: LoginViewModel by viewModel()
    private val collectionViewModel: CollectionViewModel by viewModel()

    override val binding: ActivityEmailLoginBinding by viewBinding(CreateMethod.BIND)
    private val loginTypeLiveData: MutableLiveData<String> = MutableLiveData("phone")

    /**
     * Callbacks for getPlatformInfo. Only onComplete carries the login on, leaving progressBar
     * visible for doThirdRealLogin to hide once the server responds. Error and cancel hide it here
     * and show their own toast.
     */
    private var authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String?>) {
            val params = data.data2LoginParams(platform)
            doThirdRealLogin(params)
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            binding.progressBar.visibility = View.GONE
            toast(R.string.login_failure)
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            binding.progressBar.visibility = View.GONE
            toast(R.string.login_cancel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(R.id.toolbar) {
            setTitle(getString(R.string.login))
            setDisplayHomeAsUpEnabled(true)
        }

        binding.apply {
            emailTextInputLayout.doOnTextChange()

            passwordTextInputLayout.doOnTextChange()

            tvAgreement.startAgreementActivity()
            tvPrivacy.startPrivacyActivity()

            // The banner reloads on each emission of photoDaysLiveData, using the regular URL
            // together with that photo's blur hash.
            collectionViewModel.photoDaysLiveData.observe(this@EmailLoginActivity) { photo ->
                bannerImageView.loadPhotoUrlWithBlurHash(photo.urls.regular, photo)
            }

            loginButton.setOnClickListener {
                doVerifyEmailLoginParams()
            }

            forgetPasswordTextView.setOnClickListener {
                val intent = Intent(this@EmailLoginActivity, EmailForgetPasswordActivity::class.java)
                intent.putExtra("extra_type", "phone")
                startActivity(intent)
            }

            registButton.setOnClickListener {
                startActivity(Intent(this@EmailLoginActivity, EmailRegisterActivity::class.java))
            }

            qqLoginImageView.setOnClickListener {
                doThirdLogin(SHARE_MEDIA.QQ)
            }

            wechatLoginImageView.setOnClickListener {
                doThirdLogin(SHARE_MEDIA.WEIXIN)
            }

            sinaLoginImageView.setOnClickListener {
                doThirdLogin(SHARE_MEDIA.SINA)
            }
        }
    }

    private fun doVerifyEmailLoginParams() {
        binding.run {
            // Both checks run before being combined, so the password is still verified when the
            // email fails; a short-circuit && in one expression would skip it.
            val emailVerified = emailTextInputLayout.verifyEmail()
            val passwordVerified = passwordTextInputLayout.verifyPassword()
            if (emailVerified && passwordVerified) {
                // The privacy check comes after field validation, so this toast only appears once
                // both fields are valid.
                if (privacyRadioButton.isChecked) {
                    doRealLogin(emailTextInputLayout.editText?.text.toString(), passwordTextInputLayout.editText?.text.toString())
                } else {
                    toast(R.string.need_agree_privacy)
                }
            }
        }
    }

    private fun doThirdLogin(media: SHARE_MEDIA) {
        // The third-party route uses the same privacy gate but skips field validation, since the
        // typed fields play no part in it.
        if (binding.privacyRadioButton.isChecked) {
            UMShareAPI.get(this).getPlatformInfo(this, media, authListener)
        } else {
            toast(R.string.need_agree_privacy)
        }
    }

    private fun doThirdRealLogin(params: MutableMap<String, String>) {
        binding.run {
            progressBar.visibility = View.VISIBLE

            // The result returned by thirdLogin is observed with this activity as owner. The
            // server message is shown either way; only code 0 schedules finish, and any other code
            // leaves the screen open for another try.
            viewModel.thirdLogin(params).observe(this@EmailLoginActivity) { response ->
                toast(response.message, Toast.LENGTH_LONG)
                progressBar.visibility = View.GONE
                if (response.code == 0) {
                    emailTextInputLayout.postDelayed({ finish() }, 300)
                }
            }
        }
    }

    /**
     * Handles a new intent delivered to the existing instance. A non-blank extra_account fills the
     * email field with the cursor at its end, and extra_password is only applied when an account
     * was given. Without an account the screen closes.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val account = intent?.getStringExtra("extra_account") ?: ""
        if (account.isNotBlank()) {
            binding.apply {
                emailTextInputLayout.editText?.run {
                    setText(account)
                    setSelection(text.length)
                }
                val password = intent?.getStringExtra("extra_password") ?: ""
                if (password.isNotBlank()) {
                    passwordTextInputLayout.editText?.run {
                        setText(password)
                        setSelection(text.length)
                    }
                }
            }
        } else {
            finish()
        }
    }

    /**
     * UMShareAPI needs the returned result to complete the platform authorization and call
     * authListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    private fun doRealLogin(account: String, password: String) {
        binding.progressBar.visibility = View.VISIBLE
        // Only the output of getMD5Hex is passed to login; the typed password goes no further than
        // this method.
        val md5Password: String = password.getMD5Hex()
        viewModel.login(account, md5Password).observe(this) { response ->
            toast(response.message, Toast.LENGTH_LONG)
            binding.progressBar.visibility = View.GONE
            if (response.code == 0) {
                binding.emailTextInputLayout.postDelayed({ finish() }, 300)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * action_register opens the same EmailRegisterActivity as registButton; every other item goes
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_register) {
            startActivity(Intent(this, EmailRegisterActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Adds UMShareAPI's pending state to the activity's saved state.
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }
}
