/*
 * Shows donation tiers and takes payment for a chosen one through WeChat Pay or Alipay. Tiers come
 * from the view model's config or, when that is null, a bundled JSON asset, and fill the banner
 * and the list adapter. Clicking a tier opens a pay dialog whose chosen channel asks PayViewModel
 * for an order; the order LiveData observers then start the matching payment app. Success comes
 * either as an Alipay result through the handler or as a broadcast registered between onStart and
 * onStop, and both paths end in showThanks, which changes the most recent dialog's views.
 */
package com.dornetec.resplash.ui.donation

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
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
import com.dornetec.resplash.ui.widget.recyclerview.SpacingItemDecoration
import com.dornetec.resplash.util.go2Alipay
import com.dornetec.resplash.util.go2WechatPay
import com.dornetec.resplash.util.isPackageInstalled
import com.dornetec.resplash.util.isWeChatInstalled
import com.dornetec.resplash.util.loadPhotoUrl
import com.dornetec.resplash.util.registerReceiver
import com.dornetec.resplash.util.setupActionBar
import com.dornetec.resplash.util.toast
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gyf.immersionbar.ImmersionBar
import com.squareup.moshi.Moshi
import java.io.BufferedReader
import java.io.InputStreamReader
import org.koin.androidx.viewmodel.ext.android.viewModel

