/*
 * Starts the whole app with no ad fill and checks that every ad path still lets the app go on. The
 * app-open fetch logs its failure, a full-page request reports not loaded yet, and showInterAd
 * still starts its activity. Finally, the app-open flag turns on once a MainActivity gains window
 * focus.
 */
package com.zenteza.app

import android.content.Intent
import ads.FullPageAdCallback
import com.zenteza.app.activities.MainActivity
import com.zenteza.app.activities.WebActivity
import com.zenteza.app.utils.AdManager
import com.zenteza.app.utils.MyApp
import com.zenteza.app.utils.MyAppOpenAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * One test: ProcessLifecycleOwner is set up once per JVM, so only the first start of the app in
 * it (the pom forks one JVM per test class) has its process resume.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Test
    fun noAdFillsAndEveryAdPathGoesOn() {
        val terms = launch()
        val app = terms.application as MyApp
        // Advances the main looper so that callbacks posted during launch run before the logs are
        // read.
        idle(10)
        // The process resume reached MyAppOpenAd.showAd, whose fetch found no ad.
        val openAdLog = ShadowLog.getLogsForTag("MyAppOpenAd").map { it.msg }
        assertTrue(openAdLog.containsAll(listOf("onStateChanged: create", "onAdFailedToLoad: No fill.")))

        // MobileAds.initialize loaded the interstitial through AdManager.initAd: no fill.
        assertFalse(AdManager.isInterstitialLoaded())
        val outcomes = mutableListOf<String>()
        AdManager.showFullPage(terms, object : FullPageAdCallback {
            override fun onDismiss() { outcomes += "dismiss" }
            override fun onFailed() { outcomes += "failed" }
            override fun onNotLoadedYet() { outcomes += "notLoadedYet" }
        })
        assertEquals(listOf("notLoadedYet"), outcomes)
        AdManager.showInterAd(terms, Intent(terms, WebActivity::class.java))
        // The not-loaded path started the intent straight away, so a started WebActivity shows
        // that showInterAd went on without an ad.
        assertEquals(WebActivity::class.java.name, shadowOf(terms).nextStartedActivity.component!!.className)

        // myAppOpenAd is private in MyApp, so it is read by reflection.
        val openAd = MyApp::class.java.getDeclaredField("myAppOpenAd").apply { isAccessible = true }.get(app) as MyAppOpenAd
        assertFalse(openAd.shouldShowAd)
        // The flag is asserted false before this MainActivity is set up and given focus, and true
        // after.
        Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true)
        assertTrue(openAd.shouldShowAd)
    }
}
