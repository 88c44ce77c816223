package com.cyletec

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SingleTravelerListItem
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A fellow traveller added on the profile's co-travellers screen, with an international travel card
 * chosen from the cards the commerce service supports (the stand-in's), is listed with that card on
 * its row; the logged-in user's own traveller keeps the names of the login.
 */
@RunWith(RobolectricTestRunner::class)
class FellowTravellerCardTest {

    @get:Rule
    val backend = StandInBackend()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun logOut() {
        // The next test starts logged out.
        runBlocking { AccountManager.refreshTravelers(AccountManager.getInstance(app), app) }
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aFellowTravellerWithAnInternationalCardIsListed() {
        val start = AppStart()
        start.tap(R.id.tabProfile)
        start.tap(R.id.cotravellers, start.screen<ProfileFragment>().requireView())
        start.tap(R.id.addTravelerButton, start.screen<TravelerListFragment>().requireView())

        // The form: name and birth date (the date picker's default date).
        val form = { start.screen<TravelerDetailFragment2>().requireView() }
        form().findViewById<SbbTextInputLayout>(R.id.firstNameTextInput).editText.setText("Max")
        form().findViewById<SbbTextInputLayout>(R.id.lastNameTextInput).editText.setText("Muster")
        start.tap(R.id.birthdateTextInput, form())
        start.tap(R.id.datePickerDone, start.screen<BirthDatePickerDialogFragment>().requireView())

        // An international travel card: the country's cards of the commerce service, one picked.
        start.tap(R.id.addInternationalTravelcardButton, form())
        val cards = { start.screen<InternationalTravelcardAddFragment>().requireView() }
        start.idleUntil("the supported cards") { findText(cards(), "Rail discount card 50") != null }
        start.idle()
        start.tap(findText(cards(), "Rail discount card 50")!!)
        start.tap(R.id.travelCardSaveButton, cards())
        val shownForm = { start.fragments().filterIsInstance<TravelerDetailFragment2>().lastOrNull { it.isResumed }?.view }
        start.idleUntil("the card on the form") { shownForm()?.let { findText(it, "Rail discount card 50") } != null }

        start.tap(R.id.saveButton, form())
        val list = { start.fragments().filterIsInstance<TravelerListFragment>().lastOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.travelersList) }
        start.idleUntil("the listed traveller") {
            list()?.adapter?.let { (it as MultiTypeAdapter).items.any { row -> row is SingleTravelerListItem && row.name == "Max Muster" } } == true
        }
        // The rows as the list lays them out once its update has run (the adapter's items change first).
        start.idleUntil("the list laid out") { !list()!!.isAnimating && !list()!!.isLayoutRequested }
        val row = (list()!!.adapter as MultiTypeAdapter).items.filterIsInstance<SingleTravelerListItem>().single { it.name == "Max Muster" }
        assertEquals(listOf("Rail discount card 50"), row.traveler.internationalTravelCards.map { it.name })
        assertEquals(true, findText(list()!!, "Max Muster") != null)
        // The row's travel card line names the card.
        assertEquals(true, findText(list()!!, "Rail discount card 50") != null)
    }

    @Test
    fun theLoggedInUsersOwnTravellerKeepsTheNamesOfTheLogin() {
        SwissPassBrowser.install()
        val start = AppStart()
        SwissPassBrowser.loginFromTickets(start)
        start.tap(R.id.tabProfile)
        start.tap(R.id.cotravellers, start.screen<ProfileFragment>().requireView())

        // The user's own traveller is listed; its form edits the travel cards only.
        val list = start.screen<TravelerListFragment>().requireView().findViewById<RecyclerView>(R.id.travelersList)
        // Its row once the list stands laid out (a row still animating in takes no tap).
        start.idleUntil("the user's traveller") { findText(list, "Anna Muster") != null && !list.isAnimating && !list.isLayoutRequested }
        var row: View = findText(list, "Anna Muster")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        start.tap(row)
        val form = { start.screen<TravelerDetailFragment2>().requireView() }
        start.idleUntil("the user's names") { form().findViewById<SbbTextInputLayout>(R.id.firstNameTextInput).editText.text.toString() == "Anna" }
        assertFalse(form().findViewById<SbbTextInputLayout>(R.id.firstNameTextInput).isEnabled)
        assertFalse(form().findViewById<View>(R.id.deleteCotraveler).isShown)
        assertTrue(form().findViewById<View>(R.id.addInternationalTravelcardButton).isEnabled)
    }
}
