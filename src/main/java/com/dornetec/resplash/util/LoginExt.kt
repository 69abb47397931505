package com.dornetec.resplash.util

import android.content.Context
import android.content.Intent
import android.util.Patterns
import android.widget.TextView
import androidx.annotation.StringRes
import com.dornetec.resplash.R
import com.dornetec.resplash.ui.web.WebViewActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.umeng.socialize.bean.SHARE_MEDIA
import java.security.MessageDigest

fun String.getMD5Hex(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

/**
 * The sign-in data of a third-party platform as the server's third-party login takes it.
 */
fun Map<String, String?>.data2LoginParams(platform: SHARE_MEDIA): MutableMap<String, String> =
    listOf("uid", "accessToken", "name", "iconurl").associateWithTo(mutableMapOf()) { this[it].orEmpty() }
        .apply { put("platform", platform.name) }

/**
 * Sets the field's error (empty, or [error] when [valid] fails) and returns whether it has none.
 */
private fun TextInputLayout.check(@StringRes error: Int, valid: (String) -> Boolean): Boolean {
    val text = editText?.text?.toString().orEmpty()
    this.error = when {
        text.isEmpty() -> context.getString(R.string.error_empty)
        !valid(text) -> context.getString(error)
        else -> null
    }
    return this.error == null
}

fun TextInputLayout.verifyEmail() = check(R.string.error_email) { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
fun TextInputLayout.verifyPhone() = check(R.string.error_phone) { it.matches(Regex("1[3-9]\\d{9}")) }
fun TextInputLayout.verifyPassword() = check(R.string.error_password) { it.length >= 6 }
fun TextInputLayout.verifyCode() = check(R.string.error_code) { it.matches(Regex("\\d{4,6}")) }

// The plain forms some screens call.
@JvmName("verifyEmailOf") fun verifyEmail(layout: TextInputLayout) = layout.verifyEmail()
@JvmName("verifyPhoneOf") fun verifyPhone(layout: TextInputLayout) = layout.verifyPhone()
@JvmName("verifyPasswordOf") fun verifyPassword(layout: TextInputLayout) = layout.verifyPassword()
@JvmName("verifyCodeOf") fun verifyCode(layout: TextInputLayout) = layout.verifyCode()

fun TextInputLayout.verifyAgainPassword(password: String) = check(R.string.error_again_password) { it == password }

fun TextView.startAgreementActivity() = openPageOnClick(R.string.user_agreement, R.string.user_agreement_url)

fun TextView.startPrivacyActivity() = openPageOnClick(R.string.privacy_policy, R.string.privacy_policy_url)

private fun TextView.openPageOnClick(@StringRes title: Int, @StringRes url: Int) = setOnClickListener {
    context.startActivity(Intent(context, WebViewActivity::class.java)
        .putExtra("extra_web_title", context.getString(title)).putExtra("extra_web_url", context.getString(url)))
}

fun showUserExistToLoginDialog(context: Context, type: String, onConfirm: () -> Unit) =
    context.confirmTo(context.getString(R.string.user_exist_to_login, type), R.string.login, onConfirm)

fun showNotRegisterToLoginDialog(context: Context, type: String, onConfirm: () -> Unit) =
    context.confirmTo(context.getString(R.string.not_register_to_register, type), R.string.register, onConfirm)

fun showModifyPasswordSuccessToLoginDialog(context: Context, onConfirm: () -> Unit) =
    context.confirmTo(context.getString(R.string.modify_password_success), R.string.login, onConfirm)

fun Context.showLoginOffDialog(onConfirm: () -> Unit) =
    confirmTo(getString(R.string.login_off_confirm), R.string.label_delete_account, onConfirm)

internal fun Context.confirmTo(message: String, @StringRes action: Int, onConfirm: () -> Unit) {
    MaterialAlertDialogBuilder(this).setMessage(message)
        .setPositiveButton(action) { _, _ -> onConfirm() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
