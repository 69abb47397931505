/*
 * Runs the sign-up screen, where a user registers with either a phone number or an email address,
 * a password and a verification code. registerTypeLiveData holds the current mode, and its
 * observer shows the matching field and rebinds the buttons to that mode. Requesting a code goes
 * through viewModel.getVerifyCode and, on success, starts a 60-second CodeCountDownTimer.
 * Registering checks every field and the privacy checkbox, then sends the password through
 * getMD5Hex to registerUser. Both replies can lead to LoginActivity, and onDestroy cancels any
 * running timer.
 */
package com.dornetec.resplash.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityRegisterBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.collection.CollectionViewModel
import com.dornetec.resplash.util.doOnTextChange
import com.dornetec.resplash.util.getMD5Hex
import com.dornetec.resplash.util.loadPhotoUrlWithBlurHash
import com.dornetec.resplash.util.setupActionBar
import com.dornetec.resplash.util.showUserExistToLoginDialog
import com.dornetec.resplash.util.startAgreementActivity
import com.dornetec.resplash.util.startPrivacyActivity
import com.dornetec.resplash.util.toast
import com.dornetec.resplash.util.verifyCode
import com.dornetec.resplash.util.verifyEmail
import com.dornetec.resplash.util.verifyPassword
import com.dornetec.resplash.util.verifyPhone
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterActivity : BaseActivity(R.layout.activity_register) {

    /**
     * Counts down 60 seconds in one-second steps. The caller hides verifyCodeButton before
     * start(), and onFinish shows it again with retry text, so a new code can only be requested
     * once the count reaches zero.
     */
    class CodeCountDownTimer(
        private val codeTimeTextView: TextView,
        private val verifyCodeButton: MaterialButton
    ) : CountDownTimer(60 * 1000, 1000) {
        override fun onFinish() {
            verifyCodeButton.text = verifyCodeButton.context.getString(R.string.retry_load_verify_code)
            verifyCodeButton.visibility = View.VISIBLE
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so 42500 ms left shows as 42 seconds.
            codeTimeTextView.text = codeTimeTextView.context.getString(R.string.retry_load_second_late, millisUntilFinished / 1000)
        }
    }

    override val viewModel: LoginViewModel by viewModel()
    /**
     * Binds the layout that BaseActivity was constructed with, rather than inflating a new one.
     */
    override val binding: ActivityRegisterBinding by viewBinding(CreateMethod.BIND)
    /**
     * Used only to supply the banner photo shown above the form.
     */
    private val collectionViewModel: CollectionViewModel by viewModel()

    /**
     * Kept as a field so onDestroy can cancel the timer. Each successful code request assigns a
     * new instance.
     */
    private var codeCountDownTimer: CodeCountDownTimer? = null
    /**
     * Starts in phone mode. The observer treats any value other than "phone" as email mode.
     */
    internal val registerTypeLiveData = MutableLiveData<String>("phone")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(R.id.toolbar) {
            title = getString(R.string.register)
            setDisplayHomeAsUpEnabled(true)
        }

        // The fields are prefilled only when both extras are present. A type of "email" fills the
        // email field, and any other type fills the phone field. In each case the cursor is moved
        // to the end of the text.
        intent.getStringExtra("extra_account")?.let { account ->
            intent.getStringExtra("extra_type")?.let { type ->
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
                // Because postValue delivers later on the main thread, the observer registered
                // below still receives this value, so the visible mode matches the incoming
                // account.
                registerTypeLiveData.postValue(type)
            }
        }

        binding.apply {
            val layoutList = listOf(
                emailTextInputLayout, phoneTextInputLayout,
                passwordTextInputLayout, verifyTextInputLayout
            )
            layoutList.forEach { doOnTextChange(it) }
            // 协议与隐私政策
            tvAgreement.startAgreementActivity()
            tvPrivacy.startPrivacyActivity()
        }

        // Loads the photo's regular-size URL into the banner, passing the photo so its blur hash
        // can be used while the image loads.
        collectionViewModel.photoDaysLiveData.observe(this) { photo ->
            binding.bannerImageView.loadPhotoUrlWithBlurHash(photo.urls.regular, photo)
        }

        // Each emission replaces the click listeners on the toggle text, the code button and the
        // register button. This keeps them acting on the visible field without stacking duplicate
        // listeners.
        registerTypeLiveData.observe(this) { type ->
            if (type == "phone") {
                // 手机注册
                binding.phoneTextInputLayout.visibility = View.VISIBLE
                binding.emailTextInputLayout.visibility = View.GONE
                binding.changeRegisterTextView.text = getString(R.string.email_register)
                binding.changeRegisterTextView.setOnClickListener {
                    registerTypeLiveData.postValue("email")
                }

                binding.verifyCodeButton.setOnClickListener {
                    if (binding.phoneTextInputLayout.verifyPhone()) {
                        loadVerifyCode(binding.phoneTextInputLayout.editText?.text.toString(), "phone")
                    }
                }

                binding.registerButton.setOnClickListener {
                    verifyPhoneRegisterParams()
                }
            } else {
                // 邮箱注册
                binding.phoneTextInputLayout.visibility = View.GONE
                binding.emailTextInputLayout.visibility = View.VISIBLE
                binding.changeRegisterTextView.text = getString(R.string.phone_register)
                binding.changeRegisterTextView.setOnClickListener {
                    registerTypeLiveData.postValue("phone")
                }

                binding.verifyCodeButton.setOnClickListener {
                    if (binding.emailTextInputLayout.verifyEmail()) {
                        loadVerifyCode(binding.emailTextInputLayout.editText?.text.toString(), "email")
                    }
                }

                binding.registerButton.setOnClickListener {
                    verifyEmailRegisterParams()
                }
            }
        }
    }

    /**
     * After every field passes, registration also requires the privacy checkbox; otherwise only a
     * toast is shown. The code text is converted with toInt only after verifyCode has accepted it.
     */
    internal fun verifyEmailRegisterParams() {
        // 每个输入框都校验一次, 以便同时显示所有错误
        val emailValid = binding.emailTextInputLayout.verifyEmail()
        val passwordValid = binding.passwordTextInputLayout.verifyPassword()
        val codeValid = binding.verifyTextInputLayout.verifyCode()
        if (emailValid && passwordValid && codeValid) {
            if (binding.privacyRadioButton.isChecked) {
                doRealRegister(
                    binding.emailTextInputLayout.editText?.text.toString(),
                    binding.passwordTextInputLayout.editText?.text.toString(),
                    binding.verifyTextInputLayout.editText?.text.toString().toInt(),
                    "email"
                )
            } else {
                toast(R.string.need_agree_privacy)
            }
        }
    }

    /**
     * Works like verifyEmailRegisterParams, but reads the phone field and sends "phone" as the
     * type.
     */
    internal fun verifyPhoneRegisterParams() {
        // 每个输入框都校验一次, 以便同时显示所有错误
        val phoneValid = binding.phoneTextInputLayout.verifyPhone()
        val passwordValid = binding.passwordTextInputLayout.verifyPassword()
        val codeValid = binding.verifyTextInputLayout.verifyCode()
        if (phoneValid && passwordValid && codeValid) {
            if (binding.privacyRadioButton.isChecked) {
                doRealRegister(
                    binding.phoneTextInputLayout.editText?.text.toString(),
                    binding.passwordTextInputLayout.editText?.text.toString(),
                    binding.verifyTextInputLayout.editText?.text.toString().toInt(),
                    "phone"
                )
            } else {
                toast(R.string.need_agree_privacy)
            }
        }
    }

    /**
     * Shows the progress bar and sends the password as an MD5 hex digest, never as plain text. It
     * then observes the LiveData returned by registerUser for the result.
     */
    private fun doRealRegister(account: String,
                               password: String,
                               verifyCode: Int,
                               type: String) {
        binding.progressBar.visibility = View.VISIBLE
        val md5Password = password.getMD5Hex()
        viewModel.registerUser(account, md5Password, verifyCode, type).observe(this) {
            // A code of 0 opens login with an empty account and finishes this screen 300 ms later.
            // A code of -2 offers a dialog that opens login prefilled with this account and type.
            // Any other code, or a null result, falls through to the shared steps below.
            when (it?.code) {
                0 -> {
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("extra_account", "")
                    startActivity(intent)
                    binding.root.postDelayed({finish()}, 300)
                }
                -2 -> {
                    showUserExistToLoginDialog(this, type) {
                        val intent = Intent(this, LoginActivity::class.java)
                        intent.putExtra("extra_account", account)
                        intent.putExtra("extra_type", type)
                        startActivity(intent)
                    }
                }
            }
            // The server message is toasted whatever the code was. After that the progress bar is
            // hidden and show_privacy is stored as 1.
            it?.message?.let { message -> toast(message) }
            binding.progressBar.visibility = View.GONE
            sharedPreferencesRepository.sharedPreferences
                .edit().putInt("show_privacy", 1).apply()
        }
    }

    /**
     * Requests a code for the "register" purpose, and the progress bar stays visible until the
     * reply arrives.
     */
    internal fun loadVerifyCode(account: String, type: String) {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getVerifyCode(account, type, "register").observe(this) {
            // Unlike registerUser's result, this one is read without a null check.
            when (it.code) {
                0 -> { // 获取成功, 开始倒计时
                    // INVISIBLE hides the button but keeps its layout space. The countdown text is
                    // written to codeTimeButton instead.
                    binding.verifyCodeButton.visibility = View.INVISIBLE
                    codeCountDownTimer = CodeCountDownTimer(binding.codeTimeButton, binding.verifyCodeButton).apply {
                        start()
                    }
                }
                -2 -> {
                    // Here -2 means the account is already registered, so the dialog offers to
                    // move to login carrying the account and type.
                    showUserExistToLoginDialog(this, type) {
                        val intent = Intent(this, LoginActivity::class.java)
                        intent.putExtra("extra_account", account)
                        intent.putExtra("extra_type", type)
                        startActivity(intent)
                    }
                }
            }
            // Every reply, whether success, existing user or another error, shows its message and
            // hides the progress bar.
            toast(it.message)
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from writing to views after the activity is gone.
        codeCountDownTimer?.cancel()
        codeCountDownTimer = null
    }
}
