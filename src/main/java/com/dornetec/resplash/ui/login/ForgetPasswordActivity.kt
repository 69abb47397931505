/*
 * Lets a user reset a forgotten password using either a phone number or an email address. A
 * LiveData holding the current account type decides which account field is shown and rewires the
 * buttons for that type. The verify-code button checks the account field, asks LoginViewModel for
 * a code and, on success, hides itself behind a 60-second countdown. The submit button checks
 * every field and calls modifyPassword. Each request shows the progress bar, and the result's
 * observer toasts the message, hides the bar and may open a dialog leading to registration or
 * login.
 */
package com.dornetec.resplash.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityForgetPasswordBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.util.doOnTextChange
import com.dornetec.resplash.util.setupActionBar
import com.dornetec.resplash.util.showModifyPasswordSuccessToLoginDialog
import com.dornetec.resplash.util.showNotRegisterToLoginDialog
import com.dornetec.resplash.util.toast
import com.dornetec.resplash.util.verifyAgainPassword
import com.dornetec.resplash.util.verifyCode
import com.dornetec.resplash.util.verifyEmail
import com.dornetec.resplash.util.verifyPassword
import com.dornetec.resplash.util.verifyPhone
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgetPasswordActivity : BaseActivity(R.layout.activity_forget_password) {

    private var codeCountDownTimer: CodeCountDownTimer? = null
    override val viewModel: LoginViewModel by viewModel()
    override val binding: ActivityForgetPasswordBinding by viewBinding(CreateMethod.BIND)
    /**
     * The initial "phone" is replaced by whatever onCreate posts from the intent extra. A missing
     * extra posts null, which the observer treats as email.
     */
    private val loginTypeLiveData = MutableLiveData<String>("phone")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(R.id.toolbar) {
            title = getString(R.string.forget_password)
            setDisplayHomeAsUpEnabled(true)
        }

        val loginType = intent.getStringExtra("extra_type")

        this.loginTypeLiveData.postValue(loginType)

        binding.apply {
            binding.emailTextInputLayout.doOnTextChange()
            binding.phoneTextInputLayout.doOnTextChange()
            binding.passwordTextInputLayout.doOnTextChange()
            binding.verifyTextInputLayout.doOnTextChange()
            binding.againPasswordTextInputLayout.doOnTextChange()

            // Each emission sets new click listeners, replacing the old ones, so only the handlers
            // for the current type stay active. Tapping changeTextView posts the other type, which
            // toggles the form.
            this@ForgetPasswordActivity.loginTypeLiveData.observe(this@ForgetPasswordActivity) {
                when (it) {
                    "phone" -> {
                        phoneTextInputLayout.isVisible = true
                        emailTextInputLayout.isGone = true

                        changeTextView.text = getString(R.string.phone_login_email)

                        forgetButton.setOnClickListener {
                            verifyPhoneParams()
                        }
                        verifyCodeButton.setOnClickListener {
                            // A code is requested only when the phone check returns true.
                            if (binding.phoneTextInputLayout.verifyPhone()) {
                                loadVerifyCode(binding.phoneTextInputLayout.editText?.text.toString(), "phone")
                            }
                        }

                        changeTextView.setOnClickListener {
                            this@ForgetPasswordActivity.loginTypeLiveData.postValue("email")
                        }
                    }
                    // Any other type, including none, shows the email form
                    else -> {
                        phoneTextInputLayout.isGone = true
                        emailTextInputLayout.isVisible = true

                        changeTextView.text = getString(R.string.phone_login_phone)

                        forgetButton.setOnClickListener {
                            verifyEmailParams()
                        }
                        verifyCodeButton.setOnClickListener {
                            if (binding.emailTextInputLayout.verifyEmail()) {
                                loadVerifyCode(binding.emailTextInputLayout.editText?.text.toString(), "email")
                            }
                        }

                        changeTextView.setOnClickListener {
                            this@ForgetPasswordActivity.loginTypeLiveData.postValue("phone")
                        }
                    }
                }
            }
        }
    }

    /**
     * All four checks are stored before the combined test rather than chained with &&, so every
     * field is checked even when an earlier one fails. The code text is converted to Int only
     * after all checks pass.
     */
    private fun verifyEmailParams() {
        binding.apply {
            val verifyEmail = emailTextInputLayout.verifyEmail()
            val verifyPassword = passwordTextInputLayout.verifyPassword()
            val verifyCode = verifyTextInputLayout.verifyCode()
            val password = passwordTextInputLayout.editText?.text.toString()
            val verifyAgainPassword =
                againPasswordTextInputLayout.verifyAgainPassword(password)

            if (verifyEmail && verifyPassword && verifyCode && verifyAgainPassword) {
                doRealForgetPassword(
                    emailTextInputLayout.editText?.text.toString(),
                    password,
                    verifyTextInputLayout.editText?.text.toString().toInt(),
                    "email"
                )
            }
        }
    }

    /**
     * Mirrors verifyEmailParams, using the phone field as the account and "phone" as the type.
     */
    private fun verifyPhoneParams() {
        binding.apply {
            val verifyPhone = phoneTextInputLayout.verifyPhone()
            val verifyPassword = passwordTextInputLayout.verifyPassword()
            val verifyCode = verifyTextInputLayout.verifyCode()
            val password = passwordTextInputLayout.editText?.text.toString()
            val verifyAgainPassword =
                againPasswordTextInputLayout.verifyAgainPassword(password)

            if (verifyPhone && verifyPassword && verifyCode && verifyAgainPassword) {
                doRealForgetPassword(
                    phoneTextInputLayout.editText?.text.toString(),
                    password,
                    verifyTextInputLayout.editText?.text.toString().toInt(),
                    "phone"
                )
            }
        }
    }

    /**
     * Shows the progress bar, then observes the LiveData returned by modifyPassword. Code -2 opens
     * a dialog whose action starts RegisterActivity with the account and type prefilled. Code 0
     * opens a success dialog whose action starts LoginActivity with the account, the new password
     * and the type. Any other code only shows the toast.
     */
    private fun doRealForgetPassword(
        account: String,
        password: String,
        verifyCode: Int,
        type: String
    ) {
        binding.progressBar.isVisible = true
        viewModel.modifyPassword(account, password, verifyCode).observe(this) {
            when (it.code) {
                // Account not registered
                -2 -> {
                    showNotRegisterToLoginDialog(this, type) {
                        Intent(this, RegisterActivity::class.java).apply {
                            putExtra("extra_account", account)
                            putExtra("extra_type", type)
                        }.run {
                            startActivity(this)
                        }
                    }
                }
                // Success
                0 -> {
                    showModifyPasswordSuccessToLoginDialog(this) {
                        Intent(this, LoginActivity::class.java).apply {
                            putExtra("extra_account", account)
                            putExtra("extra_password", password)
                            putExtra("extra_type", type)
                        }.run {
                            startActivity(this)
                        }
                    }
                }
            }
            // Runs for every result code, so the message is always shown and the progress bar is
            // always hidden once a result arrives.
            toast(it.message)
            binding.progressBar.isVisible = false
        }
    }

    private fun loadVerifyCode(account: String, type: String) {
        binding.apply {
            progressBar.isVisible = true
            // The "forget" argument is passed to getVerifyCode alongside the account and its type.
            viewModel.getVerifyCode(account, type, "forget").run {
                observe(this@ForgetPasswordActivity) {
                    when (it.code) {
                        // Account not registered
                        -2 -> {
                            showNotRegisterToLoginDialog(this@ForgetPasswordActivity, type) {
                                Intent(this@ForgetPasswordActivity, RegisterActivity::class.java).apply {
                                    putExtra("extra_account", account)
                                    putExtra("extra_type", type)
                                }.run {
                                    startActivity(this)
                                }
                            }
                        }
                        // Success
                        0 -> {
                            // isInvisible keeps the button's layout space, so the countdown text
                            // does not shift the layout. While the button is hidden no further
                            // code can be requested, until onFinish shows it again.
                            verifyCodeButton.isInvisible = true
                            // The timer is kept in a field so onDestroy can cancel it.
                            codeCountDownTimer =
                                CodeCountDownTimer(codeTimeTextView, verifyCodeButton).apply {
                                    start()
                                }
                        }
                    }
                    toast(it.message)
                    binding.progressBar.isVisible = false
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from writing to the views of this activity after it
        // is destroyed.
        codeCountDownTimer?.cancel()
        codeCountDownTimer = null
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms. Each tick writes the remaining whole seconds
     * into codeTimeTextView. On finish, the button is relabelled with the retry text and made
     * visible again. codeTimeTextView keeps its last text.
     */
    class CodeCountDownTimer(
        private val codeTimeTextView: TextView,
        private val verifyCodeButton: MaterialButton
    ) :
        CountDownTimer(60000, 1000) {
        override fun onFinish() {
            verifyCodeButton.text = verifyCodeButton.context.getString(R.string.retry_load_verify_code)
            verifyCodeButton.isVisible = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, so 45300 ms left shows as 45 and 59999 ms shows
            // as 59.
            codeTimeTextView.text = codeTimeTextView.context.getString(R.string.retry_load_second_late, millisUntilFinished / 1000)
        }
    }


}
