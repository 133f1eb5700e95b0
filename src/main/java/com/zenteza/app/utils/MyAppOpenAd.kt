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
import com.google.android.gms.internal.ads.a30
import com.google.android.gms.internal.ads.au
import com.google.android.gms.internal.ads.bk
import com.google.android.gms.internal.ads.j30
import com.google.android.gms.internal.ads.lk
import com.google.android.gms.internal.ads.ul
import com.google.android.gms.internal.ads.yf

import q1.f_2
import q1.k_2
import q1.l_2

import s1.a_2
import s1.b_2

import y1.a4_2
import y1.b4_2
import y1.g_2
import y1.j2_2
import y1.k0_2
import y1.n_2
import y1.p_2
import y1.r

/**
 * Shows an app open ad each time the process returns to the foreground, on the activity that
 * resumed last.
 */
class MyAppOpenAd(private val application: Application) : LifecycleEventObserver,
    Application.ActivityLifecycleCallbacks {

    private var appOpenAd: a_2? = null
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

        val request = f_2(f_2.a_2())

        // Set before the load starts, so repeat calls return early until a load callback clears
        // it.
        isLoading = true

        val loadCallback: a_2.a_3 = object : a_2.a_3() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            override fun onAdLoaded(ad: a_2) {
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
            override fun onAdFailedToLoad(loadAdError: l_2) {
                super.onAdFailedToLoad(loadAdError)
                Log.d(TAG, "onAdFailedToLoad: ${loadAdError.b}")
                appOpenAd = null
                // Clearing isLoading lets the next showAd call retry the load.
                isLoading = false
            }
        }

        // Load the app open ad for the ad unit ID
        s2.l_2.i(application, "Context cannot be null.")
        s2.l_2.i(adId, "adUnitId cannot be null.")
        s2.l_2.d("#008 Must be called on the main UI thread.")
        lk.a(application)
        if (ul.d.d() as Boolean) {
            val backgroundLoadFlag: bk = lk.R8
            if (r.d.c.a(backgroundLoadFlag) as Boolean) {
                a30.b.execute(b_2(0, application, request, loadCallback, adId))
                return
            }
        }
        val requestParcel: j2_2 = request.a
        val adapterCreator = au()
        try {
            val adSize = b4_2.c()
            val clientApi: n_2 = p_2.f.b
            val adManager = g_2(clientApi, application, adSize, adId, adapterCreator)
                .d(application, false) as k0_2?
            if (adManager != null) {
                adManager.P1(yf(loadCallback, adId))
                adManager.r3(a4_2.a(application, requestParcel))
            }
        } catch (e: RemoteException) {
            j30.i("#007 Could not call remote method.", e)
        }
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

            val callback: k_2 = object : k_2() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()

                    Log.d(TAG, "onAdDismissedFullScreenContent: ")
                    // Each ad is shown only once; clearing it lets fetchAd load a fresh one.
                    appOpenAd = null
                    isShowingAd = false

                    fetchAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: q1.a_2) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Log.d(TAG, "onAdFailedToShowFullScreenContent: ${adError.b}")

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

            appOpenAd?.c(callback)

            appOpenAd?.d(activity)
        } else {
            // With no ad loaded, a load starts; the ad is shown on a later resume, not when
            // loading finishes.
            fetchAd()
        }
    }
}
