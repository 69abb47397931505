/*
 * Starts in-app payments through the WeChat and Alipay SDKs and checks whether those apps are
 * present. go2WechatPay copies a server-issued order's signed fields into a PayReq and hands it to
 * the WeChat app. go2Alipay runs the blocking Alipay call on a new thread and sends the result to
 * the caller's Handler. Presence is checked two ways: through a URI intent or the WeChat API, or
 * by looking up the package name.
 */
package com.dornetec.resplash.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.dornetec.resplash.data.pay.model.WetChatOrder
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

const val ACTION_DONATE_SUCCESS = "com.lqh.resplash.ACTION_DONATE_SUCCESS"
const val ALIPAY = "alipay"
const val WECHAT = "wechat"
const val VIP = "vip"
const val DONATION = "donation"
const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
const val ALIPAY_APP_ID = ""

fun go2WechatPay(context: Context, order: WetChatOrder) = with(context) {
    // The API object is created and registered under WECHAT_APP_ID before sendReq, while the
    // request itself carries the order's own appid.
    val api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false)
    api.registerApp(WECHAT_APP_ID)
    val req = PayReq()
    req.appId = order.appid
    req.partnerId = order.partnerid
    req.prepayId = order.prepayid
    req.packageValue = order._package
    req.nonceStr = order.noncestr
    req.timeStamp = order.timestamp
    req.sign = order.sign
    // As the last expression in with, the Boolean from sendReq becomes go2WechatPay's return
    // value.
    api.sendReq(req)
}

fun go2Alipay(activity: Activity, orderInfo: String, handler: Handler) = with(activity) {
    Thread {
        // payV2 blocks until the user finishes or leaves the payment, so it runs here rather than
        // on the calling thread.
        val alipay = PayTask(this)
        //调用支付接口
        val result = alipay.payV2(orderInfo, true)
        this@with.error("msp:$result")
        val msg = Message()
        // Receivers must match what == 1 and read the raw payV2 result from obj.
        msg.what = 1
        msg.obj = result
        handler.sendMessage(msg)
    }.start()
}


fun Context.checkAliPayInstalled(): Boolean {
    val uri = Uri.parse("alipays://platformapi/startApp")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // resolveActivity gives null when no installed activity handles the alipays scheme, which
    // yields false.
    val componentName: ComponentName? = intent.resolveActivity(packageManager)
    return componentName != null
}

fun isPackageInstalled(context: Context): Boolean {
    return try {
        // getPackageInfo throws NameNotFoundException for an absent package, which maps to false.
        context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}


fun Context.checkWechatInstalled(): Boolean {
    // Asks the SDK rather than the package manager, unlike isWeChatInstalled below.
    val wxapi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID)
    return wxapi.isWXAppInstalled
}

fun isWeChatInstalled(context: Context): Boolean {
    return try {
        context.packageManager.getPackageInfo("com.tencent.mm", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
