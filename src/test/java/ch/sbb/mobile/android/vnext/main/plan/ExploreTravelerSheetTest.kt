package ch.sbb.mobile.android.vnext.main.plan

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarDayView
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarView
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.texts
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import com.cyletec.AccountManager
import com.cyletec.BirthDatePickerDialogFragment
import com.cyletec.ConnectionItem2
import com.cyletec.DatePriceModel
import com.cyletec.ExploreHomeFragment
import com.cyletec.NationalTicketingFragment
import com.cyletec.ProfileFragment
import com.cyletec.SearchTags
import com.cyletec.TicketOffersFragment
import com.cyletec.TicketTripTypeFragment
import com.cyletec.TicketingFragment
import com.cyletec.TravelerDatabase
import com.cyletec.TravelerDetailFragment2
import com.cyletec.TravelerListFragment
import com.cyletec.TravelerSelectionFragment
import com.cyletec.TripOfferSelectionFragment
import com.cyletec.TripOfferSelectionViewModel
import com.google.android.material.tabs.TabLayout
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/**
 * The traveler sheet of explore's trip form: logged in, with a co-traveller added on the profile's
 * co-travellers screen, the form's travellers row opens the sheet over the stored travellers, the
 * co-traveller ticked and applied joins the logged-in traveller on the form, and the trip's offers
 * are priced by the stand-in for the two of them.
 */
