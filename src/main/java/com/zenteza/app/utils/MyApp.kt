/*
 * Application subclass that exposes itself through MyApp.app, starts the Mobile Ads SDK, and owns
 * the app-open ad helper whose shouldShowAd flag it switches on and off.
 */
package com.zenteza.app.utils

import android.app.Application

import com.google.android.gms.ads.MobileAds

class MyApp : Application() {

    companion object{

        /**
         * Assigned in onCreate, so reading it before then throws.
         */
        lateinit var app: MyApp
        private const val TAG = "MyApp"
    }

    private var myAppOpenAd: MyAppOpenAd? = null

    /**
     * Returns false until onCreate has created the helper.
     */
    fun getShowingAd(): Boolean {
        if (myAppOpenAd != null) {
            return myAppOpenAd!!.isShowingAd
        }
        return false
    }

    fun notShowAppOpenAd() {
        myAppOpenAd!!.shouldShowAd = false
    }


    override fun onCreate() {
        super.onCreate()

        app = this


        // AdManager.initAd runs only after SDK initialization completes.
        MobileAds.initialize(this) {
            AdManager.initAd(this@MyApp)
        }
        myAppOpenAd = MyAppOpenAd(this)
    }

    fun showAppOpenAd() {
        myAppOpenAd!!.shouldShowAd = true
    }
}
