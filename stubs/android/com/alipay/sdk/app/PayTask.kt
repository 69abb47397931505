// Stands in for com.alipay.sdk.app.PayTask of the Alipay SDK, which no registry serves: payV2
// hands an order to the Alipay app. No payment can happen here, so every order ends as the SDK
// reports a user who backs out ("6001"), never as paid ("9000").
package com.alipay.sdk.app

import android.app.Activity

class PayTask(activity: Activity) {
    /**
     * Returns at once; the SDK's payV2 blocks until Alipay answers.
     */
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "result" to "")
}
