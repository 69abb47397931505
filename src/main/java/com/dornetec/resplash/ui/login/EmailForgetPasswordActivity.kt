/*
 * Runs the password-reset screen. It checks an email, a new password typed twice and a
 * verification code on the device, then asks LoginViewModel to change the password and sends the
 * user to registration or login depending on the returned status code. Verification codes are
 * requested through the same view model, and a success starts a 60-second countdown that hides the
 * request button until it ends. Every request shows the progress bar, and its observer hides it
 * again after toasting the server message.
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

class EmailForgetPasswordActivity : BaseActivity(R.layout.activity_forget_password) {
    /**
     * Holds the countdown started by the latest successful code request, so that onDestroy can
     * cancel it.
     */
    private var codeCountDownTimer: CodeCountDownTimer? = null

    override val viewModel by viewModel<LoginViewModel>()
    override val binding: ActivityForgetPasswordBinding by viewBinding(CreateMethod.BIND)
    private val loginTypeLiveData = MutableLiveData("phone")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(R.id.toolbar) {
            title = getString(R.string.forget_password)
            setDisplayHomeAsUpEnabled(true)
        }

        val type = intent.getStringExtra("extra_type")
        loginTypeLiveData.postValue(type)

        binding.apply {

            emailTextInputLayout.doOnTextChange()
            phoneTextInputLayout.doOnTextChange()

            passwordTextInputLayout.doOnTextChange()
            verifyTextInputLayout.doOnTextChange()
            againPasswordTextInputLayout.doOnTextChange()
            // Only the email field is shown, so the reset below runs against the email address.
            changeTextView.visibility = View.GONE

            phoneTextInputLayout.visibility = View.GONE
            emailTextInputLayout.visibility = View.VISIBLE

            forgetButton.setOnClickListener {
                verifyEmailParams()
            }

            verifyCodeButton.setOnClickListener {
                // A code is requested only when the email passes its format check, and it is
                // tagged with the "email" type.
                if (emailTextInputLayout.verifyEmail()) {
                    loadVerifyCode(
                        emailTextInputLayout.editText?.text.toString(),
                        "email"
                    )
                }
            }
        }
    }

    private fun verifyEmailParams() {
        // Each validator is called into its own variable before the results are combined, so all
        // four run even when an earlier one fails.
        val isEmailValid = binding.emailTextInputLayout.verifyEmail()
        val isPasswordValid = binding.passwordTextInputLayout.verifyPassword()
        val isCodeValid = binding.verifyTextInputLayout.verifyCode()
        // The repeated password is checked against whatever is currently in the first password
        // field.
        val isPasswordAgainValid = binding.againPasswordTextInputLayout.verifyAgainPassword(
            binding.passwordTextInputLayout.editText?.text.toString()
        )

        if (isEmailValid && isPasswordValid && isCodeValid && isPasswordAgainValid) {
            val account = binding.emailTextInputLayout.editText?.text.toString()
            val password = binding.passwordTextInputLayout.editText?.text.toString()
            // The code is sent as an Int, so leading zeros are dropped: "012345" becomes 12345.
            val code = binding.verifyTextInputLayout.editText?.text.toString().toInt()
            doRealForgetPassword(
                account,
                password,
                code,
                "email"
            )
        }
    }

    private fun verifyPhoneParams() {
        val isPhoneValid = binding.phoneTextInputLayout.verifyPhone()
        val isPasswordValid = binding.passwordTextInputLayout.verifyPassword()
        val isCodeValid = binding.verifyTextInputLayout.verifyCode()
        val isPasswordAgainValid = binding.againPasswordTextInputLayout.verifyAgainPassword(
            binding.passwordTextInputLayout.editText?.text.toString()
        )

        if (isPhoneValid && isPasswordValid && isCodeValid && isPasswordAgainValid) {
            val account = binding.phoneTextInputLayout.editText?.text.toString()
            val password = binding.passwordTextInputLayout.editText?.text.toString()
            val code = binding.verifyTextInputLayout.editText?.text.toString().toInt()
            doRealForgetPassword(
                account,
                password,
                code,
                "phone"
            )
        }
    }

    /**
     * Shows the progress bar and observes the LiveData returned by modifyPassword. Code -2 offers
     * a dialog leading to EmailRegisterActivity with the account and type. Code 0 offers a dialog
     * leading to EmailLoginActivity with the account, new password and type prefilled. Any other
     * code only produces the toast.
     */
    private fun doRealForgetPassword(account: String, password: String, verifyCode: Int, type: String) {
        binding.progressBar.visibility = View.VISIBLE

        // The activity is the lifecycle owner here, so the result is delivered only while the
        // activity is active, and the observer is removed when it is destroyed.
        viewModel.modifyPassword(account, password, verifyCode).observe(this) { statusResponse ->
            when (statusResponse.code) {
                // Account is not registered
                -2 -> {
                    showNotRegisterToLoginDialog(this, type) {
                        val intent = Intent(this, EmailRegisterActivity::class.java)
                        intent.putExtra(
                            "extra_account",
                            account
                        )
                        intent.putExtra(
                            "extra_type",
                            type
                        )
                        startActivity(intent)
                    }
                }
                0 -> {
                    showModifyPasswordSuccessToLoginDialog(this) {
                        val intent = Intent(this, EmailLoginActivity::class.java)
                        intent.putExtra(
                            "extra_account",
                            account
                        )
                        intent.putExtra(
                            "extra_password",
                            password
                        )
                        intent.putExtra(
                            "extra_type",
                            type
                        )
                        startActivity(intent)
                    }
                }
            }
            // Runs for every status code, including -2 and 0, after any dialog has been shown.
            toast(statusResponse.message)

            // The progress bar is hidden for every response, so it never stays visible after an
            // answer arrives.
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Requests a code for the "forget" purpose. It uses the same -2 handling as the reset, but on
     * success it starts the resend countdown instead of navigating.
     */
    private fun loadVerifyCode(account: String, type: String) {
        binding.progressBar.visibility = View.VISIBLE

        viewModel.getVerifyCode(
            account,
            type,
            "forget"
        ).observe(this) { statusResponse ->
            when (statusResponse.code) {
                // Account is not registered
                -2 -> {
                    showNotRegisterToLoginDialog(this, type) {
                        val intent = Intent(this, EmailRegisterActivity::class.java)
                        intent.putExtra(
                            "extra_account",
                            account
                        )
                        intent.putExtra(
                            "extra_type",
                            type
                        )
                        startActivity(intent)
                    }
                }
                0 -> {
                    // INVISIBLE rather than GONE keeps the button's space in the layout, so nearby
                    // views do not shift while the countdown text is shown.
                    binding.verifyCodeButton.visibility = View.INVISIBLE
                    codeCountDownTimer = CodeCountDownTimer(
                        binding.codeTimeTextView,
                        binding.verifyCodeButton
                    )
                    // Starts the one-second ticks that write the remaining time into
                    // codeTimeTextView.
                    codeCountDownTimer?.start()
                }
            }

            toast(statusResponse.message)
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from touching the views of a destroyed activity.
        codeCountDownTimer?.cancel()
        codeCountDownTimer = null
    }

    /**
     * Counts 60 seconds in one-second steps. It is a nested class rather than an inner one, so it
     * holds only the two views it updates and no reference to the activity.
     */
    class CodeCountDownTimer(
        private val codeTimeTextView: TextView,
        private val verifyCodeButton: MaterialButton
    ) : CountDownTimer(
        60 * 1000L,
        1000
    ) {

        override fun onFinish() {
            // Relabels the button as a retry before showing it again, so the second request reads
            // differently from the first.
            verifyCodeButton.text =
                verifyCodeButton.context.getString(R.string.retry_load_verify_code)
            verifyCodeButton.visibility = View.VISIBLE
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates the remaining time: 59400 ms left shows as 59 seconds.
            codeTimeTextView.text =
                codeTimeTextView.context.getString(R.string.retry_load_second_late, millisUntilFinished / 1000)
        }
    }
}
