/*
 * Drives an email sign-up screen where the user enters an email, a password and a verification
 * code, and must tick the privacy box before an account is created through LoginViewModel. The
 * password is sent as an MD5 hex string. A successful code request starts a 60-second
 * CodeCountDownTimer that keeps the request button hidden until the countdown ends, and onDestroy
 * cancels that timer. Both the code request and the register call return observed results whose
 * code field picks the branch: 0 means success, and -2 means the account exists, so the user is
 * offered a jump to EmailLoginActivity. CollectionViewModel only supplies the banner background
 * photo.
 */
package com.dornetec.resplash.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.content.edit
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityEmailRegisterBinding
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
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailRegisterActivity : BaseActivity(R.layout.activity_email_register) {

  override val viewModel: LoginViewModel by viewModel()
  override val binding: ActivityEmailRegisterBinding by viewBinding<ActivityEmailRegisterBinding>(CreateMethod.BIND)

  private val collectionViewModel: CollectionViewModel by viewModel()
  /**
   * Null until a code request succeeds, set again on each success, and cancelled and cleared in
   * onDestroy.
   */
  private var codeCountDownTimer: CodeCountDownTimer? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupActionBar(R.id.toolbar) {
      setTitle(R.string.register)
      setDisplayHomeAsUpEnabled(true)
    }
    // An account passed in by the caller prefills the email field; without the extra the field
    // stays as laid out.
    intent.getStringExtra("extra_account")?.let { binding.emailTextInputLayout.editText?.setText(it) }

    // 监听文本变化
    binding.emailTextInputLayout.doOnTextChange()
    binding.passwordTextInputLayout.doOnTextChange()
    binding.verifyTextInputLayout.doOnTextChange()
    // 用户协议
    binding.tvAgreement.startAgreementActivity()
    // 隐私协议
    binding.tvPrivacy.startPrivacyActivity()
    // 背景图
    collectionViewModel.photoDaysLiveData.observe(this) {
      binding.bannerImageView.loadPhotoUrlWithBlurHash(it.urls.regular, it)
    }

    // 加载验证码
    binding.verifyCodeButton.setOnClickListener {
      // A code is requested only when the email field passes verifyEmail; otherwise nothing is
      // sent.
      if (verifyEmail(binding.emailTextInputLayout)) {
        binding.emailTextInputLayout.editText?.text.toString().let { email ->
          loadVerifyCode(email, "email")
        }
      }
    }

    // 注册
    binding.registerButton.setOnClickListener {
      verifyEmailRegisterParams()
    }
  }

  /**
   * 判断输入是否满足邮箱注册条件
   */
  private fun verifyEmailRegisterParams() {
    val emailVerify = verifyEmail(binding.emailTextInputLayout)
    val passwordVerify = verifyPassword(binding.passwordTextInputLayout)
    val verifyCodeVerify = verifyCode(binding.verifyTextInputLayout)
    // The three checks are stored in separate vals first, so every field is checked even when an
    // earlier one fails, before the combined test.
    if (emailVerify && passwordVerify && verifyCodeVerify) {
      // 检查点选隐私协议
      if (binding.privacyRadioButton.isChecked) {
        // The code is parsed to an Int here, after verifyCode has accepted the field.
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
   * 上面参数合格
   */
  private fun doRealRegister(userName: String, password: String, code: Int, type: String) {
    binding.progressBar.visibility = View.VISIBLE
    // Only the MD5 hex of the password is passed to the view model, not the plain text.
    val passwordMd5 = password.getMD5Hex()
    viewModel.registerUser(userName, passwordMd5, code, type).observe(this) {
      // A null result or any other code matches no branch, but its message is still toasted and
      // the progress bar is still hidden.
      when {
        // 注册成功
        it?.code == 0 -> {
          startActivity(
            Intent(
              this,
              EmailLoginActivity::class.java
            ).apply {
              // On success, login opens with an empty account extra rather than this email.
              putExtra("extra_account", "")
            })
          // The 300 ms delay lets EmailLoginActivity start before this screen finishes.
          binding.root.postDelayed({
            finish()
          }, 300)
        }
        // 已注册 跳转登陆
        it?.code == -2 -> {
          showUserExistToLoginDialog(this, type) {
            val intent = Intent(this, EmailLoginActivity::class.java)
            intent.putExtra("extra_account", userName)
            intent.putExtra("extra_type", type)
            startActivity(intent)
          }
        }
      }
      it?.message?.let { msg -> toast(msg) }
      binding.progressBar.visibility = View.GONE
      // 已开始隐私协议
      sharedPreferencesRepository.sharedPreferences.edit {
        putInt("show_privacy", 1)
      }
    }
  }

  /**
   * 加载验证码
   */
  private fun loadVerifyCode(account: String, type: String) {
    binding.progressBar.visibility = View.VISIBLE
    viewModel.getVerifyCode(account, type, "register").observe(this) {
      // A -2 result offers login with this account and type, a 0 result hides the request button
      // and starts a new countdown, and any other code only shows the toast.
      when (it.code) {
        // 已注册 跳转登陆
        -2 -> {
          showUserExistToLoginDialog(this, type) {
            val intent = Intent(this, EmailLoginActivity::class.java)
            intent.putExtra("extra_account", account)
            intent.putExtra("extra_type", type)
            startActivity(intent)
          }
        }
        // 获取成功 60s倒计时
        0 -> {
          binding.verifyCodeButton.visibility = View.INVISIBLE
          codeCountDownTimer = CodeCountDownTimer(binding.codeTimeButton, binding.verifyCodeButton)
          codeCountDownTimer?.start()
        }
      }
      toast(it.message)
      binding.progressBar.visibility = View.GONE
    }
  }


  /**
   * Counts down 60000 ms in 1000 ms steps; onTick shows the remaining whole seconds, so 42500 ms
   * left is shown as 42.
   */
  class CodeCountDownTimer(
    private val codeTimeTextView: TextView,
    private val verifyCodeButton: MaterialButton
  ) : CountDownTimer(60000, 1000) {

    /**
     * 剩余的时间
     */
    override fun onTick(millisUntilFinished: Long) {
      // 设置剩余时间，单位秒
      codeTimeTextView.text = codeTimeTextView
        .context
        .getString(R.string.retry_load_second_late, millisUntilFinished / 1000)
    }

    /**
     * Shows verifyCodeButton again with retry text so the user can request a new code.
     */
    override fun onFinish() {
      verifyCodeButton.text = verifyCodeButton
        .context
        .getString(R.string.retry_load_verify_code)
      verifyCodeButton.visibility = View.VISIBLE
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancelling stops further ticks from updating views after the activity is destroyed.
    codeCountDownTimer?.cancel()
    codeCountDownTimer = null
  }

}
