/*
 * Requests payment orders from PayRepository and hands each successful one to the screen through
 * one LiveData per payment type. Both public calls go through order and differ only in the pay
 * type constant and the response field they post. Callers watch alipayOrderLiveData or
 * wechatOrderLiveData; no loading or error state is exposed.
 */
package com.dornetec.resplash.ui.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornetec.resplash.data.pay.model.PayResponse
import com.dornetec.resplash.data.pay.model.WetChatOrder
import com.dornetec.resplash.domain.pay.PayRepository
import com.dornetec.resplash.util.ALIPAY
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.WECHAT
import kotlinx.coroutines.launch

class PayViewModel(private val payRepository: PayRepository) : ViewModel() {

    private val _alipayOrderLiveData = MutableLiveData<String>()
    val alipayOrderLiveData: LiveData<String> get() = _alipayOrderLiveData

    private val _wechatOrderLiveData = MutableLiveData<WetChatOrder>()
    val wechatOrderLiveData: LiveData<WetChatOrder> get() = _wechatOrderLiveData

    /**
     * Posts alipayOrder only if the response has one. A LiveData keeps its last value, so an
     * observer attached later, for example after rotation, receives the latest order again.
     */
    fun getAlipayPayOrder(totalAmount: String, type: String) =
        order(totalAmount, type, ALIPAY) { it.alipayOrder?.let(_alipayOrderLiveData::postValue) }

    fun getWechatPayOrder(totalAmount: String, type: String) =
        order(totalAmount, type, WECHAT) { it.wechatPayOrder?.let(_wechatOrderLiveData::postValue) }

    /**
     * A failed request or an order without the asked-for field hands nothing to the payment app.
     */
    private fun order(totalAmount: String, type: String, payType: String, onOrder: (PayResponse) -> Unit) {
        // Each call starts its own request, so two quick calls can post two orders.
        viewModelScope.launch {
            val result = payRepository.getPayOrder(totalAmount, type, payType)
            if (result is Result.Success) onOrder(result.value)
        }
    }
}
