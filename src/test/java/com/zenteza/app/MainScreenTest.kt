/*
 * Drives MainActivity end to end against a fresh backend. It covers the splash handing over to the
 * list after 4600 ms, the banner, the promo fetch and its link, the masked rows and paging, and
 * the error toast. It also covers categories, the interstitial path on taps, the add screen, the
 * drawer items and the store fallback. startMain and openList bring the app to a known point. Time
 * moves only through idle and waitFor, so every step waits on main-looper time or on results
 * posted from other threads.
 */
package com.zenteza.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.zenteza.app.activities.AddPhoneNumberActivity
import com.zenteza.app.activities.MainActivity
import com.zenteza.app.activities.RemoveNumberActivity
import com.zenteza.app.activities.WebActivity
import com.zenteza.app.fragments.PhoneNumberByCategoryFragment
import com.zenteza.app.fragments.PhoneNumberFragment
import com.zenteza.app.fragments.SplashFragment
import com.zenteza.app.model.Ad
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : BackendTest() {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    private fun startMain(): MainActivity {
        // The content provider is set up by hand before each activity, as launch does.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity
    }

    /** The main screen after the splash, once its first page has loaded. */
    private fun openList(): PhoneNumberFragment {
        startMain()
        // Past the 4600 ms splash, so the list fragment is showing.
        idle(4600)
        val list = shown() as PhoneNumberFragment
        // The centre bar goes once the first load ends, whether it succeeded or failed; the extra
        // 100 ms lets the rows lay out.
        waitFor { list.binding.appBarMain.progressBar.visibility == View.GONE }
        idle(100)
        return list
    }

    /**
     * Throws if the row is not laid out, so no test reads a row that is off screen.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Runs the drawer's slide, which Robolectric, drawing nothing, does not advance. */
    private fun settle(drawer: View) = repeat(60) {
        drawer.computeScroll()
        idle(16)
    }

    /**
     * The current screen is whichever fragment sits in the activity's container.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun theSplashGivesWayToTheListAfter4600msAndNavigationStacksScreens() {
        startMain()
        assertTrue(shown() is SplashFragment)
        // At 4500 ms the splash is still up; the next 100 ms crosses the 4600 ms mark.
        idle(4500)
        assertTrue(shown() is SplashFragment)
        idle(100)
        assertTrue(shown() is PhoneNumberFragment)

        activity.mainViewModel.navigateTo(PhoneNumberByCategoryFragment.newInstance("Doctor"))
        idle(10)
        assertTrue(shown() is PhoneNumberByCategoryFragment)
        // Only the category screen is on the back stack; the list is not, so there is one entry.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun theBannerIsPlacedInItsContainer() {
        startMain()
        val banner = activity.binding.bannerContainer.getChildAt(0) as com.google.android.gms.ads.AdView
        assertEquals(app.getString(R.string.admob_banner_id), banner.adUnitId)
    }

    @Test
    fun thePromoIsFetchedShownAndOpensItsUrl() {
        // A preset promo, so the test can tell when the fetched one replaces it.
        MainActivity.ad = Ad("Default", "", "https://store.example/")
        startMain()
        // The splash leaves the fetch its time.
        waitFor { MainActivity.ad.appName == "Call Recorder Lite" }
        idle(4600)
        val bar = (shown() as PhoneNumberFragment).binding.appBarMain
        assertEquals("Call Recorder Lite", bar.appName.text.toString())

        bar.ad.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link comes from the promo the backend serves, not from the preset.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.callrecorder", opened.dataString)
    }

    @Test
    fun aPromoForThisAppItselfIsDropped() {
        val promo = File.createTempFile("promo", ".json")
        // A promo whose url carries this app's own package id.
        promo.writeText("""{"app_name": "Us", "description": "", "url": "https://store.example/?id=com.zenteza.app"}""")
        // The backend is restarted so that it serves the custom promo file.
        BackendStandIn.stop()
        BackendStandIn.start(promo.path)
        val kept = Ad("Kept", "", "https://store.example/?id=other")
        MainActivity.ad = kept
        openList()
        idle(1000)
        // The fetch has had its time, and the preset promo is still in place, so the promo
        // pointing at this app was dropped.
        assertEquals(kept, MainActivity.ad)
    }

    @Test
    fun theListShowsPagesOfMaskedNumbersWithNamesViewsAndAvatars() {
        seed(12)
        val list = openList().binding.appBarMain
        val first = list.recyclerView.row(0)
        assertEquals("Name 1", first.text(R.id.name))
        // For example, +12015550001 has 12 characters; its first four stay visible and the other
        // eight are masked.
        assertEquals("+120✱✱✱✱✱✱✱✱", first.text(R.id.phoneNumber))
        assertEquals("0 views", first.text(R.id.views))
        assertNotNull(first.findViewById<android.widget.ImageView>(R.id.image).drawable)
        assertEquals(View.GONE, list.progressBar.visibility)

        // Scrolling down brings page 2.
        waitFor {
            // The list scrolls every round, because page 2 is appended only when the end of page 1
            // comes near.
            list.recyclerView.scrollToPosition(list.recyclerView.adapter!!.itemCount - 1)
            list.recyclerView.findViewHolderForAdapterPosition(11) != null
        }
        assertEquals("Name 12", list.recyclerView.row(11).text(R.id.name))
        // Page 3 is past the last: its empty page ends the list, with no error.
        repeat(50) { idle(10); Thread.sleep(10) }
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, list.bottomProgressBar.visibility)
    }

    @Test
    fun aFailedLoadShowsItsErrorAsAToast() {
        // With the backend down, the first load fails with a connection error.
        BackendStandIn.stop()
        startMain()
        idle(4600)
        val list = (shown() as PhoneNumberFragment).binding.appBarMain
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the error's toString, which begins with the exception's class name.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"))
        assertEquals(View.GONE, list.progressBar.visibility)
    }

    @Test
    fun aCategoryOpensItsOwnListAndBackReturns() {
        seed(4)
        val bar = openList().binding.appBarMain
        waitFor { bar.categories.childCount > 0 }
        // The category bar lists eight entries, with Electrician at row 1.
        assertEquals(8, bar.categories.adapter!!.itemCount)
        assertEquals("Electrician", bar.categories.row(1).text(R.id.title))

        bar.categories.row(1).findViewById<View>(R.id.title).performClick()
        idle(10)
        val category = shown() as PhoneNumberByCategoryFragment
        assertEquals("Electrician", category.binding.title.text.toString())
        // seed(4) makes Name 2 and Name 4 the Electricians; the test does not rely on their order,
        // so it sorts them.
        waitFor { category.binding.recyclerView.childCount == 2 }
        val names = (0..1).map { category.binding.recyclerView.row(it).text(R.id.name) }.sorted()
        assertEquals(listOf("Name 2", "Name 4"), names)

        // The back icon pops the category screen, and the list returns with its categories.
        category.binding.drawerIcon.performClick()
        idle(10)
        val back = (shown() as PhoneNumberFragment).binding.appBarMain
        assertEquals(8, back.categories.adapter!!.itemCount)
        waitFor { back.recyclerView.childCount > 0 }
    }

    @Test
    fun evenCategoryTapsPassTheInterstitialAndStillOpenTheList() {
        val bar = openList().binding.appBarMain
        waitFor { bar.categories.childCount > 2 }
        // Row 2 is an even tap, which passes through the interstitial; with no ad loaded, it goes
        // straight on.
        bar.categories.row(2).findViewById<View>(R.id.title).performClick()
        idle(10)
        assertEquals("Plumber", (shown() as PhoneNumberByCategoryFragment).binding.title.text.toString())
    }

    @Test
    fun tappingARowCountsAViewAndOpensTheChat() {
        seed(3)
        val rows = openList().binding.appBarMain.recyclerView

        rows.row(0).performClick()
        // The chat link carries the row's full, unmasked number.
        assertEquals("https://api.whatsapp.com/send?phone=+12015550001&text=HI",
            shadowOf(activity).nextStartedActivity.dataString)
        // The view count is raised on the backend, which the test sees by reading the list back.
        waitFor { listed()[0].views == 1 }

        // An even row other than the first passes the interstitial, which has no ad, first.
        rows.row(2).performClick()
        assertEquals("https://api.whatsapp.com/send?phone=+12015550003&text=HI",
            shadowOf(activity).nextStartedActivity.dataString)
        waitFor { listed()[2].views == 1 }
    }

    @Test
    fun addNewOpensTheAddScreen() {
        val bar = openList().binding.appBarMain
        bar.addNew.performClick()
        assertEquals(AddPhoneNumberActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDrawerOpensAndEachItemActsThenClosesIt() {
        val list = openList()
        val drawer = list.binding.drawer
        fun select(id: Int): Intent {
            list.binding.appBarMain.drawerIcon.performClick()
            settle(drawer)
            assertTrue(drawer.isDrawerOpen(GravityCompat.START))
            // An item is chosen only after the drawer is seen open, and the drawer must be closed
            // afterwards.
            list.binding.navigationView.menu.performIdentifierAction(id, 0)
            settle(drawer)
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
            // nextStartedActivity removes the oldest started intent from the queue, so each select
            // returns its own intent.
            return shadowOf(activity).nextStartedActivity
        }

        assertEquals("https://developer.example/", select(R.id.info).dataString)
        assertEquals(RemoveNumberActivity::class.java.name, select(R.id.remove).component!!.className)
        val policy = select(R.id.policy)
        assertEquals(WebActivity::class.java.name, policy.component!!.className)
        assertEquals("https://developer.example/2021/06/privacy-policy.html", policy.getStringExtra("url"))
        assertEquals("market://details?id=com.zenteza.app", select(R.id.rateus).dataString)
        val share = select(R.id.share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("ZenteZa " + app.getString(R.string.recommend) + " : https://play.google.com/store/apps/details?id=com.zenteza.app",
            (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateUsOpensTheWebListingWhereNoStoreAppAnswers() {
        val list = openList()
        // checkActivities makes startActivity fail for intents that nothing resolves, so only the
        // web listing registered below can start.
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.zenteza.app"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        list.binding.navigationView.menu.performIdentifierAction(R.id.rateus, 0)
        assertEquals(web.dataString, shadowOf(activity).nextStartedActivity.dataString)
    }
}
