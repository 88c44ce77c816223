package com.cyletec

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import ch.sbb.mobile.android.vnext.R
import com.cyletec.EasyRideCheckInTest.Companion.acceptTerms
import com.cyletec.EasyRideCheckInTest.Companion.accountNearBern
import com.cyletec.EasyRideCheckInTest.Companion.leaveNoAccount
import com.cyletec.EasyRideCheckInTest.Companion.openHistory
import com.cyletec.EasyRideCheckInTest.Companion.tapRow
import com.google.android.material.tabs.TabLayout
import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The EasyRide history by day: the expired tickets list ends with its row once the account is an
 * EasyRide user (the onboarding's terms accepted), the row opens it, it lists the stand-in's invoice
 * days under their months, and a day row opens that day's trips and invoice, whose link opens the
 * invoice's detail.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class EasyRideHistoryTest {

    @get:Rule
    val backend = StandInBackend()

    /** The login and EasyRide's state go: they outlive a test's application. */
    @After
    fun forgetTheAccount() = leaveNoAccount()

    @Test
    fun ticketsListAddsTheHistoryRowForAnEasyRideUser() {
        accountNearBern()
        val app = AppStart()
        SwissPassBrowser.loginFromTickets(app)
        // Before the EasyRide onboarding the expired list has no history row.
        app.tap(R.id.tabTickets)
        val tickets = app.screen<TicketsAndTravelcardsFragment>().also { app.idle() }
        val tabs = tickets.requireView().findViewById<SbbTabLayout>(R.id.tabsLayout)
        app.tap((0 until tabs.childCount).map { tabs.getChildAt(it) }.filterIsInstance<TabLayout>().single().getTabAt(1)!!.view)
        val expired = app.screen<ExpiredTicketListFragment>().also { app.idle() }
        val list = expired.requireView().findViewById<RecyclerView>(R.id.ticketsAndAbosRecyclerView)
        app.idle(1000)
        assertFalse(TicketEasyRideHistoryItem.INSTANCE in ((list.adapter as TicketingListAdapter?)?.items as List<*>?).orEmpty())

        // Once the onboarding's terms are accepted, the expired list ends with the history row.
        acceptTerms(app, backend)
        app.idleUntil("an EasyRide user") { EasyRideViewModel.holder.get(app.activity).status.value.isOnboardingCompleted }
        assertTrue(openHistory(app).isResumed)
    }

    @Test
    fun historyListsTheDaysAndADayRowOpensThatDay() {
        accountNearBern()
        val app = AppStart()
        SwissPassBrowser.loginFromTickets(app)
        acceptTerms(app, backend)
        val history = openHistory(app)

        val list = history.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)
        val adapter = list.adapter as TicketingListAdapter
        app.idleUntil("the invoice days") { (adapter.items as List<*>).any { it is PastTripDayItem } }
        @Suppress("UNCHECKED_CAST")
        val rows = adapter.items as List<Any>
        // (The pending payment's row leads the list.)
        assertEquals(
            listOf("month 2024-03-01", "day 2024-03-05", "month 2024-02-01", "day 2024-02-27"),
            rows.mapNotNull {
                when (it) {
                    is HistoryHeaderItem -> "month ${it.month}"
                    is PastTripDayItem -> "day ${it.invoiceSummaryDto.day}"
                    else -> null
                }
            },
        )
        val march5 = rows.indexOfFirst { it is PastTripDayItem }
        list.scrollToPosition(march5)
        app.idleUntil("the day row") { list.findViewHolderForAdapterPosition(march5) != null }
        val dayHolder = list.findViewHolderForAdapterPosition(march5) as PastTripDayViewHolder
        assertEquals("44.80", (dayHolder.binding.fifthView as TextView).text.toString())
        assertEquals("CHF", (dayHolder.binding.firstView as TextView).text.toString())

        // The day row opens that day's history, which lists the day's trips and its invoice.
        tapRow(app, list, march5) { (it as PastTripDayViewHolder).binding.secondView }
        val day = app.screen<EasyRideDayHistoryFragment>().also { app.idle() }
        val dayList = day.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)
        val dayAdapter = dayList.adapter as MultiTypeAdapter
        app.idleUntil("the day's trips") { dayAdapter.items.any { it is InvoiceItem } }
        assertEquals(listOf("Bern – Zürich HB", "Zürich HB – Bern"), dayAdapter.items.filterIsInstance<PastTripItem>().map { it.journey.route })
        assertEquals(1, dayAdapter.items.filterIsInstance<InvoiceItem>().size)

        // The invoice row's link opens that invoice's detail.
        tapRow(app, dayList, dayAdapter.items.indexOfFirst { it is InvoiceItem }) { (it as InvoiceViewHolder).binding.secondPart as android.view.View }
        assertTrue(app.screen<EasyRideDayHistoryDetailFragment>().also { app.idle() }.isResumed)
    }
}
