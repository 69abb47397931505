/*
 * Opens a web page in a WebView inside the app, with a title in the toolbar. A loading spinner
 * shows from the start to the finish of each page load. Both the title and the URL come from the
 * launching intent's extras; with no URL, the page stays blank.
 */
package com.dornetec.resplash.ui.web

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dornetec.resplash.R
import com.dornetec.resplash.databinding.ActivityWebviewBinding
import com.dornetec.resplash.ui.base.BaseActivity
import com.dornetec.resplash.util.setupActionBar

/**
 * Shows the page of "extra_web_url" under the title "extra_web_title".
 */
class WebViewActivity : BaseActivity(R.layout.activity_webview) {

    /**
     * No ViewModel: the screen holds no state beyond the WebView itself.
     */
    override val viewModel: ViewModel? = null
    override val binding: ActivityWebviewBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar(R.id.toolbar) {
            title = intent.getStringExtra("extra_web_title")
            setDisplayHomeAsUpEnabled(true)
        }
        // Set before loadUrl, so the start and finish of the first page already reach it; later
        // navigations inside the WebView toggle the spinner the same way.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.contentLoadingLayout.isVisible = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.contentLoadingLayout.isVisible = false
            }
        }
        intent.getStringExtra("extra_web_url")?.let { binding.webView.loadUrl(it) }
    }
}
