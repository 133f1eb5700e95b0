/*
 * Exercises the add and remove screens against a fresh backend. A valid save posts the number and
 * closes the screen, and empty or invalid input is refused on the form itself. A removal deletes
 * the number and closes the screen, and offline both forms report failure and stay open. addScreen
 * and removeScreen fill each form with a US number, so the stored number gains the +1 country
 * code.
 */
package com.zenteza.app

import android.content.Context
import android.net.ConnectivityManager
import android.view.ViewGroup
import com.zenteza.app.activities.AddPhoneNumberActivity
import com.zenteza.app.activities.RemoveNumberActivity
import com.zenteza.app.databinding.ActivityAddPhoneNumberBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NumberFormsTest : BackendTest() {

    private val app = RuntimeEnvironment.getApplication()

    private lateinit var add: AddPhoneNumberActivity
    private lateinit var form: ActivityAddPhoneNumberBinding

    private fun addScreen(name: String, number: String) {
        add = Robolectric.buildActivity(AddPhoneNumberActivity::class.java).setup().get()
        // The activity keeps its binding private; this one binds the same views.
        form = ActivityAddPhoneNumberBinding.bind(add.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The category spinner is filled asynchronously; waiting for its adapter keeps
        // setSelection from acting on an empty spinner.
        waitFor { form.spinnerCategory.adapter != null }
        form.name.setText(name)
        // With US selected, the entered digits 2015550123 are stored as +12015550123.
        form.ccp.setCountryForNameCode("US")
        form.mobileEditTxt.setText(number)
    }

    private fun removeScreen(number: String): RemoveNumberActivity {
        val remove = Robolectric.buildActivity(RemoveNumberActivity::class.java).setup().get()
        remove.binding.ccp.setCountryForNameCode("US")
        remove.binding.mobileEditTxt.setText(number)
        return remove
    }

    @Test
    fun savingPostsTheNumberShowsTheServersMessageAndCloses() {
        addScreen("Ann", "2015550123")
        // Eight categories are offered, and index 2 is stored as Plumber.
        assertEquals(8, form.spinnerCategory.adapter.count)
        form.spinnerCategory.setSelection(2)

        form.save.performClick()

        // The toast text comes from the server's reply.
        waitFor { ShadowToast.getTextOfLatestToast() == "The number was added" }
        assertTrue(add.isFinishing)
        // single() throws unless exactly one number is listed, so nothing else was stored.
        val stored = listed().single()
        assertEquals(listOf("Ann", "+12015550123", "Plumber"), listOf(stored.name, stored.number, stored.category))
    }

    @Test
    fun anEmptyNameIsRefused() {
        addScreen("", "2015550123")
        form.save.performClick()
        assertEquals(app.getString(R.string.all_input_fields_are_required), ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }

    @Test
    fun anInvalidNumberMarksTheFieldAndDisablesSave() {
        addScreen("Ann", "2015550123")
        assertTrue(form.save.isEnabled)
        // With only five digits the number is invalid: the field shows its error and save is
        // disabled at once.
        form.mobileEditTxt.setText("20155")
        assertEquals(app.getString(R.string.enter_a_valid_phone_number), form.mobileEditTxt.error.toString())
        assertFalse(form.save.isEnabled)
    }

    @Test
    fun removingDeletesTheNumberShowsTheServersMessageAndCloses() {
        seed(1)
        // seed(1) stores +12015550001, which the remove form rebuilds from US plus 2015550001.
        val remove = removeScreen("2015550001")

        remove.binding.remove.performClick()

        waitFor { ShadowToast.getTextOfLatestToast() == "The number was removed" }
        assertTrue(remove.isFinishing)
        assertTrue(listed().isEmpty())
    }

    @Test
    fun offlineTheFormsShowAnErrorAndStayOpenForARetry() {
        addScreen("Ann", "2015550123")
        val remove = removeScreen("2015550001")
        // From here on the app sees no active network.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        form.save.performClick()
        // Save becoming enabled again marks the end of the failed request.
        waitFor { form.save.isEnabled }
        assertEquals(app.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)

        // Cleared so the next toast can only come from the remove form.
        ShadowToast.reset()
        remove.binding.remove.performClick()
        waitFor { remove.binding.remove.isEnabled }
        assertEquals(app.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(remove.isFinishing)
    }

    @Test
    fun removingWithoutAValidNumberIsRefused() {
        val remove = removeScreen("")
        remove.binding.remove.performClick()
        // An empty number is refused with the same message the add form uses.
        assertEquals(app.getString(R.string.all_input_fields_are_required), ShadowToast.getTextOfLatestToast())
        assertFalse(remove.isFinishing)
    }
}
