/*
 * Exposes the Context extension checkAliPayInstalled as an object function, returning its result
 * unchanged.
 */
package com.dornetec.resplash.ui.pay.alipay

import android.content.Context
import com.dornetec.resplash.util.checkAliPayInstalled

object OrderInfoUtil2_0 {
    fun checkAliPayInstalled(context: Context) = context.checkAliPayInstalled()
}
