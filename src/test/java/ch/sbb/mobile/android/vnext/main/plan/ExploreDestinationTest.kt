package ch.sbb.mobile.android.vnext.main.plan

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarDayView
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarView
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.texts
import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeViewModel
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import com.cyletec.CachedOutcome
import com.cyletec.CheckoutPhase
import com.cyletec.ConnectionItem2
import com.cyletec.DatePriceModel
import com.cyletec.DestinationItem
import com.cyletec.ExploreHomeFragment
import com.cyletec.SearchTags
import com.cyletec.TicketTripTypeFragment
import com.cyletec.TicketingFragment
import com.cyletec.TripOfferSelectionFragment
import com.cyletec.TripOfferSelectionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Explore: the stand-in's destinations from the origin, a destination's card opens the trip form
 * with the route's price under each day, and the form goes on to the trip's connections to buy.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreDestinationTest {

    @get:Rule
    val backend = StandInBackend()

    private fun <T : View> all(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun aDestinationOpensItsTripFormWithPricesPerDay() {
        val app = AppStart()
        app.tap(R.id.tabPlanning)
        app.screen<SearchTags>().requireView().findViewById<ViewPager2>(R.id.mainViewPager).setCurrentItem(2, false)
        val explore = app.screen<ExploreHomeFragment>()
        // Without a position the destinations are those from the data's fallback origin (Bern), nearest first.
        val list = explore.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.idleUntil("the destinations") { (0 until list.childCount).any { "Thun" in texts(list.getChildAt(it)) } }
        val items = (ViewModelProvider(explore)[ExploreHomeViewModel::class.java].listItems.value as CachedOutcome).data as List<*>
        assertEquals(listOf("Thun", "Fribourg/Freiburg", "Olten"), items.filterIsInstance<DestinationItem>().map { it.place.displayName }.take(3))
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Thun" in texts(it) }.performClick()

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
        day.performClick()
        app.idle()
        assertEquals(today.date, form.viewModel.dateOutwardsFlow.value)
        form.requireView().findViewById<View>(R.id.dateSubmitButton).performClick()
        app.idle()
        assertEquals(CheckoutPhase.TRAVELERS_SELECTION, form.viewModel.screenFocusFlow.value)
        form.requireView().findViewById<View>(R.id.continueButton).performClick()
        app.screen<TicketTripTypeFragment>()
        val offers = app.screen<TripOfferSelectionFragment>()
        val connections = ViewModelProvider(offers)[TripOfferSelectionViewModel::class.java].connectionsFlow()
        app.idleUntil("the connections") { connections.value.any { it is ConnectionItem2 } }
        val cards = connections.value.filterIsInstance<ConnectionItem2>()
        assertTrue(cards.all { it.departureName == "Bern" && it.arrivalName == "Thun" })
    }
}