@RunWith(RobolectricTestRunner::class)
// Drawn as a device draws it: the calendar's scroller settles as it is drawn, so a tap on a day is
// not taken for a drag.
// A phone's screen: the form gives its calendar the room that the travellers part leaves; at this
// one the traveller sheet that lists the two travellers is checked to stand below the window's top.
@Config(qualifiers = "w400dp-h800dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExploreTravelerSheetTest {

    @get:Rule
    val backend = StandInBackend()

    private val context = RuntimeEnvironment.getApplication()

    private fun <T : View> all(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @After
    fun forgetTheAccount() {
        // The stored travellers outlive the test's application: the co-traveller goes, and the
        // next test starts logged out.
        val travelers = TravelerDatabase(context)
        runBlocking {
            (suspendCoroutineUninterceptedOrReturn<Any?> { TravelerDatabase.queryTravelers(travelers, null, emptyArray<String>(), it) } as List<*>)
                .filterIsInstance<TravelerModel>().forEach { travelers.deleteTraveler(it.id!!) }
            AccountManager.refreshTravelers(AccountManager.getInstance(context), context)
            // The account's tickets leave the store as obsolete, and their groups go with them.
            val tickets = com.cyletec.AccountTicketRepository.getInstance(context)
            tickets.saveAccountTickets(ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto(emptyList(), emptyList(), tickets.loadTickets().map { it.ticketId }))
            tickets.removeStaleTicketGroups()
        }
        // The account manager outlives the test's application too: it is logged out, as a logout leaves it.
        AccountManager.getInstance(context).authState.value = com.cyletec.AuthState.UNAUTHORIZED
    }

    @Test
    fun aCoTravellerPickedOnTheSheetIsPricedWithTheTraveller() {
        SwissPassBrowser.install()
        val app = AppStart()
        SwissPassBrowser.loginFromTickets(app)

        // Profile › co-travellers › add: Max Muster, born on the date picker's default date.
        app.tap(R.id.tabProfile)
        app.tap(R.id.cotravellers, app.screen<ProfileFragment>().requireView())
        app.tap(R.id.addTravelerButton, app.screen<TravelerListFragment>().requireView())
        val form = { app.screen<TravelerDetailFragment2>().requireView() }
        form().findViewById<SbbTextInputLayout>(R.id.firstNameTextInput).editText.setText("Max")
        form().findViewById<SbbTextInputLayout>(R.id.lastNameTextInput).editText.setText("Muster")
        app.tap(R.id.birthdateTextInput, form())
        app.tap(R.id.datePickerDone, app.screen<BirthDatePickerDialogFragment>().requireView())
        app.tap(R.id.saveButton, form())
        val list = { app.fragments().filterIsInstance<TravelerListFragment>().lastOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.travelersList) }
        app.idleUntil("the listed co-traveller") { list()?.let { "Max Muster" in texts(it) } == true }

        // Plan › explore › Thun: the trip form from Bern.
        app.tap(R.id.tabPlanning)
        val tabs = all(app.screen<SearchTags>().requireView().findViewById(R.id.tabsLayout), TabLayout::class.java).single()
        app.tap(tabs.getTabAt(2)!!.view)
        val explore = app.screen<ExploreHomeFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.idleUntil("the destinations") { (0 until explore.childCount).any { "Thun" in texts(explore.getChildAt(it)) } }
        app.tap((0 until explore.childCount).map { explore.getChildAt(it) }.first { "Thun" in texts(it) })
        val trip = app.screen<TicketingFragment>()
        app.idleUntil("the prices per day") { (trip.viewModel.outwardValidity.value as List<*>).isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val today = (trip.viewModel.outwardValidity.value as List<DatePriceModel>).first()
        val day = all(trip.requireView().findViewById(R.id.dateCalendar), PriceCalendarDayView::class.java)
            .first { it.getDay() == today.date.dayOfMonth && !it.past }
        // The calendar scrolled to today (it shows a few weeks at a time), today tapped.
        val dayArea = android.graphics.Rect()
        day.getDrawingRect(dayArea)
        trip.requireView().findViewById<PriceCalendarView>(R.id.dateCalendar).apply { offsetDescendantRectToMyCoords(day, dayArea) }.scrollTo(0, dayArea.top)
        app.idle()
        app.tap(day)
        assertEquals(today.date, trip.viewModel.dateOutwardsFlow.value)
        app.tap(R.id.dateSubmitButton, trip.requireView())

        // The travellers row opens the sheet: the logged-in traveller ticked, the co-traveller not.
        app.tap(R.id.travelersContainer, trip.requireView())
        val sheet = app.screen<TravelerSelectionFragment>()
        val sheetView = sheet.dialog!!.window!!.decorView
        val rows = sheetView.findViewById<RecyclerView>(R.id.travelersRecyclerView)
        val row = { name: String -> all(rows, SbbCheckbox::class.java).single { it.text.text.toString() == name } }
        app.idleUntil("the stored travellers") { all(rows, SbbCheckbox::class.java).size == 2 }
        assertTrue(row("Anna Muster").isChecked)
        assertTrue(!row("Max Muster").isChecked)

        // The co-traveller ticked and applied: the form's travellers are the two.
        app.tap(row("Max Muster"))
        assertTrue(row("Max Muster").isChecked)
        val apply = app.settled(sheetView.findViewById(R.id.applyButton))
        // At rest the sheet stands at the window's bottom as tall as its header and content.
        val sheetTop = sheetView.findViewById<View>(R.id.design_bottom_sheet).top
        assertTrue("the sheet at rest lies below the window's top (its top at $sheetTop)", sheetTop > 0)
        app.tap(apply)
        app.idleUntil("the sheet closed") { !sheet.isAdded }
        val travelers = trip.viewModel.travelersFlow.value as TicketOfferTravelers
        assertEquals("Anna Muster", travelers.me.fullName)
        assertEquals(listOf("Max Muster"), travelers.others.map { it.fullName })
        assertEquals("Anna Muster, Max Muster", trip.requireView().findViewById<TextView>(R.id.travelersSummary).text.toString())

        // The trip's connections, and the first one's offers, priced by the stand-in for two
        // travellers (7.80 each).
        app.tap(R.id.continueButton, trip.requireView())
        app.screen<TicketTripTypeFragment>()
        val offers = app.screen<TripOfferSelectionFragment>()
        val connections = ViewModelProvider(offers)[TripOfferSelectionViewModel::class.java].connectionsFlow()
        app.idleUntil("the connections") { connections.value.any { it is ConnectionItem2 } }
        val connectionRows = offers.requireView().findViewById<RecyclerView>(R.id.connectionRecyclerView)
        app.idleUntil("the connection rows") { connectionRows.childCount > 0 }
        app.tap(connectionRows.findViewHolderForAdapterPosition(connections.value.indexOfFirst { it is ConnectionItem2 })!!.itemView)
        val national = app.screen<NationalTicketingFragment>()
        val offersList = app.screen<TicketOffersFragment>().requireView().findViewById<RecyclerView>(R.id.offersList)
        app.idleUntil("the offers") { (0 until offersList.childCount).any { "Point-to-point ticket" in texts(offersList.getChildAt(it)) } }
        assertEquals("15.60", national.requireView().findViewById<TextView>(R.id.headerTongueTitle).text.toString())
    }
}
