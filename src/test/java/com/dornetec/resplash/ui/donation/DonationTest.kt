/*
 * Tests the donation and payment screens. They cover tiers loaded from the server or a bundled
 * set, the login gate, the checks for the pay apps, the answers each pay path gets,
 * DonationFragment's amount and the app config read at start. waitFor idles the main looper for 10
 * ms and sleeps 10 ms, up to 300 times. That lets posted main-thread work run while background
 * work gets real time, and it fails the test if the condition never holds. Pay apps are made
 * present through Robolectric's package manager. A WeChat answer is delivered by creating
 * WXPayEntryActivity and calling its onResp.
 */
package com.dornetec.resplash.ui.donation

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dornetec.resplash.R
import com.dornetec.resplash.ServerTest
import com.dornetec.resplash.domain.login.LoginRepository
import com.dornetec.resplash.ui.login.LoginActivity
import com.dornetec.resplash.ui.main.MainActivity
import com.dornetec.resplash.ui.pay.PayViewModel
import com.dornetec.resplash.ui.pay.alipay.AlipayActivity
import com.dornetec.resplash.ui.video.MainVideoViewModel
import com.dornetec.resplash.ui.web.WebViewActivity
import com.dornetec.resplash.util.ADClass
import com.dornetec.resplash.util.LoginUtil
import com.dornetec.resplash.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DonationTest : ServerTest() {
    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun tiers(activity: AppCompatActivity) =
        activity.findViewById<RecyclerView>(R.id.recycler_view).also { list -> waitFor { list.adapter!!.itemCount == 3 && list.childCount > 0 } }

    private fun RecyclerView.title(position: Int) = getChildAt(position).findViewById<TextView>(R.id.sku_title_text_view).text

    private fun dialogView(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)

    /**
     * Registers a package of that name with the shadow package manager, which is what makes the
     * pay app count as present in these tests.
     */
    private fun install(name: String) = shadowOf(app.packageManager).installPackage(
        PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name } })

    private fun weChatReturns(code: Int) = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get().run {
        onResp(PayResp().apply { errCode = code })
        // The entry activity must finish itself after handling the answer.
        assertTrue(isFinishing)
    }

    @Test
    fun donationNeedsLoginAndThePayAppsAndEndsUnpaid() {
        val activity = Robolectric.buildActivity(DonationActivity::class.java).setup().get()
        val list = tiers(activity)
        // A coffee is the server's tier title; the bundled tiers use Coffee, as the second test
        // shows.
        assertEquals("A coffee", list.title(0))
        list.getChildAt(0).performClick()
        assertEquals(app.getString(R.string.need_to_log_in), toast())
        // Logged out, a tier tap asks for a login and opens LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        runBlocking { GlobalContext.get().get<LoginRepository>().login("lin@example.com", PASSWORD) }
        list.getChildAt(0).performClick()
        // The pay dialog opened by the tier tap; its button is reused for every attempt below.
        val pay = dialogView(R.id.pay_button)
        pay.performClick()
        // With neither app installed, the default choice reports WeChat as missing.
        assertEquals(app.getString(R.string.wechat_app_not_exist), toast())
        dialogView(R.id.alipay_pay_check_image_view).performClick()
        // Choosing a method disables its check view, which marks the choice as made.
        waitFor { !dialogView(R.id.alipay_pay_check_image_view).isEnabled }
        pay.performClick()
        assertEquals(app.getString(R.string.alipay_app_not_exist), toast())

        // Alipay: the order from pay/order goes to PayTask, which answers unpaid; the user is then read back by a re-login.
        install("com.eg.android.AlipayGphone")
        // Cleared so the wait below proves the name was read again from the server.
        LoginUtil.nameLiveData.value = null
        pay.performClick()
        val payViewModel = activity.getViewModel<PayViewModel>()
        // The failure text is compared as the exact literal the pay path shows.
        waitFor { toast() == "支付失败" && LoginUtil.nameLiveData.value == "Lin Shan" }
        // The order from the server carries total_amount=6 for the first tier.
        assertTrue(payViewModel.alipayOrderLiveData.value!!.contains("total_amount=6"))

        // WeChat Pay: the order goes to the WeChat SDK; WeChat reports the payment cancelled.
        install("com.tencent.mm")
        dialogView(R.id.wechat_pay_check_image_view).performClick()
        waitFor { !dialogView(R.id.wechat_pay_check_image_view).isEnabled }
        pay.performClick()
        // Waits for the order before the answer, so the cancel is the reply to this payment.
        waitFor { payViewModel.wechatOrderLiveData.value != null }
        weChatReturns(BaseResp.ErrCode.ERR_USER_CANCEL)
        waitFor { toast() == app.getString(R.string.errcode_cancel) }

        assertEquals(View.GONE, dialogView(R.id.donate_pay_thanks).visibility)
        // A cancelled or failed payment leaves the thanks view hidden and VIP off.
        assertFalse(LoginUtil.userVIPLiveData.value!!)
    }

    @Test
    fun withoutTheServerTheBundledTiersShowAndTheVipAgreementOpens() {
        server.failWith = 500
        try {
            val activity = Robolectric.buildActivity(DonationActivity::class.java).setup().get()
            // With every request failing, the bundled tiers, titled Coffee, are shown.
            assertEquals("Coffee", tiers(activity).title(0))
            activity.findViewById<View>(R.id.vip_text_view).performClick()
            val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            assertEquals(app.getString(R.string.donate_vip_text), web.supportActionBar?.title)
            // The VIP text opens the agreement page in WebViewActivity, under the donate_vip_text
            // title.
            assertEquals("https://www.app-vip.example/beauty/html/xiaomi/vip_agreement.html",
                shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        } finally {
            server.failWith = null
        }
    }

    @Test
    fun aCancelledWeChatPaymentThanksNobodyOnDonationActivity3() {
        val activity = Robolectric.buildActivity(DonationActivity3::class.java).setup().get()
        tiers(activity).getChildAt(0).performClick()
        weChatReturns(BaseResp.ErrCode.ERR_USER_CANCEL)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, dialogView(R.id.donate_pay_thanks).visibility)
        assertFalse(LoginUtil.userVIPLiveData.value!!)
    }

    @Test
    fun alipayTestPageNeedsAlipayAndEndsUnpaid() {
        val activity = Robolectric.buildActivity(AlipayActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.alipay_client_button).performClick()
        assertEquals("请先安装支付宝APP", toast())
        // Makes the alipays scheme resolve so the app counts as installed. The tap then reaches
        // the pay call, which answers with the failure toast.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "Pay" } })
        activity.findViewById<View>(R.id.alipay_client_button).performClick()
        waitFor { toast() == "支付失败" }
    }

    @Test
    fun donationFragmentTakesTheAmountOfTheCheckedOption() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DonationFragment()).commitNow()
        host.findViewById<View>(R.id.donation_three_text_view).performClick()
        // The third option's amount, 20, is what the donate button reports.
        shadowOf(Looper.getMainLooper()).idle()
        host.findViewById<View>(R.id.donate_button).performClick()
        assertEquals("amount: 20", toast())
    }

    @Test
    fun theAppStartLoadsTheAppConfigAndBillingReportsNotPurchased() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until reading ADClass.mAppConfig no longer throws, which means the config has
        // arrived.
        waitFor { runCatching { ADClass.mAppConfig }.isSuccess }
        assertEquals(5, ADClass.mAppConfig.downloadDonate.donateCount)
        // Billing reports the pro purchase as not entitled.
        assertFalse(activity.getViewModel<MainVideoViewModel>().resplashProLiveData.value!!.entitled)
    }
}
