package com.dornetec.resplash.util

/**
 * The app's notifications; BaseActivity injects it.
 */
class NotificationManager
