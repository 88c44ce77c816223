package ch.sbb.mobile.android.vnext.main.plan

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarDayView
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarMonthView
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarView
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.texts
import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeViewModel
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import ch.sbb.mobile.android.vnext.testing.row
import ch.sbb.mobile.android.vnext.testing.settled
import com.cyletec.CachedOutcome
import com.cyletec.CheckoutPhase
import com.cyletec.ConnectionItem2
import com.cyletec.DatePriceModel
import com.cyletec.DestinationItem
import com.cyletec.ExploreHomeFragment
import com.cyletec.SearchTags
import com.cyletec.NationalTicketingFragment
import com.cyletec.TicketOffersFragment
import com.cyletec.TicketOffersSummationFragment
import com.cyletec.PrebookingSubtitleDialog
import com.cyletec.PaymentMethodSelectionDialog
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel
import com.cyletec.TicketTripTypeFragment
import com.cyletec.TicketingFragment
import com.cyletec.TripOfferSelectionFragment
import com.cyletec.TripOfferSelectionViewModel
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import com.cyletec.AccountTicketRepository
import com.cyletec.ErrorDialogFragment
import com.cyletec.PurchaseConfirmationDialogFragment
import ch.datatrans.payment.api.PaymentServer
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Explore: the stand-in's destinations from the origin, a destination's card opens the trip form
 * with the route's price under each day, and the form goes on to the trip's connections; a
 * connection's offers, priced by the stand-in, go on to the checkout, whose payment the payment
 * provider's stand-in declines, and, passed, the purchase ends at its confirmation.
 */
