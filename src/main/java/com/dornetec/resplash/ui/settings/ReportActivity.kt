/*
 * Shows a feedback form whose send button rejects empty feedback text, sends a user who isn't
 * logged in to login, and otherwise passes the feedback and contact fields to
 * meViewModel.reportSuggestion, whose observed result drives a toast.
 */
package com.dornetec.resplash.ui.settings

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityReportBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.util.setupActionBar
import com.dornetec.resplash.util.start2Login
import com.dornetec.resplash.util.toast

class ReportActivity : BaseActivity(R.layout.activity_report) {

    /**
     * No view model of its own; the report goes through meViewModel instead.
     */
    override val viewModel: Nothing? = null
    /**
     * CreateMethod.BIND binds to the view already inflated from R.layout.activity_report, which is
     * passed to the base class.
     */
    override val binding: ActivityReportBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(R.id.toolbar) {
            title = "意见反馈"
            setDisplayHomeAsUpEnabled(true)
        }

        // The safe call skips focusing if the layout has no edit text.
        binding.reportTextInputLayout.editText?.requestFocus()
        binding.reportButton.setOnClickListener {
            // Only exactly empty text is rejected, so whitespace-only feedback passes, and this
            // check comes before the login check.
            if (binding.reportEditText.text.toString() =="") {
                toast("请输入反馈内容")
            } else if (!meViewModel.isUserLoggedIn()) {
                start2Login()
            }else{
                // The toast waits for the server's answer and tells success from failure.
                meViewModel.reportSuggestion(binding.reportEditText.text.toString(),binding.connectEditText.text.toString()).observe(this) { sent ->
                    toast(if (sent) "提交反馈成功" else "网络未连接或服务器错误，请先检查网络！")
                }
            }
        }
    }
}
