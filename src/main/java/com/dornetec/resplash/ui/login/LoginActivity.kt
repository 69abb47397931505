/*
 * Runs the login screen, which has a phone mode and an email mode held in loginTypeLiveData; each
 * change of mode rewires the visible field, the mode toggle, the login button and the
 * forget-password link. A credential login checks the fields and the privacy box, hashes the
 * password with MD5 and observes viewModel.login. A third-party login goes through
 * UMShareAPI.getPlatformInfo, and authListener turns the returned data into parameters for
 * viewModel.thirdLogin. The Umeng SDK also receives the activity's results, saved state and
 * destroy call. A new intent with an account prefills the form, and one without an account closes
 * the screen.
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
import com.dornetec.resplash.databinding.ActivityLoginBinding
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
import com.dornetec.resplash.util.verifyPhone
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity(R.layout.activity_login) {

    override val viewModel: LoginViewModel by viewModel()
    private val collectionViewModel: CollectionViewModel by viewModel()
    override val binding: ActivityLoginBinding by viewBinding(CreateMethod.BIND)
    /**
     * Starts as "phone", so the phone form shows first; the observer treats any other value,
     * including an empty string, as email mode.
     */
    private val loginTypeLiveData = MutableLiveData("phone")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(R.id.toolbar) {
            title = getString(R.string.login)
            setDisplayHomeAsUpEnabled(true)
        }

        binding.emailTextInputLayout.doOnTextChange()
        binding.phoneTextInputLayout.doOnTextChange()
        binding.passwordTextInputLayout.doOnTextChange()

        binding.tvAgreement.startAgreementActivity()
        binding.tvPrivacy.startPrivacyActivity()

        // Fills the banner from the photo's regular URL and passes the photo itself for the
        // blur-hash placeholder.
        collectionViewModel.photoDaysLiveData.observe(this) {
            binding.bannerImageView.loadPhotoUrlWithBlurHash(
                it.urls.regular,
                it,
            )
        }

        // setOnClickListener replaces the previous listener, so after each emission the toggle,
        // login button and forget-password link act only for the current mode.
        loginTypeLiveData.observe(this) {
            if (it == "phone") {
                // use phone login
                binding.phoneTextInputLayout.visibility = View.VISIBLE
                binding.emailTextInputLayout.visibility = View.GONE
                binding.loginTypeTextView.text = getString(R.string.email_login)
                binding.loginTypeTextView.setOnClickListener {
                    loginTypeLiveData.postValue("email")
                }
                binding.loginButton.setOnClickListener {
                    doVerifyPhoneLoginParams()
                }
                binding.forgetPasswordTextView.setOnClickListener {
                    val intent = Intent(this, ForgetPasswordActivity::class.java)
                    // Tells ForgetPasswordActivity which kind of account to recover; the email
                    // branch sends "email".
                    intent.putExtra("extra_type", "phone")
                    startActivity(intent)
                }
            } else {
                // use email login
                binding.phoneTextInputLayout.visibility = View.GONE
                binding.emailTextInputLayout.visibility = View.VISIBLE
                binding.loginTypeTextView.text = getString(R.string.phone_login)
                binding.loginTypeTextView.setOnClickListener {
                    loginTypeLiveData.postValue("phone")
                }

                binding.loginButton.setOnClickListener {
                    doVerifyEmailLoginParams()
                }
                binding.forgetPasswordTextView.setOnClickListener {
                    val intent = Intent(this, ForgetPasswordActivity::class.java)
                    intent.putExtra("extra_type", "email")
                    startActivity(intent)
                }
            }
        }

        binding.registButton.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        binding.qqLoginImageView.setOnClickListener {
            doThirdLogin(SHARE_MEDIA.QQ)
        }

        binding.wechatLoginImageView.setOnClickListener {
            doThirdLogin(SHARE_MEDIA.WEIXIN)
        }
        binding.sinaLoginImageView.setOnClickListener {
            doThirdLogin(SHARE_MEDIA.SINA)
        }
    }

    private fun doVerifyEmailLoginParams() {
        // Both checks are stored before they are combined, so the password is still checked when
        // the email fails and && cannot skip it.
        val emailCheck = verifyEmail(binding.emailTextInputLayout)
        val passwordCheck = verifyPassword(binding.passwordTextInputLayout)
        if (emailCheck && passwordCheck) {
            // email and password ok
            if (binding.privacyRadioButton.isChecked) {
                val email = binding.emailTextInputLayout.editText?.text.toString()
                val password = binding.passwordTextInputLayout.editText?.text.toString()
                doRealLogin(email, password)
            } else {
                toast(R.string.need_agree_privacy)
            }

        }
    }

    private fun doVerifyPhoneLoginParams() {
        // As in the email path, both validators always run before the result is combined.
        val phoneCheck = verifyPhone(binding.phoneTextInputLayout)
        val passwordCheck = verifyPassword(binding.passwordTextInputLayout)
        if (phoneCheck && passwordCheck) {
            // phone and password ok
            if (binding.privacyRadioButton.isChecked) {
                val phone = binding.phoneTextInputLayout.editText?.text.toString()
                val password = binding.passwordTextInputLayout.editText?.text.toString()
                doRealLogin(phone, password)
            } else {
                toast(R.string.need_agree_privacy)
            }

        }
    }

    /**
     * Third-party login needs the same privacy agreement; the result comes back asynchronously
     * through authListener.
     */
    private fun doThirdLogin(media: SHARE_MEDIA) {
        if (binding.privacyRadioButton.isChecked) {
            // open auth
            UMShareAPI.get(this).getPlatformInfo(this, media, authListener)
        } else {
            toast(R.string.need_agree_privacy)
        }
    }

    private fun doThirdRealLogin(params: Map<String, String>) {
        // The progress bar, which authListener.onStart may already have shown, stays visible until
        // the server response is observed.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.thirdLogin(params).observe(this) {
            toast(it.message, Toast.LENGTH_LONG)
            binding.progressBar.visibility = View.GONE
            // A code of 0 means success; the screen then finishes after a 300 ms delay posted on a
            // view, and any other code leaves the form open with the message shown.
            if (it.code == 0) {
                // close
                binding.emailTextInputLayout.postDelayed({ finish() }, 300)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The chained orEmpty calls give "" when the intent or the extra is null, so a missing
        // account takes the finish branch.
        val account = intent?.getStringExtra("extra_account")?.orEmpty().orEmpty()
        if (!account.isBlank()) {
            val type = intent?.getStringExtra("extra_type")?.orEmpty().orEmpty()
            // Only the exact value "email" fills the email field; any other type, including a
            // missing one, fills the phone field.
            if (type == "email") {
                binding.emailTextInputLayout.editText?.apply {
                    setText(account)
                    setSelection(text.length)
                }
            } else {
                binding.phoneTextInputLayout.editText?.apply {
                    setText(account)
                    setSelection(text.length)
                }
            }
            // Posts the received type so the observer switches the visible form to match it.
            loginTypeLiveData.postValue(type)
            val password = intent?.getStringExtra("extra_password")?.orEmpty().orEmpty()
            // The password is filled only when it is supplied and non-blank, so an account-only
            // intent leaves the password field unchanged.
            if (!password.isBlank()) {
                binding.passwordTextInputLayout.editText?.apply {
                    setText(password)
                    setSelection(text.length)
                }
            }
        } else {
            // A new intent that carries no account closes the login screen.
            finish()
        }
    }

    private fun doRealLogin(account: String, password: String) {
        binding.progressBar.visibility = View.VISIBLE
        // Only the MD5 hex digest of the password is passed to the view model, so the server
        // receives the hash and never the typed text.
        val md5 = password.getMD5Hex()
        // Each login call returns its own LiveData, which this activity observes; the result is
        // handled the same way as in doThirdRealLogin.
        viewModel.login(account, md5).observe(this) {
            toast(it.message, Toast.LENGTH_LONG)
            binding.progressBar.visibility = View.GONE
            if (it.code == 0) {
                // close
                binding.emailTextInputLayout.postDelayed({ finish() }, 300)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens registration, as registButton does; other items go to the default handling.
        if (item.itemId == R.id.action_register) {
            startActivity(Intent(this, RegisterActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * umeng
     */

    private var authListener = object : UMAuthListener {
        // Callbacks for the Umeng authorization started in doThirdLogin; onStart shows the
        // progress bar while authorization runs.
        override fun onStart(platform: SHARE_MEDIA) {
            binding.progressBar.visibility = View.VISIBLE
        }

        // The progress bar is not hidden here because doThirdRealLogin keeps it visible until the
        // server answers.
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            doThirdRealLogin(data.data2LoginParams(platform))
        }

        // Cancel and error both hide the progress bar and show their own message, and no login
        // request is sent.
        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            binding.progressBar.visibility = View.GONE
            toast(R.string.login_cancel)
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            binding.progressBar.visibility = View.GONE
            toast(R.string.login_failure)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Umeng SDK objects for this activity.
        UMShareAPI.get(this).release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the Umeng SDK store its own authorization state with the activity's saved state.
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating a menu resource.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result of the social app's authorization screen to the Umeng SDK, which
        // then calls back into authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
