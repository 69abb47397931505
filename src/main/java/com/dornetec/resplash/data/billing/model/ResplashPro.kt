package com.dornetec.resplash.data.billing.model

/**
 * Whether the Pro purchase is owned.
 */
data class ResplashPro(val entitled: Boolean)
