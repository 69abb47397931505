/*
 * Shows donation tiers and takes payment for one of them through WeChat or Alipay. The tiers come
 * from the view model's config, or from a bundled JSON asset when that config is null. Tapping a
 * tier opens a payment dialog where the user picks a channel, and the pay view model's order is
 * handed to the matching payment helper. A result arrives either as a local broadcast carrying a
 * code, while the activity is started, or as a Message on mHandler for Alipay. Success in either
 * path switches the latest dialog into a thanks state and refreshes VIP status.
 */
package com.dornetec.resplash.ui.donation

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.ResplashApplication
import com.dornetec.resplash.data.donation.model.Donation
import com.dornetec.resplash.data.donation.model.DonationConfig
import com.dornetec.resplash.databinding.ActivityDonate3Binding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.ui.pay.PayViewModel
import com.dornetec.resplash.ui.pay.alipay.PayResult
import com.dornetec.resplash.ui.web.WebViewActivity
import com.dornetec.resplash.ui.widget.recyclerview.SpacingItemDecoration
import com.dornetec.resplash.util.go2Alipay
import com.dornetec.resplash.util.go2WechatPay
import com.dornetec.resplash.util.isPackageInstalled
import com.dornetec.resplash.util.isWeChatInstalled
import com.dornetec.resplash.util.loadPhotoUrl
import com.dornetec.resplash.util.registerReceiver
import com.dornetec.resplash.util.setupActionBar
import com.dornetec.resplash.util.start2Login
import com.dornetec.resplash.util.toast
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gyf.immersionbar.ImmersionBar
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.BufferedReader
import java.io.InputStreamReader
import org.koin.androidx.viewmodel.ext.android.viewModel

class DonationActivity : BaseActivity(R.layout.activity_donate3), DonationAdapter.ItemEventCallback {

    override val viewModel: DonationViewModel by viewModel()
    override val binding: ActivityDonate3Binding by viewBinding(CreateMethod.BIND)
    private val payViewModel: PayViewModel by viewModel()

    /**
     * Both payDialog and payView are replaced on every showPayDialog call, so showThanks and the
     * confirm button always act on the most recently opened dialog.
     */
    private var payDialog: AlertDialog? = null
    private lateinit var payView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(R.id.toolbar) {
            title = getString(R.string.support_development)
            setDisplayHomeAsUpEnabled(true)
        }

        ImmersionBar.with(this, false).run {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            init()
        }

        val donationAdapter = DonationAdapter(this)

