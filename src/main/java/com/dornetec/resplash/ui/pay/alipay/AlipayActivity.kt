/*
 * Starts an Alipay or WeChat payment and reports the Alipay outcome. A button click asks
 * PayViewModel for an order, and the payment starts when the matching LiveData emits. For Alipay,
 * a worker thread runs the blocking PayTask call, then posts the result map to mHandler as message
 * what 1, which shows a toast based on resultStatus. For WeChat, the order fields are copied into
 * a PayReq and sent through the WeChat API.
 */
package com.dornetec.resplash.ui.pay.alipay

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alipay.sdk.app.PayTask
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityAlipayBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.pay.PayViewModel
import com.dornetec.resplash.util.toast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlipayActivity : BaseActivity(R.layout.activity_alipay) {

    override val viewModel: PayViewModel by viewModel()

    override val binding: ActivityAlipayBinding by viewBinding(CreateMethod.BIND)

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Matches the what value set by the payment thread; other messages are ignored.
                1 -> {
                    // obj holds the map returned by payV2.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)

                    val resultInfo: String = payResult.result
                    val resultStatus: String = payResult.resultStatus

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功")
                    } else {
                        toast("支付失败")
                    }
                }
            }
        }
    }

    fun alipay() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.alipayOrderLiveData.observe(this) {
            val runnable = Runnable {
                // payV2 blocks until the Alipay flow returns, which is why it runs on a separate
                // thread.
                val payV2 = PayTask(this).payV2(it, true)
                Log.i("msp", payV2.toString())
                val message = Message()
                message.what = 1
                message.obj = payV2
                // Hands the result back to the main thread instead of showing a toast from the
                // worker.
                mHandler.sendMessage(message)
            }
            // Run the blocking pay call off the main thread
            val payThread = Thread(runnable)
            payThread.start()
        }

        viewModel.wechatOrderLiveData.observe(this) {
            val api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false)
            // The app is registered before sendReq on the same api instance.
            api.registerApp(WECHAT_APP_ID)
            val req = PayReq()
            req.appId = it.appid
            req.partnerId = it.partnerid
            req.prepayId = it.prepayid
            req.packageValue = it._package
            req.nonceStr = it.noncestr
            req.timeStamp = it.timestamp
            req.sign = it.sign
            api.sendReq(req)
        }
        binding.alipayClientButton.setOnClickListener {
            // Only Alipay checks for the installed app before an order is requested.
            if (OrderInfoUtil2_0.checkAliPayInstalled(this)) {
                viewModel.getAlipayPayOrder("0.01", "vip")
            } else {
                toast("请先安装支付宝APP")
            }
        }
        binding.wechatButton.setOnClickListener {
            viewModel.getWechatPayOrder("0.01", "vip")
        }
    }

    companion object {
        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    }
}
