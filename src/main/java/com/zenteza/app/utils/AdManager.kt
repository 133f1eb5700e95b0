/*
 * Keeps at most one loaded interstitial in a process-wide slot. initAd fills or clears the slot
 * from the load callbacks. showFullPage uses the ad in the slot and reports the outcome, and
 * showInterAd turns every outcome into starting an activity. A dismissed ad empties the slot and
 * starts the next load, while a failed show only empties it. loadBannerAd is separate and keeps no
 * state.
 */
package com.zenteza.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import ads.FullPageAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.zenteza.app.R

/**
 * Loads and shows the interstitial and banner ads. One interstitial is kept loaded at a time.
 */
object AdManager {

    /**
     * Null means there is no ad ready to show; both load callbacks and both show callbacks write
     * this field.
     */
    private var interstitialAd: InterstitialAd? = null

    fun initAd(context: Context) {
        // The load is asynchronous: the call returns at once and the slot changes only when a
        // callback arrives, so isInterstitialLoaded stays false right after it.
        InterstitialAd.load(
            context,
            context.getString(R.string.admob_interstitial_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    fun isInterstitialLoaded(): Boolean {
        return interstitialAd != null
    }

    /**
     * Shows the loaded interstitial, with the app-open ad held back so it does not come over it.
     * With none loaded, the callback hears onNotLoadedYet and a new load starts.
     */
    fun showFullPage(activity: Activity, callback: FullPageAdCallback) {
        // Read into a local once, because Kotlin cannot smart-cast a mutable property after the
        // null check.
        val ad = interstitialAd
        if (ad == null) {
            callback.onNotLoadedYet()
            initAd(activity)
            return
        }
        MyApp.app.notShowAppOpenAd()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                callback.onDismiss()
                // The next load starts after dismissal, so a later call can find an ad; the
                // callback runs first, so its startActivity comes before the load request.
                initAd(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
                callback.onFailed()
            }
        }
        ad.show(activity)
    }

    /**
     * Starts intent once the full-page ad is over, whether it was shown, failed or not loaded.
     */
    fun showInterAd(activity: Activity, intent: Intent) {
        showFullPage(activity, object : FullPageAdCallback {
            override fun onDismiss() {
                activity.startActivity(intent)
            }

            override fun onFailed() {
                activity.startActivity(intent)
            }

            override fun onNotLoadedYet() {
                activity.startActivity(intent)
            }
        })
    }

    fun loadBannerAd(activity: Activity, container: ViewGroup) {
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = activity.getString(R.string.admob_banner_id)
        // The view is added before loadAd, so it sits in the container even when no ad fills it.
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
