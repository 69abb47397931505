/*
 * Asks PayService for a payment order and returns it as the Result that safeApiCall builds,
 * running the request on dispatcher (Dispatchers.IO unless another is passed). The three strings
 * pass through unchecked, so their allowed values rest with the callers.
 */
package com.dornetec.resplash.domain.pay

import com.dornetec.resplash.data.pay.PayService
import com.dornetec.resplash.data.pay.model.PayResponse
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class PayRepository(
    private val payService: PayService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * An order of [totalAmount] for [type] ("donation" or "vip"), paid with [payType] ("alipay" or
     * "wechat").
     */
    suspend fun getPayOrder(totalAmount: String, type: String, payType: String): Result<PayResponse> =
        safeApiCall(dispatcher) { payService.getPayOrder(totalAmount, type, payType) }
}
