/*
 * Shows the page passed in the "url" extra in an embedded browser with JavaScript on, hides the
 * progress bar when loading ends and keeps followed links inside the same view.
 */
package com.zenteza.app.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.zenteza.app.databinding.ActivityWebBinding

class WebActivity : AppCompatActivity() {

    lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.web.settings.javaScriptEnabled = true
        binding.web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The bar is never shown again, so later link loads run without it.
                binding.progressBar.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true after loading the link here keeps every link in this view instead
                // of handing it to another app.
                view.loadUrl(url)
                return true
            }
        }
        val url = intent.extras?.getString("url")
        // Without the extra nothing loads and the progress bar stays visible.
        if (url != null) {
            binding.web.loadUrl(url)
        }
    }
}
