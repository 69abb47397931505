/*
 * Context extensions that the screens share for short messages, locale, local broadcasts, theme
 * and display lookups. Each function stands alone, with no state shared between them.
 */
package com.dornetec.resplash.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.text.NumberFormat
import java.util.Locale

/**
 * A null receiver (a detached fragment's context) shows nothing.
 */
fun Context?.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    this?.let { Toast.makeText(it, resId, duration).show() }
}

fun Context?.toast(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    this?.let { Toast.makeText(it, text, duration).show() }
}

/**
 * Returns a new context whose locale is set on a copy of the configuration; the receiver's own
 * resources stay as they were.
 */
fun Context.applyLanguage(locale: Locale): Context =
    createConfigurationContext(Configuration(resources.configuration).apply { setLocale(locale) })

/**
 * Registers through LocalBroadcastManager, which is where the callers unregister the receiver.
 */
fun Context.registerReceiver(filter: IntentFilter, handle: (Intent?) -> Unit): BroadcastReceiver {
    val receiver = object : BroadcastReceiver() {
        // Every broadcast goes to handle with its intent; the context passed in is ignored.
        override fun onReceive(context: Context?, intent: Intent?) = handle(intent)
    }
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    // Returned so the caller can unregister it later through the same LocalBroadcastManager.
    return receiver
}

fun getThemeAttrColor(context: Context, @AttrRes attr: Int): Int =
    TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.data

/**
 * These read the context's own display metrics, while getScreenWidth reads the system resources,
 * so the two widths can differ.
 */
val Context.screenWidth: Int get() = resources.displayMetrics.widthPixels
val Context.screenHeight: Int get() = resources.displayMetrics.heightPixels
fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

/**
 * 12345 reads "12,345" in the device's locale.
 */
fun Int.toPrettyString(): String = NumberFormat.getInstance().format(this)

/**
 * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
 */
fun Context.goToAppMarket() = startActivity(
    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
)
