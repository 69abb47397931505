/*
 * Drives the login, registration, password-reset and third-party login screens under Robolectric
 * and checks the toasts, field errors, dialogs and started intents each step produces. Screens are
 * chained: a tap makes an activity start another, next takes that intent from the activity's
 * shadow, and the following screen is built from it. So each open depends on the tap before it
 * having started something. Network steps go through answer, which clears the last toast, taps and
 * waits for a new one. Timers and posted work are advanced with idle on the main looper. Dialog
 * buttons are pressed with clickDialog, which accepts either AlertDialog class.
 */
package com.dornetec.resplash.ui.login

import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dornetec.resplash.R
import com.dornetec.resplash.ServerTest
import com.dornetec.resplash.ui.main.MainActivity
import com.dornetec.resplash.ui.me.MeViewModel
import com.dornetec.resplash.util.LoginUtil
import com.dornetec.resplash.util.showLoginOffDialog
import com.dornetec.resplash.util.start2Login
import com.dornetec.resplash.util.toast
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest : ServerTest() {
    /**
     * The Robolectric application, used for resource strings and to build explicit intents.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun registerByPhoneThenLogInWithTheSameAccount() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.start2Login()
        // The controller is kept rather than just the activity, because newIntent is sent to this
        // same LoginActivity after registering.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next(main)).setup()
        login.get().binding.tvPrivacy.performClick()
        // Tapping the privacy text starts a screen whose extra_web_url must be exactly the
        // privacy_policy_url resource.
        assertEquals(app.getString(R.string.privacy_policy_url), next(login.get()).getStringExtra("extra_web_url"))
        login.get().binding.registButton.performClick()
        val register = open<RegisterActivity>(next(login.get()))
        register.binding.run {
            phoneTextInputLayout.type("13912345678")
            answer(verifyCodeButton)
            // The countdown is checked on both sides of 60 s. After 59 000 ms the request button
            // is still INVISIBLE and the timer text starts with "Retry in". One more second (60
            // 000 ms in all) brings the button back with the retry label.
            idle(59_000)
            assertEquals(View.INVISIBLE, verifyCodeButton.visibility)
            assertTrue(codeTimeButton.text.startsWith("Retry in"))
            idle(1_000)
            assertEquals(app.getString(R.string.retry_load_verify_code), verifyCodeButton.text.toString())
            assertEquals(View.VISIBLE, verifyCodeButton.visibility)
            passwordTextInputLayout.type("secret1")
            // code reads the code the server holds for this number, so the typed code always
            // matches the last request.
            verifyTextInputLayout.type(code("13912345678"))
            privacyRadioButton.performClick()
            answer(registerButton)
        }
        assertEquals("Registered", toast())
        // LoginActivity is singleTask: the empty account sent after registering reaches the open one, which closes.
        login.newIntent(next(register))
        // The looper is advanced 300 ms before isFinishing is read on both screens, so work posted
        // with a delay up to that long has run.
        idle(300)
        assertTrue(register.isFinishing && login.get().isFinishing)

        main.start2Login()
        val again = open<LoginActivity>(next(main))
        again.binding.run {
            logIn("13912345678", "secret1")
            // The progress bar must be GONE again once the login answer's toast has appeared.
            assertEquals(View.GONE, progressBar.visibility)
        }
        assertEquals("Logged in", toast())
        assertEquals(true, LoginUtil.authorizedIDLiveData.value)
        idle(300)
        assertTrue(again.isFinishing)
    }

    @Test
    fun resetAForgottenPasswordThenLogInWithTheNewOne() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        login.get().binding.run {
            loginTypeTextView.performClick()
            idle()
            // loginTypeTextView switches the screen to email login, and idle runs the posted
            // switch before the forget link is tapped.
            forgetPasswordTextView.performClick()
        }
        val forget = open<ForgetPasswordActivity>(next(login.get()))
        forget.binding.run {
            // Opened from email mode, the reset screen hides the phone field and takes an email.
            assertEquals(View.GONE, phoneTextInputLayout.visibility)
            emailTextInputLayout.type("tao@example.com")
            answer(verifyCodeButton)
            passwordTextInputLayout.type("newpass1")
            againPasswordTextInputLayout.type("newpass1")
            verifyTextInputLayout.type(code("tao@example.com"))
            answer(forgetButton)
        }
        assertEquals("Password changed", toast())
        // After the success toast a dialog is shown. Its positive button starts the intent that is
        // handed to the open login screen as a new intent.
        clickDialog(BUTTON_POSITIVE)
        login.newIntent(next(forget))
        idle()
        login.get().binding.run {
            // The reset email is already in the account field from that intent, so only the
            // privacy box is ticked before logging in.
            assertEquals("tao@example.com", emailTextInputLayout.editText!!.text.toString())
            privacyRadioButton.performClick()
            answer(loginButton)
        }
        assertEquals("Logged in", toast())
    }

    @Test
    fun emailScreensSendAnUnknownAccountFromResetToRegisterThenLogIn() {
        val login = Robolectric.buildActivity(EmailLoginActivity::class.java).setup()
        login.get().binding.forgetPasswordTextView.performClick()
        val forget = open<EmailForgetPasswordActivity>(next(login.get()))
        forget.binding.emailTextInputLayout.type("new@example.com")
        answer(forget.binding.verifyCodeButton)
        // An unknown email is refused at the code request, and the dialog's positive button leads
        // to EmailRegisterActivity with the email filled in.
        assertEquals("This account is not registered", toast())
        clickDialog(BUTTON_POSITIVE)
        val register = open<EmailRegisterActivity>(next(forget))
        register.binding.run {
            assertEquals("new@example.com", emailTextInputLayout.editText!!.text.toString())
            answer(verifyCodeButton)
            passwordTextInputLayout.type("secret1")
            verifyTextInputLayout.type(code("new@example.com"))
            privacyRadioButton.performClick()
            answer(registerButton)
        }
        login.newIntent(next(register))
        idle(300)
        // As with phone registration, the register screen's result reaches the open email login
        // screen, which finishes, so a fresh one is opened to log in.
        assertTrue(login.get().isFinishing)
        open<EmailLoginActivity>().binding.run {
            emailTextInputLayout.type("new@example.com")
            passwordTextInputLayout.type("secret1")
            privacyRadioButton.performClick()
            answer(loginButton)
        }
        assertEquals(true, LoginUtil.authorizedIDLiveData.value)
    }

    @Test
    fun thirdPartyLogInReachesCancelErrorAndTheServer() {
        open<LoginActivity>().binding.run {
            qqLoginImageView.performClick()
            // Without the privacy box ticked, a platform tap only toasts need_agree_privacy.
            assertEquals(app.getString(R.string.need_agree_privacy), toast())
            privacyRadioButton.performClick()
            qqLoginImageView.performClick()
            // Each platform tap here raises a dialog whose button picks the outcome. Negative
            // gives login_cancel, neutral login_failure, and positive goes on to the server.
            clickDialog(BUTTON_NEGATIVE)
            assertEquals(app.getString(R.string.login_cancel), toast())
            wechatLoginImageView.performClick()
            clickDialog(BUTTON_NEUTRAL)
            assertEquals(app.getString(R.string.login_failure), toast())
            // Clearing the failure toast keeps the wait below from ending on it instead of on the
            // SINA login's answer.
            ShadowToast.reset()
            sinaLoginImageView.performClick()
            clickDialog(BUTTON_POSITIVE)
            waitUntil { toast() != null }
        }
        assertEquals("Logged in", toast())
        assertEquals("SINA user", LoginUtil.nameLiveData.value)
        // The uid is read from the LoginUtil instance Koin holds, the one the login flow wrote
        // into.
        assertEquals("sina-1", GlobalContext.get().get<LoginUtil>().uid)
    }

    @Test
    fun logOutThenDeleteTheAccount() {
        val login = open<LoginActivity>()
        login.binding.logIn("13800000004", "resplash1")
        val me = GlobalContext.get().get<MeViewModel>()
        // logout clears authorizedIDLiveData at once; the second logIn sets it back to true.
        me.logout()
        assertEquals(false, LoginUtil.authorizedIDLiveData.value)
        login.binding.logIn("13800000004", "resplash1")
        assertEquals(true, LoginUtil.authorizedIDLiveData.value)
        ShadowToast.reset()
        // The confirm callback observes loginOff and toasts the result's message, so the wait
        // below ends on that toast.
        login.showLoginOffDialog { me.loginOff().observe(login) { login.toast(it.message) } }
        clickDialog(BUTTON_POSITIVE)
        waitUntil { toast() != null }
        assertEquals("Account deleted", toast())
        assertEquals(false, LoginUtil.authorizedIDLiveData.value)
        login.binding.logIn("13800000004", "resplash1")
        // Once deleted, the same number and password are refused as not registered.
        assertEquals("This account is not registered", toast())
    }

    @Test
    fun fieldChecksAndThePrivacyBoxStopTheRequest() {
        // Resolves a string resource, for comparing with field errors and toasts.
        fun error(id: Int) = app.getString(id)
        open<LoginActivity>().binding.run {
            loginButton.performClick()
            // With both fields empty, each layout shows error_empty.
            assertEquals(error(R.string.error_empty), phoneTextInputLayout.error)
            assertEquals(error(R.string.error_empty), passwordTextInputLayout.error)
            phoneTextInputLayout.type("1391234")
            passwordTextInputLayout.type("12345")
            loginButton.performClick()
            // A seven-digit number gets error_phone and a five-character password gets
            // error_password.
            assertEquals(error(R.string.error_phone), phoneTextInputLayout.error)
            assertEquals(error(R.string.error_password), passwordTextInputLayout.error)
            loginTypeTextView.performClick()
            idle()
            emailTextInputLayout.type("lin@example")
            passwordTextInputLayout.type("resplash1")
            loginButton.performClick()
            // "lin@example" gets error_email.
            assertEquals(error(R.string.error_email), emailTextInputLayout.error)
            emailTextInputLayout.type("lin@example.com")
            loginButton.performClick()
            // With a valid email and password but the privacy box unticked, only
            // need_agree_privacy is shown and the progress bar stays GONE.
            assertEquals(error(R.string.need_agree_privacy), toast())
            assertEquals(View.GONE, progressBar.visibility)
        }
        // extra_type "phone" opens the reset screen in phone mode; idle lets that mode apply
        // before typing.
        open<ForgetPasswordActivity>(Intent(app, ForgetPasswordActivity::class.java).putExtra("extra_type", "phone")).binding.run {
            idle()
            phoneTextInputLayout.type("13800000002")
            passwordTextInputLayout.type("secret1")
            againPasswordTextInputLayout.type("secret2")
            verifyTextInputLayout.type("12ab")
            forgetButton.performClick()
            // Mismatched passwords ("secret1" against "secret2") and the code "12ab" are each
            // flagged on their own field.
            assertEquals(error(R.string.error_again_password), againPasswordTextInputLayout.error)
            assertEquals(error(R.string.error_code), verifyTextInputLayout.error)
            assertEquals(View.GONE, progressBar.visibility)
        }
    }

    @Test
    fun registeringAKnownAccountOffersToLogInWithIt() {
        val register = open<RegisterActivity>()
        register.binding.run {
            changeRegisterTextView.performClick()
            idle()
            emailTextInputLayout.type("lin@example.com")
            answer(verifyCodeButton)
        }
        // An already registered email is refused at the code request.
        assertEquals("This account is already registered", toast())
        clickDialog(BUTTON_POSITIVE)
        val intent = next(register)
        // The dialog's positive button starts LoginActivity with the account and its type "email",
        // so the user can log in with it.
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertEquals("lin@example.com", intent.getStringExtra("extra_account"))
        assertEquals("email", intent.getStringExtra("extra_type"))
    }

    @Test
    fun unsplashLoginScreenOpens() = assertFalse(open<UnsplashLoginActivity>().isFinishing)

    /**
     * Builds an activity of type A from intent, or from an explicit intent for A when none is
     * given, and runs it through setup. It returns the activity, not its controller, so tests
     * needing newIntent build the controller themselves.
     */
    private inline fun <reified A : Activity> open(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent ?: Intent(app, A::class.java)).setup().get()

    /**
     * Robolectric's nextStartedActivity removes the intent it returns from the queue, so two calls
     * give two different starts, and null once none is left.
     */
    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity

    /**
     * With the default 0 ms, only tasks already due on the main looper run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The latest toast's text, or null when none has appeared since the last ShadowToast.reset.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    private fun code(account: String) = server.verificationCode(account).toString()

    /**
     * Fails with a NullPointerException if the layout holds no EditText.
     */
    private fun TextInputLayout.type(text: String) = editText!!.setText(text)

    /** Taps [view] and waits for the screen's answer, which always ends with a toast. */
    private fun answer(view: View) {
        // Without the reset, a toast left over from an earlier step would end the wait before this
        // tap's answer came.
        ShadowToast.reset()
        view.performClick()
        waitUntil { toast() != null }
    }

    /**
     * Ticks the privacy box only when it is unticked, so calling logIn again on the same screen
     * keeps it ticked.
     */
    private fun com.dornetec.resplash.databinding.ActivityLoginBinding.logIn(phone: String, password: String) {
        phoneTextInputLayout.type(phone)
        passwordTextInputLayout.type(password)
        if (!privacyRadioButton.isChecked) privacyRadioButton.performClick()
        answer(loginButton)
    }

    /**
     * The latest dialog may be an AppCompat or a platform AlertDialog. Any other kind fails the
     * cast. idle then runs what the button's click posted.
     */
    private fun clickDialog(which: Int) {
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(which)
            else -> (dialog as android.app.AlertDialog).getButton(which)
        }.performClick()
        idle()
    }
}