class DonationActivity3 :
    BaseActivity(R.layout.activity_donate3),
    DonationAdapter.ItemEventCallback {

    override val viewModel: DonationViewModel by viewModel()
    override val binding: ActivityDonate3Binding by viewBinding(CreateMethod.BIND)
    private val payViewModel: PayViewModel by viewModel()

    /**
     * Replaced on every showPayDialog call, so showThanks and its finish button always act on the
     * newest dialog.
     */
    private var payDialog: AlertDialog? = null
    /**
     * Set only in showPayDialog; showThanks reads it, so it needs a pay dialog to have been opened
     * first.
     */
    private lateinit var payView: View
    private var donateReceiver: BroadcastReceiver? = null

    /**
     * Created with the activity, so it delivers messages on the main thread, where showThanks may
     * touch views.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // For messages with what 1, obj is cast to a string map, and PayResult reads the
                // status and result from it.
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult =
                        PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo: String = payResult.getResult()
                    val resultStatus: String = payResult.getResultStatus()
                    // TextUtils.equals also accepts a null status, which counts as a failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("捐赠成功，万分感谢您的捐赠！")
                        showThanks()
                    } else {
                        toast("支付失败")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(R.id.toolbar) {
            title = getString(R.string.support_development)
            setDisplayHomeAsUpEnabled(true)
        }

        ImmersionBar.with(this, false).statusBarColor(R.color.transparent)
            .statusBarDarkFont(false).init()

        val donationAdapter = DonationAdapter(this)

        binding.recyclerView.adapter = donationAdapter

        val linearLayoutManager = LinearLayoutManager(this@DonationActivity3)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                this@DonationActivity3,
                R.dimen.keyline_7
            )
        )
        binding.recyclerView.layoutManager = linearLayoutManager

        // The observer is bound to this activity's lifecycle, so updates stop when it is
        // destroyed.
        viewModel.donationConfigLiveData.observe(this) { config ->
            // Fall back to the bundled config when none has been loaded
            val configObj = config ?: loadAssetsDonationConfig()
            // If the asset also parses to null, the banner and list stay as they were.
            configObj?.also {
                binding.bannerImageView.loadPhotoUrl(it.banner.image)
                donationAdapter.submitList(it.donation)
            }
        }

        // Expects a non-null order; a null value makes the !! throw. The handler gets the Alipay
        // outcome back as a what 1 message.
        payViewModel.alipayOrderLiveData.observe(this) { orderInfo ->
            go2Alipay(this, orderInfo!!, mHandler)
        }

        payViewModel.wechatOrderLiveData.observe(this) { output ->
            go2WechatPay(this, output!!)
        }
    }

    override fun onSkuDetailsClick(donation: Donation) {
        showPayDialog(donation)
    }

    private fun showPayDialog(donation: Donation) {
        // Holds the chosen channel, starting as WeChat; the pay button reads it and the observer
        // below syncs the checkboxes to it.
        val payType = MutableLiveData("wechat")
        payView = layoutInflater.inflate(R.layout.dialog_pay, null)

        payView.findViewById<TextView>(R.id.donate_amount_text_view).text = donation.payAmount
        val wechatCheckBox = payView.findViewById<MaterialCheckBox>(R.id.wechat_pay_check_image_view)
        val alipayCheckBox = payView.findViewById<MaterialCheckBox>(R.id.alipay_pay_check_image_view)
        val payButton = payView.findViewById<MaterialButton>(R.id.pay_button)

        // The selected box is disabled, so a choice can only change by checking the other box. For
        // example, checking Alipay posts "alipay", and this observer then unchecks WeChat, checks
        // and locks Alipay, and enables WeChat. Setting isChecked fires the listeners only when
        // the state changes, and the value they post matches, so the cycle stops.
        payType.observe(this) {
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

        // Listeners post only on a check; the uncheck made by the observer posts nothing.
        wechatCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                payType.postValue("wechat")
            }
        }

        alipayCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                payType.postValue("alipay")
            }
        }

        payButton.setOnClickListener {
            // postValue sets the value later on the main thread, so a tap right after a switch may
            // still read the previous channel.
            if (payType.value == "wechat") {
                if (isWeChatInstalled(this@DonationActivity3)) {
                    payViewModel.getWechatPayOrder(donation.amount, "donation")
                } else {
                    toast(getString(R.string.wechat_app_not_exist))
                }
            } else {
                if (isPackageInstalled(this@DonationActivity3)) {
                    payViewModel.getAlipayPayOrder(donation.amount, "donation")
                } else {
                    toast(getString(R.string.alipay_app_not_exist))
                }
            }
        }

        // The pay type observer goes with its dialog, so a closed dialog's views are not held.
        payDialog = MaterialAlertDialogBuilder(this)
            .setView(payView)
            .setOnDismissListener { payType.removeObservers(this) }
            .create()
        payDialog?.show()
    }

    override fun onStart() {
        super.onStart()

        // Only an intent whose "code" extra is 0 counts as success; a missing extra falls back to
        // -2 and is ignored.
        donateReceiver = registerReceiver(IntentFilter("com.lqh.resplash.ACTION_DONATE_SUCCESS")) { intent ->
            if (intent?.getIntExtra("code", -2) == 0) {
                showThanks()
            }
        }
    }

    private fun showThanks() {
        // Marks the user as VIP before any view change, whichever path reported success.
        meViewModel.setUserVip(true)

        // All lookups go through payView, so they find the views of the last inflated dialog.
        val donatePayThanksLinearLayout = payView.findViewById<View>(R.id.donate_pay_thanks)
        val donatePayBottomFinishButton = payView.findViewById<View>(R.id.donate_pay_button)

        donatePayThanksLinearLayout.visibility = View.VISIBLE
        donatePayBottomFinishButton.visibility = View.VISIBLE
        // Dismissing also runs the dialog's dismiss listener, which removes the pay type observer.
        donatePayBottomFinishButton.setOnClickListener { payDialog?.dismiss() }

        val donatePayThanksTextView = payView.findViewById<View>(R.id.donate_pay_thanks_text_view)
        val donateAmountTipTextView = payView.findViewById<View>(R.id.donate_amount_tip_text_view)
        val donateAmountTextView = payView.findViewById<View>(R.id.donate_amount_text_view)
        val donateChannelTextView = payView.findViewById<View>(R.id.donate_channel_text_view)
        val chatPayLinearLayout = payView.findViewById<View>(R.id.wechat_container)
        val alipayLinearLayout = payView.findViewById<View>(R.id.alipay_container)
        val paybutton = payView.findViewById<View>(R.id.pay_button)

        // Hides the amount, channel choice and pay button, so only the thanks area and finish
        // button stay visible.
        donateAmountTipTextView.visibility = View.GONE
        donatePayThanksTextView.visibility = View.GONE
        donateAmountTextView.visibility = View.GONE
        donateChannelTextView.visibility = View.GONE
        chatPayLinearLayout.visibility = View.GONE
        alipayLinearLayout.visibility = View.GONE
        paybutton.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart, so the receiver is active only while the
        // activity is started.
        donateReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
    }

    /**
     * Reads the bundled donation.json and parses it with Moshi; returns null when the adapter
     * gives null.
     */
    private fun loadAssetsDonationConfig(): DonationConfig? {
        val inputStream = ResplashApplication.instance!!.resources.assets.open("donation.json")
        val isr = InputStreamReader(inputStream)
        val br = BufferedReader(isr)

        val sb = StringBuilder()

        @Suppress("JoinDeclarationAndAssignment")
        var line: String?
        // use closes the readers and the asset stream, however the reading ends.
        br.use {
            // Lines are joined with no separator, which keeps the JSON valid because line breaks
            // in JSON are only whitespace.
            while (br.readLine().also { line = it } != null) {
                sb.append(line)
            }
        }

        // A new Moshi instance and adapter are built on every call, since the method runs only
        // when no config has been loaded.
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(
            DonationConfig::class.java
        )

        return adapter.fromJson(sb.toString())
    }
}
