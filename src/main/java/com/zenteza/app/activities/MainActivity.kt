/*
 * Hosts the app's fragments and ads: it forces light mode, shows a banner, and swaps fragments in
 * the container whenever the view model emits one on navigate. The companion holds the fragment
 * manager and a default promo ad in static fields that other classes can reach. A coroutine then
 * tries to replace that ad with one fetched from the server. Whenever the window regains focus, an
 * app-open ad is shown unless one is already on screen.
 */
package com.zenteza.app.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.zenteza.app.R
import com.zenteza.app.api.ApiInterface
import com.zenteza.app.databinding.ActivityMainBinding
import com.zenteza.app.model.Ad
import com.zenteza.app.model.MainViewModel
import com.zenteza.app.utils.AdManager
import com.zenteza.app.utils.MyApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private val viewModelJob = Job();
    lateinit var binding: ActivityMainBinding;
    lateinit var mainViewModel: MainViewModel;
    lateinit var app: MyApp;

    companion object {
        lateinit var fm: FragmentManager;
        /**
         * Default promotion used until, or unless, the server returns a usable one.
         */
        var ad: Ad = Ad(
            "Sample Promo App",
            "Recover Deleted Messages , Status Saver , Text repeater and many more.",
            "https://play.google.com/store/apps/details?id=com.example.promoapp"
        );
    };

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(layoutInflater);
        setContentView(binding.root);
        app = this.application as MyApp;
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java];

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        fm = supportFragmentManager;

        AdManager.loadBannerAd(this, findViewById(R.id.banner_container));


        mainViewModel.navigate.observe(this) {
            // Each fragment is pushed on the back stack under its own tag, so Back returns to the
            // previous fragment.
            fm.commit {
                replace(R.id.container, it, it.tag)
                addToBackStack(it.tag)
            }
        };


        val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob);

        uiScope.launch {

            try {
                val apiInterface = ApiInterface.getInstance();

                val result = apiInterface.ad();

                if (result.isSuccessful) {

                    val adN = result.body()!!;

                    // A server ad whose URL contains this app's own package name is discarded,
                    // leaving the current ad in place.
                    if (!adN.url.contains(packageName)) {
                        ad = adN;
                    }
                }
            } catch (e: Exception) {
                // on failure the default ad is kept
            }

        };


        // Fires on every focus gain, not only at launch, so coming back to this window from
        // another screen or app can also show the ad.
        binding.root.viewTreeObserver.addOnWindowFocusChangeListener { hasFocus ->
            if (hasFocus && !app.getShowingAd()) app.showAppOpenAd()
        }

    }

}