@RunWith(RobolectricTestRunner::class)
// Drawn as a device draws it: the calendar's scroller settles as it is drawn, so a tap on a day is
// not taken for a drag.
// A phone's screen: the form gives its calendar the room that the travellers part leaves.
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExploreDestinationTest {

    @get:Rule
    val backend = StandInBackend()

    private fun <T : View> all(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @After
    fun forgetTheAccount() {
        // The account's stores outlive the test's application: the login ends as a logout ends it,
        // with the account's traveler; the bought tickets go again.
        val context = RuntimeEnvironment.getApplication()
        runBlocking { com.cyletec.AccountManager.refreshTravelers(com.cyletec.AccountManager.getInstance(context), context) }
        runBlocking {
            // The bought tickets leave the store as obsolete, and their groups go with them.
            val tickets = AccountTicketRepository.getInstance(context)
            tickets.saveAccountTickets(AccountTicketsDto(emptyList(), emptyList(), tickets.loadTickets().map { it.ticketId }))
            tickets.removeStaleTicketGroups()
        }
    }

    @Test
    fun aDestinationsTripIsBoughtAfterADeclinedPayment() {
        // Logged in on the Tickets tab: the account's traveller comes from the login.
        SwissPassBrowser.install()
        val app = AppStart()
        SwissPassBrowser.loginFromTickets(app)
        app.tap(R.id.tabPlanning)
        app.tap(all(app.screen<SearchTags>().requireView().findViewById(R.id.tabsLayout), TabLayout::class.java).single().getTabAt(2)!!.view)
        val explore = app.screen<ExploreHomeFragment>()
        // Without a position the destinations are those from the data's fallback origin (Bern), nearest first.
        val list = explore.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.idleUntil("the destinations") { (0 until list.childCount).any { "Thun" in texts(list.getChildAt(it)) } }
        val items = (ViewModelProvider(explore)[ExploreHomeViewModel::class.java].listItems.value as CachedOutcome).data as List<*>
        assertEquals(listOf("Thun", "Fribourg/Freiburg", "Olten"), items.filterIsInstance<DestinationItem>().map { it.place.displayName }.take(3))
        app.tap((0 until list.childCount).map { list.getChildAt(it) }.first { "Thun" in texts(it) })

        // The trip form from Bern to Thun: each day of the calendar shows the route's fare of that day.
        val form = app.screen<TicketingFragment>()
        app.idleUntil("the prices per day") { (form.viewModel.outwardValidity.value as List<*>).isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val prices = form.viewModel.outwardValidity.value as List<DatePriceModel>
        val today = prices.first()
        val calendar = form.requireView().findViewById<PriceCalendarView>(R.id.dateCalendar)
        val day = all(calendar, PriceCalendarDayView::class.java).first { it.getDay() == today.date.dayOfMonth && !it.past }
        assertEquals(today.amount!!.formatAmount(), day.findViewById<TextView>(R.id.price).text.toString())
        // Weekend days are cheaper, and highlighted.
        val weekend = prices.first { it.highlighted }
        val weekday = prices.first { !it.highlighted }
        assertTrue(weekend.amount!!.amount < weekday.amount!!.amount)

        // Today taken as the day of the trip, the travellers step; then the trip's connections, priced for the form's input.
        // The calendar scrolled to today (it shows a few weeks at a time), today tapped.
        val dayArea = android.graphics.Rect()
        day.getDrawingRect(dayArea)
        calendar.apply { offsetDescendantRectToMyCoords(day, dayArea) }.scrollTo(0, dayArea.top)
        app.idle()
        // The month reads as a calendar: its weekday names stand Monday to Sunday, left to right,
        // each over its column of days, and the weeks take the calendar's width.
        val month = generateSequence(day as View) { it.parent as? View }.filterIsInstance<PriceCalendarMonthView>().first()
        fun at(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }
        val labels = listOf(R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday, R.id.sunday)
            .map { month.findViewById<TextView>(it) }
        assertEquals(labels, labels.sortedBy { at(it)[0] })
        val days = all(month, PriceCalendarDayView::class.java)
        labels.forEachIndexed { column, label ->
            val centre = at(label)[0] + label.width / 2
            val cells = days.filter { month.month!!.atDay(it.getDay()!!).dayOfWeek.value == column + 1 }
            assertTrue(label.text.toString(), cells.size >= 4 && cells.all { centre in at(it)[0] until at(it)[0] + it.width })
        }
        assertTrue(days.maxOf { at(it)[0] + it.width } > at(calendar)[0] + calendar.width - 7)
        // Today touched is the day picked, and its price stands under its number.
        app.tap(day)
        assertEquals(today.date, form.viewModel.dateOutwardsFlow.value)
        assertEquals(PriceCalendarDayView.SelectionState.SELECTED, day.getSelectionState())
        val number = day.findViewById<TextView>(R.id.day)
        val price = day.findViewById<TextView>(R.id.price)
        assertEquals(today.date.dayOfMonth.toString(), number.text.toString())
        assertEquals(today.amount!!.formatAmount(), price.text.toString())
        assertTrue(at(price)[1] >= at(number)[1] + number.height)
        assertTrue(at(number)[0] + number.width / 2 in at(price)[0]..at(price)[0] + price.width)
        app.tap(R.id.dateSubmitButton, form.requireView())
        assertEquals(CheckoutPhase.TRAVELERS_SELECTION, form.viewModel.screenFocusFlow.value)
        // Past the places, the header that leads back to them stands over the form: touched, the
        // places show again; the date summary then leads on to the calendar and the travellers.
        app.tap(R.id.connectionHeader, form.requireView())
        assertEquals(CheckoutPhase.DEPDEST_SELECTION, form.viewModel.screenFocusFlow.value)
        assertTrue(form.requireView().findViewById<View>(R.id.depdestInput).isShown)
        app.tap(R.id.dateSummaryContainer, form.requireView())
        app.tap(R.id.dateSubmitButton, form.requireView())
        assertEquals(CheckoutPhase.TRAVELERS_SELECTION, form.viewModel.screenFocusFlow.value)
        app.tap(R.id.continueButton, form.requireView())
        app.screen<TicketTripTypeFragment>()
        val offers = app.screen<TripOfferSelectionFragment>()
        val connections = ViewModelProvider(offers)[TripOfferSelectionViewModel::class.java].connectionsFlow()
        app.idleUntil("the connections") { connections.value.any { it is ConnectionItem2 } }
        val cards = connections.value.filterIsInstance<ConnectionItem2>()
        assertTrue(cards.all { it.departureName == "Bern" && it.arrivalName == "Thun" })

        // The first connection tapped: its offers under the explore container, priced by the stand-in for the traveller.
        val rows = offers.requireView().findViewById<RecyclerView>(R.id.connectionRecyclerView)
        app.idleUntil("the connection rows") { rows.childCount > 0 }
        app.tap(rows.findViewHolderForAdapterPosition(connections.value.indexOfFirst { it is ConnectionItem2 })!!.itemView)
        val national = app.screen<NationalTicketingFragment>()
        val offersList = app.screen<TicketOffersFragment>().requireView().findViewById<RecyclerView>(R.id.offersList)
        app.idleUntil("the offers") { (0 until offersList.childCount).any { "Point-to-point ticket" in texts(offersList.getChildAt(it)) } }
        // The offer's price in the container's header; the bottom sheet's payment stack shows the
        // offer's summation and, over it, goes on to the checkout, which prebooks the offer.
        assertEquals("7.80", national.requireView().findViewById<TextView>(R.id.headerTongueTitle).text.toString())
        app.tap(R.id.paymentMethods, national.requireView())
        app.screen<TicketOffersSummationFragment>()
        app.tap(R.id.paymentMethods, national.requireView())
        val checkout = app.screen<PrebookingSubtitleDialog>()
        app.idleUntil("the prebooking") { checkout.getCheckoutViewModel().purchaseState.value is BaseCheckoutViewModel.PurchaseState.Prebooked }
        assertTrue("7.80" in texts(checkout.requireView()))

        // Buy: the payment method, then the payment, which the payment provider's stand-in declines:
        // the purchase's error is shown (once the prebooked checkout is laid out).
        app.idle()
        app.tap(R.id.buyButton, checkout.requireView())
        val methods = app.screen<PaymentMethodSelectionDialog>()
        val stored = methods.dialog!!.findViewById<RecyclerView>(R.id.paymentMethodsRecyclerView)
        // The account's card (the account's Half-Fare PLUS contract is listed above it).
        app.tap(app.settled(app.row(stored, "Visa")))
        val declined = app.screen<ErrorDialogFragment>()

        // The error closed (the checkout is prebooked again), bought again (with the method now
        // chosen) and the payment passed: the purchase's confirmation.
        app.back(declined)
        app.idle()
        PaymentServer.answerNext(PaymentServer.Answer(true, "tx-1", "Authorized."))
        app.tap(R.id.buyButton, checkout.requireView())
        app.screen<PurchaseConfirmationDialogFragment>()
    }
}
