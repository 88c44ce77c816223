package com.cyletec

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SingleTravelerListItem
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.common.views.SegmentedTabLayout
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A fellow traveller added on the profile's co-travellers screen, with an international travel card
 * chosen from the cards the commerce service supports (the stand-in's), is listed with that card on
 * its row, as is one with a fare network card entered on its form (a network picked from the
 * stand-in's, single zones, first class); the logged-in user's own traveller keeps the names of the login.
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

    /** Profile › co-travellers › add: the form with [firstName] Muster and a birth date (the date picker's default date). */
    private fun newTravellerForm(start: AppStart, firstName: String): () -> View {
        start.tap(R.id.tabProfile)
        start.tap(R.id.cotravellers, start.screen<ProfileFragment>().requireView())
        start.tap(R.id.addTravelerButton, start.screen<TravelerListFragment>().requireView())
        val form = { start.screen<TravelerDetailFragment2>().requireView() }
        form().findViewById<SbbTextInputLayout>(R.id.firstNameTextInput).editText.setText(firstName)
        form().findViewById<SbbTextInputLayout>(R.id.lastNameTextInput).editText.setText("Muster")
        start.tap(R.id.birthdateTextInput, form())
        start.tap(R.id.datePickerDone, start.screen<BirthDatePickerDialogFragment>().requireView())
        return form
    }

    /** The form saved: the co-travellers' list and the row of [name], once the list has laid its rows out. */
    private fun savedTraveller(start: AppStart, form: () -> View, name: String): Pair<RecyclerView, SingleTravelerListItem> {
        start.tap(R.id.saveButton, form())
        val list = { start.fragments().filterIsInstance<TravelerListFragment>().lastOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.travelersList) }
        start.idleUntil("the listed traveller") {
            list()?.adapter?.let { (it as MultiTypeAdapter).items.any { row -> row is SingleTravelerListItem && row.name == name } } == true
        }
        // The rows as the list lays them out once its update has run (the adapter's items change first).
        start.idleUntil("the list laid out") { !list()!!.isAnimating && !list()!!.isLayoutRequested }
        return list()!! to (list()!!.adapter as MultiTypeAdapter).items.filterIsInstance<SingleTravelerListItem>().single { it.name == name }
    }

    @Test
    fun aFellowTravellerWithAnInternationalCardIsListed() {
        val start = AppStart()
        val form = newTravellerForm(start, "Max")

        // An international travel card: the country's cards of the commerce service, one picked.
        start.tap(R.id.addInternationalTravelcardButton, form())
        val cards = { start.screen<InternationalTravelcardAddFragment>().requireView() }
        start.idleUntil("the supported cards") { findText(cards(), "Rail discount card 50") != null }
        start.idle()
        start.tap(findText(cards(), "Rail discount card 50")!!)
        start.tap(R.id.travelCardSaveButton, cards())
        val shownForm = { start.fragments().filterIsInstance<TravelerDetailFragment2>().lastOrNull { it.isResumed }?.view }
        start.idleUntil("the card on the form") { shownForm()?.let { findText(it, "Rail discount card 50") } != null }

        val (list, row) = savedTraveller(start, form, "Max Muster")
        assertEquals(listOf("Rail discount card 50"), row.traveler.internationalTravelCards.map { it.name })
        assertEquals(true, findText(list, "Max Muster") != null)
        // The row's travel card line names the card.
        assertEquals(true, findText(list, "Rail discount card 50") != null)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp")
    fun aFellowTravellerWithAFareNetworkCardIsListed() {
        val start = AppStart()
        val form = newTravellerForm(start, "Eva")

        // The fare network form: a network of the stand-in's list, two single zones, first class.
        start.tap(R.id.add_fare_network_travelcard_button, form())
        val card = { start.screen<FareNetworkEditFragment>().requireView() }
        start.idleUntil("the fare networks") { card().findViewById<View>(R.id.chooseFareNetworkDropDownPicker).isShown }
        start.tap(R.id.chooseFareNetworkDropDownPicker, card())
        val networks = start.screen<ListDialogFragment>().requireDialog().window!!.decorView
        start.idleUntil("the network list") { findText(networks, "Zurich network") != null }
        start.tap(start.settled(findText(networks, "Zurich network")!!))
        start.tap(R.id.radioButtonSingleZones, card())
        card().findViewById<SbbTextInputLayout>(R.id.travelCardZoneInput).editText.setText("110, 121")
        start.tap(card().findViewById<SegmentedTabLayout>(R.id.travelCardClass).getTabAt(1)!!.view)
        start.tap(R.id.travelCardSaveButton, card())
        val shownForm = { start.fragments().filterIsInstance<TravelerDetailFragment2>().lastOrNull { it.isResumed }?.view }
        start.idleUntil("the card on the form") { shownForm()?.let { findText(it, "Zurich network") } != null }

        val (list, row) = savedTraveller(start, form, "Eva Muster")
        // The row's travel card line names the network and its zones (a zero-width space after each slash).
        fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())
        assertTrue(texts(list).toString(), texts(list).any { it.startsWith("Zurich network: 110/") && it.endsWith("121") })
        val saved = row.traveler.fareNetworkTravelCards.single()
        assertEquals("Zurich network", saved.displayName)
        assertEquals(setOf("110", "121"), saved.zones)
        assertEquals(TravelClass.FIRST, saved.travelClass)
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
