package com.dornetec.resplash.util

import android.util.Log

/**
 * Logs an error under the caller's class name (never throws, unlike kotlin.error).
 */
fun Any.error(message: String, t: Throwable? = null) {
    Log.e(javaClass.simpleName, message, t)
}
