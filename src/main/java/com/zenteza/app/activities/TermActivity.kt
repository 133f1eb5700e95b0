/*
 * Gates the app behind acceptance of the terms. Once acceptance is stored in shared preferences,
 * later launches jump straight to the main screen. Otherwise the user reads the bundled terms page
 * and must tick the checkbox before accepting, and a separate button opens the privacy policy in
 * the web screen.
 */
package com.zenteza.app.activities

import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zenteza.app.R
import com.zenteza.app.databinding.ActivityTermBinding
import com.zenteza.app.utils.SharedPrefs

class TermActivity : AppCompatActivity() {

    lateinit var binding: ActivityTermBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (SharedPrefs.getPP(this)) {
            startActivity(Intent(this@TermActivity, MainActivity::class.java))
            // finishAffinity removes this task's activities so Back cannot return here, but the
            // rest of onCreate still runs its setup.
            finishAffinity()
        }
        binding.tc.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            // The key must match the one the web screen reads, or that screen loads nothing.
            intent.putExtra("url", "https://apps-publisher.example/2021/06/privacy-policy.html")
            startActivity(intent)
        }
        binding.accept.setOnClickListener {
            if (binding.tolerated.isChecked) {
                // Stored before leaving so the check at the top skips this screen on the next
                // launch.
                SharedPrefs.setPP(this, true)
                startActivity(Intent(this@TermActivity, MainActivity::class.java))
                finishAffinity()
            } else
                Toast.makeText(this@TermActivity, getString(R.string.please_check_the_term_and_condition), Toast.LENGTH_SHORT).show()
        }
        var webSettings: WebSettings = binding.web.getSettings()
        webSettings.javaScriptEnabled = true
        binding.web.webViewClient = WebViewClient()
        // The terms page comes from the app's assets, so it shows without a network connection.
        binding.web.loadUrl("file:///android_asset/terms.html")
    }
}