        binding.recyclerView.run {
            adapter = donationAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                SpacingItemDecoration(context, R.dimen.keyline_7)
            )
        }

        // A null config falls back to the asset file, and if that also parses to null the banner
        // and list are left untouched.
        viewModel.donationConfigLiveData.observe(this) { donationConfig ->
            (donationConfig ?: loadAssetsDonationConfig())?.let {
                binding.bannerImageView.loadPhotoUrl(it.banner.image)
                donationAdapter.submitList(it.donation)
            }
        }

        // mHandler is passed along so that the Alipay outcome comes back as a Message handled at
        // the bottom of this class.
        payViewModel.alipayOrderLiveData.observe(this) {
            go2Alipay(this, it, mHandler)
        }

        payViewModel.wechatOrderLiveData.observe(this) {
            go2WechatPay(this, it)
        }

        binding.vipTextView.setOnClickListener {
            Intent(this, WebViewActivity::class.java).run {
                putExtra("extra_web_title", getString(R.string.donate_vip_text))
                putExtra(
                    "extra_web_url",
                    "https://www.app-vip.example/beauty/html/xiaomi/vip_agreement.html"
                )
                startActivity(this)
            }
        }

    }

    /**
     * Called by DonationAdapter when a tier is tapped; a logged-out user gets a toast and the
     * login screen instead of the dialog.
     */
    override fun onSkuDetailsClick(donation: Donation) {
        if (!meViewModel.isUserLoggedIn()) {
            toast(R.string.need_to_log_in)
            start2Login()
        } else {
            showPayDialog(donation)
        }
    }

    private fun showPayDialog(donation: Donation) {
        // The channel starts as "wechat", so the observer's first delivery checks WeChat and
        // unchecks Alipay before the dialog appears.
        val payChannel = MutableLiveData("wechat")
        payView = layoutInflater.inflate(R.layout.dialog_pay, null)
        val donateAmountTextView: TextView = payView.findViewById(R.id.donate_amount_text_view)
        donateAmountTextView.text = donation.payAmount
        val wechatCheckBox: MaterialCheckBox =
            payView.findViewById(R.id.wechat_pay_check_image_view)
        val alipayCheckBox: MaterialCheckBox =
            payView.findViewById(R.id.alipay_pay_check_image_view)
        val payButton: MaterialButton = payView.findViewById(R.id.pay_button)

        // The checked box is also disabled, so a tap cannot uncheck it and one channel always
        // stays selected; checking the other box posts its name, and this observer then flips both
        // boxes.
        payChannel.observe(this) {
            if (it == "wechat") {
                wechatCheckBox.isChecked = true
                alipayCheckBox.isChecked = false
                wechatCheckBox.isEnabled = false
                alipayCheckBox.isEnabled = true
            } else {
                wechatCheckBox.isChecked = false
                alipayCheckBox.isChecked = true
                alipayCheckBox.isEnabled = false
                wechatCheckBox.isEnabled = true
            }
        }
        wechatCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) payChannel.postValue("wechat")
        }
        alipayCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) payChannel.postValue("alipay")
        }

        // Each branch checks that the payment app is installed before any order is requested, so
        // no order is fetched for a missing app. The order uses donation.amount, while the dialog
        // displays donation.payAmount.
        payButton.setOnClickListener {
            if (payChannel.value == "wechat") {
                if (!isWeChatInstalled(this))
                    toast(getString(R.string.wechat_app_not_exist))
                else
                    payViewModel.getWechatPayOrder(donation.amount, "donation")
            } else {
                if (!isPackageInstalled(this))
                    toast(getString(R.string.alipay_app_not_exist))
                else
                    payViewModel.getAlipayPayOrder(donation.amount, "donation")
            }
        }

        // The channel observer goes with its dialog, so a closed dialog's views are not held.
        payDialog = MaterialAlertDialogBuilder(this)
            .setView(payView)
            .setOnDismissListener { payChannel.removeObservers(this) }
            .create()

        payDialog?.show()
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so broadcast results are handled only while
        // the activity is started. A missing "code" extra reads as -2 and, like any non-zero code,
        // takes the cancel branch. VIP status is refreshed in both cases.
        donateReceiver = registerReceiver(IntentFilter("com.lqh.resplash.ACTION_DONATE_SUCCESS")) { intent ->
            intent?.apply {
                if (getIntExtra("code", -2) == 0) {
                    Toast.makeText(this@DonationActivity, R.string.errcode_success, Toast.LENGTH_LONG).show()
                    showThanks()
                } else {
                    Toast.makeText(this@DonationActivity, R.string.errcode_cancel, Toast.LENGTH_LONG).show()
                }
                viewModel.getUserVipStatus()
            }
        }
    }

    /**
     * Every return after the activity has been stopped refreshes VIP status, for example when
     * coming back from a payment app.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.getUserVipStatus()
    }

    /**
     * Marks the user as VIP locally first, then shows the thanks image and the confirm button and
     * hides the amount, channel choices and pay button. The confirm button dismisses the dialog,
     * which also removes the channel observer. The views come from payView, so this needs
     * showPayDialog to have run at least once.
     */
    private fun showThanks() {
        meViewModel.setUserVip(true)
        val thanksImageView = payView.findViewById<View>(R.id.donate_pay_thanks)
        val confirmButton = payView.findViewById<View>(R.id.donate_pay_button)
        thanksImageView.visibility = View.VISIBLE
        confirmButton.visibility = View.VISIBLE
        confirmButton.setOnClickListener { payDialog?.dismiss() }
        val thanksTextView = payView.findViewById<View>(R.id.donate_pay_thanks_text_view)
        val amountTipTextView = payView.findViewById<View>(R.id.donate_amount_tip_text_view)
        val amountTextView= payView.findViewById<View>(R.id.donate_amount_text_view)
        val channelTextView = payView.findViewById<View>(R.id.donate_channel_text_view)
        val wechatContainer = payView.findViewById<View>(R.id.wechat_container)
        val alipayContainer = payView.findViewById<View>(R.id.alipay_container)
        val payButton = payView.findViewById<View>(R.id.pay_button)
        thanksTextView.visibility = View.GONE
        amountTipTextView.visibility = View.GONE
        amountTextView.visibility = View.GONE
        channelTextView.visibility = View.GONE
        wechatContainer.visibility = View.GONE
        alipayContainer.visibility = View.GONE
        payButton.visibility = View.GONE
    }
    override fun onStop() {
        super.onStop()
        donateReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
    }

    /**
     * Reads donation.json line by line and joins the lines without separators, which leaves JSON
     * whitespace-insensitive content intact. Moshi returns null for a literal JSON null and throws
     * on malformed input or a shape that does not fit DonationConfig.
     */
    private fun loadAssetsDonationConfig(): DonationConfig? {
        var jsonStr = ""
        val inputStream = ResplashApplication.getInstance()!!.resources.assets.open("donation.json")
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // use closes the reader, and the asset stream under it, however the reading ends.
        bufferedReader.use {
            var line = bufferedReader.readLine()
            while (line != null) {
                jsonStr += line
                line = bufferedReader.readLine()
            }
        }
        val jsonAdapter: JsonAdapter<DonationConfig> =
            Moshi.Builder().build().adapter(DonationConfig::class.java)
        return jsonAdapter.fromJson(jsonStr)
    }

    /**
     * Stays null until the first onStart, and onStop skips unregistering while it is null.
     */
    private var donateReceiver: BroadcastReceiver? = null

    /**
     * Only messages with what == 1 are handled. Their obj is cast to a string map and wrapped in
     * PayResult. Only a resultStatus exactly equal to "9000" counts as success, and any other
     * value, including null, shows the failure toast. VIP status is refreshed either way.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val result = PayResult(msg.obj as Map<String?, String?>)
                result.result
                // 通过resultStatus来判断交易是否成功
                val resultStatus = result.resultStatus
                if (TextUtils.equals(resultStatus, "9000")) {
                    toast("捐赠成功，万分感谢您的捐赠！")
                    showThanks()
                } else {
                    toast("支付失败")
                }
                viewModel.getUserVipStatus()
            }
        }
    }

}
