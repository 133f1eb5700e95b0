/*
 * Robolectric checks of the terms screen and of the web screen it links to. Each terms test takes
 * its activity from launch() and drives it through its view binding. SharedPrefs' PP flag carries
 * the accepted state from the terms screen to later starts. The assertions read Robolectric
 * shadows: the URL a WebView last loaded, the next started intent and the latest toast.
 */
package com.zenteza.app

import android.content.Intent
import android.view.View
import com.zenteza.app.activities.MainActivity
import com.zenteza.app.activities.TermActivity
import com.zenteza.app.activities.WebActivity
import com.zenteza.app.utils.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TermsTest {

    /**
     * SharedPrefs is read and written through this context; Robolectric gives every test a fresh
     * application, so the flag starts unset.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun acceptingWithTheBoxTickedStoresItAndOpensTheMainScreen() {
        // The cast throws ClassCastException if another activity comes up instead of the terms
        // screen.
        val terms = launch() as TermActivity
        assertEquals("file:///android_asset/terms.html", shadowOf(terms.binding.web).lastLoadedUrl)

        // A ticked box is the precondition for accepting; the next test clicks without it and
        // expects nothing to be stored.
        terms.binding.tolerated.isChecked = true
        terms.binding.accept.performClick()

        assertTrue(SharedPrefs.getPP(app))
        assertEquals(MainActivity::class.java.name, shadowOf(terms).nextStartedActivity.component!!.className)
        assertTrue(terms.isFinishing)
    }

    @Test
    fun acceptingWithoutTheBoxAsksForItAndStays() {
        val terms = launch() as TermActivity

        terms.binding.accept.performClick()

        // The toast is compared with the string resource rather than a literal, so rewording the
        // string does not break the test.
        assertEquals(app.getString(R.string.please_check_the_term_and_condition), ShadowToast.getTextOfLatestToast())
        assertFalse(SharedPrefs.getPP(app))
        assertNull(shadowOf(terms).nextStartedActivity)
        assertFalse(terms.isFinishing)
    }

    @Test
    fun aLaterStartGoesStraightToTheMainScreen() {
        // The flag is set before launch, as an earlier acceptance would have left it.
        SharedPrefs.setPP(app, true)

        val terms = launch()

        assertEquals(MainActivity::class.java.name, shadowOf(terms).nextStartedActivity.component!!.className)
        assertTrue(terms.isFinishing)
    }

    @Test
    fun theTermsLinkOpensThePolicyInTheWebScreen() {
        val terms = launch() as TermActivity

        terms.binding.tc.performClick()

        // nextStartedActivity removes the intent it returns, so a second call here would give
        // null.
        val web = shadowOf(terms).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://apps-publisher.example/2021/06/privacy-policy.html", web.getStringExtra("url"))
    }

    @Test
    fun theWebScreenLoadsTheUrlKeepsLinksInsideAndHidesProgressWhenDone() {
        // The activity is built directly rather than through launch(), with the same "url" extra
        // that the terms link sets.
        val intent = Intent(app, WebActivity::class.java).putExtra("url", "https://developer.example/a.html")
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = shadowOf(web.binding.web)
        assertEquals("https://developer.example/a.html", webView.lastLoadedUrl)
        assertEquals(View.VISIBLE, web.binding.progressBar.visibility)

        // True means the page's own client handles the link instead of handing it to another app,
        // and the next assertion shows it loads the link in place.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(web.binding.web, "https://developer.example/b.html"))
        assertEquals("https://developer.example/b.html", webView.lastLoadedUrl)

        // This is called by hand because the progress bar is still visible after setup; a page
        // finishing is what hides it.
        webView.webViewClient.onPageFinished(web.binding.web, "https://developer.example/b.html")
        assertEquals(View.GONE, web.binding.progressBar.visibility)
    }
}
