package com.zenteza.app.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.RemoteException
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.zenteza.app.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows an app open ad each time the process returns to the foreground, on the activity that
 * resumed last.
 */
class MyAppOpenAd(private val application: Application) : LifecycleEventObserver,
    Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    var isShowingAd = false
    var shouldShowAd = false

    /**
     * Set only in onActivityResumed; showAd throws if it runs before any activity has resumed.
     */
    private lateinit var activity: Activity

    companion object {
        private const val TAG = "MyAppOpenAd"
    }

    private var adId: String

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        application.registerActivityLifecycleCallbacks(this)

        adId = application.getString(R.string.admob_open_app_ads)
    }

    // region Fetch ad
    private fun fetchAd() {
        // Check if ad is already loaded or loading.
        if (isLoading || appOpenAd != null) {
            // At most one load runs at a time, and a loaded but unshown ad is never replaced.
            return
        }

        val request = AdRequest.Builder().build()

        // Set before the load starts, so repeat calls return early until a load callback clears
        // it.
        isLoading = true

        val loadCallback: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                this@MyAppOpenAd.isLoading = false
                appOpenAd = ad
                Log.d(TAG, "onAdLoaded: ")
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
                appOpenAd = null
                // Clearing isLoading lets the next showAd call retry the load.
                isLoading = false
            }
        }

        // Load the app open ad for the ad unit ID
        AppOpenAd.load(application, adId, request, loadCallback)
    } // endregion

    // region Activity lifecycle sequence for managing app open ads
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Remember the current activity to show the ad on
        this.activity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.d(TAG, "onStateChanged: $isShowingAd")
        // This is the process-level resume, so no new ad is started while one is already on
        // screen.
        if (event == Lifecycle.Event.ON_RESUME && !isShowingAd) {
            Log.d(TAG, "onStateChanged: create")
            showAd()
        }
    }// endregion

    /**
     * Shows the loaded ad if showing is enabled, otherwise fetches a new one.
     */
    fun showAd() {

        // Show the ad if one is loaded.
        if (appOpenAd != null) {
            // The loaded ad stays cached until shouldShowAd is true, and nothing new is fetched.
            if (!shouldShowAd) return

            val callback: FullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()

                    Log.d(TAG, "onAdDismissedFullScreenContent: ")
                    // Each ad is shown only once; clearing it lets fetchAd load a fresh one.
                    appOpenAd = null
                    isShowingAd = false

                    fetchAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Log.d(TAG, "onAdFailedToShowFullScreenContent: ${adError.message}")

                    // appOpenAd is not cleared here, so fetchAd returns early and the same ad is
                    // kept for the next attempt.
                    fetchAd()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    // onStateChanged reads this flag to avoid starting a second ad.
                    isShowingAd = true
                }
            }

            appOpenAd?.fullScreenContentCallback = callback

            appOpenAd?.show(activity)
        } else {
            // With no ad loaded, a load starts; the ad is shown on a later resume, not when
            // loading finishes.
            fetchAd()
        }
    }
}
