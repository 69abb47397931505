/*
 * Offers a Pro state that never changes: resplashProLiveData is built with ResplashPro(false), no
 * call in the class updates it, and both connection calls return at once.
 */
package com.dornetec.resplash.domain.billing

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornetec.resplash.data.billing.model.ResplashPro

/**
 * The Pro purchase. No billing service is reachable here, so it stays not purchased.
 */
class BillingRepository(private val application: Application) {
    val resplashProLiveData: LiveData<ResplashPro> = MutableLiveData(ResplashPro(false))

    fun startDataSourceConnections() {}

    fun endDataSourceConnections() {}
}
